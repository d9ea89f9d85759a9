/*
 * Keeps camera and capture settings in one object: key names, default values, and properties
 * delegated to Preference, each built from a key and the default it falls back to. The settings
 * cover image tuning and exposure, photo, video and live capture, a parallel QR-code set, stored
 * offset strings, and device toggles such as audio, LED, fan and gyro. Const defaults can sit
 * below the properties that use them because they are inlined at compile time. The non-const
 * defaults taken from WB, ISO and SHUTTER must stay above their delegates, because object
 * properties initialize in textual order.
 */
package com.melsatra.pro.api

import com.melsatra.pro.delegate.Preference
import com.melsatra.prosdk.camera.EXPOSURE
import com.melsatra.prosdk.camera.ISO
import com.melsatra.prosdk.camera.SHUTTER
import com.melsatra.prosdk.camera.WB

object CameraProperty {
    /**
     * These PROP_ names are the keys passed to the matching delegates below, so renaming one
     * changes the key its setting is stored under.
     */
    const val PROP_BRIGHTNESS = "brightness"
    const val PROP_SATURATION = "saturation"
    const val PROP_SHARPNESS = "sharpness"
    const val PROP_CONTRAST = "contrast"

    const val PROP_AAA_MODE_SELECTED_INDEX = "aaa_mode_selected_index"
    const val PROP_AAA_MODE = "aaa_mode"

    const val PROP_EV_BIAS = "ev_bias"
    const val PROP_WB = "wb"
    const val PROP_ISO_VALUE = "iso_value"
    const val PROP_ISO_CAP_VALUE = "iso_cap"
    const val PROP_SHUTTER_VALUE = "shutter_value"
    const val PROP_LONG_SHUTTER = "long_shutter"

    const val PROP_AUDIO_TYPE = "panoAudio"
    const val PROP_AUDIO_GAIN = "audio_gain"

    /**
     * Maps each ISO cap label to its index. For example, "1600" gives 3, and "Off" gives 0, which
     * matches DEFAULT_PROP_ISO_CAP.
     */
    val isoCapMap = mapOf(
        "Off" to 0,
        "400" to 1,
        "800" to 2,
        "1600" to 3,
    )

    /**
     * These defaults read .value from the camera SDK enums at object initialization, so they
     * cannot be const. Each must be declared before the delegate that uses it.
     */
    val DEFAULT_PROP_WB = WB.IP_WB_MODE_AUTOMATIC.value
    val DEFAULT_PROP_ISO = ISO.IP_ISO_400.value
    val DEFAULT_PROP_SHUTTER = SHUTTER.AE_SHUTTER_1D30.value
    const val DEFAULT_PROP_ISO_CAP = 0
    const val DEFAULT_PROP_CONTRAST = 64
    const val DEFAULT_PROP_SATURATION = 64
    const val DEFAULT_PROP_SHARPNESS = 3
    const val DEFAULT_PROP_BRIGHTNESS = 0
    const val DEFAULT_PROP_EV = 0
    /**
     * Declared as Int explicitly, while the neighbouring Int defaults are inferred.
     */
    const val DEFAULT_PROP_LONG_SHUTTER: Int = 1

    const val DEFAULT_CURVES_GAMMA = ""


    /**
     * Power-line frequency choices. The frequency setting near the end defaults to
     * FREQUENCY_50_HZ, which is 0.
     */
    const val FREQUENCY_50_HZ: Int = 0
    const val FREQUENCY_60_HZ: Int = 1

    /**
     * Audio type codes: 0 none, 1 normal, 2 pano. audioType defaults to AUDIO_TYPE_NONE.
     */
    const val AUDIO_TYPE_NONE: Int = 0
    const val AUDIO_TYPE_NORMAL: Int = 1
    const val AUDIO_TYPE_PANO: Int = 2

