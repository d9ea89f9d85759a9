/*
 * Holds the app's camera, capture, live-stream and device settings in one object whose var
 * properties each delegate to Preference with a string key and a default value. Constants at the
 * top supply those keys and defaults. The same constants feed init, which writes the defaults back
 * into most of the properties in one pass. The qrcode-prefixed properties mirror the photo, video
 * and live groups under their own keys, so the two sets change independently of each other.
 * clearSelectTemplate blanks the chosen template ids without touching anything else.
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
 * Because this is a Kotlin object, there is one instance for the process, so every reader and
 * writer of these properties shares the same delegate instances.
 */
object CameraProperty {

    /**
     * These are the key strings for the image and exposure properties below. PROP_AUDIO_GAIN has
     * the same text as the literal key that audioGain uses, so the two must change together.
     */
    const val PROP_BRIGHTNESS = "brightness"
    const val PROP_SATURATION = "saturation"
    const val PROP_SHARPNESS = "sharpness"
    const val PROP_CONTRAST = "contrast"
    const val PROP_AAA_MODE = "aaa_mode"
    const val PROP_AAA_MODE_SELECTED_INDEX = "aaa_mode_selected_index"
    const val PROP_EV_BIAS = "ev_bias"
    const val PROP_ISO_VALUE = "iso_value"
    const val PROP_ISO_CAP_VALUE = "iso_cap"
    const val PROP_SHUTTER_VALUE = "shutter_value"
    const val PROP_LONG_SHUTTER = "long_shutter"
    const val PROP_WB = "wb"
    const val PROP_AUDIO_GAIN = "audio_gain"
    const val PROP_AUDIO_TYPE = "panoAudio"

    /**
     * These defaults are shared by the property declarations and by init, so editing one here
     * changes both the declared default and the value that init resets to.
     */
    const val DEFAULT_PROP_BRIGHTNESS = 0
    const val DEFAULT_PROP_SATURATION = 64
    const val DEFAULT_PROP_SHARPNESS = 3
    const val DEFAULT_PROP_CONTRAST = 64
    const val DEFAULT_PROP_EV = 0
    // ISO cap "Off" (see isoCapMap)
    const val DEFAULT_PROP_ISO_CAP: Int = 0
    /**
     * These three are val rather than const because they read .value from SDK enum entries, and
     * that is not a compile-time constant.
     */
    val DEFAULT_PROP_WB = WB.IP_WB_MODE_AUTOMATIC.value
    val DEFAULT_PROP_ISO = ISO.IP_ISO_400.value
    val DEFAULT_PROP_SHUTTER = SHUTTER.AE_SHUTTER_1D30.value
    const val DEFAULT_PROP_LONG_SHUTTER = 1
    const val DEFAULT_PROP_AUDIO_GAIN = 0

    /**
     * These are codes for audioType, whose declared default of 0 equals AUDIO_TYPE_NONE.
     */
    const val AUDIO_TYPE_NONE = 0
    const val AUDIO_TYPE_NORMAL = 1
    const val AUDIO_TYPE_PANO = 2

    /**
     * These are codes for frequency, whose declared default of 0 equals FREQUENCY_50_HZ.
     * DEFAULT_PLAYER_VOLUME is a Float, so playerVolume starts at 1.0f and init writes 1.0f back.
     */
    const val FREQUENCY_50_HZ = 0
    const val FREQUENCY_60_HZ = 1
    const val DEFAULT_PLAYER_VOLUME = 1.0f

    /**
     * These consts stand above the delegates that use them as defaults, like the non-const vals
     * above: a delegate may not read a property declared below it.
     */
    const val DEFAULT_PROP_VIDEO_BITRATE = 60
    /**
     * The L and f suffixes make the interval a Long and the EV steps Float values, and those are
     * the types handed to Preference. A plain 2 here would be an Int instead.
     */
    const val DEFAULT_PROP_VIDEO_INTERVAL = 2L
    const val DEFAULT_PROP_PHOTO_HDR_EV_STEP = 0f
    const val DEFAULT_PROP_PHOTO_BRACKET_EV_STEP = 2f
    const val DEFAULT_PROP_PHOTO_AEB = 0

