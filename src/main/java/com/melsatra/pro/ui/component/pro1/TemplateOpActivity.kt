/*
 * Shows a read-only summary of a camera template's photo, video or live settings, and lets the
 * user name and save a new template or rename or delete an existing one. onCreate reads either raw
 * param and custom JSON strings (create mode) or a Template parcelable (update mode), parses
 * custom into customJson and its properties.len_param object, then fills the general, exposure and
 * property sections from them. The name field, the save button and the update/delete row switch
 * visibility through a text watcher, a focus listener and onBackPressed, which offers a
 * save-or-exit dialog while an unsaved name is pending. Insert checks, updates and deletes go
 * through the injected interacts, and the screen finishes from their callbacks.
 */
package com.melsatra.pro.ui.component.pro1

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
import com.melsatra.pro.ui.component.base.BaseActivity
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

import java.util.Locale

import javax.inject.Inject

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import org.jetbrains.anko.toast

import timber.log.Timber

class TemplateOpActivity : BaseActivity() {

    /**
     * Intent extra keys and mode constants. OP_TYPE selects create or update, and TEMPLATE carries
     * the parcelable in update mode. PARAM, CUSTOM and TEMPLATE_TYPE are read only in create mode.
     */
    companion object {
        const val OP_TYPE = "type"
        const val CREATE_TEMPLATE = 0
        const val UPDATE_TEMPLATE = 1

        const val PARAM = "param"
        const val CUSTOM = "custom"
        const val TEMPLATE = "template"
        const val TEMPLATE_TYPE = "template_type"
        const val TEMPLATE_NAME = "templateName"

        /**
         * Builds the extras for create mode. iconPosition is stored under TEMPLATE_TYPE, which
         * onCreate reads as templateType (0 photo, 1 video, 2 live in showGeneral). No TEMPLATE
         * entry is added, so a bundle from here suits CREATE_TEMPLATE only.
         */
        fun toBundle(param: String, custom: String, opType: Int, iconPosition: Int): Bundle {
            return Bundle().apply {
                putString(PARAM, param)
                putString(CUSTOM, custom)
                putInt(OP_TYPE, opType)
                putInt(TEMPLATE_TYPE, iconPosition)
            }
        }

        /**
         * REQUEST_CODE_UPDATE_TEMPLATE is also passed to setResult as the result code when an
         * update emits.
         */
        const val REQUEST_CODE_CREATE_TEMPLATE = 100
        const val REQUEST_CODE_UPDATE_TEMPLATE = 101
    }

    /**
     * Set once a non-blank save starts and cleared when the name becomes blank. While true,
     * onBackPressed exits without asking.
     */
    private var saveClicked: Boolean = false
    /**
     * One of CREATE_TEMPLATE or UPDATE_TEMPLATE, taken from the intent. It picks the toolbar
     * layout and whether saving inserts or updates.
     */
    private var opType: Int = 0
    /**
     * Non-null only in update mode. updateTemplate and deleteTemplate do nothing while it is null.
     */
    private var template: Template? = null

    @Inject
    lateinit var insertTemplateInteract: InsertTemplateInteract

    @Inject
    lateinit var deleteTemplateInteract: DeleteTemplateInteract

    @Inject
    lateinit var updateTemplateInteract: UpdateTemplateInteract

    @Inject
    lateinit var fetchTemplateByNameAndTypeInteract: FetchTemplateByNameAndTypeInteract

    /**
     * param is the JSON that Gson maps to Photo, Video or Live, and custom is the JSON parsed into
     * customJson. Both must be set before onCreate parses custom.
     */
    internal lateinit var param: String
    internal lateinit var custom: String
    /**
     * Decides which general section is shown: 0 photo, 1 video, 2 live. Any other value shows none
     * of them.
     */
    private var templateType: Int = 0
    /**
     * Seven labels indexed directly by the wb value in len_param. Index 0 is the localized auto
     * label.
     */
    private lateinit var wbArray: Array<String>
    private lateinit var photo: Photo
    private lateinit var video: Video
    /**
     * Parsed form of custom. Its top-level keys "stiching", "origin" and "timelapse" decide
     * whether the bitrate, resolution and interval texts are filled.
     */
    private lateinit var customJson: JsonObject
    /**
     * The properties.len_param object. Every exposure and property value is read from it, and keys
     * read without a has() check must be present.
     */
    private lateinit var lenParam: JsonObject
    /**
     * Maps shutter labels to values. showShutterValue searches it in reverse, from a value back to
     * its label.
     */
    private lateinit var shutterMap: Map<String, Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject interacts are set before any later
        // step here can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_op)

