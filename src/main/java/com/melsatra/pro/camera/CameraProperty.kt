/*
 * Collects camera control codes and capture settings in one singleton. Integer codes for shutter,
 * ISO, white balance and AAA mode sit beside maps that turn a display label or a list position
 * into one of those codes, and the DEFAULT_PROP_ values are passed in as starting values. Every
 * var is delegated to Preference under a fixed string key, so each read and write runs through
 * that delegate rather than a plain field. A second group of qrcode_ keys repeats the photo, video
 * and live settings, so the two groups are stored apart.
 */
package com.melsatra.pro.camera

import com.melsatra.pro.delegate.Preference

/**
 * The Kotlin object is created on first access to any member, which also builds the three lookup
 * maps once, so callers need no init call before reading a setting.
 */
object CameraProperty {

    /**
     * AE
     */
    val AE_SHUTTER_AUTO = 0               //自动曝光
    /**
     * The only negative shutter code, so it never collides with a timed code; it is the first
     * entry of shutterMap, while AE_SHUTTER_AUTO has no label there.
     */
    val AE_LONG_SHUTTER = -1              //长曝光

    /**
     * Codes grow as the exposure gets shorter but skip 8, 12 and 15, so adding 1 to a code does
     * not always land on the next entry: 7 (1/2s) plus 1 gives 8, which no constant holds.
     * shutterMap is keyed by the label string, and mapOf keeps insertion order, so iterating it
     * lists labels from long exposure to 1/8000s.
     */
    val AE_SHUTTER_1D2 = 7                //1/2s
    val AE_SHUTTER_1D3 = 9                //1/3s
    val AE_SHUTTER_1D4 = 10               //1/4s
    val AE_SHUTTER_1D5 = 11               //1/5s
    /**
     * Code 13 follows 11 with 12 skipped.
     */
    val AE_SHUTTER_1D8P = 13              //1/8s
    val AE_SHUTTER_1D10 = 14              //1/10s
    /**
     * Code 16 follows 14 with 15 skipped; from here to 1/8000s (43) the codes run without gaps.
     */
    val AE_SHUTTER_1D15 = 16              //1/15s
    val AE_SHUTTER_1D20 = 17              //1/20s
    val AE_SHUTTER_1D25 = 18              //1/25s
    val AE_SHUTTER_1D30 = 19              //1/30s
    val AE_SHUTTER_1D40 = 20              //1/40s
    val AE_SHUTTER_1D50 = 21              //1/50s
    val AE_SHUTTER_1D60 = 22              //1/60s
    val AE_SHUTTER_1D80 = 23              //1/80s
    val AE_SHUTTER_1D100 = 24             //1/100s
    val AE_SHUTTER_1D120 = 25             //1/120s
    val AE_SHUTTER_1D160 = 26             //1/160s
    val AE_SHUTTER_1D200 = 27             //1/200s
    val AE_SHUTTER_1D240 = 28             //1/240s
    val AE_SHUTTER_1D320 = 29             //1/320s
    val AE_SHUTTER_1D400 = 30             //1/400s
    val AE_SHUTTER_1D500 = 31             //1/500s
    val AE_SHUTTER_1D640 = 32             //1/640s
    val AE_SHUTTER_1D800 = 33             //1/800s
    val AE_SHUTTER_1D1000 = 34            //1/1000s
    val AE_SHUTTER_1D1250 = 35            //1/1250s
    val AE_SHUTTER_1D1600 = 36            //1/1600s
    val AE_SHUTTER_1D2000 = 37            //1/2000s
    val AE_SHUTTER_1D2500 = 38            //1/2500s
    val AE_SHUTTER_1D3200 = 39            //1/3200s
    val AE_SHUTTER_1D4000 = 40            //1/4000s
    val AE_SHUTTER_1D5000 = 41            //1/5000s
    val AE_SHUTTER_1D6400 = 42            //1/6400s
    /**
     * Highest shutter code; shutterMap ends on it.
     */
    val AE_SHUTTER_1D8000 = 43            //1/8000s

