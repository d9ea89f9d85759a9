/*
 * Builds the JSON text for a live-streaming QR code from the live settings screen, and opens the
 * live URL editor when its row is tapped. onCreateView inflates the data-bound layout and creates
 * a LiveStreamViewModel seeded with cached content-type and projection choices.
 * getLiveQRCodeContent then reads the current spinner and switch positions from rootView, plus the
 * bitrate and framerate held by the view model, and packs them through the private helpers into a
 * "pro" array and a "proExtra" object. The view must exist before that call, because every reader
 * goes through rootView.
 */
package com.melsatra.pro.ui.component.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.melsatra.pro.R
import com.melsatra.pro.databinding.FragmentLiveStreamViewBinding
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.ui.component.EditLiveUrlActivity
import com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel
import com.melsatra.prosdk.api.bean.CommandType
import com.melsatra.prosdk.api.bean.Framerate
import com.melsatra.prosdk.api.bean.HDMIState
import com.melsatra.prosdk.api.bean.ModeType
import com.melsatra.prosdk.api.bean.QRMime
import com.melsatra.prosdk.api.bean.Resolution
import com.melsatra.prosdk.api.bean.SaveOriginType
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Fragment showing the live-stream options whose current state is encoded into the QR code
 * payload.
 */
class LiveStreamFragment : Fragment() {

    companion object {
        fun newInstance(): LiveStreamFragment {
            return LiveStreamFragment()
        }
    }

