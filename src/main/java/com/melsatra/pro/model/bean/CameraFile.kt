/*
 * Collects a camera directory's file names with count, thumbnail, media type and stitch flag.
 */
package com.melsatra.pro.model.bean

class CameraFile(val dir: String) {
    var fileInfos = arrayListOf<String>()
    var count: String? = null
    var thumbnail: String? = null
    var type = MediaType.UNKNOWN
    var isStitch = false
}
