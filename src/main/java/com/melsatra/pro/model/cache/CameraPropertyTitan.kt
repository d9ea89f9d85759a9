/*
 * Keeps one camera profile's settings as properties delegated to Preference, alongside their
 * default constants and a set of PROP_* key names. Each var pairs a storage key, mostly ending in
 * "_titan", with a default value whose type fixes the stored type. For example, 2f makes a Float
 * and 2L makes a Long. init writes defaults back into the shooting, exposure and image settings
 * and clears the chosen templates. Device toggles, streaming details and offsets are left as they
 * are. clearSelectTemplate blanks only the template ids picked by its flags.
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
 * A singleton, so every caller reads and writes the same preference-backed values.
 */
object CameraPropertyTitan {

    /**
     * These PROP_* names differ from the storage keys the delegates below use. For example,
     * PROP_BRIGHTNESS is "brightness" while the brightness property is stored under
     * "brightness_titan".
     */
    const val PROP_SATURATION = "saturation"
    const val PROP_CONTRAST = "contrast"
    const val PROP_BRIGHTNESS = "brightness"
    const val PROP_AUDIO_GAIN = "audio_gain"
    const val PROP_AUDIO_TYPE = "panoAudio"
    const val PROP_ISO_VALUE = "iso_value"
    const val PROP_ISO_CAP_VALUE = "iso_cap"
    const val PROP_SHUTTER_VALUE = "shutter_value"
    const val PROP_AAA_MODE = "aaa_mode"
    /**
     * This is the only PROP_* constant that is also used directly as a storage key, by
     * aaaModeSelectedIndex.
     */
    const val PROP_AAA_MODE_SELECTED_INDEX = "aaa_mode_selected_index_titan"
    const val PROP_EV_BIAS = "ev_bias"
    const val PROP_LONG_SHUTTER = "long_shutter"
    const val PROP_WB = "wb"

    /**
     * iso cap 选项
     */
    val isoCapMap = mapOf(
        "Off" to 0,
        "400" to 7,
        "800" to 10,
        "1600" to 13
    )

    /**
     * Saturation and contrast share a default of 64, while brightness starts at 0.
     */
    const val DEFAULT_PROP_SATURATION = 64
    const val DEFAULT_PROP_CONTRAST = 64
    const val DEFAULT_PROP_BRIGHTNESS = 0
    /**
     * These three defaults take their values from the SDK's WB, ISO and SHUTTER enums, so they are
     * set when the object is first initialised and cannot be const.
     */
    val DEFAULT_PROP_WB = WB.IP_WB_MODE_AUTOMATIC.value
    val DEFAULT_PROP_ISO = ISO.IP_ISO_400.value
    val DEFAULT_PROP_SHUTTER = SHUTTER.AE_SHUTTER_1D30.value
    const val DEFAULT_PROP_LONG_SHUTTER = 1
    const val DEFAULT_PROP_EV = 0

    /**
     * These are the two values the frequency property holds; it starts at FREQUENCY_50_HZ.
     */
    const val FREQUENCY_50_HZ = 0
    const val FREQUENCY_60_HZ = 1
    // 默认gamma
    const val DEFAULT_CURVES_GAMMA = ""

    // 默认颜色
    const val DEFAULT_COLOR_MODE = 0
    const val DEFAULT_PROP_VIDEO_TEN_BIT = false

    // 音频类型
    const val AUDIO_TYPE_NONE = 0
    /**
     * These are the values audioType takes; it defaults to AUDIO_TYPE_NONE and init does not reset
     * it.
     */
    const val AUDIO_TYPE_NORMAL = 1
    const val AUDIO_TYPE_PANO = 2

    // 播放器音量
    const val DEFAULT_PLAYER_VOLUME = 1f

    // Off
    const val DEFAULT_PROP_ISO_CAP = 0

    /**
     * Each delegate's default is used until a value has been written under its key.
     */
    var brightness by Preference("brightness_titan", DEFAULT_PROP_BRIGHTNESS)
    var saturation by Preference("saturation_titan", DEFAULT_PROP_SATURATION)
    var contrast by Preference("contrast_titan", DEFAULT_PROP_CONTRAST)

    var aaaModeSelectedIndex by Preference(PROP_AAA_MODE_SELECTED_INDEX, 0)

    /**
     * The default is the SDK's automatic exposure mode, and init restores the same value.
     */
    var aaaMode by Preference("aaa_mode_titan", EXPOSURE.AAA_MODE_AUTO.value)
    var ev by Preference("ev_bias_titan", DEFAULT_PROP_EV)

    var wb by Preference("wb_titan", DEFAULT_PROP_WB)

