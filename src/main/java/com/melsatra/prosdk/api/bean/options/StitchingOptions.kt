/*
 * Holds mutable settings for stitching and pass-through output. Mode, projection and algorithm are
 * stored as plain strings taken from the nested enums' toString, so the defaults come out as
 * "pano" and "flat".
 */
package com.melsatra.prosdk.api.bean.options

/**
 * 设置拼接和直通的参数
 *
 * @property algorithm 设置拼接算法
 *
 */
open class StitchingOptions(
    var mime: String = Mime.H264.toString(),
    var mode: String = Mode.PANO.toString(),
    var width: Int? = 1920,
    var height: Int? = 960,
    var framerate: Float? = 30f,
    var bitrate: Int? = 1000,
    var map: String? = Map.FLAT.toString(),
    var algorithm: String? = null,
    var autoCorrectionDiff: Int? = null,
) {
    /**
     * 切图模式
     */
    enum class Mode(private val mode: String) {
        PANO("pano"),
        /**
         * The value "3d_top_left" begins with the companion's THREED prefix "3d".
         */
        STEREO("3d_top_left");

        override fun toString(): String {
            return mode
        }
    }

    /**
     * 投影方式
     */
    enum class Map(private val map: String) {
        CUBE("cube"),
        FLAT("flat");

        override fun toString(): String {
            return map
        }
    }

    /**
     * 拼接算法
     */
    enum class Algorithm(private val algorithm: String) {
        NORMAL("normal"),
        /**
         * Gives the camel-case "opticalFlow"; algorithm itself defaults to null rather than either
         * value.
         */
        OPTICAL_FLOW("opticalFlow");

        override fun toString(): String {
            return algorithm
        }
    }

    /**
     * 3D 拼接方式的前缀
     */
    companion object {
        /**
         * Anyone can read this, but the private setter means only StitchingOptions can reassign
         * it.
         */
        var THREED = "3d"
            private set
    }

}
