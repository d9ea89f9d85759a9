/*
 * Holds the settings for a stitching job. The nested enums each turn a constant into a lowercase
 * wire string through toString. The constructor defaults use those strings, so the fields stay
 * plain Strings that accept any text.
 */
package com.melsatra.pro.api.bean.options

open class StitchingOptions {

    enum class Mode(private val mode: String) {
        PANO("pano"),
        STEREO("3d");

        /**
         * Returns the wire value, so STEREO prints as 3d rather than its constant name.
         */
        override fun toString(): String {
            return mode
        }
    }

    enum class Map(private val map: String) {
        CUBE("cube"),
        FLAT("flat");

        override fun toString(): String {
            return map
        }
    }

    enum class Algorithm(private val algorithm: String) {
        NORMAL("normal"),

        OPTICAL_FLOW("opticalFlow");

        override fun toString(): String {
            return algorithm
        }
    }

    var mime: String
    var mode: String
    var width: Int?
    var height: Int?
    var framerate: Int?
    var bitrate: Int?
    var map: String
    /**
     * Algorithm defaults to null and stays unset unless a caller passes one, such as
     * OPTICAL_FLOW.toString(), which gives opticalFlow.
     */
    var algorithm: String?

    constructor(
        mime: String = Mime.H264.toString(),
        mode: String = Mode.PANO.toString(),
        width: Int? = 1920,
        height: Int? = 960,
        framerate: Int? = 30,
        bitrate: Int? = 1000,
        map: String = Map.FLAT.toString(),
        algorithm: String? = null
    ) {
        this.mime = mime
        this.mode = mode
        this.width = width
        this.height = height
        this.framerate = framerate
        this.bitrate = bitrate
        this.map = map
        this.algorithm = algorithm
    }
}
