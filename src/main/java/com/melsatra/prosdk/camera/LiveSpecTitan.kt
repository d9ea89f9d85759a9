package com.melsatra.prosdk.camera

/**
 * 直播流分辨率
 */
object LiveSpecTitan {

    // 全景分辨率
    val originPanoList = arrayOf(
        Spec(3840, 2880)
    )

    // 立体分辨率
    val origin3dList = arrayOf(
        Spec(3840, 2880)
    )

    // 全景平铺
    val stitchPanoFlatList = arrayOf(
        Spec(3840, 1920),
        Spec(3840, 2160),
        Spec(2880, 1440),
        Spec(2160, 1080),
        Spec(1920, 1080),
        Spec(1920, 960),
        Spec(1440, 720)
    )

    // 全景魔方格
    val stitchPanoCubeList = arrayOf(
        Spec(2880, 1920),
        Spec(2610, 1440),
        Spec(1620, 1080),
        Spec(1440, 960),
        Spec(1080, 720)
    )

    // 立体平铺
    val stitch3dFlatList = arrayOf(
        Spec(3840, 3840),
        Spec(2880, 2880),
        Spec(1920, 1920),
        Spec(1440, 1440)
    )

    // 立体魔方格
    val stitch3dCubeList = arrayOf(
        Spec(3840, 2880),
        Spec(2880, 2160),
        Spec(2160, 1620),
        Spec(1440, 1080)
    )
}