    const val DEFAULT_CURVES_GAMMA = ""
    const val DEFAULT_PROP_PHOTO_MODE = 0
    const val DEFAULT_PROP_PHOTO_OPTICAL_FLOW = false
    const val DEFAULT_PROP_PHOTO_CONTENT_TYPE = 0
    const val DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING = false
    const val DEFAULT_PROP_VIDEO_CONTENT_TYPE = 0
    const val DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE = false
    const val DEFAULT_PROP_VIDEO_FPS = 30
    const val DEFAULT_PROP_VIDEO_MODE = 0
    const val DEFAULT_PROP_PHOTO_DELAY_TIMER = 0
    /**
     * The QR-code photo delay timer defaults to 3, while the regular delayTimer defaults to 0. The
     * QR HDR step has its own constant even though it is also 0f.
     */
    const val DEFAULT_PROP_QR_PHOTO_HDR_EV_STEP = 0f
    const val DEFAULT_PROP_QR_PHOTO_DELAY_TIMER = 3
    const val DEFAULT_PROP_VIDEO_RESOLUTION = 0
    const val DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION = 0
    const val DEFAULT_PROP_LIVE_MODE = 0
    const val DEFAULT_PROP_LIVE_CONTENT_TYPE = 0
    const val DEFAULT_PROP_LIVE_PROJECTION_TYPE = 0
    const val DEFAULT_PROP_LIVE_RESOLUTION = 0
    const val DEFAULT_PROP_LIVE_STITCH_BITRATE = 15
    const val DEFAULT_PROP_LIVE_SINGLE_RESOLUTION = 0
    const val DEFAULT_PROP_LIVE_FORMAT = 0
    const val DEFAULT_PROP_LIVE_SAVE_ORIGIN = false
    const val DEFAULT_PROP_LIVE_SAVE_STITCH = false
    /**
     * Maps ISO cap labels to stored isoCap values; for example, "800" gives 2. A label that is not
     * in the map yields null from get, and the 0 for "Off" matches DEFAULT_PROP_ISO_CAP.
     */
    val isoCapMap = mapOf(
        "Off" to 0,
        "400" to 1,
        "800" to 2,
        "1600" to 3
    )

    /**
     * Each var below delegates both get and set to its own Preference instance, built from the key
     * and default given beside it.
     */
    var brightness by Preference(PROP_BRIGHTNESS, DEFAULT_PROP_BRIGHTNESS)
    var saturation by Preference(PROP_SATURATION, DEFAULT_PROP_SATURATION)
    var sharpness by Preference(PROP_SHARPNESS, DEFAULT_PROP_SHARPNESS)
    var contrast by Preference(PROP_CONTRAST, DEFAULT_PROP_CONTRAST)
    /**
     * The literal defaults here, 0 and AAA_MODE_AUTO, are repeated in init rather than shared
     * through constants, so a change in one place has to be made in the other too.
     */
    var aaaModeSelectedIndex by Preference(PROP_AAA_MODE_SELECTED_INDEX, 0)
    var aaaMode by Preference(PROP_AAA_MODE, EXPOSURE.AAA_MODE_AUTO.value)
    var ev by Preference(PROP_EV_BIAS, DEFAULT_PROP_EV)
    var wb by Preference(PROP_WB, DEFAULT_PROP_WB)
    var iso by Preference(PROP_ISO_VALUE, DEFAULT_PROP_ISO)
    var isoCap by Preference(PROP_ISO_CAP_VALUE, DEFAULT_PROP_ISO_CAP)
    var shutter by Preference(PROP_SHUTTER_VALUE, DEFAULT_PROP_SHUTTER)
    var longShutter by Preference(PROP_LONG_SHUTTER, DEFAULT_PROP_LONG_SHUTTER)
    /**
     * showLongShutter has no default constant; init resets it with its own literal false.
     */
    var showLongShutter by Preference("show_long_shutter", false)
    var gamma by Preference("gamma", DEFAULT_CURVES_GAMMA)
    /**
     * The empty default for controlPoints is not what init writes back: init overwrites it with a
     * string built from context.initCps().
     */
    var controlPoints by Preference("control_points", "")