        // Built at runtime because index 0 is a localized string; the other six labels are fixed.
        val string = getString(R.string.auto)
        wbArray = arrayOf(string, "2700K", "4000K", "5000K", "6500K", "7500K", "3200K")
        shutterMap = SHUTTER.initShutterMap(getString(R.string.long_shutter))

        // Defaults to create mode when the extra is missing. A value other than the two constants
        // leaves param and custom unset, and reading custom below then throws.
        opType = intent.getIntExtra(OP_TYPE, CREATE_TEMPLATE)
        when (opType) {
            CREATE_TEMPLATE -> {
                // Missing PARAM or CUSTOM extras throw immediately rather than failing later
                // during parsing.
                this.param = intent.getStringExtra(PARAM) ?: throw NullPointerException()
                this.custom = intent.getStringExtra(CUSTOM) ?: throw NullPointerException()
                this.templateType = intent.getIntExtra(TEMPLATE_TYPE, 0)
            }
            UPDATE_TEMPLATE -> {
                // In update mode, every displayed value comes from the parcelable: content becomes
                // param, custom becomes custom, and type becomes templateType.
                this.template = intent.getParcelableExtra<Template>(TEMPLATE) ?: throw NullPointerException()
                this.param = template?.content ?: throw NullPointerException()
                this.custom = template?.custom ?: throw NullPointerException()
                this.templateType = template?.type ?: throw NullPointerException()
            }
        }

