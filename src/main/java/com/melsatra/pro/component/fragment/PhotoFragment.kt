/*
 * Builds the JSON text for a photo QR code from the current state of the photo settings views, and
 * a readable summary of that JSON. onCreateView inflates the layout and wires a PhotoViewModel,
 * and every later method reads widgets through rootView, so it must run first. getQRContentDetails
 * is the only builder: it reads the delay wheel, mode spinner, content-type spinner, optical-flow
 * switch and HDR step text, then packs them into a positional array under the "pro" key.
 * getPhotoQRCodeContent serialises that object, and getTips builds it again and reads it back by
 * index.
 */
package com.melsatra.pro.component.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatSpinner
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.databinding.FragmentPhotoBinding
import com.melsatra.pro.viewmodel.PhotoViewModel
import com.melsatra.pro.widget.HorizontalProgressWheelView
import com.melsatra.prosdk.api.bean.CommandType
import com.melsatra.prosdk.api.bean.LiveProjection
import com.melsatra.prosdk.api.bean.ModeType
import com.melsatra.prosdk.api.bean.QRMime
import com.melsatra.prosdk.api.bean.Resolution
import com.melsatra.prosdk.api.bean.SaveOriginType
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class PhotoFragment : Fragment() {

    private lateinit var binding: FragmentPhotoBinding
    /**
     * Set in onCreateView; the lookups in getDelay, getQRContentDetails and getTips throw
     * UninitializedPropertyAccessException if they run before it is set.
     */
    private lateinit var rootView: View
    private lateinit var viewModel: PhotoViewModel

    companion object {
        fun newInstance(): PhotoFragment {
            return PhotoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo, container, false)
        // The non-null assertion throws if the fragment has no context when the view is created.
        viewModel = PhotoViewModel(context!!, true)
        binding.viewModel = viewModel
        viewModel.showPhoto.set(0)
        rootView = binding.root
        viewModel.delayTimerSelectIndex = CameraProperty.qrCodePhotodelayTimer
        // Applies the bindings at once rather than on the next frame, so the returned view already
        // shows the view model's values.
        binding.executePendingBindings()
        return rootView
    }

    /**
     * Maps the wheel's centre index to seconds: 0 gives 3, 1 gives 5 and 2 gives 10, and any other
     * index keeps the default of 3.
     */
    private fun getDelay(): Int {
        var delay = 3
        val wvDelayTimer = rootView.findViewById<HorizontalProgressWheelView>(R.id.wv_delay_timer)
        when (wvDelayTimer.centerIndex) {
            0 -> {
                delay = 3
            }
            1 -> {
                delay = 5
            }
            2 -> {
                delay = 10
            }
        }
        return delay
    }

    fun getPhotoQRCodeContent(): String {
        return getQRContentDetails().toString()
    }

    private fun getQRContentDetails(): JsonObject {
        val delay = getDelay()
        val photoValArray = JsonArray()
        val photoOriginResolution = Resolution.ORIGIN_4000_3000.type
        // 第二种拍照模式下原片为 RAW，其余为 JPEG
        val photoOriginMime = when (rootView.findViewById<AppCompatSpinner>(R.id.sp_photo_mode).selectedItemPosition) {
            1 -> QRMime.RAW.type
            else -> QRMime.JPEG.type
        }
        val photoOuputType = SaveOriginType.DEF.type
        val photoDelay = delay
        // The option array order is resolution, mime, save-origin type, delay, and getTips reads
        // the delay back from position 3.
        photoValArray.add(photoOriginResolution)
        photoValArray.add(photoOriginMime)
        photoValArray.add(photoOuputType)
        photoValArray.add(photoDelay)

        val photoStitchPlugin = JsonArray()
        val photoHdrPlugin = JsonArray()
        val photoBurstPlugin = JsonArray()
        val captureDelay: Int
        val spModeType = rootView.findViewById<AppCompatSpinner>(R.id.sp_photo_mode)
        // The mode position picks the capture delay written at index 2 of the result and decides
        // which plugin array gets filled. Positions other than 0, 2 and 3 leave all three plugin
        // arrays empty.
        when (spModeType.selectedItemPosition) {
            0 -> {
                captureDelay = 60
                val swOpticalFlow = rootView.findViewById<Switch>(R.id.sw_optical_flow)
                val isOpticalFlow = swOpticalFlow.isChecked
                var stitchPlugin = LiveProjection.STICH_NORMAL.type
                var modeType: Int
                val spPhotoContentType = rootView.findViewById<Spinner>(R.id.sp_photo_content_type)
                // Content-type position 1 selects ModeType.THREED, and every other position falls
                // back to ModeType.PANO.
                when (spPhotoContentType.selectedItemPosition) {
                    0 -> {
                        modeType = ModeType.PANO.type
                    }
                    1 -> {
                        modeType = ModeType.THREED.type
                    }
                    else -> {
                        modeType = ModeType.PANO.type
                    }
                }
                val photoStitchResolution = Resolution.STICH_7680_7680.type
                val photoStitchMime = QRMime.JPEG.type as Int
                // With the switch off, the stitch array stays empty, and getTips reports that as
                // stitching off.
                stitchPlugin = if (isOpticalFlow) LiveProjection.STICH_OPTICAL_FLOW.type as Int else LiveProjection.STICH_NORMAL.type as Int
                // 仅在光流拼接时写入拼接参数
                if (stitchPlugin == LiveProjection.STICH_OPTICAL_FLOW.type as Int) {
                    photoStitchPlugin.add(photoStitchResolution)
                    photoStitchPlugin.add(photoStitchMime)
                    photoStitchPlugin.add(modeType)
                    photoStitchPlugin.add(stitchPlugin)
                }
            }
            1 -> {
                captureDelay = 30
            }
            2 -> {
                captureDelay = 30
                val evStep = rootView.findViewById<TextView>(R.id.tv_hdr_ev_step)
                // The step text is scaled by 32 and rounded, so "0.5" gives 16 and the HDR array
                // becomes [3, -16, 16]. Text that is not a number throws NumberFormatException.
                val evRate = Math.round(evStep.text.toString().toFloat() * 32.0f)
                photoHdrPlugin.add(3)
                photoHdrPlugin.add(-evRate)
                photoHdrPlugin.add(evRate)

            }
            3 -> {
                captureDelay = 30
                photoBurstPlugin.add(10)
            }
            else -> {
                captureDelay = 30
            }
        }

        // The top-level array is positional: 100, the photo command type and the capture delay
        // come first, then the option, stitch, HDR and burst arrays at indices 3 to 6. getTips
        // depends on this order.
        val photoPluginType = JsonArray()
        photoPluginType.add(100)
        photoPluginType.add(CommandType.PHOTO.type)
        photoPluginType.add(captureDelay)
        photoPluginType.add(photoValArray)
        photoPluginType.add(photoStitchPlugin)
        photoPluginType.add(photoHdrPlugin)
        photoPluginType.add(photoBurstPlugin)

        val preview = JsonObject()
        preview.add("pro", photoPluginType)
        return preview
    }

    /**
     * Builds the JSON again from the current widget state instead of reusing an earlier result, so
     * the text matches what getPhotoQRCodeContent would return at the same moment.
     */
    fun getTips(): String {
        val json = getQRContentDetails()
        val proArray = json.getAsJsonArray("pro")

        val photoOptionPlugin = proArray[3].asJsonArray
        val photoStitchPlugin = proArray[4].asJsonArray
        val photoHdrPlugin = proArray[5].asJsonArray
        val photoBurstPlugin = proArray[6].asJsonArray

        val wifiTips = "二维码Key:pro, Version:${proArray[0]} 拍照 Predicate:${proArray[2]}"
        // Takes the mime label from the spinner again instead of from the JSON, using the same
        // position-1 rule as the option array.
        val photoOptionMimeTips = if (rootView.findViewById<AppCompatSpinner>(R.id.sp_photo_mode).selectedItemPosition == 1) "raw" else "jpeg"
        val photoOptionTips = "OriginResolution: origin_4000_3000 Mime:$photoOptionMimeTips SaveOrigin:def Delay:${photoOptionPlugin[3]}"
        // A non-empty stitch array only occurs with optical flow, so the algorithm name is written
        // as fixed text. Empty stitch, HDR or burst arrays print the Chinese "off" labels.
        val photoStitchTips = if (photoStitchPlugin.size() != 0) "StitchResolution:${photoStitchPlugin[0]} StitchMime:jpeg StitchMode:${photoStitchPlugin[2]} StitchAlgorithm:${photoStitchPlugin[3]} stitch_optical_flow" else "关闭Stitch"
        val photoHdrTips = if (photoHdrPlugin.size() != 0) "HDR:${photoHdrPlugin}" else "关闭HDR"
        val photoBurstTips = if (photoBurstPlugin.size() != 0) "Burst:${photoBurstPlugin}" else "关闭Burst"

        // The result has five lines: the header, the options, then one line each for stitch, HDR
        // and burst.
        return "$wifiTips\n$photoOptionTips" + "\n" + photoStitchTips + "\n" + photoHdrTips + "\n" + photoBurstTips
    }
}
