/*
 * Holds camera, capture, live-stream, audio, device and template settings as persisted properties
 * on one object, along with constant names and defaults for them. Each var delegates to a private
 * Preference built from a storage key and a default value, so every read and write goes through
 * that delegate. The DEFAULT_ constants serve two purposes: they seed those delegates, and init
 * writes them back over a subset of the settings. init also builds the curve control points from a
 * Context. clearSelectTemplate resets the selected template id for each mode on request.
 */
package com.melsatra.pro.model.cache

import android.content.Context
import com.melsatra.pro.base.delegate.Preference
import com.melsatra.pro.base.extensions.initCps
import com.melsatra.pro.base.utils.GsonUtils
import com.melsatra.prosdk.camera.EXPOSURE
import com.melsatra.prosdk.camera.ISO
import com.melsatra.prosdk.camera.SHUTTER
import com.melsatra.prosdk.camera.WB

/**
 * 相机属性缓存
 */
object CameraProperty2 {

    /**
     * These names differ from the storage keys used below, which add a 2 suffix. For example, "wb"
     * here is stored as "wb2" by wbPref. Only PROP_AAA_MODE_SELECTED_INDEX matches a key used in
     * this object, the one for aaaModeSelectedIndexPref.
     */
    const val PROP_AAA_MODE = "aaa_mode"
    const val PROP_WB = "wb"
    const val PROP_ISO_VALUE = "iso_value"
    const val PROP_ISO_CAP_VALUE = "iso_cap"
    const val PROP_SHUTTER_VALUE = "shutter_value"
    const val PROP_EV_BIAS = "ev_bias"
    const val PROP_BRIGHTNESS = "brightness"
    const val PROP_SATURATION = "saturation"
    const val PROP_CONTRAST = "contrast"
    const val PROP_LONG_SHUTTER = "long_shutter"
    const val PROP_AAA_MODE_SELECTED_INDEX = "aaa_mode_selected_index2"
    const val PROP_AUDIO_TYPE = "panoAudio"
    const val PROP_AUDIO_GAIN = "audio_gain"

    /**
     * These are the values for frequency. frequencyPref starts at FREQUENCY_50_HZ (0), and init
     * never writes frequency, so a stored 60 Hz choice survives init.
     */
    const val FREQUENCY_50_HZ = 0
    const val FREQUENCY_60_HZ = 1

    /**
     * Maps a displayed label to the stored isoCap value. The "Off" entry maps to 0, which equals
     * DEFAULT_PROP_ISO_CAP, so a fresh or reset isoCap corresponds to Off. Looking up by value
     * means searching the entries; a stored value not among them has no label here.
     */
    val isoCapMap = mapOf("Off" to 0, "400" to 7, "800" to 10, "1600" to 13)

    const val DEFAULT_PROP_VIDEO_MODE = 0
    const val DEFAULT_PROP_VIDEO_CONTENT_TYPE = 0
    const val DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING = false
    const val DEFAULT_PROP_VIDEO_RESOLUTION = 0
    const val DEFAULT_PROP_VIDEO_BITRATE = 60
    const val DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION = 0
    const val DEFAULT_COLOR_MODE = 0
    const val DEFAULT_PROP_VIDEO_HDR = false
    const val DEFAULT_PROP_VIDEO_FPS = 30

    const val DEFAULT_PROP_LONG_SHUTTER = 1

    const val DEFAULT_PROP_PHOTO_MODE = 0
    const val DEFAULT_PROP_PHOTO_CONTENT_TYPE = 0
    const val DEFAULT_PROP_PHOTO_HDR = false
    const val DEFAULT_PROP_PHOTO_RAW_ENABLE = false;
    const val DEFAULT_PROP_PHOTO_OPTICAL_FLOW = false
    const val DEFAULT_PROP_PHOTO_DELAY_TIMER = 0
    /**
     * The 2f suffix makes this a Float. It seeds bracketEvStepAliasPref, and init writes the same
     * Float back to bracketEvStepAlias.
     */
    const val DEFAULT_PROP_PHOTO_BRACKET_EV_STEP = 2f
    const val DEFAULT_PROP_PHOTO_AEB = 0
    /**
     * The L suffix makes this a Long constant rather than an Int. It is the default handed to
     * photoIntervalPref and the value init writes to photoInterval.
     */
    const val DEFAULT_PROP_PHOTO_INTERVAL = 2L
    /**
     * Seeds videoBaseFrameRatePref, and init restores it to videoBaseFrameRate.
     */
    const val DEFAULT_PROP_BASE_FRAME_RATE = 3 // 基础帧率