    /**
     * From here on, each var reads and writes through a Preference holding the given key and
     * default. The key strings must not be changed if stored values are to be found again.
     */
    var brightness by Preference(PROP_BRIGHTNESS, DEFAULT_PROP_BRIGHTNESS)
    var saturation by Preference(PROP_SATURATION, DEFAULT_PROP_SATURATION)
    var sharpness by Preference(PROP_SHARPNESS, DEFAULT_PROP_SHARPNESS)
    var contrast by Preference(PROP_CONTRAST, DEFAULT_PROP_CONTRAST)
    /**
     * The selected index and the mode value are kept under two separate keys, and nothing in this
     * object keeps them in step. A caller that updates one must update the other itself.
     */
    var aaaModeSelectedIndex by Preference(PROP_AAA_MODE_SELECTED_INDEX, 0)
    /**
     * The default is the SDK's auto mode code, read from the EXPOSURE enum.
     */
    var aaaMode by Preference(PROP_AAA_MODE, EXPOSURE.AAA_MODE_AUTO.value)
    var ev by Preference(PROP_EV_BIAS, DEFAULT_PROP_EV)
    var wb by Preference(PROP_WB, DEFAULT_PROP_WB)
    var iso by Preference(PROP_ISO_VALUE, DEFAULT_PROP_ISO)
    var isoCap by Preference(PROP_ISO_CAP_VALUE, DEFAULT_PROP_ISO_CAP)
    var shutter by Preference(PROP_SHUTTER_VALUE, DEFAULT_PROP_SHUTTER)
    var longShutter by Preference(PROP_LONG_SHUTTER, DEFAULT_PROP_LONG_SHUTTER)

    /**
     * These three keys are written as literals rather than PROP_ constants.
     */
    var showLongShutter by Preference("show_long_shutter", false)
    var gamma by Preference("gamma", DEFAULT_CURVES_GAMMA)
    var controlPoints by Preference("control_points", "")

    // photo
    var photoMode by Preference("photo_mode", DEFAULT_PROP_PHOTO_MODE)
    var photoContentType by Preference("photo_content_type", DEFAULT_PROP_PHOTO_CONTENT_TYPE)
    var opticalFlow by Preference("photo_optical_flow", DEFAULT_PROP_PHOTO_OPTICAL_FLOW)
    var delayTimer by Preference("photo_delay_timer", DEFAULT_PROP_PHOTO_DELAY_TIMER)
    var hdrEvStepAlias by Preference("photo_hdr_ev_step_alias", DEFAULT_PROP_PHOTO_HDR_EV_STEP)
    const val DEFAULT_PROP_PHOTO_MODE = 0
    const val DEFAULT_PROP_PHOTO_DELAY_TIMER = 0
    const val DEFAULT_PROP_PHOTO_CONTENT_TYPE = 0
    const val DEFAULT_PROP_PHOTO_OPTICAL_FLOW = false
    /**
     * A Float default, unlike the Int defaults around it.
     */
    const val DEFAULT_PROP_PHOTO_HDR_EV_STEP = 0f

    // video
    var videoMode by Preference("video_mode", DEFAULT_PROP_VIDEO_MODE)
    var videoContentType by Preference("video_content_type", DEFAULT_PROP_VIDEO_CONTENT_TYPE)
    var realTimeStitching by Preference("video_real_time_stitching", DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING)
    var videoResolution by Preference("video_stitch_resolution", DEFAULT_PROP_VIDEO_RESOLUTION)
    var videoBitrate by Preference("video_bitrate", DEFAULT_PROP_VIDEO_BITRATE)
    var videoSaveOrigin by Preference("video_save_origin", true)
    var videoSingleResolution by Preference("video_single_resolution", DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION)
    var videoInterval by Preference("video_interval", DEFAULT_PROP_VIDEO_INTERVAL)
    var videoFlatColorMode by Preference("video_flat_color_mode", DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE)
    const val DEFAULT_PROP_VIDEO_MODE = 0
    const val DEFAULT_PROP_VIDEO_BITRATE = 60
    /**
     * This is the only Long default here. videoInterval and qrCodeVideoInterval both take it, so
     * changing its literal affects both settings.
     */
    const val DEFAULT_PROP_VIDEO_INTERVAL = 2L
    const val DEFAULT_PROP_VIDEO_CONTENT_TYPE = 0
    const val DEFAULT_PROP_VIDEO_RESOLUTION = 0
    const val DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING = false
    const val DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION = 0
    const val DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE = false