    /**
     * ISO gear
     */
    val IP_ISO_AUTO = 0   // ISO 自动
    /**
     * Timed ISO codes run 1 to 19 without gaps. isoMap maps a position 0 to 18 onto code position
     * + 1, so position 6 gives code 7 (ISO 400); IP_ISO_AUTO (0) has no entry there.
     */
    val IP_ISO_100 = 1   // ISO 100
    val IP_ISO_125 = 2   // ISO 125
    val IP_ISO_160 = 3   // ISO 160
    val IP_ISO_200 = 4   // ISO 200
    val IP_ISO_250 = 5   // ISO 250
    val IP_ISO_320 = 6   // ISO 320
    val IP_ISO_400 = 7   // ISO 400
    val IP_ISO_500 = 8   // ISO 500
    val IP_ISO_640 = 9   // ISO 640
    val IP_ISO_800 = 10  // ISO 800
    val IP_ISO_1000 = 11  // ISO 1000
    val IP_ISO_1250 = 12  // ISO 1250
    val IP_ISO_1600 = 13  // ISO 1600
    val IP_ISO_2000 = 14  // ISO 2000
    val IP_ISO_2500 = 15  // ISO 2500
    val IP_ISO_3200 = 16  // ISO 3200
    val IP_ISO_4000 = 17  // ISO 4000
    val IP_ISO_5000 = 18  // ISO 5000
    /**
     * Code 19 is the last isoMap value, reached at position 18.
     */
    val IP_ISO_6400 = 19  // ISO 6400

    /**
     * WB
     */
    val IP_WB_MODE_AUTOMATIC = 0   // 白平衡自动
    /**
     * White balance codes run 0 to 5, and wbMap maps each position to the same number, so position
     * 3 gives code 3 (D5000).
     */
    val IP_WB_MODE_INCANDESCENT = 1   // 白平衡 灯光
    val IP_WB_MODE_D4000 = 2   // 白平衡 D4000
    val IP_WB_MODE_D5000 = 3   // 白平衡 D5000
    val IP_WB_MODE_SUNNY = 4   // 白平衡 晴天
    val IP_WB_MODE_CLOUDY = 5   // 白平衡 多云

    /**
     * AAA模式
     */
    val AAA_MODE_MANUAL = 0   // 手动模式
    /**
     * Used as the starting value of aaaMode rather than a DEFAULT_PROP_ constant.
     */
    val AAA_MODE_AUTO = 1   // 自动模式
    /**
     * Not referenced by any setting here.
     */
    val AAA_MODE_ISOLATED = 2   // 人眼隔离模式

    /**
     * 快门
     */
    val shutterMap = mapOf(
        "Long Shutter" to AE_LONG_SHUTTER,
        "1/2s" to AE_SHUTTER_1D2,
        "1/3s" to AE_SHUTTER_1D3,
        "1/4s" to AE_SHUTTER_1D4,
        "1/5s" to AE_SHUTTER_1D5,
        "1/8s" to AE_SHUTTER_1D8P,
        "1/10s" to AE_SHUTTER_1D10,
        "1/15s" to AE_SHUTTER_1D15,
        "1/20s" to AE_SHUTTER_1D20,
        "1/25s" to AE_SHUTTER_1D25,
        "1/30s" to AE_SHUTTER_1D30,
        "1/40s" to AE_SHUTTER_1D40,
        "1/50s" to AE_SHUTTER_1D50,
        "1/60s" to AE_SHUTTER_1D60,
        "1/80s" to AE_SHUTTER_1D80,
        "1/100s" to AE_SHUTTER_1D100,
        "1/120s" to AE_SHUTTER_1D120,
        "1/160s" to AE_SHUTTER_1D160,
        "1/200s" to AE_SHUTTER_1D200,
        "1/240s" to AE_SHUTTER_1D240,
        "1/320s" to AE_SHUTTER_1D320,
        "1/400s" to AE_SHUTTER_1D400,
        "1/500s" to AE_SHUTTER_1D500,
        "1/640s" to AE_SHUTTER_1D640,
        "1/800s" to AE_SHUTTER_1D800,
        "1/1000s" to AE_SHUTTER_1D1000,
        "1/1250s" to AE_SHUTTER_1D1250,
        "1/1600s" to AE_SHUTTER_1D1600,
        "1/2000s" to AE_SHUTTER_1D2000,
        "1/2500s" to AE_SHUTTER_1D2500,
        "1/3200s" to AE_SHUTTER_1D3200,
        "1/4000s" to AE_SHUTTER_1D4000,
        "1/5000s" to AE_SHUTTER_1D5000,
        "1/6400s" to AE_SHUTTER_1D6400,
        "1/8000s" to AE_SHUTTER_1D8000
    )