    const val DEFAULT_PROP_VIDEO_INTERVAL = 2L

    const val DEFAULT_PROP_AUDIO_GAIN = 0

    const val DEFAULT_PROP_LIVE_MODE = 0
    const val DEFAULT_PROP_LIVE_CONTENT_TYPE = 0
    const val DEFAULT_PROP_LIVE_PROJECTION_TYPE = 0
    const val DEFAULT_PROP_LIVE_FORMAT = 0
    const val DEFAULT_PROP_LIVE_RESOLUTION = 0
    const val DEFAULT_PROP_LIVE_STITCH_BITRATE = 15
    const val DEFAULT_PROP_LIVE_SINGLE_RESOLUTION = 0
    const val DEFAULT_PROP_LIVE_SAVE_ORIGIN = false
    const val DEFAULT_PROP_LIVE_SAVE_STITCH = false

    /**
     * Declared val rather than const because the enum's value is read at run time, and const
     * accepts only compile-time constants. The ISO and SHUTTER defaults below are val for the same
     * reason.
     */
    val DEFAULT_PROP_WB = WB.IP_WB_MODE_AUTOMATIC.value
    const val DEFAULT_PROP_BRIGHTNESS = 0
    const val DEFAULT_PROP_SATURATION = 64
    const val DEFAULT_PROP_CONTRAST = 64

    val DEFAULT_PROP_ISO = ISO.IP_ISO_400.value
    val DEFAULT_PROP_SHUTTER = SHUTTER.AE_SHUTTER_1D30.value

    const val DEFAULT_PROP_EV = 0
    const val DEFAULT_PROP_ISO_CAP = 0

    /**
     * audioTypePref starts at AUDIO_TYPE_NONE. init resets audioGain but never audioType, so the
     * chosen type outlives init.
     */
    const val AUDIO_TYPE_NONE = 0
    const val AUDIO_TYPE_NORMAL = 1
    const val AUDIO_TYPE_PANO = 2

    const val DEFAULT_STITCH_MODE = 0
    const val DEFAULT_PLAYER_VOLUME = 1.0f
    const val DEFAULT_CURVES_GAMMA = ""

    /**
     * Each setting is a pair: a private delegate plus a public var. Assigning the var writes
     * through the delegate under the key given here. Note the key is "brightness2", not
     * PROP_BRIGHTNESS.
     */
    private val brightnessPref = Preference("brightness2", DEFAULT_PROP_BRIGHTNESS)
    var brightness by brightnessPref

    private val saturationPref = Preference("saturation2", DEFAULT_PROP_SATURATION)
    var saturation by saturationPref

    private val contrastPref = Preference("contrast2", DEFAULT_PROP_CONTRAST)
    var contrast by contrastPref

    /**
     * The default 0 is a literal, and init repeats the same literal. Changing the default here
     * needs the matching change in init.
     */
    private val aaaModeSelectedIndexPref =
        Preference("aaa_mode_selected_index2", 0)
    var aaaModeSelectedIndex by aaaModeSelectedIndexPref

    /**
     * This default has no DEFAULT_ constant. init repeats EXPOSURE.AAA_MODE_AUTO.value directly,
     * so the two must stay in step.
     */
    private val aaaModePref = Preference("aaa_mode2", EXPOSURE.AAA_MODE_AUTO.value)
    var aaaMode by aaaModePref

    private val evPref = Preference("ev_bias2", DEFAULT_PROP_EV)
    var ev by evPref

    private val wbPref = Preference("wb2", DEFAULT_PROP_WB)
    var wb by wbPref

    private val isoPref = Preference("iso_value2", DEFAULT_PROP_ISO)
    var iso by isoPref

    /**
     * Holds one of the values from isoCapMap. It starts at 0, the "Off" entry.
     */
    private val isoCapPref = Preference("iso_cap2", DEFAULT_PROP_ISO_CAP)
    var isoCap by isoCapPref

    private val shutterPref = Preference("shutter_value2", DEFAULT_PROP_SHUTTER)
    var shutter by shutterPref

    private val longShutterPref = Preference("long_shutter2", DEFAULT_PROP_LONG_SHUTTER)
    var longShutter by longShutterPref

    private val stitchModePref = Preference("stitch_mode2", DEFAULT_STITCH_MODE)
    var stitchMode by stitchModePref

    //显示高低两档的控件
    private val showLongShutterPref = Preference("show_long_shutter2", false)
    /**
     * The default false is repeated as a literal in init.
     */
    var showLongShutter by showLongShutterPref