    var iso by Preference("iso_value_titan", DEFAULT_PROP_ISO)

    /**
     * This stores the number from isoCapMap, not its label. The default 0 is the "Off" entry, and
     * choosing "800" stores 10.
     */
    var isoCap by Preference("iso_cap_titan", DEFAULT_PROP_ISO_CAP)

    var shutter by Preference("shutter_value_titan", DEFAULT_PROP_SHUTTER)
    /**
     * longShutter defaults to 1 and showLongShutter to false; init resets both.
     */
    var longShutter by Preference("long_shutter_titan", DEFAULT_PROP_LONG_SHUTTER)

    var showLongShutter by Preference("show_long_shutter_titan", false)

    var gamma by Preference("gamma_titan", DEFAULT_CURVES_GAMMA)

    /**
     * The default here is "", but init replaces it with serialized initial control points.
     */
    var controlPoints by Preference("control_points_titan", "")

    /**
     * This key has no "_titan" suffix, and init does not reset it, so the stored level survives a
     * reset.
     */
    var fanLevel by Preference("fan_level", 4)

    // 拍照
    const val DEFAULT_PROP_PHOTO_MODE = 0
    var photoMode by Preference("photo_mode_titan", DEFAULT_PROP_PHOTO_MODE)

    const val DEFAULT_PROP_PHOTO_CONTENT_TYPE = 0
    var photoContentType by Preference("photo_content_type_titan", DEFAULT_PROP_PHOTO_CONTENT_TYPE)

    const val DEFAULT_PROP_PHOTO_RAW_ENABLE = false
    var photoRawEnable by Preference("photo_raw_enable_titan", DEFAULT_PROP_PHOTO_RAW_ENABLE)

    const val DEFAULT_PROP_PHOTO_OPTICAL_FLOW = false
    var opticalFlow by Preference("photo_optical_flow_titan", DEFAULT_PROP_PHOTO_OPTICAL_FLOW)

    const val DEFAULT_PROP_PHOTO_DELAY_TIMER = 0
    var delayTimer by Preference("photo_delay_timer_titan", DEFAULT_PROP_PHOTO_DELAY_TIMER)

    const val DEFAULT_PROP_PHOTO_BRACKET_EV_STEP = 2f
    /**
     * The Float default makes this a float preference, so writes must stay Float.
     */
    var bracketEvStepAlias by Preference("photo_bracket_ev_step_alias_titan", DEFAULT_PROP_PHOTO_BRACKET_EV_STEP)

    const val DEFAULT_PROP_PHOTO_AEB = 0
    var aeb by Preference("photo_aeb_titan", DEFAULT_PROP_PHOTO_AEB)
    // Capture interval

    const val DEFAULT_PROP_PHOTO_INTERVAL = 2L
    /**
     * The Long default 2L makes this a long preference; init restores 2.
     */
    var photoInterval by Preference("photo_interval_titan", DEFAULT_PROP_PHOTO_INTERVAL)

    /**
     * init does not reset this flag, so a stored true persists across resets.
     */
    var showAlertRawStitchFlag by Preference("photo_show_alert_raw_stitch_flag_titan", false)

    const val DEFAULT_PROP_PHOTO_HDR = false
    /**
     * The key carries "pro_titan", and init leaves this position untouched.
     */
    var iconPosition by Preference("icon_position_pro_titan", 0)


    // 录像
    const val DEFAULT_PROP_VIDEO_MODE = 0
    var videoMode by Preference("video_mode_titan", DEFAULT_PROP_VIDEO_MODE)

    const val DEFAULT_PROP_VIDEO_CONTENT_TYPE = 0
    var videoContentType by Preference("video_content_type_titan", DEFAULT_PROP_VIDEO_CONTENT_TYPE)

    const val DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING = false
    var realTimeStitching by Preference("video_real_time_stitching_titan", DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING)

    const val DEFAULT_PROP_VIDEO_RESOLUTION = 0
    var videoResolution by Preference("video_stitch_resolution_titan", DEFAULT_PROP_VIDEO_RESOLUTION)

    const val DEFAULT_PROP_VIDEO_BITRATE = 60
    var videoBitrate by Preference("video_bitrate_titan", DEFAULT_PROP_VIDEO_BITRATE)

    /**
     * This defaults to true through a literal rather than a named constant, and init does not
     * reset it.
     */
    var videoSaveOrigin by Preference("video_save_origin_titan", true)

    const val DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION = 0
    var videoSingleResolution by Preference("video_single_resolution_titan", DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION)

