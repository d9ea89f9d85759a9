/*
 * Shows a read-only summary of a camera template and lets the user name and store it as a new
 * template, or rename or delete an existing one. Two JSON strings come in from the intent. One
 * holds the general settings, parsed with Gson into Photo, Video or Live. The other is a JSON
 * object whose properties.len_param member feeds every exposure and image-property row. onCreate
 * fills every lateinit field before any show method reads them, so those methods must only run
 * after its parsing steps. Saving first checks for a name clash through one interactor and then
 * inserts through another; renaming and deleting go through their own interactors. Back navigation
 * asks whether to save while the save button is showing and no save has been tried yet.
 */
package com.melsatra.pro.ui.component.titan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showInfoDialog
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.template.DeleteTemplateInteract
import com.melsatra.pro.manager.interact.template.FetchTemplateByNameAndTypeInteract
import com.melsatra.pro.manager.interact.template.InsertTemplateInteract
import com.melsatra.pro.manager.interact.template.UpdateTemplateInteract
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.prosdk.camera.AEB
import com.melsatra.prosdk.camera.EXPOSURE
import com.melsatra.prosdk.camera.ISO
import com.melsatra.prosdk.camera.SHUTTER
import com.melsatra.template.Live
import com.melsatra.template.Photo
import com.melsatra.template.Template
import com.melsatra.template.Video
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import dagger.android.AndroidInjection

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.Locale

import javax.inject.Inject

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import org.jetbrains.anko.toast

import timber.log.Timber

/**
 * AndroidInjection fills the injected interactors before super.onCreate, so they can be used from
 * any listener set up later. Nearly every show method sets row visibility explicitly in both
 * directions, so the screen state depends only on the parsed values and not on the layout
 * defaults.
 */
class TemplateOpActivityTitan : BaseActivity() {

    companion object {
        /**
         * Key of the int extra that selects the mode. A missing extra reads as 0, which is
         * CREATE_TEMPLATE.
         */
        const val OP_TYPE = "type"

        /**
         * onCreate reads param and custom right after branching on these two values, so callers
         * must pass one of them.
         */
        const val CREATE_TEMPLATE = 0
        const val UPDATE_TEMPLATE = 1

        /**
         * Extra keys. PARAM and CUSTOM carry the two JSON strings in create mode. TEMPLATE carries
         * a parcelable Template in update mode. TEMPLATE_TYPE carries the type in create mode (0
         * photo, 1 video, 2 live, as showGeneral maps them).
         */
        const val PARAM = "param"
        const val CUSTOM = "custom"
        const val TEMPLATE = "template"
        const val TEMPLATE_TYPE = "template_type"

        /**
         * Passed to setResult as the result code after a successful insert or update. The delete
         * path finishes without setting a result.
         */
        const val REQUEST_CODE_CREATE_TEMPLATE = 100
        const val REQUEST_CODE_UPDATE_TEMPLATE = 101

        /**
         * Builds the create-mode extras. The literal "custom" key equals CUSTOM, so onCreate reads
         * it back. iconPosition is stored as the template type.
         */
        fun toBundle(param: String, custom: String, opType: Int, iconPosition: Int): Bundle {
            val bundle = Bundle()
            bundle.putString(PARAM, param)
            bundle.putString("custom", custom)
            bundle.putInt(OP_TYPE, opType)
            bundle.putInt(TEMPLATE_TYPE, iconPosition)
            return bundle
        }

        const val TEMPLATE_NAME = "templateName"
    }

    /**
     * Returns an Rx source that updateTemplate subscribes to; its subscribe lambda closes the
     * screen.
     */
    @Inject
    lateinit var insertTemplateInteract: InsertTemplateInteract

    @Inject
    lateinit var updateTemplateInteract: UpdateTemplateInteract

    /**
     * Its query result drives saveTemplate: any emitted template blocks the insert.
     */
    @Inject
    lateinit var fetchTemplateByNameAndTypeInteract: FetchTemplateByNameAndTypeInteract

    @Inject
    lateinit var deleteTemplateInteract: DeleteTemplateInteract

    /**
     * Decides the toolbar layout, the save-button action and the back-dialog action, all through
     * the same two-way branch.
     */
    private var opType: Int = CREATE_TEMPLATE

    /**
     * param is the general-settings JSON for Gson. custom is the JSON object text that is parsed
     * into customJson. Both are stored unchanged in a new template.
     */
    private lateinit var param: String
    private lateinit var custom: String

    /**
     * 0, 1 or 2 picks the photo, video or live section in showGeneral. It also hides the ISO cap
     * row for photos in showIsoCap and becomes the type of a new template.
     */
    private var templateType = 0

    /**
     * photo and video are only assigned for their own template type and are not read outside
     * showGeneral.
     */
    private lateinit var photo: Photo
    private lateinit var video: Video
    /**
     * The properties.len_param object. Every exposure and property row reads its keys with
     * get(...).asInt, so a missing key there fails at display time.
     */
    private lateinit var lenParam: JsonObject

    /**
     * Presence checks on the top-level "stiching" and "origin" members decide whether stitching
     * and original-resolution rows are filled, regardless of the Gson-parsed fields.
     */
    private lateinit var customJson: JsonObject
    /**
     * Indexed directly by the len_param "wb" integer, so that value must lie in 0..6. Index 0 is
     * the localized auto label.
     */
    private lateinit var wbArray: Array<String>