    // live
    var liveMode by Preference("live_mode", DEFAULT_PROP_LIVE_MODE)
    var liveContentType by Preference("live_content_type", DEFAULT_PROP_LIVE_CONTENT_TYPE)
    var projectionType by Preference("projection_type", DEFAULT_PROP_LIVE_PROJECTION_TYPE)
    var format by Preference("live_format", DEFAULT_PROP_LIVE_FORMAT)
    var liveResolution by Preference("live_stitch_resolution", DEFAULT_PROP_LIVE_RESOLUTION)
    var liveStitchBitrate by Preference("live_stitch_bitrate", DEFAULT_PROP_LIVE_STITCH_BITRATE)

    var liveSingleResolution by Preference("live_single_resolution", DEFAULT_PROP_LIVE_SINGLE_RESOLUTION)

    var liveSaveOrigin by Preference("live_save_origin", DEFAULT_PROP_LIVE_SAVE_ORIGIN)
    var liveSaveStitch by Preference("live_save_stitch", DEFAULT_PROP_LIVE_SAVE_STITCH)
    var liveServer by Preference("live_server", "")
    var liveKey by Preference("live_key", "")

    const val DEFAULT_PROP_LIVE_MODE = 0
    const val DEFAULT_PROP_LIVE_CONTENT_TYPE = 0
    const val DEFAULT_PROP_LIVE_PROJECTION_TYPE = 0
    const val DEFAULT_PROP_LIVE_FORMAT = 0
    const val DEFAULT_PROP_LIVE_RESOLUTION = 0
    /**
     * The live stitch bitrate defaults to 15, while the video bitrate defaults to 60.
     */
    const val DEFAULT_PROP_LIVE_STITCH_BITRATE = 15

    const val DEFAULT_PROP_LIVE_SINGLE_RESOLUTION = 0
    const val DEFAULT_PROP_LIVE_SAVE_ORIGIN = false
    const val DEFAULT_PROP_LIVE_SAVE_STITCH = false

    // QR Code
    //      photo
    var qrCodePhotoMode by Preference("qrcode_photo_mode", DEFAULT_PROP_PHOTO_MODE)
    var qrCodePhotoContentType by Preference("qrcode_photo_content_type", DEFAULT_PROP_PHOTO_CONTENT_TYPE)
    var qrCodePhotoopticalFlow by Preference("qrcode_photo_optical_flow", DEFAULT_PROP_PHOTO_OPTICAL_FLOW)
    var qrCodePhotodelayTimer by Preference("qrcode_photo_delay_timer", DEFAULT_PROP_QR_PHOTO_DELAY_TIMER)
    var qrCodePhotohdrEvStepAlias by Preference("qrcode_photo_hdr_ev_step_alias", DEFAULT_PROP_QR_PHOTO_HDR_EV_STEP)
    /**
     * The only QR-specific default that differs from its ordinary one: the QR delay timer starts
     * at 3, while DEFAULT_PROP_PHOTO_DELAY_TIMER is 0.
     */
    const val DEFAULT_PROP_QR_PHOTO_DELAY_TIMER = 3
    /**
     * This equals DEFAULT_PROP_PHOTO_HDR_EV_STEP, but it is a separate constant, so the two can be
     * changed independently.
     */
    const val DEFAULT_PROP_QR_PHOTO_HDR_EV_STEP = 0f