    const val DEFAULT_PROP_BASE_FRAME_RATE = 3
    /**
     * The default 3 is an index-like value, not a frame rate in frames per second.
     */
    var videoBaseFrameRate by Preference("video_base_frame_rate_titan", DEFAULT_PROP_BASE_FRAME_RATE)

    const val DEFAULT_PROP_VIDEO_INTERVAL = 2L

    var colorMode by Preference("color_mode_titan", DEFAULT_COLOR_MODE)

    const val DEFAULT_PROP_VIDEO_HDR = false
    var videoHdr by Preference("video_hdr_titan", DEFAULT_PROP_VIDEO_HDR)
    /**
     * The default comes from DEFAULT_PROP_VIDEO_TEN_BIT, which is declared with the earlier global
     * defaults.
     */
    var videoTenBit by Preference("video_ten_bit_titan", DEFAULT_PROP_VIDEO_TEN_BIT)


    // 直播
    const val DEFAULT_PROP_LIVE_MODE = 0
    var liveMode by Preference("live_mode_titan", DEFAULT_PROP_LIVE_MODE)

    const val DEFAULT_PROP_LIVE_CONTENT_TYPE = 0
    var liveContentType by Preference("live_content_type_titan", DEFAULT_PROP_LIVE_CONTENT_TYPE)

    const val DEFAULT_PROP_LIVE_PROJECTION_TYPE = 0
    var projectionType by Preference("projection_type_titan", DEFAULT_PROP_LIVE_PROJECTION_TYPE)

    const val DEFAULT_PROP_LIVE_FORMAT = 0
    var format by Preference("live_format_titan", DEFAULT_PROP_LIVE_FORMAT)

    const val DEFAULT_PROP_LIVE_RESOLUTION = 0
    var liveResolution by Preference("live_stitch_resolution_titan", DEFAULT_PROP_LIVE_RESOLUTION)

    const val DEFAULT_PROP_LIVE_STITCH_BITRATE = 15
    /**
     * The live stitch bitrate defaults to 15, against 60 for recorded video.
     */
    var liveStitchBitrate by Preference("live_stitch_bitrate_titan", DEFAULT_PROP_LIVE_STITCH_BITRATE)

    const val DEFAULT_PROP_LIVE_SINGLE_RESOLUTION = 0
    var liveSingleResolution by Preference("live_single_resolution_titan", DEFAULT_PROP_LIVE_SINGLE_RESOLUTION)

    const val DEFAULT_PROP_LIVE_SAVE_ORIGIN = false
    var liveSaveOrigin by Preference("live_save_origin_titan", DEFAULT_PROP_LIVE_SAVE_ORIGIN)

    const val DEFAULT_PROP_LIVE_SAVE_STITCH = false
    var liveSaveStitch by Preference("live_save_stitch_titan", DEFAULT_PROP_LIVE_SAVE_STITCH)

    /**
     * The server and key default to "" and are not reset by init, so streaming details outlive a
     * settings reset.
     */
    var liveServer by Preference("live_server_titan", "")
    var liveKey by Preference("live_key_titan", "")

    // offset
    var offset_pano_4_3 by Preference("offset_pano2_4_3_titan", "")
    /**
     * The offsets are stored as strings, and their keys carry a "2" before "_titan".
     */
    var offset_pano_16_9 by Preference("offset_pano2_16_9_titan", "")
    var offset_3d_left by Preference("offset_3d_left2_titan", "")
    var offset_3d_right by Preference("offset_3d_right2_titan", "")

    var audioType by Preference("audio_type_titan", AUDIO_TYPE_NONE)
    const val DEFAULT_PROP_AUDIO_GAIN = 0
    var audioGain by Preference("audio_gain_titan", DEFAULT_PROP_AUDIO_GAIN)

    /**
     * This holds FREQUENCY_50_HZ or FREQUENCY_60_HZ.
     */
    var frequency by Preference("frequency_titan", FREQUENCY_50_HZ)
    //set
    var speaker by Preference("speaker_titan", true)

    /**
     * init does not reset these device toggles, so they keep the user's last choice.
     */
    var bottomLogo by Preference("set_logo_titan", false)
    var led by Preference("light_on_titan", true)
    var fan by Preference("fan_on_titan", true)
    var gyro by Preference("gyro_on_titan", true)
    var videoFragment by Preference("video_fragment_titan", true)

    var updateTemplateIconEnabled by Preference("enable_update_template_icon_titan", false)

    /**
     * init and clearSelectTemplate both clear an id by writing "".
     */
    var photoSelectedTemplateId by Preference("photo_selected_id_titan", "")
    var videoSelectedTemplateId by Preference("video_selected_id_titan", "")
    var liveSelectedTemplateId by Preference("live_selected_id_titan", "")