    /**
     * iso
     */
    val isoMap = mapOf(
        0 to IP_ISO_100,
        1 to IP_ISO_125,
        2 to IP_ISO_160,
        3 to IP_ISO_200,
        4 to IP_ISO_250,
        5 to IP_ISO_320,
        6 to IP_ISO_400,
        7 to IP_ISO_500,
        8 to IP_ISO_640,
        9 to IP_ISO_800,
        10 to IP_ISO_1000,
        11 to IP_ISO_1250,
        12 to IP_ISO_1600,
        13 to IP_ISO_2000,
        14 to IP_ISO_2500,
        15 to IP_ISO_3200,
        16 to IP_ISO_4000,
        17 to IP_ISO_5000,
        18 to IP_ISO_6400
    )

    /**
     * wb
     */
    val wbMap = mapOf(
        0 to IP_WB_MODE_AUTOMATIC,
        1 to IP_WB_MODE_INCANDESCENT,
        2 to IP_WB_MODE_D4000,
        3 to IP_WB_MODE_D5000,
        4 to IP_WB_MODE_SUNNY,
        5 to IP_WB_MODE_CLOUDY
    )

    /**
     * 默认值
     */
    val DEFAULT_PROP_BRIGHTNESS = 0

    /**
     * Same value as DEFAULT_PROP_CONTRAST; the two settings are stored under separate keys.
     */
    val DEFAULT_PROP_SATURATION = 64

    val DEFAULT_PROP_SHARPNESS = 3

    val DEFAULT_PROP_CONTRAST = 64

    val DEFAULT_PROP_EV = 0

    /**
     * Resolves to code 7, which is position 6 in isoMap.
     */
    val DEFAULT_PROP_ISO = IP_ISO_400

    /**
     * Resolves to code 19, the label "1/30s" in shutterMap.
     */
    val DEFAULT_PROP_SHUTTER = AE_SHUTTER_1D30

    val DEFAULT_PROP_LONG_SHUTTER = 1

    /**
     * Resolves to 0, position 0 in wbMap.
     */
    val DEFAULT_PROP_WB = IP_WB_MODE_AUTOMATIC

    val DEFAULT_PROP_VIDEO_MODE = 0

    val DEFAULT_PROP_VIDEO_RESOLUTION = 0

    /**
     * Also the starting value of qrCodeVideoBitrate.
     */
    val DEFAULT_PROP_VIDEO_BITRATE = 60

    val DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION = 0

    /**
     * Starting value for both videoInterval and qrCodeVideoInterval.
     */
    val DEFAULT_PROP_VIDEO_INTERVAL = 2

    val DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING = false

    val DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE = false

    val DEFAULT_PROP_VIDEO_CONTENT_TYPE = 0

    val DEFAULT_PROP_PHOTO_MODE = 0

    val DEFAULT_PROP_PHOTO_CONTENT_TYPE = 0

    val DEFAULT_PROP_PHOTO_DELAY_TIMER = 0

    val DEFAULT_PROP_PHOTO_HDR_EV_STEP = 0

    /**
     * One of the Boolean defaults, shared by opticalFlow and qrCodePhotoopticalFlow.
     */
    val DEFAULT_PROP_PHOTO_OPTICAL_FLOW = false

    val DEFAULT_PROP_LIVE_MODE = 0

    val DEFAULT_PROP_LIVE_CONTENT_TYPE = 0

    val DEFAULT_PROP_LIVE_PROJECTION_TYPE = 0

    val DEFAULT_PROP_LIVE_FORMAT = 0

    val DEFAULT_PROP_LIVE_RESOLUTION = 0

