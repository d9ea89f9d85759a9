/*
 * Builds the parameter objects for still-picture capture commands: a fixed origin size per camera
 * class, plus optional stitching, burst, HDR, bracket and property blocks. The class keeps these
 * options as mutable fields on top of CommandParam, and the nested Factory assembles the common
 * combinations. Each factory picks the origin size, which is 4000 and 3000, or 5280 and 3956 for
 * the Titan variants. It adds stitching options only when optical flow is requested, and sets
 * whichever of burst, hdr or bracket the mode needs. Every factory requires an explicit properties
 * argument, which may be null.
 */
package com.melsatra.prosdk.api.bean

import com.melsatra.prosdk.api.bean.options.BracketOptions
import com.melsatra.prosdk.api.bean.options.BurstOptions
import com.melsatra.prosdk.api.bean.options.HDROptions
import com.melsatra.prosdk.api.bean.options.Mime
import com.melsatra.prosdk.api.bean.options.OriginOptions
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.google.gson.annotations.SerializedName

/**
 * The origin default is a JPEG at 4000 and 3000 with saveOrigin set, every other option block
 * defaults to null, and delay defaults to 0, so a bare PictureParam() carries only the origin
 * block.
 */
class PictureParam(
    var origin: OriginOptions = OriginOptions(Mime.JPEG.toString(), 4000, 3000, saveOrigin = true),
    @SerializedName("stiching")
    var stitching: StitchingOptions? = null,
    var burst: BurstOptions? = null,
    var delay: Int = 0,
    var storagePath: String? = null,
    var hdr: HDROptions? = null,
    var bracket: BracketOptions? = null,
    var properties: PropertyOptions? = null,
) : CommandParam() {

    object Factory {

        /**
         * Uses the default origin. When opticalFlow is true it also attaches JPEG stitching
         * options with 7680 and a mode-dependent second dimension; otherwise the result has no
         * stitching block at all.
         */
        fun normalParam(
            contentType: StitchingOptions.Mode,
            opticalFlow: Boolean = false,
            delay: Int = 0,
            properties: PropertyOptions?
        ): PictureParam {
            // Only the optical-flow branch below passes this value on, and in that branch it is
            // always OPTICAL_FLOW.
            val algorithm: String = if (opticalFlow) {
                StitchingOptions.Algorithm.OPTICAL_FLOW.toString()
            } else {
                StitchingOptions.Algorithm.NORMAL.toString()
            }
            // STEREO gives 7680, while PANO and any other mode give 3840. For example, a STEREO
            // request yields stitching dimensions 7680 and 7680, and a PANO request yields 7680
            // and 3840.
            val contentHeight: Int = when (contentType) {
                StitchingOptions.Mode.PANO -> 3840
                StitchingOptions.Mode.STEREO -> 7680
                else -> 3840
            }
            return when (opticalFlow) {
                true -> {
                    PictureParam(
                        stitching = StitchingOptions(
                            Mime.JPEG.toString(),
                            contentType.toString(),
                            7680,
                            contentHeight,
                            algorithm = algorithm
                        ), delay = delay, properties = properties
                    )
                }
                false -> {
                    // Without optical flow, contentType has no effect: the result is the default
                    // origin plus delay and properties.
                    PictureParam(delay = delay, properties = properties)
                }
            }
        }

        /**
         * Makes the same choices as normalParam, but rebuilds the origin with the caller's mime;
         * the stitching output stays JPEG whatever mime is passed.
         */
        fun normalParam2(
            mime: Mime = Mime.JPEG,
            contentType: StitchingOptions.Mode,
            opticalFlow: Boolean = false,
            delay: Int = 0,
            properties: PropertyOptions?
        ): PictureParam {
            val algorithm: String = if (opticalFlow) {
                StitchingOptions.Algorithm.OPTICAL_FLOW.toString()
            } else {
                StitchingOptions.Algorithm.NORMAL.toString()
            }
            val contentHeight: Int = when (contentType) {
                StitchingOptions.Mode.PANO -> 3840
                StitchingOptions.Mode.STEREO -> 7680
                else -> 3840
            }
            return when (opticalFlow) {
                true -> {
                    PictureParam(OriginOptions(mime.toString(), 4000, 3000, saveOrigin = true), stitching = StitchingOptions(
                        Mime.JPEG.toString(),
                        contentType.toString(),
                        7680,
                        contentHeight,
                        algorithm = algorithm
                    ), delay = delay, properties = properties)
                }
                false -> {
                    PictureParam(OriginOptions(mime.toString(), 4000, 3000, saveOrigin = true), delay = delay, properties = properties)
                }
            }
        }

        /**
         * Titan form of normalParam2: the origin is 5280 and 3956, and stitching uses 10560 with a
         * second dimension of 10560 for STEREO and 5280 for PANO or any other mode.
         */
        fun normalParamTitan(
            mime: Mime = Mime.JPEG,
            contentType: StitchingOptions.Mode,
            opticalFlow: Boolean = false,
            delay: Int = 0,
            properties: PropertyOptions?
        ): PictureParam {
            val algorithm: String = if (opticalFlow) {
                StitchingOptions.Algorithm.OPTICAL_FLOW.toString()
            } else {
                StitchingOptions.Algorithm.NORMAL.toString()
            }
            val contentHeight: Int = when (contentType) {
                StitchingOptions.Mode.PANO -> 5280
                StitchingOptions.Mode.STEREO -> 10560
                else -> 5280
            }
            return when (opticalFlow) {
                true -> {
                    PictureParam(OriginOptions(mime.toString(), 5280, 3956, saveOrigin = true), stitching = StitchingOptions(
                        Mime.JPEG.toString(),
                        contentType.toString(),
                        10560,
                        contentHeight,
                        algorithm = algorithm
                    ), delay = delay, properties = properties)
                }
                false -> {
                    PictureParam(OriginOptions(mime.toString(), 5280, 3956, saveOrigin = true), delay = delay, properties = properties)
                }
            }
        }

        /**
         * The origin is RAW at 4000 and 3000, and no stitching, burst, HDR or bracket block is
         * set.
         */
        fun rawParam(
            delay: Int = 0,
            properties: PropertyOptions?
        ): PictureParam {
            return PictureParam(OriginOptions(Mime.RAW.toString(), 4000, 3000, saveOrigin = true), delay = delay, properties = properties)
        }

        /**
         * Keeps the default JPEG origin and attaches hdr, which defaults to HDROptions(true).
         */
        fun hdrParam(
            delay: Int = 0,
            hdr: HDROptions = HDROptions(true),
            properties: PropertyOptions?
        ): PictureParam {
            return PictureParam(delay = delay, hdr = hdr, properties = properties)
        }

        /**
         * The default burst is BurstOptions(true, count = 2); a caller-supplied burst replaces it
         * whole.
         */
        fun burstParam(
            mime: Mime = Mime.JPEG,
            delay: Int = 0,
            burst: BurstOptions = BurstOptions(true, count = 2),
            properties: PropertyOptions?
        ): PictureParam {
            return PictureParam(
                origin = OriginOptions(mime.toString(), 4000, 3000, saveOrigin = true),
                burst = burst,
                delay = delay,
                properties = properties
            )
        }

        /**
         * Identical to burstParam except that the origin is 5280 and 3956.
         */
        fun burstParamTitan(
            mime: Mime = Mime.JPEG,
            delay: Int = 0,
            burst: BurstOptions = BurstOptions(true, count = 2),
            properties: PropertyOptions?
        ): PictureParam {
            return PictureParam(
                origin = OriginOptions(mime.toString(), 5280, 3956, saveOrigin = true),
                burst = burst,
                delay = delay,
                properties = properties
            )
        }

        /**
         * This overload sets the hdr field, not bracket, and is chosen over the next one when the
         * first argument is a StitchingOptions.Mode rather than a Mime. With optical flow,
         * stitching uses 7680 plus 7680 for STEREO or 3840 otherwise, and names the algorithm
         * explicitly.
         */
        fun bracketParam(
            contentType: StitchingOptions.Mode,
            opticalFlow: Boolean = false,
            delay: Int = 0,
            hdr: HDROptions = HDROptions(true),
            properties: PropertyOptions?
        ): PictureParam {
            return when {
                opticalFlow -> {
                    PictureParam(
                        origin = OriginOptions(Mime.JPEG.toString(), 4000, 3000, saveOrigin = true),
                        stitching = StitchingOptions(
                            Mime.JPEG.toString(),
                            contentType.toString(),
                            7680,
                            if (contentType == StitchingOptions.Mode.STEREO) 7680 else 3840,
                            algorithm = StitchingOptions.Algorithm.OPTICAL_FLOW.toString()
                        ),
                        delay = delay,
                        hdr = hdr,
                        properties = properties
                    )
                }
                else -> {
                    PictureParam(origin = OriginOptions(Mime.JPEG.toString(), 4000, 3000, saveOrigin = true), delay = delay, hdr = hdr, properties = properties)
                }
            }
        }

        /**
         * Sets bracket, which defaults to BracketOptions(true), and applies mime to the origin
         * only. The stitching block here passes no algorithm argument, so the StitchingOptions
         * default for it applies.
         */
        fun bracketParam(
            mime: Mime,
            contentType: StitchingOptions.Mode,
            opticalFlow: Boolean = false,
            delay: Int = 0,
            bracket: BracketOptions = BracketOptions(true),
            properties: PropertyOptions?
        ): PictureParam {
            return when {
                opticalFlow -> {
                    PictureParam(
                        origin = OriginOptions(mime.toString(), 4000, 3000, saveOrigin = true),
                        stitching = StitchingOptions(
                            Mime.JPEG.toString(),
                            contentType.toString(),
                            7680,
                            if (contentType == StitchingOptions.Mode.STEREO) 7680 else 3840
                        ),
                        delay = delay,
                        bracket = bracket,
                        properties = properties
                    )
                }
                else -> {
                    PictureParam(origin = OriginOptions(mime.toString(), 4000, 3000, saveOrigin = true), delay = delay, bracket = bracket, properties = properties)
                }
            }
        }

        /**
         * Titan form of the bracket overload above: the origin is 5280 and 3956, and stitching
         * uses 10560 with 10560 for STEREO and 5280 otherwise.
         */
        fun bracketParamTitan(
            mime: Mime,
            contentType: StitchingOptions.Mode,
            opticalFlow: Boolean = false,
            delay: Int = 0,
            bracket: BracketOptions = BracketOptions(true),
            properties: PropertyOptions?
        ): PictureParam {
            return when {
                opticalFlow -> {
                    PictureParam(
                        origin = OriginOptions(mime.toString(), 5280, 3956, saveOrigin = true),
                        stitching = StitchingOptions(
                            Mime.JPEG.toString(),
                            contentType.toString(),
                            10560,
                            if (contentType == StitchingOptions.Mode.STEREO) 10560 else 5280
                        ),
                        delay = delay,
                        bracket = bracket,
                        properties = properties
                    )
                }
                else -> {
                    PictureParam(origin = OriginOptions(mime.toString(), 5280, 3956, saveOrigin = true), delay = delay, bracket = bracket, properties = properties)
                }
            }
        }
    }
}