    /**
     * Inflated root kept so that the helpers can look up spinners and switches by id; it is only
     * set in onCreateView.
     */
    private lateinit var rootView: View
    /**
     * Created here rather than injected; it supplies liveStitchBitrate, liveFramerate and
     * liveProjections to the payload builders.
     */
    private lateinit var viewModel: LiveStreamViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLiveStreamViewBinding>(inflater, R.layout.fragment_live_stream_view, container, false)
        // context!! throws if the fragment is not attached. A fresh view model is made on every
        // view creation, so selections not copied from CameraProperty start from its defaults.
        viewModel = LiveStreamViewModel(context = context!!,isQRCode = true)
        viewModel.showLive.set(View.VISIBLE)
        binding.viewModel = viewModel
        // The cached QR-code content type and projection are copied into the view model after
        // binding, restoring the previous QR selections.
        viewModel.contentTypeSelection = CameraProperty.qrCodeLiveContentType
        viewModel.projectionSelection = CameraProperty.qrCodeLiveProjectionType
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLive()
    }

    /**
     * Only wires the URL row; all other controls are read lazily when the payload is built.
     */
    private fun initLive() {
        rootView.findViewById<RelativeLayout>(R.id.layout_live_streaming_url).run {
            setOnClickListener {
                goEditLiveUrl()
            }
        }
    }

    /**
     * Maps the view model's numeric framerate to the SDK Framerate code. Any value other than 24,
     * 25, 30, 60 or 120 falls back to the 30 fps code, e.g. 50 yields FPS30.type.
     */
    private fun getLiveFramerate(): Int {
        var framerate = Framerate.FPS30.type
        when (viewModel.liveFramerate) {
            24 -> {
                framerate = Framerate.FPS24.type
            }
            25 -> {
                framerate = Framerate.FPS25.type
            }
            30 -> {
                framerate = Framerate.FPS30.type
            }
            60 -> {
                framerate = Framerate.FPS60.type
            }
            120 -> {
                framerate = Framerate.FPS120.type
            }
        }
        return framerate
    }

    /**
     * Must be called after onCreateView, or the lateinit rootView throws. The result has the shape
     * {"pro":[100,type,size,[resolution,H264,framerate,gop,saveOrig,0],[stitchResolution,H264,displayMode,framerate,bitrate,hdmiState],pushUrl],"proExtra":{...}},
     * with element order fixed positionally.
     */
    fun getLiveQRCodeContent(): String {
        var s = ""

        val projectionArray = JsonArray()
        val displayModeArray = JsonArray()
        val liveArray = JsonArray()
        val type = CommandType.LIVE.type
        // The live-mode spinner position picks the branch. A position outside 0..3 adds nothing,
        // so "pro" becomes an empty array while "proExtra" is still filled.
        when(rootView.findViewById<Spinner>(R.id.sp_live_mode).selectedItemPosition) {
            // stream served locally by the camera, URL chosen by the format spinner
            0 -> {
                // Content-type position 0 is treated as single-lens pano; any other position takes
                // the 3D path.
                val isSingleLensPano = rootView.findViewById<Spinner>(R.id.sp_live_content_type).selectedItemPosition == 0
                // Pano gives gop 20; anything else gives 25.
                val gop = if (isSingleLensPano) 5 * 4 else 5 * 5
                // The save-original switch maps to SaveOriginType DEF when checked and OFF
                // otherwise.
                val saveOrig = (if (rootView.findViewById<Switch>(R.id.sw_live_save_origin).isChecked) SaveOriginType.DEF else SaveOriginType.OFF).type
                val bitrate = viewModel.liveStitchBitrate
                val framerate = getLiveFramerate()
                val stitchResolution = getStitchResolution(isSingleLensPano)
                val resolution = getOriginResolution(isSingleLensPano)
                // Format position 1 gives the RTSP URL, 2 gives the HLS playlist URL, and anything
                // else gives RTMP. These match the format names that getLiveExtra writes.
                val pushUrl = when (rootView.findViewById<Spinner>(R.id.sp_live_format).selectedItemPosition) {
                    1 -> {"rtsp://127.0.0.1/live/live"}
                    2 -> {"http://127.0.0.1:8000/sdcard/liveStream/live.m3u8"}
                    else -> {"rtmp://127.0.0.1/live/live"}
                }

                // Integer division. For pano, (20*6+0)/8 = 15. For 3D with a bitrate of 40,
                // (25*6+40)/8 = 190/8 = 23. Only the 3D path adds the bitrate.
                val size = ((gop * 6 + if (isSingleLensPano) 0 else bitrate) / 8)
                val hdmiState = HDMIState.HDMI_OFF.type
                // Display mode follows the same pano/3D choice as gop and the resolutions.
                val displayMode = (if (isSingleLensPano) ModeType.PANO else ModeType.THREED).type


                // Six elements for the original stream. The order is positional and must stay
                // aligned across all four branches.
                projectionArray.add(resolution)
                projectionArray.add(QRMime.H264.type)
                projectionArray.add(framerate)
                projectionArray.add(gop)
                projectionArray.add(saveOrig)
                projectionArray.add(0)
                // Six elements for the stitched stream, again positional. Bitrate sits in slot
                // five and the HDMI state is last.
                displayModeArray.add(stitchResolution)
                displayModeArray.add(QRMime.H264.type)
                displayModeArray.add(displayMode)
                displayModeArray.add(framerate)
                displayModeArray.add(bitrate)
                displayModeArray.add(hdmiState)
                // The header precedes the two sub-arrays and the URL; the same order is used in
                // every branch.
                liveArray.add(100)
                liveArray.add(type)
                liveArray.add(size)
                liveArray.add(projectionArray)
                liveArray.add(displayModeArray)
                liveArray.add(pushUrl)
            }
            // pushes to the configured server and key
            1 -> {
                val isSingleLensPano = rootView.findViewById<Spinner>(R.id.sp_live_content_type).selectedItemPosition == 0
                val gop = if (isSingleLensPano) 5 * 4 else 5 * 5
                val saveOrig = (if (rootView.findViewById<Switch>(R.id.sw_live_save_origin).isChecked) SaveOriginType.DEF else SaveOriginType.OFF).type
                val bitrate = viewModel.liveStitchBitrate
                val framerate = getLiveFramerate()
                val stitchResolution = getStitchResolution(isSingleLensPano)
                val resolution = getOriginResolution(isSingleLensPano)
                // The server and key come from the cached CameraProperty values joined with "/".
                // No check is made for either being empty.
                var pushUrl = CameraProperty.qrCodeLiveServer + "/" + CameraProperty.qrCodeLiveKey

                val size = ((gop * 6 + if (isSingleLensPano) 0 else bitrate) / 8)
                val hdmiState = HDMIState.HDMI_OFF.type
                val displayMode = (if (isSingleLensPano) ModeType.PANO else ModeType.THREED).type


                projectionArray.add(resolution)
                projectionArray.add(QRMime.H264.type)
                projectionArray.add(framerate)
                projectionArray.add(gop)
                projectionArray.add(saveOrig)
                projectionArray.add(0)
                displayModeArray.add(stitchResolution)
                displayModeArray.add(QRMime.H264.type)
                displayModeArray.add(displayMode)
                displayModeArray.add(framerate)
                displayModeArray.add(bitrate)
                displayModeArray.add(hdmiState)
                liveArray.add(100)
                liveArray.add(type)
                liveArray.add(size)
                liveArray.add(projectionArray)
                liveArray.add(displayModeArray)
                liveArray.add(pushUrl)
            }
            // HDMI output, no push URL
            2 -> {
                val isSingleLensPano = rootView.findViewById<Spinner>(R.id.sp_live_content_type).selectedItemPosition == 0
                val gop = if (isSingleLensPano) 5 * 4 else 5 * 5
                val saveOrig = (if (rootView.findViewById<Switch>(R.id.sw_live_save_origin).isChecked) SaveOriginType.DEF else SaveOriginType.OFF).type
                val bitrate = viewModel.liveStitchBitrate
                val framerate = getLiveFramerate()
                val stitchResolution = getStitchResolution(isSingleLensPano)
                val resolution = getOriginResolution(isSingleLensPano)
                
                val size = ((gop * 6 + if (isSingleLensPano) 0 else bitrate) / 8)
                // HDMI mode sends an empty push URL but keeps the slot, so the array length
                // matches the other branches.
                val pushUrl = ""
                // Only modes 2 and 3 turn HDMI on; modes 0 and 1 send HDMI_OFF.
                val hdmiState = HDMIState.HDMI_ON.type
                val displayMode = (if (isSingleLensPano) ModeType.PANO else ModeType.THREED).type

                projectionArray.add(resolution)
                projectionArray.add(QRMime.H264.type)
                projectionArray.add(framerate)
                projectionArray.add(gop)
                projectionArray.add(saveOrig)
                projectionArray.add(0)
                displayModeArray.add(stitchResolution)
                displayModeArray.add(QRMime.H264.type)
                displayModeArray.add(displayMode)
                displayModeArray.add(framerate)
                displayModeArray.add(bitrate)
                displayModeArray.add(hdmiState)
                liveArray.add(100)
                liveArray.add(type)
                liveArray.add(size)
                liveArray.add(projectionArray)
                liveArray.add(displayModeArray)
                liveArray.add(pushUrl)
            }
            // fixed pano settings with HDMI output
            3 -> {
                // Mode 3 ignores the content-type, resolution, framerate and save-origin controls
                // and uses fixed pano values; only the bitrate comes from the view model.
                val gop = 5 * 4
                val framerate = Framerate.FPS30.type
                // Fixed at 15, the same value the pano formula gives for gop 20: (20*6+0)/8.
                val size = 15
                val bitrate = viewModel.liveStitchBitrate
                val stitchResolution = Resolution.STICH_1920_1920.type
                val resolution = Resolution.ORIGIN_2560_1440.type
                val pushUrl = ""
                val hdmiState = HDMIState.HDMI_ON.type
                val oriSave = SaveOriginType.DEF.type
                val displayMode = ModeType.PANO.type



                projectionArray.add(resolution)
                projectionArray.add(QRMime.H264.type)
                projectionArray.add(framerate)
                projectionArray.add(gop)
                projectionArray.add(oriSave)
                projectionArray.add(0)
                displayModeArray.add(stitchResolution)
                displayModeArray.add(QRMime.H264.type)
                displayModeArray.add(displayMode)
                displayModeArray.add(framerate)
                displayModeArray.add(bitrate)
                displayModeArray.add(hdmiState)
                liveArray.add(100)
                liveArray.add(type)
                liveArray.add(size)
                liveArray.add(projectionArray)
                liveArray.add(displayModeArray)
                liveArray.add(pushUrl)

            }
        }
        // Combines the positional array with the named extras.
        var jsonObject = JsonObject().apply {
            add("pro", liveArray)
            add("proExtra", getLiveExtra())
        }
        s = jsonObject.toString()

        return s
    }

    /**
     * Builds the keyed companion object. Projection and format names come from spinner positions,
     * and saveStitch reuses the SaveOriginType codes.
     */
    private fun getLiveExtra(): JsonObject {
        val saveStitch = (if (rootView.findViewById<Switch>(R.id.sw_live_save_stitch).isChecked) SaveOriginType.DEF else SaveOriginType.OFF).type
        // Position 1 is "cube" and 0 is "flat"; any other position, including an empty spinner,
        // gives an empty string.
        val projection = when(rootView.findViewById<Spinner>(R.id.sp_live_projection).selectedItemPosition) {
            1 -> {"cube"}
            0 -> {"flat"}
            else -> {""}
        }
        // Positions follow the same order as the push URLs chosen in live mode 0.
        val format = when(rootView.findViewById<Spinner>(R.id.sp_live_format).selectedItemPosition) {
            1 -> {"rtsp"}
            2 -> {"hls"}
            0 -> {"rtmp"}
            else -> {""}
        }

        return JsonObject().apply {
            addProperty("map", projection)
            addProperty("format", format)
            addProperty("saveStitch", saveStitch)
        }

    }

    /**
     * Returns the original-stream resolution code, or 0 when the spinner position has no mapping.
     */
    private fun getOriginResolution(isSingleLensPano: Boolean): Int {
        var resolution = 0
        if (isSingleLensPano) {
            when(rootView.findViewById<Spinner>(R.id.sp_live_single_lens_resolution).selectedItemPosition) {
                0 -> resolution = Resolution.ORIGIN_2560_1440.type
                1 -> resolution = Resolution.ORIGIN_1920_1440.type
                2 -> resolution = Resolution.ORIGIN_1280_960.type
            }
        } else {
            // The non-pano list has only two entries, so positions above 1 leave the result at 0.
            when(rootView.findViewById<Spinner>(R.id.sp_live_single_lens_resolution).selectedItemPosition) {
                0 -> resolution = Resolution.ORIGIN_1920_1440.type
                1 -> resolution = Resolution.ORIGIN_1280_960.type
            }
        }
        return resolution
    }

    /**
     * Returns the stitched-output resolution code from the stitch spinner, or 0 for an unmapped
     * position. Which list applies depends on pano and on the projection choice.
     */
    private fun getStitchResolution(isSingleLensPano: Boolean): Int {
        var stitchResolution = 0
        if (isSingleLensPano) {
            // When exactly two projections are offered and position 1 ("cube" in getLiveExtra) is
            // chosen, a five-entry list is used. Otherwise the seven-entry list below applies,
            // which mixes in the 3840x2160 and 1920x1080 codes. The same position therefore means
            // different resolutions in each case.
            if (viewModel.liveProjections.size == 2 && rootView.findViewById<Spinner>(R.id.sp_live_projection).selectedItemPosition == 1) {
                when(rootView.findViewById<Spinner>(R.id.sp_live_stitch_resolution).selectedItemPosition) {
                    0 -> stitchResolution = Resolution.STICH_3840_3840.type
                    1 -> stitchResolution = Resolution.STICH_2880_2880.type
                    2 -> stitchResolution = Resolution.STITCH_2160_1080.type
                    3 -> stitchResolution = Resolution.STICH_1920_1920.type
                    4 -> stitchResolution = Resolution.STICH_1440_1440.type
                }
            } else {
                // Seven-entry list: position 1 here is 3840x2160, but in the list above it is
                // 2880x2880.
                when(rootView.findViewById<Spinner>(R.id.sp_live_stitch_resolution).selectedItemPosition) {
                    0 -> stitchResolution = Resolution.STICH_3840_3840.type
                    1 -> stitchResolution = Resolution.ORIGIN_3840_2160.type
                    2 -> stitchResolution = Resolution.STICH_2880_2880.type
                    3 -> stitchResolution = Resolution.STITCH_2160_1080.type
                    4 -> stitchResolution = Resolution.ORIGIN_1920_1080.type
                    5 -> stitchResolution = Resolution.STICH_1920_1920.type
                    6 -> stitchResolution = Resolution.STICH_1440_1440.type
                }
            }
        } else {
            // The 3D content type offers four stitch sizes; positions 4 and up give 0.
            when(rootView.findViewById<Spinner>(R.id.sp_live_stitch_resolution).selectedItemPosition) {
                0 -> stitchResolution = Resolution.STICH_3840_3840.type
                1 -> stitchResolution = Resolution.STICH_2880_2880.type
                2 -> stitchResolution = Resolution.STICH_1920_1920.type
                3 -> stitchResolution = Resolution.STICH_1440_1440.type
            }
        }
        return stitchResolution
    }

    /**
     * Opens the URL editor only while the row's arrow icon is visible, so the arrow's visibility
     * acts as the enable switch for editing.
     */
    private fun goEditLiveUrl() {
        if (rootView.findViewById<ImageView>(R.id.iv_live_arrow).visibility == View.VISIBLE) {
            val bundle = Bundle()
            // from_id 1 is passed as an extra to EditLiveUrlActivity.
            bundle.putInt("from_id", 1)
            val intent = Intent(activity, EditLiveUrlActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * For EditLiveUrlActivity.REQUEST_CODE_LIVE the view model re-reads the live format URL
     * whatever the result code is; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == EditLiveUrlActivity.REQUEST_CODE_LIVE) {
            viewModel.updateLiveFormatUrl()
        }
    }
}