    /**
     * Shared by liveStitchBitrate and qrCodeLiveStitchBitrate.
     */
    val DEFAULT_PROP_LIVE_STITCH_BITRATE = 15

    val DEFAULT_PROP_LIVE_SINGLE_RESOLUTION = 15

    /**
     * Used by liveSaveOrigin; videoSaveOrigin takes the literal true instead.
     */
    val DEFAULT_PROP_LIVE_SAVE_ORIGIN = false

    val DEFAULT_PROP_LIVE_SAVE_STITCH = false

    /**
     * 亮度
     */
    val PROP_BRIGHTNESS = "brightness"
    /**
     * Because of the by clause, each get and set is routed to the Preference delegate built with
     * key PROP_BRIGHTNESS and DEFAULT_PROP_BRIGHTNESS. The same pattern holds for every var below.
     */
    var brightness by Preference(PROP_BRIGHTNESS, DEFAULT_PROP_BRIGHTNESS)

    /**
     * 饱和度
     */
    val PROP_SATURATION = "saturation"
    /**
     * The key constant is public so other code can refer to the same stored entry by name.
     */
    var saturation by Preference(PROP_SATURATION, DEFAULT_PROP_SATURATION)

    /**
     * 锐度
     */
    val PROP_SHARPNESS = "sharpness"
    var sharpness by Preference(PROP_SHARPNESS, DEFAULT_PROP_SHARPNESS)

    /**
     * 对比度
     */
    val PROP_CONTRAST = "contrast"
    var contrast by Preference(PROP_CONTRAST, DEFAULT_PROP_CONTRAST)

    /**
     * AAA模式
     */
    val PROP_AAA_MODE = "aaa_mode"
    /**
     * Holds one of the AAA_MODE_ codes.
     */
    var aaaMode by Preference(PROP_AAA_MODE, AAA_MODE_AUTO)

    /**
     * 曝光补偿
     */
    val PROP_EV_BIAS = "ev_bias"
    /**
     * Key PROP_EV_BIAS differs from the property name ev, so a search for the stored entry must
     * use "ev_bias".
     */
    var ev by Preference(PROP_EV_BIAS, DEFAULT_PROP_EV)

    /**
     * wb
     */
    val PROP_WB = "wb"
    /**
     * Stores a white balance code, not a wbMap position, although the two are equal here.
     */
    var wb by Preference(PROP_WB, DEFAULT_PROP_WB)

    /**
     * iso值
     */
    val PROP_ISO_VALUE = "iso_value"
    /**
     * Stores an IP_ISO_ code; turning it back into an isoMap position means subtracting 1, so code
     * 7 is position 6.
     */
    var iso by Preference(PROP_ISO_VALUE, DEFAULT_PROP_ISO)

    /**
     * 手动快门
     */
    val PROP_SHUTTER_VALUE = "shutter_value"
    /**
     * Stores a shutter code; finding its label needs a reverse search of shutterMap, because that
     * map is keyed by label.
     */
    var shutter by Preference(PROP_SHUTTER_VALUE, DEFAULT_PROP_SHUTTER)

    /**
     * 长曝光
     */
    val PROP_LONG_SHUTTER = "long_shutter"
    /**
     * Kept under its own key, apart from shutter, so setting one does not change the other.
     */
    var longShutter by Preference(PROP_LONG_SHUTTER, DEFAULT_PROP_LONG_SHUTTER)

    /**
     * 照片模式
     */
    var photoMode by Preference("photo_mode", DEFAULT_PROP_PHOTO_MODE)

    /**
     * 照片的内容类型
     */
    var photoContentType by Preference("photo_content_type", DEFAULT_PROP_PHOTO_CONTENT_TYPE)

    /**
     * 是否启用光流
     */
    var opticalFlow by Preference("photo_optical_flow", DEFAULT_PROP_PHOTO_OPTICAL_FLOW)

    /**
     * 定时器
     */
    var delayTimer by Preference("photo_delay_timer", DEFAULT_PROP_PHOTO_DELAY_TIMER)

    /**
     * HDR EV step
     */
    var hdrEvStep by Preference("photo_hdr_ev_step", DEFAULT_PROP_PHOTO_HDR_EV_STEP)