    private val gammaPref = Preference("gamma2", DEFAULT_CURVES_GAMMA)
    var gamma by gammaPref

    /**
     * The default here is only used before init runs. init stores a value serialized from
     * context.initCps() instead of this default.
     */
    private val controlPointsPref = Preference("control_points2", "")
    var controlPoints by controlPointsPref

    /**
     * init never writes this setting, so it keeps its stored value across init calls. The same
     * holds for fanLevel, showAlertRawStitchFlag and iconPosition.
     */
    private val testHdrBetaPref = Preference("test_hdr_beta", false)
    var testHdrBeta by testHdrBetaPref

    private val fanLevelPref = Preference("fan_level_pro2", 1)
    var fanLevel by fanLevelPref

    private val photoModePref = Preference("photo_mode2", DEFAULT_PROP_PHOTO_MODE)
    var photoMode by photoModePref

    private val photoContentTypePref =
        Preference("photo_content_type2", DEFAULT_PROP_PHOTO_CONTENT_TYPE)
    var photoContentType by photoContentTypePref

    private val photoRawEnablePref = Preference("photo_raw_enable2", DEFAULT_PROP_PHOTO_RAW_ENABLE)
    var photoRawEnable by photoRawEnablePref

    private val opticalFlowPref = Preference("photo_optical_flow2", DEFAULT_PROP_PHOTO_OPTICAL_FLOW)
    var opticalFlow by opticalFlowPref

    private val delayTimerPref = Preference("photo_delay_timer2", DEFAULT_PROP_PHOTO_DELAY_TIMER)
    var delayTimer by delayTimerPref

    private val bracketEvStepAliasPref =
        Preference("photo_bracket_ev_step_alias2", DEFAULT_PROP_PHOTO_BRACKET_EV_STEP)
    var bracketEvStepAlias by bracketEvStepAliasPref

    private val aebPref = Preference("photo_aeb", DEFAULT_PROP_PHOTO_AEB)
    var aeb by aebPref

    private val photoIntervalPref = Preference("photo_interval2", DEFAULT_PROP_PHOTO_INTERVAL)
    var photoInterval by photoIntervalPref

    //同屏预览 显示拼接模式下弹窗输出两路文件可能需要很长时间的提示
    private val showAlertRawStitchFlagPref = Preference("photo_show_alert_raw_stitch_flag", false)
    var showAlertRawStitchFlag by showAlertRawStitchFlagPref

    //icon_position
    private val iconPositionPref = Preference("icon_position_pro2", 0)
    var iconPosition by iconPositionPref

    private val videoModePref = Preference("video_mode2", DEFAULT_PROP_VIDEO_MODE)
    var videoMode by videoModePref

    private val videoContentTypePref =
        Preference("video_content_type2", DEFAULT_PROP_VIDEO_CONTENT_TYPE)
    var videoContentType by videoContentTypePref

    private val realTimeStitchingPref =
        Preference("video_real_time_stitching2", DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING)
    var realTimeStitching by realTimeStitchingPref

    private val videoResolutionPref =
        Preference("video_stitch_resolution2", DEFAULT_PROP_VIDEO_RESOLUTION)
    var videoResolution by videoResolutionPref

    private val videoBitratePref = Preference("video_bitrate2", DEFAULT_PROP_VIDEO_BITRATE)
    var videoBitrate by videoBitratePref

    /**
     * Defaults to true with no DEFAULT_ constant, and init never resets it. liveSaveOrigin, by
     * contrast, defaults to false and is reset by init.
     */
    private val videoSaveOriginPref = Preference("video_save_origin2", true)
    var videoSaveOrigin by videoSaveOriginPref

    private val videoSingleResolutionPref =
        Preference("video_single_resolution2", DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION)
    var videoSingleResolution by videoSingleResolutionPref

    /**
     * 视频基础帧率
     */
    private val videoBaseFrameRatePref =
        Preference("video_base_frame_rate_2", DEFAULT_PROP_BASE_FRAME_RATE)
    var videoBaseFrameRate by videoBaseFrameRatePref

    private val colorModePref = Preference("color_mode", DEFAULT_COLOR_MODE)
    var colorMode by colorModePref

    private val videoHdrPref = Preference("video_hdr2", DEFAULT_PROP_VIDEO_HDR)
    var videoHdr by videoHdrPref

    private val videoFpsPref = Preference("video_fps2", DEFAULT_PROP_VIDEO_FPS)
    var videoFps by videoFpsPref

    private val liveModePref = Preference("live_mode2", DEFAULT_PROP_LIVE_MODE)
    var liveMode by liveModePref