    var photoMode by Preference("photo_mode", DEFAULT_PROP_PHOTO_MODE)
    var photoContentType by Preference("photo_content_type", DEFAULT_PROP_PHOTO_CONTENT_TYPE)
    var opticalFlow by Preference("photo_optical_flow", DEFAULT_PROP_PHOTO_OPTICAL_FLOW)
    var delayTimer by Preference("photo_delay_timer", DEFAULT_PROP_PHOTO_DELAY_TIMER)
    var hdrEvStepAlias by Preference("photo_hdr_ev_step_alias", DEFAULT_PROP_PHOTO_HDR_EV_STEP)
    var bracketEvStepAlias by Preference("photo_bracket_ev_step_alias", DEFAULT_PROP_PHOTO_BRACKET_EV_STEP)
    var aeb by Preference("photo_aeb", DEFAULT_PROP_PHOTO_AEB)

    var videoMode by Preference("video_mode", DEFAULT_PROP_VIDEO_MODE)
    var videoContentType by Preference("video_content_type", DEFAULT_PROP_VIDEO_CONTENT_TYPE)
    var realTimeStitching by Preference("video_real_time_stitching", DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING)
    var videoResolution by Preference("video_stitch_resolution", DEFAULT_PROP_VIDEO_RESOLUTION)
    var videoBitrate by Preference("video_bitrate", DEFAULT_PROP_VIDEO_BITRATE)
    /**
     * videoSaveOrigin defaults to a literal true and, unlike the other video settings, is not
     * reset by init.
     */
    var videoSaveOrigin by Preference("video_save_origin", true)
    var videoSingleResolution by Preference(
        "video_single_resolution",
        DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION
    )
    var videoInterval by Preference("video_interval", DEFAULT_PROP_VIDEO_INTERVAL)
    var videoFlatColorMode by Preference("video_flat_color_mode", DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE)
    var videoFps by Preference("video_fps", DEFAULT_PROP_VIDEO_FPS)

    var liveMode by Preference("live_mode", DEFAULT_PROP_LIVE_MODE)
    var liveContentType by Preference("live_content_type", DEFAULT_PROP_LIVE_CONTENT_TYPE)
    var projectionType by Preference("projection_type", DEFAULT_PROP_LIVE_PROJECTION_TYPE)
    var format by Preference("live_format", DEFAULT_PROP_LIVE_FORMAT)
    var liveResolution by Preference("live_stitch_resolution", DEFAULT_PROP_LIVE_RESOLUTION)
    var liveStitchBitrate by Preference(
        "live_stitch_bitrate",
        DEFAULT_PROP_LIVE_STITCH_BITRATE
    )
    var liveSingleResolution by Preference(
        "live_single_resolution",
        DEFAULT_PROP_LIVE_SINGLE_RESOLUTION
    )
    var liveSaveOrigin by Preference("live_save_origin", DEFAULT_PROP_LIVE_SAVE_ORIGIN)
    var liveSaveStitch by Preference("live_save_stitch", DEFAULT_PROP_LIVE_SAVE_STITCH)
    var liveServer by Preference("live_server", "")
    var liveKey by Preference("live_key", "")

    /**
     * These are the QR-code counterparts of the photo, video and live settings. They reuse the
     * same default constants but use qrcode_ keys, and init leaves all of them as they are.
     */
    var qrCodePhotoMode by Preference("qrcode_photo_mode", DEFAULT_PROP_PHOTO_MODE)
    var qrCodePhotoContentType by Preference(
        "qrcode_photo_content_type",
        DEFAULT_PROP_PHOTO_CONTENT_TYPE
    )
    var qrCodePhotoopticalFlow by Preference(
        "qrcode_photo_optical_flow",
        DEFAULT_PROP_PHOTO_OPTICAL_FLOW
    )
    var qrCodePhotodelayTimer by Preference(
        "qrcode_photo_delay_timer",
        DEFAULT_PROP_QR_PHOTO_DELAY_TIMER
    )
    var qrCodePhotohdrEvStepAlias by Preference(
        "qrcode_photo_hdr_ev_step_alias",
        DEFAULT_PROP_QR_PHOTO_HDR_EV_STEP
    )