    /**
     * 动态影片模式
     */
    var videoMode by Preference("video_mode", DEFAULT_PROP_VIDEO_MODE)

    /**
     * 视频的内容类型
     */
    var videoContentType by Preference("video_content_type", DEFAULT_PROP_VIDEO_CONTENT_TYPE)

    /**
     * 是否启用实时拼接
     */
    var realTimeStitching by Preference("video_real_time_stitching", DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING)

    /**
     * 视频拼接分辨率
     */
    var videoResolution by Preference("video_stitch_resolution", DEFAULT_PROP_VIDEO_RESOLUTION)

    /**
     * 拼接影片比特率
     */
    var videoBitrate by Preference("video_bitrate", DEFAULT_PROP_VIDEO_BITRATE)

    /**
     * 录制场景下是否保存原始图片
     */
    var videoSaveOrigin by Preference("video_save_origin", true)

    /**
     * 单镜头模式下视频分辨率
     */
    var videoSingleResolution by Preference("video_single_resolution", DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION)

    /**
     * 延时模式下拍照时间间隔
     */
    var videoInterval by Preference("video_interval", DEFAULT_PROP_VIDEO_INTERVAL)

    /**
     * 是否开启本地平面色彩模式
     */
    var videoFlatColorMode by Preference("video_flat_color_mode", DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE)

    /**
     * 直播模式
     */
    var liveMode by Preference("live_mode", DEFAULT_PROP_LIVE_MODE)

    /**
     * 内容类型
     */
    var liveContentType by Preference("live_content_type", DEFAULT_PROP_LIVE_CONTENT_TYPE)

    /**
     * 投影类型
     */
    var projectionType by Preference("projection_type", DEFAULT_PROP_LIVE_PROJECTION_TYPE)

    /**
     * 直播的格式
     */
    var format by Preference("live_format", DEFAULT_PROP_LIVE_FORMAT)

    /**
     * 直播拼接分辨率
     */
    var liveResolution by Preference("live_stitch_resolution", DEFAULT_PROP_LIVE_RESOLUTION)

    /**
     * 拼接直播推流比特率
     */
    var liveStitchBitrate by Preference("live_stitch_bitrate", DEFAULT_PROP_LIVE_STITCH_BITRATE)

    /**
     * 单镜头直播分辨率(仅直播)
     */
    var liveSingleResolution by Preference("live_single_resolution", DEFAULT_PROP_LIVE_SINGLE_RESOLUTION)

    /**
     * 直播时是否在本地存储原始图片(仅直播)
     */
    var liveSaveOrigin by Preference("live_save_origin", DEFAULT_PROP_LIVE_SAVE_ORIGIN)

    /**
     * 直播时是否在本地存储拼接直播推流视频(仅直播)
     */
    var liveSaveStitch by Preference("live_save_stitch", DEFAULT_PROP_LIVE_SAVE_STITCH)

    /**
     * 直播地址(仅直播)
     */
    var liveServer by Preference("live_server", "")

    /**
     * 直播KEY(仅直播)
     */
    var liveKey by Preference("live_key", "")

    /**
     * The qrCode properties repeat the photo, video and live settings above. Each uses the same
     * default, and its key is the plain key with "qrcode_" in front, for example "photo_mode"
     * becomes "qrcode_photo_mode". Writing one group never changes the other.
     */
    var qrCodePhotoMode by Preference("qrcode_photo_mode", DEFAULT_PROP_PHOTO_MODE)

    var qrCodePhotoContentType by Preference("qrcode_photo_content_type", DEFAULT_PROP_PHOTO_CONTENT_TYPE)

    /**
     * Key follows the plain "photo_optical_flow" with the prefix added.
     */
    var qrCodePhotoopticalFlow by Preference("qrcode_photo_optical_flow", DEFAULT_PROP_PHOTO_OPTICAL_FLOW)

    var qrCodePhotodelayTimer by Preference("qrcode_photo_delay_timer", DEFAULT_PROP_PHOTO_DELAY_TIMER)

    var qrCodePhotohdrEvStep by Preference("qrcode_photo_hdr_ev_step", DEFAULT_PROP_PHOTO_HDR_EV_STEP)