    private val liveContentTypePref = Preference("live_content_type2", DEFAULT_PROP_LIVE_CONTENT_TYPE)
    var liveContentType by liveContentTypePref

    private val projectionTypePref =
        Preference("projection_type2", DEFAULT_PROP_LIVE_PROJECTION_TYPE)
    var projectionType by projectionTypePref

    private val formatPref = Preference("live_format2", DEFAULT_PROP_LIVE_FORMAT)
    var format by formatPref

    private val liveResolutionPref = Preference("live_stitch_resolution2", DEFAULT_PROP_LIVE_RESOLUTION)
    var liveResolution by liveResolutionPref

    private val liveStitchBitratePref =
        Preference("live_stitch_bitrate2", DEFAULT_PROP_LIVE_STITCH_BITRATE)
    var liveStitchBitrate by liveStitchBitratePref

    private val liveSingleResolutionPref =
        Preference("live_single_resolution2", DEFAULT_PROP_LIVE_SINGLE_RESOLUTION)
    var liveSingleResolution by liveSingleResolutionPref

    private val liveSaveOriginPref = Preference("live_save_origin2", DEFAULT_PROP_LIVE_SAVE_ORIGIN)
    var liveSaveOrigin by liveSaveOriginPref

    private val liveSaveStitchPref = Preference("live_save_stitch2", DEFAULT_PROP_LIVE_SAVE_STITCH)
    var liveSaveStitch by liveSaveStitchPref

    /**
     * liveServer and liveKey are left out of init, so stored stream settings persist through it.
     */
    private val liveServerPref = Preference("live_server2", "")
    var liveServer by liveServerPref

    private val liveKeyPref = Preference("live_key2", "")
    var liveKey by liveKeyPref

    /**
     * The four offset strings below are never written by init. Only other code assigning these
     * vars changes them.
     */
    private val offset_pano_4_3Pref = Preference("offset_pano2_4_3", "")
    var offset_pano_4_3 by offset_pano_4_3Pref

    private val offset_pano_16_9Pref = Preference("offset_pano2_16_9", "")
    var offset_pano_16_9 by offset_pano_16_9Pref

    private val offset_3d_leftPref = Preference("offset_3d_left2", "")
    var offset_3d_left by offset_3d_leftPref

    private val offset_3d_rightPref = Preference("offset_3d_right2", "")
    var offset_3d_right by offset_3d_rightPref

    //音频处理类型
    private val audioTypePref = Preference("audio_type2", AUDIO_TYPE_NONE)
    /**
     * Excluded from init, unlike audioGain below it.
     */
    var audioType by audioTypePref

    private val audioGainPref = Preference("audio_gain2", DEFAULT_PROP_AUDIO_GAIN)
    var audioGain by audioGainPref

    private val frequencyPref = Preference("frequency2", FREQUENCY_50_HZ)
    var frequency by frequencyPref

    /**
     * The device toggles from here to videoFragment default to true, except bottomLogo, which
     * defaults to false. init writes none of them.
     */
    private val speakerPref = Preference("speaker2", true)
    var speaker by speakerPref

    private val bottomLogoPref = Preference("set_logo2", false)
    var bottomLogo by bottomLogoPref

    private val ledPref = Preference("light_on2", true)
    var led by ledPref

    private val fanPref = Preference("fan_on2", true)
    var fan by fanPref

    private val gyroPref = Preference("gyro_on2", true)
    var gyro by gyroPref

    private val videoFragmentPref = Preference("video_fragment2", true)
    var videoFragment by videoFragmentPref

    /**
     * Reset to false by init. clearSelectTemplate leaves it untouched.
     */
    private val updateTemplateIconEnabledPref = Preference("enable_update_template_icon2", false)
    var updateTemplateIconEnabled by updateTemplateIconEnabledPref

    /**
     * The three selected template ids are written back to their default value by init.
     * clearSelectTemplate does the same for whichever modes are flagged.
     */
    private val photoSelectedTemplateIdPref = Preference("photo_selected_id2", "")
    var photoSelectedTemplateId by photoSelectedTemplateIdPref

    private val videoSelectedTemplateIdPref = Preference("video_selected_id2", "")
    var videoSelectedTemplateId by videoSelectedTemplateIdPref

    private val liveSelectedTemplateIdPref = Preference("live_selected_id2", "")
    var liveSelectedTemplateId by liveSelectedTemplateIdPref

