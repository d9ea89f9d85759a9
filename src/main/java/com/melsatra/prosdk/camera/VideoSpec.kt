/*
 * Recording size choices with frame rates, split into unstitched 3D and panorama lists plus
 * stitched 3D, flat panorama and 7680x3840 lists; each WithRealtime list is a shorter subset of
 * its full list, and originPanoBeforeList is originPanoList without the 5 fps entry.
 */
package com.melsatra.prosdk.camera

object VideoSpec {

    /**
     * Shared frame rates; because Spec is a data class, 3840x2160 at 30 and at 5 are distinct
     * entries in originPanoList.
     */
    private val framerate30 = 30
    private val framerate5 = 5

    // 原始立体分辨率
    val origin3dWithRealtimeList = arrayOf(
        Spec(1920, 1440, framerate30)
    )

    // 原始立体分辨率
    val origin3dList = arrayOf(
        Spec(3200, 2400, framerate30),
        Spec(1920, 1440, framerate30)
    )

    // 原始全景分辨率
    val originPanoWithRealtimeList = arrayOf(
        Spec(2560, 1440, framerate30),
        Spec(1920, 1440, framerate30)
    )

    // 原始全景分辨率
    val originPanoList = arrayOf(
        Spec(3840, 2160, framerate30),
        Spec(3840, 2160, framerate5),
        Spec(3200, 2400, framerate30),
        Spec(2560, 1440, framerate30),
        Spec(1920, 1440, framerate30)
    )

    // 原始全景分辨率
    val originPanoBeforeList = arrayOf(
        Spec(3840, 2160, framerate30),
        Spec(3200, 2400, framerate30),
        Spec(2560, 1440, framerate30),
        Spec(1920, 1440, framerate30)
    )

    // 立体拼接分辨率
    val stitch3dList = arrayOf(
        Spec(3840, 3840, framerate30)
    )

    // 平铺拼接分辨率
    val stitchPanoList = arrayOf(
        Spec(3840, 1920, framerate30),
        Spec(3840, 2160, framerate30),
        Spec(1920, 1080, framerate30)
    )

    // 8K分辨率，5fps
    val stitchPano8k5fps = arrayOf(
        Spec(7680, 3840, framerate5)
    )
}