    var qrCodeVideoMode by Preference("qrcode_video_mode", DEFAULT_PROP_VIDEO_MODE)

    var qrCodeVideoContentType by Preference("qrcode_video_content_type", DEFAULT_PROP_VIDEO_CONTENT_TYPE)

    /**
     * Pairs with realTimeStitching under "qrcode_video_real_time_stitching".
     */
    var qrCodeVideoRealTimeStitching by Preference("qrcode_video_real_time_stitching", DEFAULT_PROP_VIDEO_REAL_TIME_STITCHING)

    var qrCodeVideoResolution by Preference("qrcode_video_stitch_resolution", DEFAULT_PROP_VIDEO_RESOLUTION)

    var qrCodeVideoBitrate by Preference("qrcode_video_bitrate", DEFAULT_PROP_VIDEO_BITRATE)

    /**
     * Starts at the literal true, matching videoSaveOrigin.
     */
    var qrCodeVideoSaveOrigin by Preference("qrcode_video_save_origin", true)

    var qrCodeVideoSingleResolution by Preference("qrcode_video_single_resolution", DEFAULT_PROP_VIDEO_SINGLE_RESOLUTION)

    var qrCodeVideoInterval by Preference("qrcode_video_interval", DEFAULT_PROP_VIDEO_INTERVAL)

    var qrCodeVideoFlatColorMode by Preference("qrcode_video_flat_color_mode", DEFAULT_PROP_VIDEO_FLAT_COLOR_MODE)

    var qrCodeLiveMode by Preference("qrcode_live_mode", DEFAULT_PROP_LIVE_MODE)

    var qrCodeLiveContentType by Preference("qrcode_live_content_type", DEFAULT_PROP_LIVE_CONTENT_TYPE)

    /**
     * Key is "qrcode_projection_type", the plain "projection_type" with the prefix, even though
     * the property name adds Live.
     */
    var qrCodeLiveProjectionType by Preference("qrcode_projection_type", DEFAULT_PROP_LIVE_PROJECTION_TYPE)

    var qrCodeLiveFormat by Preference("qrcode_live_format", DEFAULT_PROP_LIVE_FORMAT)

    var qrCodeLiveResolution by Preference("qrcode_live_stitch_resolution", DEFAULT_PROP_LIVE_RESOLUTION)

    var qrCodeLiveStitchBitrate by Preference("qrcode_live_stitch_bitrate", DEFAULT_PROP_LIVE_STITCH_BITRATE)

    var qrCodeLiveSingleResolution by Preference("qrcode_live_single_resolution", DEFAULT_PROP_LIVE_SINGLE_RESOLUTION)

    var qrCodeLiveSaveOrigin by Preference("qrcode_live_save_origin", DEFAULT_PROP_LIVE_SAVE_ORIGIN)

    var qrCodeLiveSaveStitch by Preference("qrcode_live_save_stitch", DEFAULT_PROP_LIVE_SAVE_STITCH)

    /**
     * Starts at the same string literal as liveServer, under a prefixed key.
     */
    var qrCodeLiveServer by Preference("qrcode_live_server", "")

    /**
     * Prefixed counterpart of liveKey.
     */
    var qrCodeLiveKey by Preference("qrcode_live_key", "")

    /**
     * Has no counterpart in the plain group; the key alone marks it as Wi-Fi related.
     */
    var qrCodeSSID by Preference("qrcode_wifi_ssid", "")

    /**
     * Stored next to qrCodeSSID under its own prefixed key.
     */
    var qrCodePassword by Preference("qrcode_wifi_password", "")

    /**
     * String setting whose key matches the property name.
     */
    var offset_pano_4_3 by Preference("offset_pano_4_3", "")

    /**
     * Stored like offset_pano_4_3 under its own key.
     */
    var offset_pano_16_9 by Preference("offset_pano_16_9", "")

    /**
     * Stored separately from offset_3d_right, so each of the two is read and written on its own.
     */
    var offset_3d_left by Preference("offset_3d_left", "")

    /**
     * Last setting in the object; it starts from the same literal as the other offset_ keys.
     */
    var offset_3d_right by Preference("offset_3d_right", "")

}