    var qrCodeVideoMode by Preference("qrcode_video_mode", DEFAULT_PROP_VIDEO_MODE)
    var qrCodeVideoContentType by Preference(
        "qrcode_video_content_type",
        DEFAULT_PROP_VIDEO_CONTENT_TYPE
    )
    var qrCodeVideoRealTimeStitching by Preference(
        "qrcode_video_real_time_stitching",
        DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING
    )
    var qrCodeVideoResolution by Preference(
        "qrcode_video_stitch_resolution",
        DEFAULT_PROP_VIDEO_RESOLUTION
    )
    var qrCodeVideoBitrate by Preference("qrcode_video_bitrate", DEFAULT_PROP_VIDEO_BITRATE)
    var qrCodeVideoSaveOrigin by Preference("qrcode_video_save_origin", true)
    var qrCodeVideoSingleResolution by Preference(
        "qrcode_video_single_resolution",
        DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION
    )
    var qrCodeVideoInterval by Preference(
        "qrcode_video_interval",
        DEFAULT_PROP_VIDEO_INTERVAL
    )
    var qrCodeVideoFlatColorMode by Preference(
        "qrcode_video_flat_color_mode",
        DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE
    )

    var qrCodeLiveMode by Preference("qrcode_live_mode", DEFAULT_PROP_LIVE_MODE)
    var qrCodeLiveContentType by Preference(
        "qrcode_live_content_type",
        DEFAULT_PROP_LIVE_CONTENT_TYPE
    )
    var qrCodeLiveProjectionType by Preference(
        "qrcode_projection_type",
        DEFAULT_PROP_LIVE_PROJECTION_TYPE
    )
    var qrCodeLiveFormat by Preference("qrcode_live_format", DEFAULT_PROP_LIVE_FORMAT)
    var qrCodeLiveResolution by Preference(
        "qrcode_live_stitch_resolution",
        DEFAULT_PROP_LIVE_RESOLUTION
    )
    var qrCodeLiveStitchBitrate by Preference(
        "qrcode_live_stitch_bitrate",
        DEFAULT_PROP_LIVE_STITCH_BITRATE
    )
    var qrCodeLiveSingleResolution by Preference(
        "qrcode_live_single_resolution",
        DEFAULT_PROP_LIVE_SINGLE_RESOLUTION
    )
    var qrCodeLiveSaveOrigin by Preference(
        "qrcode_live_save_origin",
        DEFAULT_PROP_LIVE_SAVE_ORIGIN
    )
    var qrCodeLiveSaveStitch by Preference(
        "qrcode_live_save_stitch",
        DEFAULT_PROP_LIVE_SAVE_STITCH
    )
    var qrCodeLiveServer by Preference("qrcode_live_server", "")
    var qrCodeLiveKey by Preference("qrcode_live_key", "")

    /**
     * The SSID, password and four offset strings default to empty, and init also leaves them
     * alone.
     */
    var qrCodeSSID by Preference("qrcode_wifi_ssid", "")
    var qrCodePassword by Preference("qrcode_wifi_password", "")
    var offset_pano_4_3 by Preference("offset_pano_4_3", "")
    var offset_pano_16_9 by Preference("offset_pano_16_9", "")
    var offset_3d_left by Preference("offset_3d_left", "")
    var offset_3d_right by Preference("offset_3d_right", "")

    /**
     * audioType and frequency use literal 0 defaults rather than the AUDIO_TYPE_ and FREQUENCY_
     * constants. init resets neither of them, though it does reset audioGain.
     */
    var audioType by Preference("audio_type", 0)
    var audioGain by Preference("audio_gain", DEFAULT_PROP_AUDIO_GAIN)

    var frequency by Preference("frequency", 0)

    /**
     * These toggles have literal defaults, several of them true, and init does not touch any of
     * them.
     */
    var speaker by Preference("speaker", true)
    var bottomLogo by Preference("set_logo", false)
    var led by Preference("light_on", true)
    var fan by Preference("fan_on", true)
    var gyro by Preference("gyro_on", true)
    var videoFragment by Preference("video_fragment", true)

    /**
     * The template ids default to an empty string, which is the same value that init and
     * clearSelectTemplate write back.
     */
    var updateTemplateIconEnabled by Preference("enable_update_template_icon", false)
    var photoSelectedTemplateId by Preference("photo_selected_id", "")
    var videoSelectedTemplateId by Preference("video_selected_id", "")
    var liveSelectedTemplateId by Preference("live_selected_id", "")

