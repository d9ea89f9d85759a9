/*
 * Fixed lookup arrays of Spec entries, grouped by stitch or origin mode, pano or 3d, and bit
 * depth. Each list holds one or more entries and has no logic of its own.
 */
package com.melsatra.prosdk.camera

/**
 * This is file-private, so only these lists use it; most entries pass 30 here.
 */
private val defaultFps = 30

object VideoSpecTitan {

    val stitchPano8bitList = arrayOf(
        Spec(3840, 1920, defaultFps)
    )

    val stitch3d8bitList = arrayOf(
        Spec(3840, 3840, defaultFps)
    )

    val originStitchPano8bitList = arrayOf(
        Spec(3840, 2880, defaultFps)
    )

    val originStitch3d8bitList = arrayOf(
        Spec(3840, 2880, defaultFps)
    )

    /**
     * This is the only list that mixes rates: 30, 60 and 5 in one array.
     */
    val originPanoNormal8bitList = arrayOf(
            Spec(5280, 2972, defaultFps),
            Spec(3840, 2160, 60),
            Spec(5280, 2972, 5)
    )
    val originPanoNormal10bitList = arrayOf(
            Spec(3840, 2880, defaultFps)
    )

    val originPanoHighFps8bitList = arrayOf(
            Spec(2624, 1486, 120)
    )
    val origin3dNormal8bitList = arrayOf(
            Spec(4800, 3072, defaultFps),
            Spec(3840, 2880, defaultFps),
            Spec(3840, 2880, 50)
    )
    val origin3dNormal10bitList = arrayOf(
            Spec(3840, 2880, defaultFps)
    )
}