        val jsonParser = JsonParser()
        // custom must be a JSON object containing properties.len_param, or this line and the next
        // throw.
        this.customJson = jsonParser.parse(this.custom).asJsonObject
        this.lenParam = customJson.getAsJsonObject("properties").getAsJsonObject("len_param")
        // Order matters here. initToolbar sets the update-mode name before initListener attaches
        // the text watcher, so that initial setText does not show the save button. The exposure
        // section is filled before showProperty, and both read lenParam.
        initToolbar()
        initListener()
        showGeneral(this.templateType)
        // aaa_mode must exist in len_param; its int value picks the exposure layout in
        // showExposure.
        showExposure(this.lenParam["aaa_mode"].asInt)
        showProperty()
        // The back icon goes through onBackPressed, so it gets the same unsaved-name dialog as the
        // system back key.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    /**
     * Create mode hides the update/delete row and shows save only if the name field already holds
     * text. Update mode shows that row, hides save, pre-fills the name and wires the delete
     * button.
     */
    private fun initToolbar() {
        when (opType) {
            CREATE_TEMPLATE -> {
                findViewById<TextView>(R.id.tv_title).setText(R.string.create_template_title)
                // In create mode, layout_op is made non-focusable. Focus flags are touched only in
                // this branch.
                findViewById<LinearLayout>(R.id.layout_op).run {
                    isFocusableInTouchMode = false
                    isFocusable = false
                }
                findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.GONE
                // Checked once, before the text watcher exists. Later visibility changes come from
                // the watcher in initListener.
                if (findViewById<EditText>(R.id.et_template_name).length() > 0) {
                    findViewById<Button>(R.id.btn_template_save).visibility = View.VISIBLE
                } else {
                    findViewById<Button>(R.id.btn_template_save).visibility = View.GONE
                }
            }
            UPDATE_TEMPLATE -> {
                findViewById<TextView>(R.id.tv_title).setText(R.string.update_template_title)
                findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_template_save).visibility = View.GONE
                // Fills the name and installs the focus listener. Because initListener runs
                // afterwards, this setText does not trigger the text watcher.
                initTemplateName()

                // The delete button is wired only in update mode, the one mode in which template
                // is non-null.
                findViewById<Button>(R.id.btn_template_delete).setOnClickListener(DeleteTemplateClickListener(this))
            }
        }
    }

    /**
     * Puts the template's name into the field. The first time the field gains focus, the
     * update/delete row is swapped for the save button, so editing the name turns the screen into
     * a pending save.
     */
    private fun initTemplateName() {
        findViewById<EditText>(R.id.et_template_name).setText(template?.name)
        // Only the gain of focus is handled. Losing focus leaves the current visibilities as they
        // are.
        findViewById<EditText>(R.id.et_template_name).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<LinearLayout>(R.id.layout_update_op).visibility = View.GONE
                findViewById<Button>(R.id.btn_template_save).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The watcher keeps the save button tied to the field's text. The click handler sends a save
     * to an insert or an update, depending on opType.
     */
    private fun initListener() {
        findViewById<EditText>(R.id.et_template_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The new text is checked on each change. Only onTextChanged acts; the other two
            // callbacks are empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when {
                    // A blank name, including whitespace only, hides save and clears saveClicked,
                    // so a back press after that exits without the dialog.
                    s.isBlank() -> {
                        findViewById<Button>(R.id.btn_template_save).visibility = View.GONE
                        saveClicked = false
                    }
                    // Non-blank text shows save only while the field has focus. Text set from code
                    // while the field is unfocused leaves the button as it is.
                    findViewById<EditText>(R.id.et_template_name).hasFocus() ->
                        findViewById<Button>(R.id.btn_template_save).visibility = View.VISIBLE
                }
            }
        })

        findViewById<Button>(R.id.btn_template_save).setOnClickListener {
            when (opType) {
                CREATE_TEMPLATE -> saveTemplate()
                UPDATE_TEMPLATE -> updateTemplate()
            }
        }
    }

    /**
     * Writes the edited name into the existing Template object and passes that same object to the
     * update interact. The subscribe lambda sets the result and finishes the screen when the
     * update emits. Does nothing when template is null.
     */
    private fun updateTemplate() {
        if (template != null) {
            // The name is taken as typed and is not trimmed or checked for blank here; the save
            // button is hidden for blank text.
            template!!.name = findViewById<EditText>(R.id.et_template_name).text.toString()
            updateTemplateInteract.update(template!!).subscribe {
                setResult(REQUEST_CODE_UPDATE_TEMPLATE)
                finish()
            }
        }
    }

    /**
     * Internal so DeleteTemplateClickListener can call it. The screen finishes after the delete
     * emits.
     */
    internal fun deleteTemplate() {
        // With no template, as in create mode, the call is silently ignored.
        if (template != null) {
            deleteTemplateInteract.delete(template!!).subscribe {
                toast(getString(R.string.delete_template_finish_tip))
                finish()
            }
        }
    }


    private fun saveTemplate() {
        val name = findViewById<EditText>(R.id.et_template_name).text.toString()
        // Blank or whitespace-only names do nothing and leave saveClicked unchanged.
        if (name.isNotBlank()) {
            // Set before the query answers, so from this point onBackPressed exits directly even
            // while the duplicate check is still running.
            saveClicked = true
            // The duplicate check uses this screen's templateType. An emitted item means the
            // name is already used. Errors go to SaveTemplateErrorHandler and completion to
            // SaveTemplateAction with the entered name.
            fetchTemplateByNameAndTypeInteract.queryTemplateByNameAndType(name, templateType).subscribe(
                    { t ->
                        run {
                            Timber.i("saveTemplate onNext: $t")
                            toast(getString(R.string.template_name_exist))
                        }
                    }, SaveTemplateErrorHandler, SaveTemplateAction(this, name))
        }
    }

    /**
     * Exits straight away when there is nothing pending, meaning save is hidden, or a save has
     * already started. Otherwise it hides the keyboard, takes focus away from the name field and
     * asks whether to save or to leave.
     */
    override fun onBackPressed() {
        if (findViewById<Button>(R.id.btn_template_save).visibility == View.GONE || saveClicked) {
            super.onBackPressed()
        } else {
            // The keyboard is hidden first so it does not cover the dialog. The name field is then
            // made non-focusable so it cannot grab focus again behind the dialog.
            if (KeyboardVisibilityEvent.isKeyboardVisible(this)) {
                UIUtil.hideKeyboard(this)
            }
            findViewById<EditText>(R.id.et_template_name).isFocusable = false
            showInfoDialog(getString(R.string.template_save_tip),
                    getString(R.string.save_exit),
                    getString(R.string.cancel_exit),
                    {
                        // Restores touch focusability for the field before running the same save
                        // or update path as the save button. The screen stays open until that path
                        // finishes it.
                        findViewById<EditText>(R.id.et_template_name).isFocusableInTouchMode = true
                        when (opType) {
                            CREATE_TEMPLATE -> saveTemplate()
                            UPDATE_TEMPLATE -> updateTemplate()
                        }
                    },
                    {
                        // The cancel action skips saving and performs the normal back navigation.
                        super.onBackPressed()
                    })
        }
    }

    /**
     * Shows exactly one of the three general sections and maps param with Gson to the matching
     * type. Values other than 0, 1 and 2 leave all three sections as laid out and parse nothing.
     */
    private fun showGeneral(templateType: Int) {
        when (templateType) {
            0 -> {
                findViewById<View>(R.id.general_video).visibility = View.GONE
                findViewById<View>(R.id.general_live_stream).visibility = View.GONE
                findViewById<View>(R.id.general_photo).visibility = View.VISIBLE
                // photo and video are kept in fields, but live is only local, because nothing
                // later reads it.
                this.photo = Gson().fromJson(param, Photo::class.java)
                Timber.i("photo: $photo")
                showPhotoGeneral(this.photo)
            }
            1 -> {
                findViewById<View>(R.id.general_photo).visibility = View.GONE
                findViewById<View>(R.id.general_live_stream).visibility = View.GONE
                findViewById<View>(R.id.general_video).visibility = View.VISIBLE
                this.video = Gson().fromJson(param, Video::class.java)
                Timber.i("video: $video")
                showVideoGeneral(this.video)
            }
            2 -> {
                findViewById<View>(R.id.general_photo).visibility = View.GONE
                findViewById<View>(R.id.general_video).visibility = View.GONE
                findViewById<View>(R.id.general_live_stream).visibility = View.VISIBLE
                // The raw param string is logged here, while the photo and video branches log the
                // parsed objects.
                val live = Gson().fromJson(param, Live::class.java)
                Timber.i("live: $param")
                showLiveGeneral(live)
            }
        }
    }

    /**
     * The delay timer is filled for every mode. modeSelection 0 to 3 picks normal, raw, HDR or
     * burst; other values leave the mode rows untouched.
     */
    private fun showPhotoGeneral(photo: Photo) {
        showPhotoDelayTimer(photo.general.delaySelection)
        when (photo.general.modeSelection) {
            // Null content type falls back to 0 (pano) and null realTimeStitchChecked falls back
            // to false. The optical-flow row is fed from realTimeStitchChecked.
            0 ->
                showPhotoNormal(photo.general.contentTypeSelection ?: 0,
                        photo.general.realTimeStitchChecked ?: false)
            1 -> showPhotoRaw()
            // A null hdrStep shows as 0.0 after division by 32.
            2 -> showPhotoHdr(photo.general.hdrStep ?: 0)
            3 -> showPhotoBurst()
        }
    }

    /**
     * Normal mode is the only photo mode that shows content type and optical flow, and it hides
     * the HDR step row.
     */
    private fun showPhotoNormal(photoContentType: Int, opticalFlow: Boolean) {
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.normal)
        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.VISIBLE
        showPhotoContentType(photoContentType)

        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.VISIBLE
        showOpticalFlow(opticalFlow)

        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.GONE
    }

    /**
     * Zero shows the localized off string, and any other value shows whole seconds, so 3 becomes
     * "3s".
     */
    private fun showPhotoDelayTimer(delayTimer: Int) {
        if (delayTimer == 0) {
            findViewById<TextView>(R.id.tv_photo_delay_value).setText(R.string.off)
        } else {
            findViewById<TextView>(R.id.tv_photo_delay_value).text = "${delayTimer}s"
        }
    }

    /**
     * Only 0 (pano) and 1 (3D) set text; other values keep whatever the label held.
     */
    private fun showPhotoContentType(photoContentType: Int) {
        when (photoContentType) {
            0 -> findViewById<TextView>(R.id.tv_photo_content_type_value).setText(R.string.content_type_pano)
            1 -> findViewById<TextView>(R.id.tv_photo_content_type_value).setText(R.string.content_type_3d)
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
     * The step is stored in thirty-seconds, so 64 shows as "2.0" and 48 as "1.5".
     */
    private fun showHdrStep(hdrStep: Int) {
        findViewById<TextView>(R.id.tv_photo_hdr_step_value).text = formatValueDiv32(hdrStep)
    }

    /**
     * Raw hides content type, optical flow and HDR step, leaving only the mode label.
     */
    private fun showPhotoRaw() {
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.raw)

        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.GONE
    }

    /**
     * HDR shows only the EV step row among the three optional photo rows.
     */
    private fun showPhotoHdr(hdrStep: Int) {
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.hdr)

        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.VISIBLE
        showHdrStep(hdrStep)
    }

    /**
     * Burst hides the same rows as raw; only the mode label differs.
     */
    private fun showPhotoBurst() {
        findViewById<TextView>(R.id.tv_photo_mode_value).setText(R.string.burst)

        findViewById<RelativeLayout>(R.id.layout_photo_content_type).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_content_type).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_photo_optical_flow).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_optical_flow).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_photo_hdr_ev_step).visibility = View.GONE
        findViewById<View>(R.id.divider_photo_hdr_ev_step).visibility = View.GONE
    }

    /**
     * modeSelection 0 is normal, 1 is high fps and 2 is timelapse. Other values leave the video
     * rows as laid out.
     */
    private fun showVideoGeneral(video: Video) {
        when (video.general.modeSelection) {
            0 -> showVideoNormal(video)
            1 -> showVideoHighFps(video)
            2 -> showVideoTimelapse(video)
        }
    }

    /**
     * Normal video shows every optional row except the interval. The stitching detail block
     * depends on whether customJson has "stiching", and not on any field of video.
     */
    private fun showVideoNormal(video: Video) {
        findViewById<TextView>(R.id.tv_video_mode_value).setText(R.string.normal)

        findViewById<RelativeLayout>(R.id.layout_video_content_type).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_content_type).visibility = View.VISIBLE
        showVideoContentType(video.general.contentTypeSelection)

        findViewById<RelativeLayout>(R.id.layout_video_real_time_stitching_switch).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_real_time_stitching_switch).visibility = View.VISIBLE
        // When the "stiching" key is present, the switch reads on and the stitch resolution and
        // bitrate are filled. Without it, the detail block is hidden and the switch reads off.
        if (customJson.has("stiching")) {
            findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_video_real_time_stitching_value).setText(R.string.template_on)
            showVideoBitrateAndStitchResolution(video)
        } else {
            findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility = View.GONE
            findViewById<TextView>(R.id.tv_video_real_time_stitching_value).setText(R.string.template_off)
        }

        // The save-origin row is only made visible; no value is written into it here.
        findViewById<RelativeLayout>(R.id.layout_video_save_origin).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_save_origin).visibility = View.VISIBLE

        findViewById<RelativeLayout>(R.id.layout_video_single_lens_resolution).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_single_lens_resolution).visibility = View.VISIBLE
        showVideoResolution(video)

        findViewById<RelativeLayout>(R.id.layout_video_flat_color_mode).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_flat_color_mode).visibility = View.VISIBLE
        showVideoFlatColorMode(video.general.flatModeChecked)

        findViewById<RelativeLayout>(R.id.layout_video_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_video_interval).visibility = View.GONE
    }

    /**
     * High fps matches normal except that the whole real-time stitching block is hidden without a
     * check of customJson.
     */
    private fun showVideoHighFps(video: Video) {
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

        findViewById<RelativeLayout>(R.id.layout_video_flat_color_mode).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_flat_color_mode).visibility = View.VISIBLE
        showVideoFlatColorMode(video.general.flatModeChecked)

        findViewById<RelativeLayout>(R.id.layout_video_interval).visibility = View.GONE
        findViewById<View>(R.id.divider_video_interval).visibility = View.GONE
    }

    /**
     * Timelapse hides every optional row except the interval. Content type and flat color text are
     * still written into their hidden rows.
     */
    private fun showVideoTimelapse(video: Video) {
        findViewById<TextView>(R.id.tv_video_mode_value).setText(R.string.timelapse)

        findViewById<RelativeLayout>(R.id.layout_video_content_type).visibility = View.GONE
        findViewById<View>(R.id.divider_video_content_type).visibility = View.GONE
        showVideoContentType(video.general.contentTypeSelection)

        findViewById<RelativeLayout>(R.id.layout_video_real_time_stitching_switch).visibility = View.GONE
        findViewById<View>(R.id.divider_video_real_time_stitching_switch).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_video_real_time_stitching).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_video_save_origin).visibility = View.GONE
        findViewById<View>(R.id.divider_video_save_origin).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_video_single_lens_resolution).visibility = View.GONE
        findViewById<View>(R.id.divider_video_single_lens_resolution).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_video_flat_color_mode).visibility = View.GONE
        findViewById<View>(R.id.divider_video_flat_color_mode).visibility = View.GONE
        showVideoFlatColorMode(video.general.flatModeChecked)

        findViewById<RelativeLayout>(R.id.layout_video_interval).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_video_interval).visibility = View.VISIBLE
        showVideoInterval()
    }

    /**
     * 0 shows pano and every other value shows 3D, unlike the photo version, which leaves unknown
     * values untouched.
     */
    private fun showVideoContentType(videoContentType: Int) {
        when (videoContentType) {
            0 -> findViewById<TextView>(R.id.tv_video_content_type_value).setText(R.string.content_type_pano)
            else -> findViewById<TextView>(R.id.tv_video_content_type_value).setText(R.string.content_type_3d)
        }
    }

    /**
     * The base frame rate row is hidden on every call. The single-lens resolution text is written
     * only when customJson has "origin"; otherwise the row keeps its layout text.
     */
    private fun showVideoResolution(video: Video) {
        findViewById<RelativeLayout>(R.id.layout_video_base_frame_rate).visibility = View.GONE
        if (customJson.has("origin")) {
            findViewById<TextView>(R.id.tv_video_single_lens_resolution_value).text = video.general.originResolutionStr
        }
    }

    /**
     * The stitch resolution comes from video.general, but the bitrate comes from customJson's
     * "stiching" object, whose "bitrate" key must then exist.
     */
    private fun showVideoBitrateAndStitchResolution(video: Video) {
        if (customJson.has("stiching")) {
            findViewById<TextView>(R.id.tv_video_stitch_resolution_value).text = video.general.stitchResolutionStr
            val bitrate = customJson.getAsJsonObject("stiching").get("bitrate").asInt
            // Integer division by 1000 drops the remainder, so 40000 shows "40Mbps" and 1500 shows
            // "1Mbps".
            findViewById<TextView>(R.id.tv_video_bitrate_value).text = "${bitrate / 1000}Mbps"
        }
    }

    /**
     * Writes the on or off label for flat color mode; callers decide whether the row is visible.
     */
    private fun showVideoFlatColorMode(videoFlatColorMode: Boolean) {
        if (videoFlatColorMode) {
            findViewById<TextView>(R.id.tv_video_flat_color_mode_value).setText(R.string.template_on)
        } else {
            findViewById<TextView>(R.id.tv_video_flat_color_mode_value).setText(R.string.template_off)
        }
    }

    /**
     * Shown only when customJson has "timelapse", whose "interval" must then exist. Integer
     * division gives whole seconds, so 2500 shows "2s"; below 1000 shows "0s".
     */
    private fun showVideoInterval() {
        if (customJson.has("timelapse")) {
            val interval = customJson.getAsJsonObject("timelapse").get("interval").asInt
            findViewById<TextView>(R.id.tv_video_interval_value).text = "${interval / 1000}s"
        }
    }

    /**
     * modeSelection 0 to 3 picks built-in server, custom server, HDMI or aerial. Other values fill
     * nothing in the live section.
     */
    private fun showLiveGeneral(live: Live) {
        when (live.general.modeSelection) {
            0 -> showLiveBuildIn(live)
            1 -> showLiveCustomRtmp(live)
            2 -> showLiveHDMI(live)
            3 -> showLiveAerial(live)
        }
    }

    /**
     * Built-in server shows every live row. Null framerate, bitrate and URL fall back to 30, 15
     * and an empty string.
     */
    private fun showLiveBuildIn(live: Live) {
        findViewById<TextView>(R.id.tv_live_mode_value).setText(R.string.build_in_server)

        showLiveContentType(live.general.contentTypeSelection)

        showLiveFormat(live.general.formatSelection)

        showLiveProjection(live.general.modeSelection, live.general.projectionSelection)

        findViewById<RelativeLayout>(R.id.layout_live_framerate).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_framerate).visibility = View.VISIBLE
        // Framerate and bitrate are taken as stored, with no division, unlike the video bitrate,
        // which divides by 1000.
        showLiveFramerate(live.general.framerate ?: 30)

        showLiveBitrate(live.general.bitrate ?: 15)

        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_single_lens_resolution).visibility = View.VISIBLE
        showLiveStitchResolution(live)

        showLiveSingleLenResolution(live)

        findViewById<RelativeLayout>(R.id.layout_live_streaming_url).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_streaming_url).visibility = View.VISIBLE
        // An empty URL clears the label instead of keeping its layout text.
        showLiveUrl(live.general.liveUrl ?: "")

        showLiveSaveOrigin(live.general.saveOriginChecked)

        showLiveSaveStitch(live.general.saveStitchChecked)
    }

    /**
     * Same rows and defaults as the built-in server; only the mode label differs.
     */
    private fun showLiveCustomRtmp(live: Live) {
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

    /**
     * HDMI output matches the server modes but hides the streaming URL row and writes no URL.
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

        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility = View.VISIBLE
        findViewById<View>(R.id.divider_live_single_lens_resolution).visibility = View.VISIBLE
        showLiveStitchResolution(live)

        showLiveSingleLenResolution(live)

        findViewById<RelativeLayout>(R.id.layout_live_streaming_url).visibility = View.GONE
        findViewById<View>(R.id.divider_live_streaming_url).visibility = View.GONE

        showLiveSaveOrigin(live.general.saveOriginChecked)

        showLiveSaveStitch(live.general.saveStitchChecked)
    }

    /**
     * Aerial hides framerate, the single-lens resolution row and the URL, and fills neither
     * resolution text. Its projection is always equirectangular, via showLiveProjection.
     */
    private fun showLiveAerial(live: Live) {
        findViewById<TextView>(R.id.tv_live_mode_value).setText(R.string.aerial)

        showLiveContentType(live.general.contentTypeSelection)

        showLiveProjection(live.general.modeSelection, live.general.projectionSelection)

        showLiveFormat(live.general.formatSelection)

        findViewById<RelativeLayout>(R.id.layout_live_framerate).visibility = View.GONE
        findViewById<View>(R.id.divider_live_framerate).visibility = View.GONE

        showLiveBitrate(live.general.bitrate ?: 15)

        findViewById<RelativeLayout>(R.id.layout_live_single_lens_resolution).visibility = View.GONE
        findViewById<View>(R.id.divider_live_single_lens_resolution).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_live_streaming_url).visibility = View.GONE
        findViewById<View>(R.id.divider_live_streaming_url).visibility = View.GONE

        showLiveSaveOrigin(live.general.saveOriginChecked)

        showLiveSaveStitch(live.general.saveStitchChecked)
    }

    /**
     * 0 shows pano and every other value shows 3D.
     */
    private fun showLiveContentType(liveContentType: Int) {
        when (liveContentType) {
            0 -> findViewById<TextView>(R.id.tv_live_content_type_value).setText(R.string.content_type_pano)
            else -> findViewById<TextView>(R.id.tv_live_content_type_value).setText(R.string.content_type_3d)
        }
    }

    /**
     * Mode 3 (aerial) forces equirectangular regardless of projectionSelection. Otherwise 0 is
     * equirectangular and any other value is cube.
     */
    private fun showLiveProjection(liveMode: Int, projectionType: Int) {
        if (liveMode == 3) {
            findViewById<TextView>(R.id.tv_live_projection_value).setText(R.string.equirectangular)
        } else {
            when (projectionType) {
                0 -> {
                    findViewById<TextView>(R.id.tv_live_projection_value).setText(R.string.equirectangular)
                }
                else -> {
                    findViewById<TextView>(R.id.tv_live_projection_value).setText(R.string.cube)
                }
            }
        }
    }

    /**
     * A null format hides the format row. A non-null format shows it, and 0, 1 and 2 map to rtmp,
     * rtsp and hls.
     */
    private fun showLiveFormat(format: Int?) {
        if (format != null) {
            findViewById<RelativeLayout>(R.id.layout_live_format).visibility = View.VISIBLE
            findViewById<View>(R.id.divider_live_format).visibility = View.VISIBLE
            // A value outside 0 to 2 shows the row but leaves the label's previous text.
            if (format == 0) {
                findViewById<TextView>(R.id.tv_live_format_value).text = "rtmp"
            } else if (format == 1) {
                findViewById<TextView>(R.id.tv_live_format_value).text = "rtsp"
            } else if (format == 2) {
                findViewById<TextView>(R.id.tv_live_format_value).text = "hls"
            }
        } else {
            findViewById<RelativeLayout>(R.id.layout_live_format).visibility = View.GONE
            findViewById<View>(R.id.divider_live_format).visibility = View.GONE
        }
    }

    /**
     * The framerate is inserted into the localized live_framerate format string.
     */
    private fun showLiveFramerate(liveFramerate: Int) {
        findViewById<TextView>(R.id.tv_live_framerate_value).text = String.format(getString(R.string.live_framerate), liveFramerate)
    }

    private fun showLiveBitrate(liveStitchBitrate: Int) {
        findViewById<TextView>(R.id.tv_live_bitrate_value).text = "${liveStitchBitrate}Mbps"
    }

    /**
     * Writes the live single-lens resolution only when customJson has "origin".
     */
    private fun showLiveSingleLenResolution(live: Live) {
        if (customJson.has("origin")) {
            findViewById<TextView>(R.id.tv_live_single_lens_resolution_value).text = live.general.originResolutionStr
        }
    }

    /**
     * Writes the live stitch resolution only when customJson has "stiching".
     */
    private fun showLiveStitchResolution(live: Live) {
        if (customJson.has("stiching")) {
            findViewById<TextView>(R.id.tv_live_stitch_resolution_value).text = live.general.stitchResolutionStr
        }
    }

    private fun showLiveUrl(url: String) {
        findViewById<TextView>(R.id.tv_live_url_value).text = url
    }

    /**
     * Both save flags are shown as on or off labels in every live mode.
     */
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

    /**
     * Matches aaa_mode against the EXPOSURE values. When none matches, no mode layout runs, but
     * showLongShutter still does. It runs last so its shutter text overrides what the mode layouts
     * wrote.
     */
    private fun showExposure(aaaMode: Int) {
        when {
            aaaMode == EXPOSURE.AAA_MODE_MANUAL.value -> showManual()
            aaaMode == EXPOSURE.AAA_MODE_AUTO.value -> showAuto()
            aaaMode == EXPOSURE.AAA_MODE_ISOLATED.value -> showIsolated()
            aaaMode == EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value -> showShutterPriority()
            aaaMode == EXPOSURE.AAA_MODE_ISO_PRIORITY.value -> showISOPriority()
        }
        showLongShutter()
    }

    /**
     * Auto shows EV and white balance and hides the ISO and shutter rows.
     */
    private fun showAuto() {
        findViewById<TextView>(R.id.tv_exposure_mode_value).setText(R.string.auto)

        // showIsoCap only hides the ISO cap row, so the auto and isolated modes end with that row
        // gone like the others.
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
     * Isolated exposure uses the same rows as auto, with a different mode label.
     */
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
     * Manual hides ISO cap and EV, shows ISO and shutter, and shows white balance only when the
     * camera's ROM version passes the support check.
     */
    private fun showManual() {
        findViewById<TextView>(R.id.tv_exposure_mode_value).setText(R.string.manual)

        findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.GONE
        findViewById<View>(R.id.divider_iso_cap).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.layout_ev).visibility = View.GONE
        findViewById<View>(R.id.divider_ev).visibility = View.GONE

        // When the check fails, the WB row is hidden and wb is never read from len_param.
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
     * ISO priority shows ISO, EV and white balance, and hides the ISO cap and shutter rows.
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
     * Shutter priority shows shutter, EV and white balance, and hides the ISO cap and ISO rows.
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

    private fun showIsoCap() {
        findViewById<RelativeLayout>(R.id.layout_iso_cap).visibility = View.GONE
        findViewById<View>(R.id.divider_iso_cap).visibility = View.GONE
    }

    /**
     * A shutter_value in len_param hides the long-shutter row and rewrites the shutter label.
     * Without it, the long-shutter row is shown and filled from long_shutter.
     */
    private fun showLongShutter() {
        if (lenParam.has("shutter_value")) {
            findViewById<View>(R.id.divider_long_shutter).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_long_shutter).visibility = View.GONE
            showShutterValue()
        } else {
            findViewById<View>(R.id.divider_long_shutter).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_long_shutter).visibility = View.VISIBLE
            // Without shutter_value, showLongShutterValue may overwrite tv_shutter_value with the
            // long shutter label even in modes that hide the shutter row.
            showLongShutterValue()
        }
    }

    /**
     * Divides by 32 and formats with one decimal under a fixed locale, so the output is the same
     * on every device: 48 gives "1.5" and -16 gives "-0.5".
     */
    private fun formatValueDiv32(value: Int): String {
        return String.format(Locale.CHINA, "%.1f", value / 32.0f)
    }

    /**
     * ev_bias must exist. It is stored in thirty-seconds and shown through formatValueDiv32.
     */
    private fun showEvValue() {
        findViewById<TextView>(R.id.tv_ev_value).text = formatValueDiv32(lenParam["ev_bias"].asInt)
    }

    /**
     * Reverse lookup from the stored value to its label in ISO.isoMap. With no match the label
     * keeps its text, and with several matches the last one iterated wins.
     */
    private fun showISOValue() {
        val isoValue = lenParam["iso_value"].asInt
        for ((key, value) in ISO.isoMap) {
            if (value == isoValue) {
                findViewById<TextView>(R.id.tv_iso_value).text = key
            }
        }
    }

    /**
     * Guarded by has(), so a missing shutter_value changes nothing. Like the ISO lookup, an
     * unmatched value leaves the label unchanged.
     */
    private fun showShutterValue() {
        if (lenParam.has("shutter_value")) {
            val shutterValue = lenParam["shutter_value"].asInt
            for ((key, value) in shutterMap) {
                if (value == shutterValue) {
                    findViewById<TextView>(R.id.tv_shutter_value).text = key
                }
            }
        }
    }

    /**
     * Writes long_shutter as a plain integer and relabels the shutter value with the long shutter
     * string. Nothing changes if the key is absent.
     */
    private fun showLongShutterValue() {
        if (lenParam.has("long_shutter")) {
            findViewById<TextView>(R.id.tv_long_shutter_value).text = "${lenParam["long_shutter"].asInt}"
            findViewById<TextView>(R.id.tv_shutter_value).setText(R.string.long_shutter)
        }
    }

    /**
     * wb must exist and is used directly as an index, so only 0 to 6 fall inside wbArray. For
     * example, 0 shows the auto label and 4 shows "6500K".
     */
    private fun showWbValue() {
        val wb = lenParam["wb"].asInt
        findViewById<TextView>(R.id.tv_wb_value).text = wbArray[wb]
    }

    /**
     * brightness, saturation, sharpness and contrast must all exist in len_param, and each is
     * shown as a plain integer.
     */
    private fun showProperty() {
        findViewById<TextView>(R.id.tv_brightness).text = lenParam["brightness"].asInt.toString()
        findViewById<TextView>(R.id.tv_saturation).text = lenParam["saturation"].asInt.toString()
        findViewById<TextView>(R.id.tv_sharpness).text = lenParam["sharpness"].asInt.toString()
        findViewById<TextView>(R.id.tv_contrast).text = lenParam["contrast"].asInt.toString()
    }
}