    var playerVolume by Preference("player_volume", DEFAULT_PLAYER_VOLUME)

    /**
     * Resets the photo, video, live, exposure, image, audio gain, curve and template settings to
     * their defaults, with one write per property. The QR-code group, liveServer, liveKey, the
     * device toggles, audioType, frequency and videoSaveOrigin keep whatever they hold. The
     * Context is used only to build controlPoints.
     */
    fun init(context: Context) {
        playerVolume = DEFAULT_PLAYER_VOLUME
        photoMode = DEFAULT_PROP_PHOTO_MODE
        photoContentType = DEFAULT_PROP_PHOTO_CONTENT_TYPE
        opticalFlow = DEFAULT_PROP_PHOTO_OPTICAL_FLOW
        delayTimer = DEFAULT_PROP_PHOTO_DELAY_TIMER
        hdrEvStepAlias = DEFAULT_PROP_PHOTO_HDR_EV_STEP
        aeb = DEFAULT_PROP_PHOTO_AEB
        bracketEvStepAlias = DEFAULT_PROP_PHOTO_BRACKET_EV_STEP

        videoMode = DEFAULT_PROP_VIDEO_MODE
        videoContentType = DEFAULT_PROP_VIDEO_CONTENT_TYPE
        realTimeStitching = DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING
        videoResolution = DEFAULT_PROP_VIDEO_RESOLUTION
        videoBitrate = DEFAULT_PROP_VIDEO_BITRATE
        videoSingleResolution = DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION
        videoInterval = DEFAULT_PROP_VIDEO_INTERVAL
        videoFlatColorMode = DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE
        videoFps = DEFAULT_PROP_VIDEO_FPS

        liveMode = DEFAULT_PROP_LIVE_MODE
        liveContentType = DEFAULT_PROP_LIVE_CONTENT_TYPE
        projectionType = DEFAULT_PROP_LIVE_PROJECTION_TYPE
        format = DEFAULT_PROP_LIVE_FORMAT
        liveResolution = DEFAULT_PROP_LIVE_RESOLUTION
        liveStitchBitrate = DEFAULT_PROP_LIVE_STITCH_BITRATE
        liveSingleResolution = DEFAULT_PROP_LIVE_SINGLE_RESOLUTION
        liveSaveOrigin = DEFAULT_PROP_LIVE_SAVE_ORIGIN
        liveSaveStitch = DEFAULT_PROP_LIVE_SAVE_STITCH

        aaaModeSelectedIndex = 0
        aaaMode = EXPOSURE.AAA_MODE_AUTO.value
        ev = DEFAULT_PROP_EV
        isoCap = DEFAULT_PROP_ISO_CAP
        iso = DEFAULT_PROP_ISO
        shutter = DEFAULT_PROP_SHUTTER
        showLongShutter = false
        longShutter = DEFAULT_PROP_LONG_SHUTTER
        wb = DEFAULT_PROP_WB
        brightness = DEFAULT_PROP_BRIGHTNESS
        saturation = DEFAULT_PROP_SATURATION
        sharpness = DEFAULT_PROP_SHARPNESS
        contrast = DEFAULT_PROP_CONTRAST

        audioGain = DEFAULT_PROP_AUDIO_GAIN

        gamma = DEFAULT_CURVES_GAMMA
        // controlPoints has no default constant to reset to. Instead, the result of
        // context.initCps() is turned into a string by GsonUtils.controlPoints2String, so after
        // init the property holds that string rather than the empty declared default.
        controlPoints = GsonUtils.controlPoints2String(context.initCps())

        // Blanking all three template ids here has the same effect as calling
        // clearSelectTemplate(true, true, true).
        photoSelectedTemplateId = ""
        videoSelectedTemplateId = ""
        liveSelectedTemplateId = ""

        updateTemplateIconEnabled = false
    }

    /**
     * Each flag clears only its own template id. For example, (true, false, true) blanks the photo
     * and live ids and leaves the video id as it was, and passing all false changes nothing.
     */
    fun clearSelectTemplate(clearPhoto: Boolean, clearVideo: Boolean, clearLive: Boolean) {
        if (clearPhoto) photoSelectedTemplateId = ""
        if (clearVideo) videoSelectedTemplateId = ""
        if (clearLive) liveSelectedTemplateId = ""
    }

}