    /**
     * Set as soon as a save is attempted with a non-blank name, and cleared when the name becomes
     * blank. While it is true, back navigation skips the save prompt.
     */
    private var saveClicked: Boolean = false

    /**
     * Non-null only in update mode. In create mode updateTemplate and deleteTemplate therefore do
     * nothing.
     */
    private var template: Template? = null

    /**
     * Maps display labels to shutter values. showShutterValue searches it in reverse, from value
     * to label.
     */
    private lateinit var shutterMap: Map<String, Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Injection must precede super.onCreate so the injected fields are set before any
        // lifecycle callback can use them.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_template_op_titan)

        // Order matters, because the len_param "wb" value is used as the array index. For example,
        // 3 shows "5000K" and 6 shows "3200K".
        wbArray = arrayOf(
                getString(R.string.auto),
                "2700K",
                "4000K",
                "5000K",
                "6500K",
                "7500K",
                "3200K")

        // The long-shutter label is passed in, so any entry for it uses the same localized text
        // that showLongShutterValue writes.
        shutterMap = SHUTTER.initShutterMap(getString(R.string.long_shutter))

        opType = intent.getIntExtra(OP_TYPE, 0)
        when (opType) {
            CREATE_TEMPLATE -> {
                // Both JSON extras are required in create mode; the !! throws if either is absent.
                param = intent.getStringExtra(PARAM)!!
                custom = intent.getStringExtra(CUSTOM)!!
                templateType = intent.getIntExtra(TEMPLATE_TYPE, 0)
            }
            UPDATE_TEMPLATE -> {
                template = intent.getParcelableExtra(TEMPLATE)
                // Update mode takes everything from the parcelable template. Its content, custom
                // and type must be non-null, or the !! and the lateinit assignments throw.
                param = template!!.content
                custom = template!!.custom
                templateType = template!!.type!!
            }
        }

        val parser = JsonParser()
        // custom must parse to a JSON object, because asJsonObject throws for arrays or
        // primitives.
        val jsonElement = parser.parse(custom)
        customJson = jsonElement.asJsonObject

        // Both nested members must exist and be objects. The result is logged once and then used
        // by showExposure, showIsoCap and showProperty.
        lenParam = customJson.getAsJsonObject("properties").getAsJsonObject("len_param")
        Timber.i("lenParam: " + lenParam)

        // initToolbar runs before initListener. The update-mode setText of the name therefore
        // happens before the TextWatcher is attached and does not touch the save button.
        // showGeneral needs param and templateType, which are set above.
        initToolbar()
        initListener()
        showGeneral(templateType)

        // aaa_mode is read as an int and matched against EXPOSURE values in showExposure.
        showExposure(lenParam.get("aaa_mode").asInt)

