/*
 * Shows a read-only summary of a camera template's settings and lets the user name and save it as
 * a new template, or rename or delete an existing one. onCreate takes two JSON strings from the
 * intent, either directly or from a Template parcelable. One string drives the general section for
 * photo, video or live. The other is parsed into customJson and its nested len_param object,
 * lenParam, which feed the exposure and picture property rows. The save button's visibility is set
 * by a text watcher, a focus listener and onBackPressed, and saveClicked lets a later back press
 * exit without asking. Persistence goes through four injected interacts whose Rx results are
 * subscribed to here, each success closing the screen.
 */
package com.melsatra.pro.ui.component.pro2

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
import com.melsatra.pro.model.cache.CameraProperty2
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
import io.reactivex.functions.Consumer
import java.util.Locale
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.jetbrains.anko.toast
import timber.log.Timber

/**
 * opType is read once in onCreate and never changes. Toolbar setup, the save button, the
 * back-press dialog and the choice between insert and update all branch on it.
 */
class TemplateOpActivity2 : BaseActivity() {

    companion object {

        /**
         * Extra keys shared by toBundle and onCreate. PARAM and CUSTOM carry JSON strings that
         * onCreate parses, and TEMPLATE carries a Template parcelable for update mode.
         */
        const val OP_TYPE = "type"
        const val PARAM = "param"
        const val CUSTOM = "custom"
        const val TEMPLATE = "template"
        const val TEMPLATE_TYPE = "template_type"
        const val TEMPLATE_NAME = "templateName"

        /**
         * Values of the OP_TYPE extra. getIntExtra defaults to 0, so an intent without OP_TYPE
         * opens in create mode.
         */
        const val CREATE_TEMPLATE = 0
        const val UPDATE_TEMPLATE = 1

        /**
         * REQUEST_CODE_UPDATE_TEMPLATE is also what updateTemplate passes to setResult once the
         * update emits.
         */
        const val REQUEST_CODE_CREATE_TEMPLATE = 100
        const val REQUEST_CODE_UPDATE_TEMPLATE = 101

        /**
         * Builds the extras for create mode, with keys matching what onCreate reads in its
         * CREATE_TEMPLATE branch. iconPosition is stored under TEMPLATE_TYPE and later picks photo
         * (0), video (1) or live (2). Update mode reads a Template under TEMPLATE instead, which
         * this builder does not add.
         */
        fun toBundle(param: String, custom: String, opType: Int, iconPosition: Int): Bundle =
            Bundle().apply {
                putString(PARAM, param)
                putString(CUSTOM, custom)
                putInt(OP_TYPE, opType)
                putInt(TEMPLATE_TYPE, iconPosition)
            }
    }

    /**
     * Holds CREATE_TEMPLATE or UPDATE_TEMPLATE once onCreate has read it.
     */
    private var opType: Int = 0
    internal lateinit var param: String
    internal lateinit var custom: String
    /**
     * Root of the parsed custom JSON. The show methods test it with has("stiching") and
     * has("origin") to decide whether resolution and bitrate text is filled in.
     */
    private lateinit var customJson: JsonObject
    /**
     * properties.len_param from custom. The exposure and property rows read aaa_mode, ev_bias,
     * iso_value, wb, brightness, saturation and contrast from it with asInt, so those keys must be
     * present. shutter_value, long_shutter and iso_cap are only read on some paths.
     */
    private lateinit var lenParam: JsonObject
    /**
     * 0 photo, 1 video, 2 live. It selects the general section and also hides the ISO cap row for
     * photo templates.
     */
    private var templateType: Int = 0
    /**
     * Non-null only in update mode. updateTemplate and deleteTemplate do nothing while it is null.
     */
    private var template: Template? = null

    /**
     * Set when a non-blank save is attempted and cleared when the name becomes blank. While it is
     * true, onBackPressed exits at once instead of offering the save dialog.
     */
    private var saveClicked = false

    /**
     * Only the branch of showGeneral matching templateType assigns one of these. The other stays
     * uninitialized, and reading it would throw.
     */
    private lateinit var photo: Photo
    private lateinit var video: Video

    /**
     * Indexed directly by lenParam wb: index 0 is the localized auto label and indexes 1 to 6 are
     * the Kelvin strings in the order listed, so wb = 3 shows "5000K".
     */
    private lateinit var wbArray: Array<String>

    /**
     * Label-to-value map from SHUTTER.initShutterMap. showShutterValue looks up labels by value in
     * it.
     */
    private lateinit var shutterMap: Map<String, Int>

    /**
     * Each interact is subscribed to right where it is used, and its success handler finishes the
     * activity or shows a toast.
     */
    @Inject
    lateinit var insertTemplateInteract: InsertTemplateInteract

    @Inject
    lateinit var updateTemplateInteract: UpdateTemplateInteract

    @Inject
    lateinit var fetchTemplateByNameAndTypeInteract: FetchTemplateByNameAndTypeInteract

    @Inject
    lateinit var deleteTemplateInteract: DeleteTemplateInteract