    //      video
    var qrCodeVideoMode by Preference("qrcode_video_mode", DEFAULT_PROP_VIDEO_MODE)
    var qrCodeVideoContentType by Preference("qrcode_video_content_type", DEFAULT_PROP_VIDEO_CONTENT_TYPE)
    var qrCodeVideoRealTimeStitching by Preference("qrcode_video_real_time_stitching", DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING)
    var qrCodeVideoResolution by Preference("qrcode_video_stitch_resolution", DEFAULT_PROP_VIDEO_RESOLUTION)
    var qrCodeVideoBitrate by Preference("qrcode_video_bitrate", DEFAULT_PROP_VIDEO_BITRATE)
    var qrCodeVideoSaveOrigin by Preference("qrcode_video_save_origin", true)
    var qrCodeVideoSingleResolution by Preference("qrcode_video_single_resolution", DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION)
    var qrCodeVideoInterval by Preference("qrcode_video_interval", DEFAULT_PROP_VIDEO_INTERVAL)
    var qrCodeVideoFlatColorMode by Preference("qrcode_video_flat_color_mode", DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE)


    //      live
    var qrCodeLiveMode by Preference("qrcode_live_mode", DEFAULT_PROP_LIVE_MODE)
    var qrCodeLiveContentType by Preference("qrcode_live_content_type", DEFAULT_PROP_LIVE_CONTENT_TYPE)
    /**
     * This key is "qrcode_projection_type", without "live", even though the property is named
     * qrCodeLiveProjectionType. Keep the key exactly as written.
     */
    var qrCodeLiveProjectionType by Preference("qrcode_projection_type", DEFAULT_PROP_LIVE_PROJECTION_TYPE)
    var qrCodeLiveFormat by Preference("qrcode_live_format", DEFAULT_PROP_LIVE_FORMAT)
    var qrCodeLiveResolution by Preference("qrcode_live_stitch_resolution", DEFAULT_PROP_LIVE_RESOLUTION)
    var qrCodeLiveStitchBitrate by Preference("qrcode_live_stitch_bitrate", DEFAULT_PROP_LIVE_STITCH_BITRATE)

    var qrCodeLiveSingleResolution by Preference("qrcode_live_single_resolution", DEFAULT_PROP_LIVE_SINGLE_RESOLUTION)

    var qrCodeLiveSaveOrigin by Preference("qrcode_live_save_origin", DEFAULT_PROP_LIVE_SAVE_ORIGIN)
    var qrCodeLiveSaveStitch by Preference("qrcode_live_save_stitch", DEFAULT_PROP_LIVE_SAVE_STITCH)
    var qrCodeLiveServer by Preference("qrcode_live_server", "")
    var qrCodeLiveKey by Preference("qrcode_live_key", "")

    //      wifi
    var qrCodeSSID by Preference("qrcode_wifi_ssid", "")
    var qrCodePassword by Preference("qrcode_wifi_password", "")

    // offset
    var offset_pano_4_3 by Preference("offset_pano_4_3", "")
    var offset_pano_16_9 by Preference("offset_pano_16_9", "")
    var offset_3d_left by Preference("offset_3d_left", "")
    var offset_3d_right by Preference("offset_3d_right", "")

    // Audio, Light, etc
    var audioType by Preference("audio_type", AUDIO_TYPE_NONE)
    var audioGain by Preference(PROP_AUDIO_GAIN, DEFAULT_PROP_AUDIO_GAIN)

    const val DEFAULT_PROP_AUDIO_GAIN = 0

    /**
     * Device toggles. Most default to true, but bottomLogo uses key "set_logo" and defaults to
     * false.
     */
    var frequency by Preference("frequency", FREQUENCY_50_HZ)
    var speaker by Preference("speaker", true)
    var bottomLogo by Preference("set_logo", false)
    var led by Preference("light_on", true)
    var fan by Preference("fan_on", true)
    var gyro by Preference("gyro_on", true)
    var videoFragment by Preference("video_fragment", true)


    /**
     * Defaults to false. Only the key "enable_update_template_icon" and this default are set here.
     */
    var updateTemplateIconEnabled by Preference("enable_update_template_icon", false)
}