    /**
     * init sets this float back to 1f first.
     */
    var playerVolume by Preference("player_volume_titan", DEFAULT_PLAYER_VOLUME)

    // 50Hz

    fun init(context: Context) {
        // Every assignment here is independent, so their order does not matter. The context is
        // needed only to rebuild controlPoints.
        playerVolume = DEFAULT_PLAYER_VOLUME

        // 拍照

        photoMode = DEFAULT_PROP_PHOTO_MODE
        photoContentType = DEFAULT_PROP_PHOTO_CONTENT_TYPE

        opticalFlow = DEFAULT_PROP_PHOTO_OPTICAL_FLOW
        delayTimer = DEFAULT_PROP_PHOTO_DELAY_TIMER
        // bracketEvStepAlias and the photo interval are reset a few lines below, with the raw
        // flag.
        aeb = DEFAULT_PROP_PHOTO_AEB
        // 拍照
        photoRawEnable = DEFAULT_PROP_PHOTO_RAW_ENABLE
        photoInterval = DEFAULT_PROP_PHOTO_INTERVAL
        bracketEvStepAlias = DEFAULT_PROP_PHOTO_BRACKET_EV_STEP

        // 录像
        videoMode = DEFAULT_PROP_VIDEO_MODE
        videoContentType = DEFAULT_PROP_VIDEO_CONTENT_TYPE
        realTimeStitching = DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING
        videoResolution = DEFAULT_PROP_VIDEO_RESOLUTION
        // videoSaveOrigin is not among these resets.
        videoBitrate = DEFAULT_PROP_VIDEO_BITRATE

        videoSingleResolution = DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION
        videoBaseFrameRate = DEFAULT_PROP_BASE_FRAME_RATE
        colorMode = DEFAULT_COLOR_MODE
        videoHdr = DEFAULT_PROP_VIDEO_HDR
        videoTenBit = DEFAULT_PROP_VIDEO_TEN_BIT

        // 直播
        liveMode = DEFAULT_PROP_LIVE_MODE
        liveContentType = DEFAULT_PROP_LIVE_CONTENT_TYPE
        projectionType = DEFAULT_PROP_LIVE_PROJECTION_TYPE
        format = DEFAULT_PROP_LIVE_FORMAT
        liveResolution = DEFAULT_PROP_LIVE_RESOLUTION
        liveStitchBitrate = DEFAULT_PROP_LIVE_STITCH_BITRATE

        liveSingleResolution = DEFAULT_PROP_LIVE_SINGLE_RESOLUTION
        liveSaveOrigin = DEFAULT_PROP_LIVE_SAVE_ORIGIN
        // liveServer and liveKey are deliberately absent from these resets.
        liveSaveStitch = DEFAULT_PROP_LIVE_SAVE_STITCH

        // The exposure selection index and aaaMode are reset together, to 0 and automatic mode.
        aaaModeSelectedIndex = 0
        aaaMode = EXPOSURE.AAA_MODE_AUTO.value
        ev = DEFAULT_PROP_EV
        // isoCap returns to 0, which isoCapMap labels "Off".
        isoCap = DEFAULT_PROP_ISO_CAP
        iso = DEFAULT_PROP_ISO
        shutter = DEFAULT_PROP_SHUTTER
        showLongShutter = false
        longShutter = DEFAULT_PROP_LONG_SHUTTER
        wb = DEFAULT_PROP_WB
        brightness = DEFAULT_PROP_BRIGHTNESS
        saturation = DEFAULT_PROP_SATURATION
        contrast = DEFAULT_PROP_CONTRAST
        audioGain = DEFAULT_PROP_AUDIO_GAIN
        gamma = DEFAULT_CURVES_GAMMA
        // Unlike its declared default of "", controlPoints gets the result of context.initCps()
        // converted to a string by GsonUtils, so it is not empty after init.
        controlPoints = GsonUtils.controlPoints2String(context.initCps())

        // This matches calling clearSelectTemplate(true, true, true).
        photoSelectedTemplateId = ""
        videoSelectedTemplateId = ""
        liveSelectedTemplateId = ""

        // The template-icon flag is turned off together with the template reset.
        updateTemplateIconEnabled = false
    }

    /**
     * Each flag works on its own. For example, (true, false, true) blanks the photo and live ids
     * and leaves the video id unchanged.
     */
    fun clearSelectTemplate(
        clearPhoto: Boolean,
        clearVideo: Boolean,
        clearLive: Boolean
    ) {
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