    /**
     * The order of steps matters. wbArray and shutterMap must exist before showExposure, param and
     * custom before the JSON parse, and templateType before showGeneral and showIsoCap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger's Android injection is done before super.onCreate so the interacts are ready
        // before any lifecycle code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_op2)
        wbArray = arrayOf(
            getString(R.string.auto),
            "2700K", "4000K", "5000K", "6500K", "7500K", "3200K"
        )
        // The long-shutter label is passed in so the shutter map can include its localized entry.
        val longShutter = getString(R.string.long_shutter)
        shutterMap = SHUTTER.initShutterMap(longShutter)

        // Only 0 and 1 have branches. Any other value leaves param and custom unassigned, and the
        // parse below would then fail.
        opType = intent.getIntExtra(OP_TYPE, 0)
        when (opType) {
            CREATE_TEMPLATE -> {
                // Create mode requires both JSON extras. The !! turns a missing one into a crash
                // here rather than later.
                param = intent.getStringExtra(PARAM)!!
                custom = intent.getStringExtra(CUSTOM)!!
                templateType = intent.getIntExtra(TEMPLATE_TYPE, 0)
            }
            UPDATE_TEMPLATE -> {
                // Update mode takes everything from the parcelable: its content becomes param, its
                // custom becomes custom, and its type becomes templateType.
                template = intent.getParcelableExtra(TEMPLATE)
                param = template!!.content
                custom = template!!.custom
                templateType = template?.type!!
            }
        }
        // custom must be a JSON object with properties.len_param. A missing level makes
        // getAsJsonObject return null, and the next call then fails.
        customJson = JsonParser().parse(custom).asJsonObject
        lenParam = customJson.getAsJsonObject("properties").getAsJsonObject("len_param")
        Timber.i("lenParam: $lenParam")
        // initToolbar runs before initListener. In update mode it pre-fills the name before the
        // text watcher is attached, so the pre-fill does not trigger the watcher.
        initToolbar()
        initListener()
        // The general section comes before the exposure section, and the property rows are filled
        // last. None of these reads state written by another.
        showGeneral(templateType)
        // aaa_mode picks which exposure mode rows are shown. A value that matches no EXPOSURE
        // constant leaves those rows at their layout defaults.
        val aaaMode = lenParam["aaa_mode"].asInt
        showExposure(aaaMode)
        showProperty()

        // The back arrow goes through onBackPressed, so it gets the same unsaved-name dialog as
        // the system back key.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Sets the title and the initial button state for the mode. Create shows the save button only
     * if the name field already has text. Update shows the rename/delete row, hides save until the
     * name field gains focus, and wires the delete button.
     */
    private fun initToolbar() {
        when(opType) {
            CREATE_TEMPLATE ->{
                findViewById<TextView>(R.id.tv_title).setText(R.string.create_template_title)
                // In create mode layout_op is made non-focusable, so it cannot take focus from the
                // name field.
                findViewById<LinearLayout>(R.id.layout_op).isFocusableInTouchMode = false
                findViewById<LinearLayout>(R.id.layout_op).isFocusable = false
                findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.GONE
                // This test is made before the text watcher exists. After that, the watcher keeps
                // the button in step with the typed text.
                if (findViewById<EditText>(R.id.et_template_name).length() > 0) {
                    findViewById<Button>(R.id.btn_template_save).visibility = View.VISIBLE
                } else {
                    findViewById<Button>(R.id.btn_template_save).visibility = View.GONE
                }
            }
            // In update mode the save button is hidden at first. initTemplateName's focus listener
            // is what brings it back.
            UPDATE_TEMPLATE ->{
                findViewById<TextView>(R.id.tv_title).setText(R.string.update_template_title)
                findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_template_save).visibility = View.GONE
                initTemplateName()
                // The delete button's click goes through TemplateOpToolbarClickListener, which is
                // given this activity. deleteTemplate is internal so that listener can reach it.
                findViewById<Button>(R.id.btn_template_delete).setOnClickListener(TemplateOpToolbarClickListener(this))
            }
        }
    }

    /**
     * Pre-fills the current name. When the field gains focus, the delete row is swapped for the
     * save button. Losing focus does not swap them back.
     */
    private fun initTemplateName() {
        findViewById<EditText>(R.id.et_template_name).setText(template?.name)
        // The listener reacts only to hasFocus == true. Once the field has been focused, the
        // layout stays in save mode for the life of the screen.
        findViewById<EditText>(R.id.et_template_name).setOnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.GONE
                    findViewById<Button>(R.id.btn_template_save).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Keeps the save button in step with the name field and sends a save click to insert or update
     * according to opType.
     */
    private fun initListener() {
        findViewById<EditText>(R.id.et_template_name).addTextChangedListener(object : TextWatcher {
            // A blank name, including whitespace only, hides save and clears saveClicked, so a
            // later back press asks again. A non-blank name shows save only while the field has
            // focus. This keeps text set from code from revealing the button.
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

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Both paths read the name field when they run, so whatever is typed at click time is what
        // gets stored.
        findViewById<Button>(R.id.btn_template_save).setOnClickListener {
            when (opType) {
                CREATE_TEMPLATE -> {
                    saveTemplate()
                }
                UPDATE_TEMPLATE -> {
                    updateTemplate()
                }
            }
        }
    }

    /**
     * Renames the Template in place, then persists it. Only the success emission sets the result
     * code and closes the screen. Nothing happens in create mode, where template is null.
     */
    private fun updateTemplate() {
        template?.let { temp ->
            val templateName = findViewById<EditText>(R.id.et_template_name)
            // The name is written into the same Template object passed to update, before the call.
            // This method does not check for a blank name; the save button is hidden while the
            // name is blank.
            temp.name = templateName.text.toString()
            updateTemplateInteract.update(temp).subscribe {
                setResult(REQUEST_CODE_UPDATE_TEMPLATE)
                finish()
            }
        }
    }

    /**
     * This is internal so TemplateOpToolbarClickListener can call it. The screen closes with no result set
     * once delete emits.
     */
    internal fun deleteTemplate() {
        // Runs only in update mode. In create mode template is null and the click does nothing.
        template?.let {
            deleteTemplateInteract.delete(it)
                .subscribe {
                    toast(getString(R.string.delete_template_finish_tip))
                    finish()
                }
        }
    }

    /**
     * Starts an asynchronous duplicate-name check. Whether the template is stored is decided in
     * the subscriber's handlers, not here.
     */
    private fun saveTemplate() {
        val templateName = findViewById<EditText>(R.id.et_template_name)
        val newTemplateName = templateName.text.toString()
        // A blank or whitespace-only name returns before saveClicked is set, so the back-press
        // dialog still appears afterwards.
        if (newTemplateName.isBlank()) {
            return
        }
        // saveClicked is set before the query result arrives. A back press during the check
        // therefore exits directly instead of showing the dialog again.
        saveClicked = true
        // The duplicate check uses this screen's templateType and the fixed "Pro2". An emitted
        // value means the name is already taken, and the only result is a toast. The third
        // handler gets the typed name to finish the save.
        fetchTemplateByNameAndTypeInteract.queryTemplateByNameAndType(newTemplateName, templateType, "Pro2")
            .subscribe(Consumer {
                Timber.i("saveTemplate onNext: $it")
                toast(getString(R.string.template_name_exist))
            }, SaveTemplateErrorConsumer, SaveTemplateAction(this, newTemplateName))
    }

    /**
     * Exits directly when there is nothing to save: the save button is hidden, or a save was
     * already attempted. Otherwise it hides the keyboard, drops focus from the name field and asks
     * whether to save before leaving.
     */
    override fun onBackPressed() {
        // The save button's visibility stands for a pending, unsaved name. In create mode it is
        // visible only for non-blank text, and in update mode only after the name field has been
        // focused.
        if (findViewById<Button>(R.id.btn_template_save).visibility == View.GONE || saveClicked) {
            super.onBackPressed()
            return
        } else {
            if (KeyboardVisibilityEvent.isKeyboardVisible(this)) {
                UIUtil.hideKeyboard(this)
            }
            val templateName = findViewById<EditText>(R.id.et_template_name)
            // Setting isFocusable to false also clears focusable-in-touch-mode on an Android View,
            // so the field loses focus while the dialog is up.
            templateName.isFocusable = false
            // The first lambda saves and then relies on that save's own completion handling to
            // close the screen. The second leaves without saving.
            showInfoDialog(
                getString(R.string.template_save_tip),
                getString(R.string.save_exit), getString(R.string.cancel_exit),
                {
                    // Focus in touch mode is restored before saving, so the field can be edited
                    // again if the save does not close the screen, for example on a duplicate
                    // name.
                    templateName.isFocusableInTouchMode = true
                    when (opType) {
                        CREATE_TEMPLATE -> {
                            saveTemplate()
                        }
                        UPDATE_TEMPLATE -> {
                            updateTemplate()
                        }
                    }
                }, {
                    // Calls the superclass directly, skipping this override, so the dialog is not
                    // shown again.
                    super.onBackPressed()
                })
        }
    }

    // 0: photo, 1: video, 2: live stream
    private fun showGeneral(templateType: Int) {
        // Shows only the section for templateType and parses param with Gson into the matching
        // model. A templateType outside 0 to 2 leaves all three sections at their layout defaults
        // and parses nothing.
        when (templateType) {
            0 -> {
                findViewById<View>(R.id.general_video).visibility = View.GONE
                findViewById<View>(R.id.general_live_stream).visibility = View.GONE
                findViewById<View>(R.id.general_photo).visibility = View.VISIBLE
                val gson = Gson()
                // param must be Photo-shaped JSON here. Gson leaves missing fields at null or
                // default, which is why the nullable fields below are read with fallbacks.
                photo = gson.fromJson(param, Photo::class.java)
                Timber.i("param: $param")
                Timber.i("photo: $photo")

                showPhotoGeneral(photo)
            }
            1 -> {
                findViewById<View>(R.id.general_live_stream).visibility = View.GONE
                findViewById<View>(R.id.general_photo).visibility = View.GONE
                findViewById<View>(R.id.general_video).visibility = View.VISIBLE
                val gson = Gson()
                video = gson.fromJson(param, Video::class.java)
                Timber.i("video: $video")
                showVideoGeneral(video)
            }
            2 -> {
                findViewById<View>(R.id.general_video).visibility = View.GONE
                findViewById<View>(R.id.general_photo).visibility = View.GONE
                findViewById<View>(R.id.general_live_stream).visibility = View.VISIBLE
                val gson = Gson()
                // Live is kept local because, unlike photo and video, nothing else reads it.
                val live: Live = gson.fromJson(param, Live::class.java)
                Timber.i("live: $param")
                showLiveGeneral(live)
            }
        }
    }

    // Photo modes: 0 normal, 1 bracket, 2 timelapse, 3 burst
    private fun showPhotoGeneral(photo: Photo) {
        // The delay text is filled for every photo mode, even timelapse, whose delay row is
        // hidden. A modeSelection outside 0 to 3 leaves the mode rows as they were.
        showPhotoDelayTimer(photo.general.delaySelection)
        // Missing raw reads as off, and missing aeb as index 0.
        val raw: Boolean = photo.general.raw ?: false
        // Converted for all modes but only shown in bracket mode.
        val aebIndex = valueOfAEBIndex(photo.general.aeb ?: 0)
        val modeSelection = photo.general.modeSelection
        when (modeSelection) {
            0 -> {
                // A missing content type reads as 0, which shows the pano label.
                val photoContentType = photo.general.contentTypeSelection ?: 0
                val opticalFlow = photo.general.realTimeStitchChecked ?: false
                showPhotoNormal(photoContentType, opticalFlow, raw)
            }
            1 -> {
                val hdrStep = photo.general.bracketStep ?: 0
                showPhotoBracket(aebIndex, hdrStep, raw)
            }
            2 -> {
                showPhotoTimelapse(raw, photo.general.interval)
            }
            3 -> {
                showPhotoBurst(raw)
            }
        }
    }

    /**
     * Maps a stored index to its AEB entry by ordinal and returns that entry's value for display.
     * An index with no matching ordinal, such as a negative one, returns AEB.THREE.value.
     */
    private fun valueOfAEBIndex(index: Int): Int {
        for (it in AEB.values()) {
            if (it.ordinal == index) {
                return it.value
            }
        }
        // This fallback is the only path that does not depend on the stored index.
        return AEB.THREE.value
    }

    /**
     * Normal, bracket, timelapse and burst each set the visibility of the same seven rows: content
     * type, raw, optical flow, AEB, HDR EV step, delay and interval. Switching mode leaves no
     * stale row.
     */
    private fun showPhotoNormal(
        photoContentType: Int,
        opticalFlow: Boolean,
        raw: Boolean
    ) {
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.normal)
        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.VISIBLE
        showPhotoContentType(photoContentType)
        findViewById<RelativeLayout>(R.id.layout_photo_raw).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_raw).visibility = View.VISIBLE
        showRaw(raw)
        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.VISIBLE
        showOpticalFlow(opticalFlow)
        findViewById<RelativeLayout>(R.id.layout_photo_aeb).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_aeb).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_delay).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_delay_divider).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_photo_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_interval).visibility = View.GONE
    }

    /**
     * 0 shows the off label, and any other value shows seconds; for example, 5 gives "5s".
     */
    private fun showPhotoDelayTimer(delayTimer: Int) {
        if (delayTimer == 0) {
            findViewById<TextView>(R.id.tv_photo_delay_value).setText(R.string.off)
        } else {
            findViewById<TextView>(R.id.tv_photo_delay_value).text = "${delayTimer}s"
        }
    }

    /**
     * 0 shows the pano label and 1 the 3D label. Any other value leaves the text unchanged.
     */
    private fun showPhotoContentType(photoContentType: Int) {
        when (photoContentType) {
            0 -> findViewById<TextView>(R.id.tv_photo_content_type_value).setText(
                R.string.content_type_pano
            )
            1 -> findViewById<TextView>(R.id.tv_photo_content_type_value).setText(
                R.string.content_type_3d
            )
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

    /**
     * The stored step is in 1/32 units; for example, 16 shows "0.5".
     */
    private fun showHdrStep(hdrStep: Int) {
        findViewById<TextView>(R.id.tv_photo_hdr_step_value).text = formatValueDiv32(hdrStep)
    }

    /**
     * Bracket mode reuses the EV name view with the EV step label and shows the AEB value from
     * valueOfAEBIndex as a plain number.
     */
    private fun showPhotoBracket(aeb: Int, hdrStep: Int, raw: Boolean) {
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
        findViewById<TextView>(R.id.tv_photo_aeb_value).text = aeb.toString()
        findViewById<TextView>(R.id.tv_ev_name).setText(R.string.ev_step)
        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.VISIBLE
        showHdrStep(hdrStep)
        findViewById<RelativeLayout>(R.id.layout_delay).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_delay_divider).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_photo_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_interval).visibility = View.GONE
    }

    /**
     * Timelapse is the only photo mode that hides the delay row and shows the interval row.
     */
    private fun showPhotoTimelapse(raw: Boolean, interval: Int?) {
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

    /**
     * A null interval leaves the layout's text. 10 shows "10s".
     */
    private fun showPhotoInterval(interval: Int?) {
        interval?.let {
            findViewById<TextView>(R.id.tv_photo_interval_value).text = it.toString() + "s"
        }
    }

    // Video modes: 0 normal, 1 high fps, 2 hdr
    private fun showVideoGeneral(video: Video) {
        // A mode outside 0 to 2 leaves every video row at its layout default.
        when (video.general.modeSelection) {
            0 -> {
                showVideoNormal(video)
            }
            1 -> {
                showVideoHighFps(video)
            }
            2 -> {
                showVideoHdr(video)
            }
        }
    }

    /**
     * The real-time stitching details appear only when customJson has a stiching object. Its
     * absence also sets the switch text to off.
     */
    private fun showVideoNormal(video: Video) {
        findViewById<TextView>(R.id.tv_video_mode_value).setText(R.string.normal)
        findViewById<RelativeLayout>(R.id.layout_video_content_type).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_content_type).visibility = View.VISIBLE
        showVideoContentType(video.general.contentTypeSelection)
        findViewById<RelativeLayout>(R.id.layout_video_real_time_stitching_switch).visibility =
            View.VISIBLE
        findViewById<View>(R.id.divider_video_real_time_stitching_switch).visibility = View.VISIBLE
        if (customJson.has("stiching")) {
            findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_video_real_time_stitching_value).setText(R.string.template_on)
            // Bitrate and stitch resolution are filled only on this path, because the other video
            // modes hide that group.
            showVideoBitrateAndStitchResolution(video)
        } else {
            findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_video_real_time_stitching_value).setText(R.string.template_off)
        }
        findViewById<RelativeLayout>(R.id.layout_video_save_origin).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_save_origin).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_video_single_lens_resolution).visibility =
            View.VISIBLE
        findViewById<View>(R.id.divider_video_single_lens_resolution).visibility = View.VISIBLE
        showVideoResolution(video)
        findViewById<TextView>(R.id.tv_video_i_log_name).setText(R.string.i_log)
        findViewById<RelativeLayout>(R.id.layout_video_flat_color_mode).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_flat_color_mode).visibility = View.VISIBLE
        showVideoFlatColorMode(video.general.flatModeChecked)
        findViewById<RelativeLayout>(R.id.layout_video_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_video_interval).visibility = View.GONE
    }

    /**
     * Same as normal mode except that the stitching switch and its detail group are always hidden.
     */
    private fun showVideoHighFps(video: Video) {
        findViewById<TextView>(R.id.tv_video_mode_value).setText(R.string.high_fps)
        findViewById<RelativeLayout>(R.id.layout_video_content_type).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_content_type).visibility = View.VISIBLE
        showVideoContentType(video.general.contentTypeSelection)
        findViewById<RelativeLayout>(R.id.layout_video_real_time_stitching_switch).visibility =
            View.GONE
        findViewById<View>(R.id.divider_video_real_time_stitching_switch).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_video_save_origin).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_save_origin).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_video_single_lens_resolution).visibility =
            View.VISIBLE
        findViewById<View>(R.id.divider_video_single_lens_resolution).visibility = View.VISIBLE
        showVideoResolution(video)
        findViewById<TextView>(R.id.tv_video_i_log_name).setText(R.string.i_log)
        findViewById<RelativeLayout>(R.id.layout_video_flat_color_mode).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_flat_color_mode).visibility = View.VISIBLE
        showVideoFlatColorMode(video.general.flatModeChecked)
        findViewById<RelativeLayout>(R.id.layout_video_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_video_interval).visibility = View.GONE
    }

    /**
     * HDR keeps only the mode label and the single-lens resolution row. Content type, save-origin
     * and flat-color rows are hidden, and the log name text is not set.
     */
    private fun showVideoHdr(video: Video) {
        findViewById<TextView>(R.id.tv_video_mode_value).setText(R.string.hdr_video)
        findViewById<RelativeLayout>(R.id.layout_video_content_type).visibility = View.GONE
        findViewById<View>(R.id.divider_video_content_type).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_video_real_time_stitching_switch).visibility =
            View.GONE
        findViewById<View>(R.id.divider_video_real_time_stitching_switch).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_video_save_origin).visibility = View.GONE
        findViewById<View>(R.id.divider_video_save_origin).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_video_single_lens_resolution).visibility =
            View.VISIBLE
        findViewById<View>(R.id.divider_video_single_lens_resolution).visibility = View.VISIBLE
        showVideoResolution(video)
        findViewById<RelativeLayout>(R.id.layout_video_flat_color_mode).visibility = View.GONE
        findViewById<View>(R.id.divider_video_flat_color_mode).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_video_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_video_interval).visibility = View.GONE
    }

    /**
     * For video, 0 shows the 3D label and any other value shows the pano label.
     */
    private fun showVideoContentType(videoContentType: Int) {
        if (videoContentType == 0) {
            findViewById<TextView>(R.id.tv_video_content_type_value).setText(R.string.content_type_3d)
        } else {
            findViewById<TextView>(R.id.tv_video_content_type_value).setText(R.string.content_type_pano)
        }
    }

    /**
     * The base frame rate is always set. The single-lens resolution is set only when customJson
     * has an origin object, and otherwise keeps the layout's text.
     */
    private fun showVideoResolution(video: Video) {
        findViewById<TextView>(R.id.tv_video_base_frame_rate_value).text =
            video.general.baseFrameRateStr
        if (customJson.has("origin")) {
            findViewById<TextView>(R.id.tv_video_single_lens_resolution_value).text =
                video.general.originResolutionStr
        }
    }

    /**
     * The has check here repeats showVideoNormal's, so the method can be called on its own.
     */
    private fun showVideoBitrateAndStitchResolution(video: Video) {
        if (customJson.has("stiching")) {
            findViewById<TextView>(R.id.tv_video_stitch_resolution_value).text =
                video.general.stitchResolutionStr
            // stiching must contain an integer bitrate, or asInt fails.
            val bitrate = customJson.getAsJsonObject("stiching")["bitrate"].asInt
            // Integer division by 1000: a bitrate of 40000 shows "40Mbps", and 40500 also shows
            // "40Mbps".
            findViewById<TextView>(R.id.tv_video_bitrate_value).text = "${bitrate / 1000}Mbps"
        }
    }

    private fun showVideoFlatColorMode(videoFlatColorMode: Boolean) {
        if (videoFlatColorMode) {
            findViewById<TextView>(R.id.tv_video_flat_color_mode_value).setText(R.string.template_on)
        } else {
            findViewById<TextView>(R.id.tv_video_flat_color_mode_value).setText(R.string.template_off)
        }
    }

    // Live modes: 0 built-in server, 1 custom RTMP, 2 HDMI
    private fun showLiveGeneral(live: Live) {
        // A mode outside 0 to 2 leaves every live row at its layout default.
        when (live.general.modeSelection) {
            0 -> {
                showLiveBuildIn(live)
            }
            1 -> {
                showLiveCustomRtmp(live)
            }
            2 -> {
                showLiveHDMI(live)
            }
        }
    }

    /**
     * The built-in and custom RTMP modes fill the same rows the same way and differ only in the
     * mode label.
     */
    private fun showLiveBuildIn(live: Live) {
        findViewById<TextView>(R.id.tv_live_mode_value).setText(R.string.build_in_server)
        showLiveContentType(live.general.contentTypeSelection)
        showLiveFormat(live.general.formatSelection)
        showLiveProjection(live.general.modeSelection, live.general.projectionSelection)
        findViewById<RelativeLayout>(R.id.layout_live_framerate).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_framerate).visibility = View.VISIBLE
        // Missing values fall back to 30 for the frame rate and 15 for the bitrate before display.
        showLiveFramerate(live.general.framerate ?: 30)
        showLiveBitrate(live.general.bitrate ?: 15)
        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility =
            View.VISIBLE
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
        findViewById<TextView>(R.id.tv_live_mode_value).setText(R.string.custom_server)
        showLiveContentType(live.general.contentTypeSelection)
        showLiveFormat(live.general.formatSelection)
        showLiveProjection(live.general.modeSelection, live.general.projectionSelection)
        findViewById<RelativeLayout>(R.id.layout_live_framerate).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_framerate).visibility = View.VISIBLE
        showLiveFramerate(live.general.framerate ?: 30)
        showLiveBitrate(live.general.bitrate ?: 15)
        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility =
            View.VISIBLE
        findViewById<View>(R.id.divider_live_single_lens_resolution).visibility = View.VISIBLE
        showLiveStitchResolution(live)
        showLiveSingleLenResolution(live)
        findViewById<RelativeLayout>(R.id.layout_live_streaming_url).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_streaming_url).visibility = View.VISIBLE
        showLiveUrl(live.general.liveUrl ?: "")
        showLiveSaveOrigin(live.general.saveOriginChecked)
        showLiveSaveStitch(live.general.saveStitchChecked)
    }

    /**
     * HDMI fills the same rows as the two server modes, except that the streaming URL row is
     * hidden and its text is never set.
     */
    private fun showLiveHDMI(live: Live) {
        findViewById<TextView>(R.id.tv_live_mode_value).setText(R.string.hdmi_output)
        showLiveContentType(live.general.contentTypeSelection)
        showLiveProjection(live.general.modeSelection, live.general.projectionSelection)
        showLiveFormat(live.general.formatSelection)
        findViewById<RelativeLayout>(R.id.layout_live_framerate).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_framerate).visibility = View.VISIBLE
        showLiveFramerate(live.general.framerate ?: 30)
        showLiveBitrate(live.general.bitrate ?: 15)
        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility =
            View.VISIBLE
        findViewById<View>(R.id.divider_live_single_lens_resolution).visibility = View.VISIBLE
        showLiveStitchResolution(live)
        showLiveSingleLenResolution(live)
        findViewById<RelativeLayout>(R.id.layout_live_streaming_url).visibility = View.GONE
        findViewById<View>(R.id.divider_live_streaming_url).visibility = View.GONE
        showLiveSaveOrigin(live.general.saveOriginChecked)
        showLiveSaveStitch(live.general.saveStitchChecked)
    }

    /**
     * The label is chosen by projectionType alone: 0 is equirectangular and anything else is cube.
     */
    private fun showLiveProjection(liveMode: Int, projectionType: Int) {
        if (projectionType == 0) {
            findViewById<TextView>(R.id.tv_live_projection_value).setText(R.string.equirectangular)
        } else {
            findViewById<TextView>(R.id.tv_live_projection_value).setText(R.string.cube)
        }
    }

    // Live formats: 0 rtmp, 1 rtsp, 2 hls
    private fun showLiveFormat(format: Int?) {
        // A null format hides the row. 0, 1 and 2 show rtmp, rtsp and hls. Any other non-null
        // value shows the row with its previous text.
        if (format != null) {
            findViewById<RelativeLayout>(R.id.layout_live_format).visibility = View.VISIBLE
            findViewById<View>(R.id.divider_live_format).visibility = View.VISIBLE
            when (format) {
                0 -> {
                    findViewById<TextView>(R.id.tv_live_format_value).text = "rtmp"
                }
                1 -> {
                    findViewById<TextView>(R.id.tv_live_format_value).text = "rtsp"
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_live_format_value).text = "hls"
                }
            }
        } else {
            findViewById<RelativeLayout>(R.id.layout_live_format).visibility = View.GONE
            findViewById<View>(R.id.divider_live_format).visibility = View.GONE
        }
    }

    /**
     * The localized string is the format pattern, so it is expected to contain a single integer
     * placeholder.
     */
    private fun showLiveFramerate(liveFramerate: Int) {
        findViewById<TextView>(R.id.tv_live_framerate_value).text =
            String.format(getString(R.string.live_framerate), liveFramerate)
    }

    /**
     * The live bitrate is shown as stored, with no division by 1000, unlike the video bitrate.
     */
    private fun showLiveBitrate(liveStitchBitrate: Int) {
        findViewById<TextView>(R.id.tv_live_bitrate_value).text = "${liveStitchBitrate}Mbps"
    }

    /**
     * For live, 0 shows the pano label and any other value shows the 3D label.
     */
    private fun showLiveContentType(liveContentType: Int) {
        if (liveContentType == 0) {
            findViewById<TextView>(R.id.tv_live_content_type_value).setText(R.string.content_type_pano)
        } else {
            findViewById<TextView>(R.id.tv_live_content_type_value).setText(R.string.content_type_3d)
        }
    }

    /**
     * The text is filled only when customJson has a stiching object. Unlike video, the row stays
     * visible either way.
     */
    private fun showLiveStitchResolution(live: Live) {
        if (customJson.has("stiching")) {
            findViewById<TextView>(R.id.tv_live_stitch_resolution_value).text =
                live.general.stitchResolutionStr
        }
    }

    /**
     * The text is filled only when customJson has an origin object. The row itself is shown by the
     * calling mode method.
     */
    private fun showLiveSingleLenResolution(live: Live) {
        if (customJson.has("origin")) {
            findViewById<TextView>(R.id.tv_live_single_lens_resolution_value).text =
                live.general.originResolutionStr
        }
    }

    private fun showLiveUrl(url: String) {
        findViewById<TextView>(R.id.tv_live_url_value).text = url
    }

    /**
     * Shows the on label when saving stitched output is enabled, otherwise the off label.
     */
    private fun showLiveSaveStitch(liveSaveStitch: Boolean) {
        if (liveSaveStitch) findViewById<TextView>(R.id.tv_live_save_stitch_value).setText(R.string.template_on) else findViewById<TextView>(
            R.id.tv_live_save_stitch_value
        )
            .setText(R.string.template_off)
    }

    /**
     * Shows the on label when saving the original output is enabled, otherwise the off label.
     */
    private fun showLiveSaveOrigin(liveSaveOrigin: Boolean) {
        if (liveSaveOrigin) findViewById<TextView>(R.id.tv_live_save_origin_value).setText(R.string.template_on) else findViewById<TextView>(
            R.id.tv_live_save_origin_value
        ).setText(R.string.template_off)
    }

    /**
     * Picks the mode's rows first and then runs showLongShutter last. A long-shutter template
     * therefore ends with the long-shutter label in the shutter value, even if a mode method wrote
     * a different label earlier.
     */
    private fun showExposure(aaaMode: Int) {
        // Each case compares aaaMode with an EXPOSURE constant's value, and the first match wins.
        when {
            aaaMode == EXPOSURE.AAA_MODE_MANUAL.value -> {
                showManual()
            }
            aaaMode == EXPOSURE.AAA_MODE_AUTO.value -> {
                showAuto()
            }
            aaaMode == EXPOSURE.AAA_MODE_ISOLATED.value -> {
                showIsolated()
            }
            aaaMode == EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value -> {
                showShutterPriority()
            }
            aaaMode == EXPOSURE.AAA_MODE_ISO_PRIORITY.value -> {
                showISOPriority()
            }
        }
        // This runs for every aaaMode, even one that matched no branch.
        showLongShutter()
    }

    /**
     * Auto and isolated show the same rows: ISO cap (not for photo), EV and WB. ISO and shutter
     * are hidden. Only the mode label differs.
     */
    private fun showAuto() {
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

    /**
     * Manual hides the ISO cap and EV rows and shows ISO and shutter. The WB row depends on
     * whether the camera's ROM version supports manual WB.
     */
    private fun showManual() {
        findViewById<TextView>(R.id.tv_exposure_mode_value).setText(R.string.manual)
        findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.GONE
        findViewById<View>(R.id.divider_iso_cap).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_ev).visibility = View.GONE
        findViewById<View>(R.id.divider_ev).visibility = View.GONE
        // When the check fails, the WB row is hidden and wb is not read.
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

    /**
     * ISO priority shows ISO, EV and WB, and hides the ISO cap and shutter rows.
     */
    private fun showISOPriority() {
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

    /**
     * Shutter priority shows shutter, EV and WB, and hides the ISO cap and ISO rows.
     */
    private fun showShutterPriority() {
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

    /**
     * Only auto and isolated call this, so those are the only modes whose ISO cap row can appear.
     */
    private fun showIsoCap() {
        // Photo templates never show the ISO cap and never read iso_cap. Video and live need
        // iso_cap in lenParam.
        if (templateType != 0) {
            findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.VISIBLE
            findViewById<View>(R.id.divider_iso_cap).visibility = View.VISIBLE
            val isoCap = lenParam["iso_cap"].asInt
            findViewById<TextView>(R.id.tv_iso_cap_value).text = isoCapKey(isoCap)
        } else {
            findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.GONE
            findViewById<View>(R.id.divider_iso_cap).visibility = View.GONE
        }
    }

    /**
     * Reverse lookup of an ISO cap value in CameraProperty2.isoCapMap, returning the key as the
     * label.
     */
    private fun isoCapKey(value: Int): String {
        // 0 is shown as off without searching the map.
        if (value == 0) return getString(R.string.off)
        for (it in CameraProperty2.isoCapMap) {
            if (value == it.value) {
                return it.key
            }
        }
        // A value missing from the map is also shown as off.
        return getString(R.string.off)
    }

    /**
     * The presence of shutter_value tells a normal shutter from a long shutter. With it, the
     * long-shutter row is hidden and the shutter label is looked up. Without it, the long-shutter
     * row is shown.
     */
    private fun showLongShutter() {
        if (lenParam.has("shutter_value")) {
            findViewById<View>(R.id.divider_long_shutter).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_long_shutter).visibility = View.GONE
            // In manual and shutter-priority modes this repeats an earlier lookup with the same
            // result.
            showShutterValue()
        } else {
            findViewById<View>(R.id.divider_long_shutter).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_long_shutter).visibility = View.VISIBLE
            showLongShutterValue()
        }
    }

    /**
     * Divides by 32 and rounds to one decimal, using a fixed locale so the text does not follow
     * the device's locale. For example, 48 gives "1.5" and -32 gives "-1.0".
     */
    private fun formatValueDiv32(value: Int): String =
        String.format(Locale.CHINA, "%.1f", value / 32f)

    /**
     * ev_bias is stored in 1/32 EV steps, as for the HDR step.
     */
    private fun showEvValue() {
        findViewById<TextView>(R.id.tv_ev_value).text = formatValueDiv32(lenParam["ev_bias"].asInt)
    }

    /**
     * Shows the ISO label whose map value equals iso_value.
     */
    private fun showISOValue() {
        val value = lenParam["iso_value"].asInt
        // Every entry is checked, so if several keys share the value, the last one in iteration
        // order wins. No match leaves the previous text.
        for (it in ISO.isoMap) {
            if (it.value == value) {
                findViewById<TextView>(R.id.tv_iso_value).text = it.key
            }
        }
    }

    /**
     * Without shutter_value nothing happens, so showLongShutterValue can own the shutter text in
     * that case.
     */
    private fun showShutterValue() {
        if (lenParam.has("shutter_value")) {
            val value = lenParam["shutter_value"].asInt
            // As with ISO, the last matching entry in map order sets the label, and no match
            // leaves the text unchanged.
            for (it in shutterMap) {
                if (it.value == value) {
                    findViewById<TextView>(R.id.tv_shutter_value).text = it.key
                }
            }
        }
    }

    /**
     * Writes the long-shutter number and replaces the shutter value text with the long-shutter
     * label. Without long_shutter in lenParam, neither view changes.
     */
    private fun showLongShutterValue() {
        if (lenParam.has("long_shutter")) {
            findViewById<TextView>(R.id.tv_long_shutter_value).text =
                lenParam["long_shutter"].asInt.toString()
            findViewById<TextView>(R.id.tv_shutter_value).setText(R.string.long_shutter)
        }
    }

    /**
     * wb is used as an index into wbArray, so it must be between 0 and 6.
     */
    private fun showWbValue() {
        val wb = lenParam["wb"].asInt
        findViewById<TextView>(R.id.tv_wb_value).text = wbArray[wb]
    }

    /**
     * Brightness, saturation and contrast are shown as raw integers from lenParam.
     */
    private fun showProperty() {
        findViewById<TextView>(R.id.tv_brightness).text = lenParam["brightness"].asInt.toString()
        findViewById<TextView>(R.id.tv_saturation).text = lenParam["saturation"].asInt.toString()
        // The sharpness row is always hidden, whatever lenParam holds.
        findViewById<RelativeLayout>(R.id.layout_sharpness).visibility = View.GONE
        findViewById<TextView>(R.id.tv_contrast).text = lenParam["contrast"].asInt.toString()
    }

}
