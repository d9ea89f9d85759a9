/*
 * A second set of recording sizes with frame rates, adding 60 fps choices and an HDR 3D list that
 * holds only 3840x2880 at 30 fps.
 */
package com.melsatra.prosdk.camera

object VideoSpec2 {

    /**
     * The 5 fps panorama entry uses a literal rather than a named rate, as no framerate5 is
     * declared here.
     */
    private val framerate30 = 30
    private val framerate60 = 60

    // 原始立体分辨率
    val origin3dWithRealtimeList = arrayOf(
            Spec(3200, 2400, framerate30)
    )

    // 原始立体分辨率
    val origin3dList = arrayOf(
            Spec(3840, 2880, framerate30),
            Spec(3200, 2400, framerate60)
    )

    // 原始全景分辨率
    val originPanoWithRealtimeList = arrayOf(
            Spec(3840, 2160, framerate30)
    )

    // 原始全景分辨率
    val originPanoList = arrayOf(
            Spec(3840, 1920, framerate60),
            Spec(3840, 2160, 5)
    )

    // 原始立体分辨率 (开启HDR)
    val origin3dWithHdrList = arrayOf(
            Spec(3840, 2880, framerate30)
    )

    // 立体拼接分辨率
    val stitch3dList = arrayOf(
            Spec(3840, 3840, framerate30)
    )

    // 平铺拼接分辨率
    val stitchPanoList = arrayOf(
            Spec(3840, 1920, framerate30)
    )
}
