/*
 * Mutable record of one camera file directory whose type starts as MediaType.UNKNOWN and whose
 * file list starts empty.
 */
package com.melsatra.pro.model

import java.util.ArrayList

class CameraFile(val dir: String) {
    var type: String = MediaType.UNKNOWN
    var isStitch: Boolean = false
    var fileInfos: ArrayList<String> = arrayListOf()
    var thumbnail: String? = null
}