        showProperty()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.tv_video_save_origin_template_op).text = getString(R.string.save_origins_from_eight_lens)
    }

    private fun initToolbar() {
        // The create and update branches differ in which controls start visible: the save button
        // in create mode, or the layout holding the delete button in update mode.
        when (opType) {
            CREATE_TEMPLATE -> {
                findViewById<TextView>(R.id.tv_title).setText(R.string.create_template_title)
                findViewById<LinearLayout>(R.id.layout_op).isFocusableInTouchMode = false
                findViewById<LinearLayout>(R.id.layout_op).isFocusable = false
                findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.GONE
                // The save button shows only when the name field already has text; once the field
                // is in use, the TextWatcher takes over.
                if (findViewById<EditText>(R.id.et_template_name).length() > 0) {
                    findViewById<Button>(R.id.btn_template_save).visibility = View.VISIBLE
                } else {
                    findViewById<Button>(R.id.btn_template_save).visibility = View.GONE
                }
            }
            UPDATE_TEMPLATE -> {
                findViewById<TextView>(R.id.tv_title).setText(R.string.update_template_title)
                // In update mode the delete area shows first and the save button stays hidden
                // until the name field gains focus.
                findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_template_save).visibility = View.GONE
                initTemplateName()
                findViewById<Button>(R.id.btn_template_delete).setOnClickListener { deleteTemplate() }
            }
        }
    }

    private fun initTemplateName() {
        // The name is filled while no TextWatcher is attached yet. A null template name sets empty
        // text.
        findViewById<EditText>(R.id.et_template_name).setText(template?.name)
        // Gaining focus swaps the delete area for the save button. Losing focus does not swap
        // back, so once the user taps the name, only save remains until the screen closes.
        findViewById<EditText>(R.id.et_template_name).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.GONE
                findViewById<Button>(R.id.btn_template_save).visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        // Keeps the save button in step with the name. A blank name hides it and clears
        // saveClicked. A non-blank name shows it only while the field has focus, so programmatic
        // text changes on an unfocused field leave the button alone.
        findViewById<EditText>(R.id.et_template_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isBlank()) {
                    findViewById<Button>(R.id.btn_template_save).visibility = View.GONE
                    saveClicked = false
                } else {
                    if (findViewById<EditText>(R.id.et_template_name).hasFocus()) {
                        findViewById<Button>(R.id.btn_template_save).visibility = View.VISIBLE
                    }
                }
            }
        })

        findViewById<Button>(R.id.btn_template_save).setOnClickListener {
            // The same button inserts in create mode and renames in update mode.
            when (opType) {
                CREATE_TEMPLATE -> saveTemplate()
                UPDATE_TEMPLATE -> updateTemplate()
            }
        }
    }

    private fun updateTemplate() {
        // The template object is renamed in place before the update runs. On success the screen
        // sets the update result code and closes; other fields of the template are sent as they
        // arrived.
        template?.apply {
            name = findViewById<EditText>(R.id.et_template_name).text.toString()
            updateTemplateInteract.update(this).subscribe {
                setResult(REQUEST_CODE_UPDATE_TEMPLATE)
                finish()
            }
        }
    }

    fun deleteTemplate() {
        // Deleting is offered only in update mode. Completion shows a toast and closes the screen
        // without a result code, unlike insert and update.
        template?.let {
            deleteTemplateInteract.delete(it).subscribe {
                toast(getString(R.string.delete_template_finish_tip))
                finish()
            }
        }
    }

    private fun saveTemplate() {
        val name = findViewById<EditText>(R.id.et_template_name).text.toString()
        if (!name.isBlank()) {
            // Set before the clash query, so a back press while the query or insert is still
            // running exits without the save prompt. After a clash toast it also stays true, so a
            // later back press exits directly unless the name is cleared.
            saveClicked = true
            // The clash check uses the name, templateType and the "Titan" string. Any emitted
            // template counts as a clash, and the insert runs only from the completion action.
            fetchTemplateByNameAndTypeInteract
                    .queryTemplateByNameAndType(name, templateType, "Titan")
                    .subscribe(Consumer<Template> {
                        // An emitted template means the name is taken for this type. The toast is
                        // the only effect, and the screen stays open so the user can change the
                        // name.
                        Timber.i("saveTemplate onNext: " + it)
                        toast(getString(R.string.template_name_exist))
                    }, Consumer<Throwable> {
                        // A query error is only logged; nothing is inserted and the user sees no
                        // message.
                        Timber.e(it)
                    }, Action {
                        // No template with this name yet, so store a new one
                        val newTemplate = Template(name = name, content = param, custom = custom,
                                type = templateType, model = Template.MODEL_TITAN)
                        // Only a successful insert closes the screen with the create result code.
                        // An insert error is logged and the screen stays open.
                        insertTemplateInteract.insert(newTemplate).subscribe({
                            setResult(REQUEST_CODE_CREATE_TEMPLATE)
                            finish()
                        }, {
                            Timber.e(it)
                        })
                    })
        }
    }

    override fun onBackPressed() {
        // The prompt appears only when there is something to save, meaning the save button is
        // showing, and no save is already in progress. A blank create-mode name keeps the button
        // hidden, so back exits at once.
        if (findViewById<Button>(R.id.btn_template_save).visibility != View.GONE && !saveClicked) {
            if (KeyboardVisibilityEvent.isKeyboardVisible(this)) {
                // The keyboard is hidden first so it does not sit over the dialog.
                UIUtil.hideKeyboard(this)
            }
            // Unfocusable while the dialog is open, so the update-mode focus listener cannot swap
            // buttons.
            findViewById<EditText>(R.id.et_template_name).isFocusable = false
            showInfoDialog(
                    getString(R.string.template_save_tip),
                    getString(R.string.save_exit),
                    getString(R.string.cancel_exit),
                    {
                        // Setting focusable-in-touch-mode to true also makes the view focusable
                        // again, undoing the earlier isFocusable = false before the save runs.
                        findViewById<EditText>(R.id.et_template_name).isFocusableInTouchMode = true
                        when (opType) {
                            CREATE_TEMPLATE -> saveTemplate()

                            UPDATE_TEMPLATE -> updateTemplate()
                        }
                    },
                    {
                        // Cancel exits without saving. The field stays unfocusable, but the
                        // activity is closing anyway.
                        super.onBackPressed()
                    })
        } else {
            super.onBackPressed()
        }
    }

    private fun showGeneral(templateType: Int) {
        // Exactly one of the three general sections is made visible, and param is parsed with the
        // matching Gson class. A type outside 0..2 changes no section and parses nothing.
        when (templateType) {
            0 -> {
                findViewById<View>(R.id.general_video).visibility = View.GONE
                findViewById<View>(R.id.general_live_stream).visibility = View.GONE
                findViewById<View>(R.id.general_photo).visibility = View.VISIBLE
                photo = Gson().fromJson(param, Photo::class.java)
                Timber.i("param: " + param)
                Timber.i("photo: " + photo)
                showPhotoGeneral(photo)
            }

            1 -> {
                findViewById<View>(R.id.general_live_stream).visibility = View.GONE
                findViewById<View>(R.id.general_photo).visibility = View.GONE
                findViewById<View>(R.id.general_video).visibility = View.VISIBLE
                video = Gson().fromJson(param, Video::class.java)
                Timber.i("video: " + video)
                showVideoGeneral(video)
            }

            2 -> {
                findViewById<View>(R.id.general_video).visibility = View.GONE
                findViewById<View>(R.id.general_photo).visibility = View.GONE
                findViewById<View>(R.id.general_live_stream).visibility = View.VISIBLE
                val live = Gson().fromJson(param, Live::class.java)
                Timber.i("live: " + param)
                showLiveGeneral(live)
            }
        }
    }

    private fun showPhotoGeneral(photo: Photo) {
        // The delay value is written for every photo mode. Only the timelapse branch hides the
        // delay row.
        showPhotoDelayTimer(photo.general.delaySelection)
        // Null JSON fields fall back to defaults: raw off, AEB position 0, content type 0 and
        // real-time stitching off.
        val raw = photo.general.raw ?: false
        val aebPosition = photo.general.aeb ?: 0
        val aeb = valueOfAEBIndex(aebPosition)
        // modeSelection picks the mode: 0 normal, 1 bracket, 2 timelapse, 3 burst. Any other value
        // leaves the mode rows unchanged.
        when (photo.general.modeSelection) {
            0 -> {
                val photoContentType = photo.general.contentTypeSelection ?: 0
                val isOpticalFlow = photo.general.realTimeStitchChecked ?: false
                showPhotoNormal(photoContentType, isOpticalFlow, raw)
            }

            2 -> {
                // The interval stays nullable; showPhotoInterval leaves the text unchanged when it
                // is null.
                val interval: Int? = photo.general.interval
                showPhotoTimelapse(raw, interval)
            }

            1 -> {
                val hdrStep = photo.general.bracketStep ?: 0

                showPhotoBracket(aeb, hdrStep, raw)
            }

            3 -> showPhotoBurst(raw)
        }
    }

    private fun valueOfAEBIndex(aebPosition: Int): Int {
        // Treats the stored number as an AEB ordinal and returns that entry's value. For example,
        // a position of 1 returns the value of the second entry in AEB order.
        AEB.values().find { it.ordinal == aebPosition }?.apply {
            return this.value
        }

        // An ordinal outside the enum range falls back to AEB.THREE.
        return AEB.THREE.value
    }

    private fun showPhotoNormal(photoContentType: Int, isOpticalFlow: Boolean, raw: Boolean) {
        // Normal mode is the only photo mode that shows the content-type and optical-flow rows,
        // and it hides the AEB, EV step and interval rows.
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.normal)
        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.VISIBLE
        showPhotoContentType(photoContentType)
        findViewById<RelativeLayout>(R.id.layout_photo_raw).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_raw).visibility = View.VISIBLE
        showRaw(raw)
        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.VISIBLE
        showOpticalFlow(isOpticalFlow)
        findViewById<RelativeLayout>(R.id.layout_photo_aeb).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_aeb).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_delay).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_delay_divider).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_photo_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_interval).visibility = View.GONE
    }

    private fun showPhotoDelayTimer(timer: Int) {
        // 0 shows the localized off text; any other value shows whole seconds, so 5 becomes "5s".
        if (timer == 0) {
            findViewById<TextView>(R.id.tv_photo_delay_value).setText(R.string.off)
        } else {
            findViewById<TextView>(R.id.tv_photo_delay_value).text = timer.toString() + "s"
        }
    }

    private fun showPhotoContentType(photoContentType: Int) {
        // 0 is pano and 1 is 3D. Any other value keeps whatever text the layout already holds.
        when (photoContentType) {
            0 -> findViewById<TextView>(R.id.tv_photo_content_type_value).setText(R.string.content_type_pano)
            1 -> findViewById<TextView>(R.id.tv_photo_content_type_value).setText(R.string.content_type_3d)
        }
    }

    private fun showRaw(raw: Boolean) {
        if (raw) {
            findViewById<TextView>(R.id.tv_photo_raw_value).setText(R.string.template_on)
        } else {
            findViewById<TextView>(R.id.tv_photo_raw_value).setText(R.string.template_off)
        }
    }

    private fun showOpticalFlow(opticalFlow: Boolean) {
        if (opticalFlow) {
            findViewById<TextView>(R.id.tv_photo_optical_flow_value).setText(R.string.template_on)
        } else {
            findViewById<TextView>(R.id.tv_photo_optical_flow_value).setText(R.string.template_off)
        }
    }

    private fun showHdrStep(hdrStep: Int) {
        // The stored step is in thirty-seconds, so 16 shows "0.5".
        findViewById<TextView>(R.id.tv_photo_hdr_step_value).text = formatValueDiv32(hdrStep)
    }

    private fun showPhotoBracket(aeb: Int, bracketStep: Int, raw: Boolean) {
        // Bracket mode shows the AEB row and the EV step row. The EV row's label is switched to
        // the EV step string here.
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.aeb)
        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_raw).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_raw).visibility = View.VISIBLE
        showRaw(raw)
        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_aeb).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_aeb).visibility = View.VISIBLE
        // This is the number returned by valueOfAEBIndex, not the stored position.
        findViewById<TextView>(R.id.tv_photo_aeb_value).text = aeb.toString()
        findViewById<TextView>(R.id.tv_ev_name).setText(R.string.ev_step)
        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.VISIBLE
        showHdrStep(bracketStep)
        findViewById<RelativeLayout>(R.id.layout_delay).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_delay_divider).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_photo_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_interval).visibility = View.GONE
    }

    private fun showPhotoTimelapse(raw: Boolean, interval: Int?) {
        // Timelapse is the only photo mode that hides the delay row and shows the interval row.
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.timelapse)
        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_raw).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_raw).visibility = View.VISIBLE
        showRaw(raw)
        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_aeb).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_aeb).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_delay).visibility = View.GONE
        findViewById<View>(R.id.layout_delay_divider).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_interval).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_interval).visibility = View.VISIBLE
        showPhotoInterval(interval)
    }

    private fun showPhotoBurst(raw: Boolean) {
        // Burst shows only raw and delay beside the mode label.
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.burst)
        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_raw).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_raw).visibility = View.VISIBLE
        showRaw(raw)
        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_aeb).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_aeb).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_delay).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_delay_divider).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_photo_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_interval).visibility = View.GONE
    }

    private fun showPhotoInterval(interval: Int?) {
        // A null interval leaves the row text unchanged; 10 shows "10s".
        interval?.apply {
            findViewById<TextView>(R.id.tv_photo_interval_value).text = interval.toString() + "s"
        }
    }

    private fun showVideoGeneral(video: Video) {
        // 0 is normal and 1 is high frame rate; other values leave the video rows unchanged.
        when (video.general.modeSelection) {
            0 -> showVideoNormal(video)
            1 -> showVideoHighFps(video)
        }
    }

    private fun showVideoNormal(video: Video) {
        findViewById<TextView>(R.id.tv_video_mode_value).setText(R.string.normal)
        findViewById<RelativeLayout>(R.id.layout_video_content_type).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_content_type).visibility = View.VISIBLE
        // For video, 0 maps to 3D and any other value to pano. This is the reverse of the photo
        // and live mappings, where 0 is pano.
        showVideoContentType(video.general.contentTypeSelection)
        findViewById<RelativeLayout>(R.id.layout_video_real_time_stitching_switch).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_real_time_stitching_switch).visibility = View.VISIBLE
        // Real-time stitching counts as on only when customJson has a "stiching" member; the
        // stitch resolution and bitrate are filled only then.
        if (customJson.has("stiching")) {
            findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_video_real_time_stitching_value).setText(R.string.template_on)
            showVideoBitrateAndStitchResolution(video)
        } else {
            findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility = View.GONE
            findViewById<TextView>(R.id.tv_video_real_time_stitching_value).setText(R.string.template_off)
        }
        findViewById<RelativeLayout>(R.id.layout_video_save_origin).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_save_origin).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_video_single_lens_resolution).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_single_lens_resolution).visibility = View.VISIBLE
        showVideoResolution(video)
        findViewById<TextView>(R.id.tv_video_i_log_name).setText(R.string.i_log)
        findViewById<RelativeLayout>(R.id.layout_video_flat_color_mode).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_flat_color_mode).visibility = View.VISIBLE
        showVideoFlatColorMode(video.general.flatModeChecked)
        findViewById<RelativeLayout>(R.id.layout_video_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_video_interval).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_video_ten_bit).visibility = View.VISIBLE
        // A null tenBit counts as off.
        findViewById<TextView>(R.id.tv_video_ten_bit_value).setText(if (video.general.tenBit != true) R.string.template_off else R.string.template_on)
    }

    private fun showVideoHighFps(video: Video) {
        // High frame rate hides both stitching rows and the 10-bit row. The rest matches normal
        // mode.
        findViewById<TextView>(R.id.tv_video_mode_value).setText(R.string.high_fps)
        findViewById<RelativeLayout>(R.id.layout_video_content_type).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_content_type).visibility = View.VISIBLE
        showVideoContentType(video.general.contentTypeSelection)
        findViewById<RelativeLayout>(R.id.layout_video_real_time_stitching_switch).visibility = View.GONE
        findViewById<View>(R.id.divider_video_real_time_stitching_switch).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_video_save_origin).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_save_origin).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_video_single_lens_resolution).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_single_lens_resolution).visibility = View.VISIBLE
        showVideoResolution(video)
        findViewById<TextView>(R.id.tv_video_i_log_name).setText(R.string.i_log)
        findViewById<RelativeLayout>(R.id.layout_video_flat_color_mode).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_flat_color_mode).visibility = View.VISIBLE
        showVideoFlatColorMode(video.general.flatModeChecked)
        findViewById<RelativeLayout>(R.id.layout_video_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_video_interval).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_video_ten_bit).visibility = View.GONE
    }

    private fun showVideoContentType(videoContentType: Int) {
        when (videoContentType) {
            0 -> findViewById<TextView>(R.id.tv_video_content_type_value).setText(R.string.content_type_3d)
            else -> findViewById<TextView>(R.id.tv_video_content_type_value).setText(R.string.content_type_pano)
        }
    }

    private fun showVideoResolution(video: Video) {
        // The base frame rate is always written. The single-lens resolution is written only when
        // customJson has an "origin" member; otherwise the earlier text stays.
        findViewById<TextView>(R.id.tv_video_base_frame_rate_value).text = video.general.baseFrameRateStr

        if (customJson.has("origin")) {
            findViewById<TextView>(R.id.tv_video_single_lens_resolution_value).text = video.general.originResolutionStr
        }
    }

    private fun showVideoBitrateAndStitchResolution(video: Video) {
        // Repeats the caller's check, so it is harmless to call without one.
        if (customJson.has("stiching")) {
            findViewById<TextView>(R.id.tv_video_stitch_resolution_value).text = video.general.stitchResolutionStr
            // bitrate is read from the "stiching" object and shown after integer division by 1000.
            // For example, 120000 shows "120Mbps" and 1500 shows "1Mbps".
            val bitrate = customJson.getAsJsonObject("stiching").get("bitrate").asInt
            findViewById<TextView>(R.id.tv_video_bitrate_value).text = (bitrate / 1000).toString() + "Mbps"
        }
    }

    private fun showVideoFlatColorMode(videoFlatColorMode: Boolean) {
        if (videoFlatColorMode) {
            findViewById<TextView>(R.id.tv_video_flat_color_mode_value).setText(R.string.template_on)
        } else {
            findViewById<TextView>(R.id.tv_video_flat_color_mode_value).setText(R.string.template_off)
        }
    }

    private fun showLiveGeneral(live: Live) {
        // 0 is the built-in server, 1 a custom RTMP server and 2 HDMI output; other values leave
        // the live rows unchanged.
        when (live.general.modeSelection) {
            0 -> showLiveBuildIn(live)
            1 -> showLiveCustomRtmp(live)
            2 -> showLiveHDMI(live)
        }
    }

    private fun showLiveBuildIn(live: Live) {
        findViewById<TextView>(R.id.tv_live_mode_value).setText(R.string.build_in_server)
        showLiveContentType(live.general.contentTypeSelection)
        showLiveFormat(live.general.formatSelection)
        showLiveProjection(live.general.modeSelection, live.general.projectionSelection)
        findViewById<RelativeLayout>(R.id.layout_live_framerate).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_framerate).visibility = View.VISIBLE
        // Null JSON fields fall back to a frame rate of 30, a bitrate of 15 and an empty URL.
        showLiveFramerate(live.general.framerate ?: 30)
        showLiveBitrate(live.general.bitrate ?: 15)
        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_single_lens_resolution).visibility = View.VISIBLE
        showLiveStitchResolution(live)
        showLiveSingleLenResolution(live)
        findViewById<RelativeLayout>(R.id.layout_live_streaming_url).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_streaming_url).visibility = View.VISIBLE
        showLiveUrl(live.general.liveUrl ?: "")
        showLiveSaveOrigin(live.general.saveOriginChecked)
        showLiveSaveStitch(live.general.saveStitchChecked)
    }

    private fun showLiveCustomRtmp(live: Live) {
        // Shows the same rows and defaults as the built-in server; only the mode label differs.
        findViewById<TextView>(R.id.tv_live_mode_value).setText(R.string.custom_server)
        showLiveContentType(live.general.contentTypeSelection)
        showLiveFormat(live.general.formatSelection)
        showLiveProjection(live.general.modeSelection, live.general.projectionSelection)
        findViewById<RelativeLayout>(R.id.layout_live_framerate).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_framerate).visibility = View.VISIBLE
        showLiveFramerate(live.general.framerate ?: 30)
        showLiveBitrate(live.general.bitrate ?: 15)
        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_single_lens_resolution).visibility = View.VISIBLE
        showLiveStitchResolution(live)
        showLiveSingleLenResolution(live)
        findViewById<RelativeLayout>(R.id.layout_live_streaming_url).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_streaming_url).visibility = View.VISIBLE
        showLiveUrl(live.general.liveUrl ?: "")
        showLiveSaveOrigin(live.general.saveOriginChecked)
        showLiveSaveStitch(live.general.saveStitchChecked)
    }

    private fun showLiveHDMI(live: Live) {
        // HDMI hides the streaming URL row and never writes the URL text.
        findViewById<TextView>(R.id.tv_live_mode_value).setText(R.string.hdmi_output)
        showLiveContentType(live.general.contentTypeSelection)
        showLiveProjection(live.general.modeSelection, live.general.projectionSelection)
        showLiveFormat(live.general.formatSelection)
        findViewById<RelativeLayout>(R.id.layout_live_framerate).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_framerate).visibility = View.VISIBLE
        showLiveFramerate(live.general.framerate ?: 30)
        showLiveBitrate(live.general.bitrate ?: 15)
        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_single_lens_resolution).visibility = View.VISIBLE
        showLiveStitchResolution(live)
        showLiveSingleLenResolution(live)
        findViewById<RelativeLayout>(R.id.layout_live_streaming_url).visibility = View.GONE
        findViewById<View>(R.id.divider_live_streaming_url).visibility = View.GONE
        showLiveSaveOrigin(live.general.saveOriginChecked)
        showLiveSaveStitch(live.general.saveStitchChecked)
    }

    private fun showLiveContentType(liveContentType: Int) {
        // 0 maps to pano and any other value to 3D.
        when (liveContentType) {
            0 -> findViewById<TextView>(R.id.tv_live_content_type_value).setText(R.string.content_type_pano)
            else -> findViewById<TextView>(R.id.tv_live_content_type_value).setText(R.string.content_type_3d)
        }
    }

    private fun showLiveProjection(liveMode: Int, projectionType: Int) {
        // Only projectionType picks the label: 0 is equirectangular and anything else is cube.
        when (projectionType) {
            0 -> findViewById<TextView>(R.id.tv_live_projection_value).setText(R.string.equirectangular)
            else -> findViewById<TextView>(R.id.tv_live_projection_value).setText(R.string.cube)
        }
    }

    private fun showLiveFormat(format: Int?) {
        // A null format hides the format row. 0, 1 and 2 show rtmp, rtsp and hls. Any other value
        // shows the row with its previous text.
        format?.apply {
            findViewById<RelativeLayout>(R.id.layout_live_format).visibility = View.VISIBLE
            findViewById<View>(R.id.divider_live_format).visibility = View.VISIBLE
            when (format) {
                0 -> findViewById<TextView>(R.id.tv_live_format_value).text = "rtmp"
                1 -> findViewById<TextView>(R.id.tv_live_format_value).text = "rtsp"
                2 -> findViewById<TextView>(R.id.tv_live_format_value).text = "hls"
            }
        } ?: run {
            findViewById<RelativeLayout>(R.id.layout_live_format).visibility = View.GONE
            findViewById<View>(R.id.divider_live_format).visibility = View.GONE
        }
    }

    private fun showLiveFramerate(liveFramerate: Int) {
        // The frame rate is inserted into a localized format string, not appended as a suffix.
        findViewById<TextView>(R.id.tv_live_framerate_value).text = String.format(getString(R.string.live_framerate), liveFramerate)
    }

    private fun showLiveBitrate(liveStitchBitrate: Int) {
        // The live bitrate is shown as stored, without the division by 1000 used for video.
        findViewById<TextView>(R.id.tv_live_bitrate_value).text = "$liveStitchBitrate" + "Mbps"
    }

    private fun showLiveSingleLenResolution(live: Live) {
        // As with video, original and stitch resolutions are written only when customJson has the
        // matching "origin" or "stiching" member.
        if (customJson.has("origin")) {
            findViewById<TextView>(R.id.tv_live_single_lens_resolution_value).text = live.general.originResolutionStr
        }
    }

    private fun showLiveStitchResolution(live: Live) {
        if (customJson.has("stiching")) {
            findViewById<TextView>(R.id.tv_live_stitch_resolution_value).text = live.general.stitchResolutionStr
        }
    }

    private fun showLiveUrl(url: String) {
        findViewById<TextView>(R.id.tv_live_url_value).text = url
    }

    private fun showLiveSaveOrigin(liveSaveOrigin: Boolean) {
        if (liveSaveOrigin) {
            findViewById<TextView>(R.id.tv_live_save_origin_value).setText(R.string.template_on)
        } else {
            findViewById<TextView>(R.id.tv_live_save_origin_value).setText(R.string.template_off)
        }
    }

    private fun showLiveSaveStitch(liveSaveStitch: Boolean) {
        if (liveSaveStitch) {
            findViewById<TextView>(R.id.tv_live_save_stitch_value).setText(R.string.template_on)
        } else {
            findViewById<TextView>(R.id.tv_live_save_stitch_value).setText(R.string.template_off)
        }
    }

    /***************************************** Exposure *****************************************/

    private fun showExposure(aaa_mode: Int) {
        // Each EXPOSURE mode has its own row layout. An unmatched aaa_mode changes no rows but
        // still sets the long-shutter rows, because showLongShutter runs after the branch every
        // time.
        when {
            aaa_mode == EXPOSURE.AAA_MODE_MANUAL.value -> showManual()

            aaa_mode == EXPOSURE.AAA_MODE_AUTO.value -> showAuto()

            aaa_mode == EXPOSURE.AAA_MODE_ISOLATED.value -> showIsolated()

            aaa_mode == EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value -> showShutterPriority()

            aaa_mode == EXPOSURE.AAA_MODE_ISO_PRIORITY.value -> showISOPriority()
        }
        showLongShutter()
    }

    private fun showAuto() {
        // Auto and isolated show the same rows (ISO cap, EV, white balance) and differ only in the
        // mode label.
        findViewById<TextView>(R.id.tv_exposure_mode_value).setText(R.string.auto)
        showIsoCap()
        findViewById<RelativeLayout>(R.id.layout_ev).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_ev).visibility = View.VISIBLE
        showEvValue()
        findViewById<RelativeLayout>(R.id.layout_wb).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_wb).visibility = View.VISIBLE
        showWbValue()
        findViewById<RelativeLayout>(R.id.layout_iso).visibility = View.GONE
        findViewById<View>(R.id.divider_iso).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_shutter).visibility = View.GONE
        findViewById<View>(R.id.divider_shutter).visibility = View.GONE
    }

    private fun showIsolated() {
        findViewById<TextView>(R.id.tv_exposure_mode_value).setText(R.string.isolated_exposure)
        showIsoCap()
        findViewById<RelativeLayout>(R.id.layout_ev).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_ev).visibility = View.VISIBLE
        showEvValue()
        findViewById<RelativeLayout>(R.id.layout_wb).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_wb).visibility = View.VISIBLE
        showWbValue()
        findViewById<RelativeLayout>(R.id.layout_iso).visibility = View.GONE
        findViewById<View>(R.id.divider_iso).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_shutter).visibility = View.GONE
        findViewById<View>(R.id.divider_shutter).visibility = View.GONE
    }

    private fun showManual() {
        findViewById<TextView>(R.id.tv_exposure_mode_value).setText(R.string.manual)
        // Manual mode hides ISO cap and EV and shows ISO and shutter. White balance shows only
        // when ProCameraApi reports support for the camera's ROM version.
        findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.GONE
        findViewById<View>(R.id.divider_iso_cap).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_ev).visibility = View.GONE
        findViewById<View>(R.id.divider_ev).visibility = View.GONE
        if (ProCameraApi.isSupportExposureManualWB(ProCamera.romVersion)) {
            findViewById<RelativeLayout>(R.id.layout_wb).visibility = View.VISIBLE
            findViewById<View>(R.id.divider_wb).visibility = View.VISIBLE
            showWbValue()
        } else {
            findViewById<RelativeLayout>(R.id.layout_wb).visibility = View.GONE
            findViewById<View>(R.id.divider_wb).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.layout_iso).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_iso).visibility = View.VISIBLE
        showISOValue()
        findViewById<LinearLayout>(R.id.layout_shutter).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_shutter).visibility = View.VISIBLE
        showShutterValue()
    }

    private fun showISOPriority() {
        // ISO priority shows ISO, EV and white balance, and hides shutter and ISO cap.
        findViewById<TextView>(R.id.tv_exposure_mode_value).setText(R.string.iso_priority)
        findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.GONE
        findViewById<View>(R.id.divider_iso_cap).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_shutter).visibility = View.GONE
        findViewById<View>(R.id.divider_shutter).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_iso).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_iso).visibility = View.VISIBLE
        showISOValue()
        findViewById<RelativeLayout>(R.id.layout_ev).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_ev).visibility = View.VISIBLE
        showEvValue()
        findViewById<RelativeLayout>(R.id.layout_wb).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_wb).visibility = View.VISIBLE
        showWbValue()
    }

    private fun showShutterPriority() {
        // Shutter priority shows shutter, EV and white balance, and hides ISO and ISO cap.
        findViewById<TextView>(R.id.tv_exposure_mode_value).setText(R.string.shutter_priority)
        findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.GONE
        findViewById<View>(R.id.divider_iso_cap).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_iso).visibility = View.GONE
        findViewById<View>(R.id.divider_iso).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_shutter).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_shutter).visibility = View.VISIBLE
        showShutterValue()
        findViewById<RelativeLayout>(R.id.layout_ev).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_ev).visibility = View.VISIBLE
        showEvValue()
        findViewById<RelativeLayout>(R.id.layout_wb).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_wb).visibility = View.VISIBLE
        showWbValue()
    }

    private fun showIsoCap() {
        // The ISO cap row appears only for video and live templates (type not 0). Photo templates
        // hide it even in auto and isolated modes.
        if (templateType != 0) {
            findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.VISIBLE
            findViewById<View>(R.id.divider_iso_cap).visibility = View.VISIBLE
            val isoCap = lenParam.get("iso_cap").asInt
            findViewById<TextView>(R.id.tv_iso_cap_value).text = isoCapKey(isoCap)
        } else {
            findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.GONE
            findViewById<View>(R.id.divider_iso_cap).visibility = View.GONE
        }
    }

    private fun isoCapKey(value: Int): String {
        // 0 always shows off. Other values are looked up in reverse in the isoCapMap, and an
        // unknown value also shows off.
        if (value == 0) {
            return getString(R.string.off)
        }

        CameraPropertyTitan.isoCapMap.entries.find { value == it.value }?.apply {
            return this.key
        }
        return getString(R.string.off)
    }

    private fun showLongShutter() {
        // The presence of "shutter_value" chooses between a normal shutter label and the
        // long-shutter row. In manual and shutter-priority modes the shutter label is then written
        // a second time, with the same result.
        if (lenParam.has("shutter_value")) {
            findViewById<View>(R.id.divider_long_shutter).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_long_shutter).visibility = View.GONE
            showShutterValue()
        } else {
            findViewById<View>(R.id.divider_long_shutter).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_long_shutter).visibility = View.VISIBLE
            showLongShutterValue()
        }
    }

    private fun formatValueDiv32(value: Int): String {
        // A fixed locale keeps the decimal point independent of the device locale. For example, 48
        // gives "1.5" and -32 gives "-1.0".
        return String.format(Locale.CHINA, "%.1f", (value / 32.0f).toFloat())
    }

    private fun showEvValue() {
        // ev_bias uses the same thirty-seconds scale as the bracket step.
        findViewById<TextView>(R.id.tv_ev_value).text = formatValueDiv32(lenParam.get("ev_bias").asInt)
    }

    private fun showISOValue() {
        // This is a reverse lookup in the ISO map. If several labels share the value, the last one
        // written wins. If none matches, the previous text stays.
        val iso = lenParam.get("iso_value").asInt

        ISO.isoMap.entries.filter {
            it.value == iso
        }.forEach { (key, _) -> findViewById<TextView>(R.id.tv_iso_value).text = key }
    }

    private fun showShutterValue() {
        // Without "shutter_value" nothing is written here; showLongShutterValue then supplies the
        // shutter label.
        if (lenParam.has("shutter_value")) {
            val shutter = lenParam.get("shutter_value").asInt
            // The reverse lookup works like the ISO case: if several labels share the value, the
            // last match wins, and an unmatched value leaves the text unchanged.
            shutterMap.entries.filter {
                it.value == shutter
            }.forEach { (key, _) -> findViewById<TextView>(R.id.tv_shutter_value).text = key }
        }
    }

    private fun showLongShutterValue() {
        // The long-shutter number is shown as a raw integer, and the shutter row is relabelled
        // with the long-shutter string. Without the key, both texts stay as they were.
        if (lenParam.has("long_shutter")) {
            findViewById<TextView>(R.id.tv_long_shutter_value).text = lenParam.get("long_shutter").asInt.toString()
            findViewById<TextView>(R.id.tv_shutter_value).setText(R.string.long_shutter)
        }
    }

    private fun showWbValue() {
        // The value is used directly as the wbArray index, so a value outside 0..6 throws.
        val index = lenParam.get("wb").asInt
        findViewById<TextView>(R.id.tv_wb_value).text = wbArray[index]
    }

    private fun showProperty() {
        // Brightness, saturation and contrast are shown as raw integers and must all be present in
        // len_param. The sharpness row is always hidden.
        findViewById<TextView>(R.id.tv_brightness).text = lenParam.get("brightness").asInt.toString()
        findViewById<TextView>(R.id.tv_saturation).text = lenParam.get("saturation").asInt.toString()
        findViewById<RelativeLayout>(R.id.layout_sharpness).visibility = View.GONE
        findViewById<TextView>(R.id.tv_contrast).text = lenParam.get("contrast").asInt.toString()
    }
}