    /**
     * Reset to 1.0f as the first step of init.
     */
    private val playerVolumePref = Preference("player_volume2", DEFAULT_PLAYER_VOLUME)
    var playerVolume by playerVolumePref

    /**
     * Writes defaults over the photo, video, live, exposure, picture, color and template settings.
     * Each assignment goes through its delegate, so previously stored choices for these settings
     * are replaced on every call. Settings not named here keep their stored values. Examples
     * include the device toggles, live server and key, offsets, audio type, frequency and fan
     * level. The context is used only to build the curve control points.
     */
    fun init(context: Context) {
        // player
        playerVolume = DEFAULT_PLAYER_VOLUME

        // 拍照
        photoMode = DEFAULT_PROP_PHOTO_MODE
        photoContentType = DEFAULT_PROP_PHOTO_CONTENT_TYPE
        opticalFlow = DEFAULT_PROP_PHOTO_OPTICAL_FLOW
        delayTimer = DEFAULT_PROP_PHOTO_DELAY_TIMER
        aeb = DEFAULT_PROP_PHOTO_AEB
        photoRawEnable = DEFAULT_PROP_PHOTO_RAW_ENABLE
        photoInterval = DEFAULT_PROP_PHOTO_INTERVAL
        bracketEvStepAlias = DEFAULT_PROP_PHOTO_BRACKET_EV_STEP

        // 录像
        videoMode = DEFAULT_PROP_VIDEO_MODE
        videoContentType = DEFAULT_PROP_VIDEO_CONTENT_TYPE
        realTimeStitching = DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING
        videoResolution = DEFAULT_PROP_VIDEO_RESOLUTION
        videoBitrate = DEFAULT_PROP_VIDEO_BITRATE
        videoSingleResolution = DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION
        videoBaseFrameRate = DEFAULT_PROP_BASE_FRAME_RATE
        colorMode = DEFAULT_COLOR_MODE
        videoHdr = DEFAULT_PROP_VIDEO_HDR
        videoFps = DEFAULT_PROP_VIDEO_FPS

        // 直播
        liveMode = DEFAULT_PROP_LIVE_MODE
        liveContentType = DEFAULT_PROP_LIVE_CONTENT_TYPE
        projectionType = DEFAULT_PROP_LIVE_PROJECTION_TYPE
        format = DEFAULT_PROP_LIVE_FORMAT
        liveResolution = DEFAULT_PROP_LIVE_RESOLUTION
        liveStitchBitrate = DEFAULT_PROP_LIVE_STITCH_BITRATE
        liveSingleResolution = DEFAULT_PROP_LIVE_SINGLE_RESOLUTION
        liveSaveOrigin = DEFAULT_PROP_LIVE_SAVE_ORIGIN
        liveSaveStitch = DEFAULT_PROP_LIVE_SAVE_STITCH

        // aaa
        aaaModeSelectedIndex = 0
        aaaMode = EXPOSURE.AAA_MODE_AUTO.value
        ev = DEFAULT_PROP_EV
        isoCap = DEFAULT_PROP_ISO_CAP
        iso = DEFAULT_PROP_ISO
        shutter = DEFAULT_PROP_SHUTTER
        showLongShutter = false
        longShutter = DEFAULT_PROP_LONG_SHUTTER
        stitchMode = DEFAULT_STITCH_MODE
        wb = DEFAULT_PROP_WB

        brightness = DEFAULT_PROP_BRIGHTNESS
        saturation = DEFAULT_PROP_SATURATION
        contrast = DEFAULT_PROP_CONTRAST
        audioGain = DEFAULT_PROP_AUDIO_GAIN

        // color
        gamma = DEFAULT_CURVES_GAMMA
        // Unlike the other resets, this does not return to the pref default. It serializes the
        // points from context.initCps() through GsonUtils.controlPoints2String, so the stored
        // value depends on the Context passed in.
        controlPoints = GsonUtils.controlPoints2String(context.initCps())

        // template
        photoSelectedTemplateId = ""
        videoSelectedTemplateId = ""
        liveSelectedTemplateId = ""
        updateTemplateIconEnabled = false
    }

    /**
     * Each flag is checked on its own. For example, (true, false, true) resets the photo and live
     * ids and leaves the video id as stored. With all flags false, nothing is written.
     */
    fun clearSelectTemplate(clearPhoto: Boolean, clearVideo: Boolean, clearLive: Boolean) {
        if (clearPhoto) {
            photoSelectedTemplateId = ""
        }
        if (clearVideo) {
            videoSelectedTemplateId = ""
        }
        if (clearLive) {
            liveSelectedTemplateId = ""
        }
    }

}
