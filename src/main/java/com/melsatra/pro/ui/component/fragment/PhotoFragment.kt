/*
 * Turns the photo settings chosen in this fragment's widgets into a JSON object stored under the
 * key "pro", which becomes the content of a photo QR code. The same fragment also produces a
 * readable summary of that object. onCreateView inflates the data binding and attaches a
 * PhotoViewModel created in QR-code mode. Every later method reads its widgets through rootView,
 * so getPhotoQRCodeContent and getTips work only after onCreateView has run. getQRContentDetails
 * fills a seven-element array, and getTips reads that array back by position, so the two methods
 * must keep the same index layout.
 */
package com.melsatra.pro.ui.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.melsatra.pro.R
import com.melsatra.pro.databinding.FragmentPhotoBinding
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel
import com.melsatra.prosdk.api.bean.CommandType
import com.melsatra.prosdk.api.bean.LiveProjection
import com.melsatra.prosdk.api.bean.ModeType
import com.melsatra.prosdk.api.bean.QRMime
import com.melsatra.prosdk.api.bean.Resolution
import com.melsatra.prosdk.api.bean.SaveOriginType
import com.melsatra.prosdk.camera.AEB
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.math.roundToInt

/**
 * 二维码-拍照配置
 */
class PhotoFragment : Fragment() {

    /**
     * binding, viewModel and rootView are assigned only in onCreateView, and reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPhotoBinding
    private lateinit var viewModel: PhotoViewModel
    companion object {

        fun newInstance(): PhotoFragment {
            return PhotoFragment()
        }
    }

    private lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo, container, false)
        // context!! throws if the fragment is not attached; the view model is constructed
        // directly, so each onCreateView call creates a new one.
        viewModel = PhotoViewModel(context = context!!, isQRCode = true)
        binding.viewModel = viewModel
        viewModel.showPhoto.set(View.VISIBLE)
        rootView = binding.root
        // Copies the stored QR delay index into the view model after it is bound but before
        // pending bindings are flushed.
        viewModel.delayTimerSelectIndex = CameraProperty.qrCodePhotodelayTimer
        binding.executePendingBindings()

        return rootView
    }

    /**
     * Maps wheel center index 0, 1 and 2 to 3, 5 and 10; any other index falls back to 3.
     */
    private fun getDelay(): Int {
        val centerIndex = rootView.findViewById<HorizontalProgressWheelView>(R.id.wv_delay_timer).centerIndex
        val delayTimer = when (centerIndex) {
            0 -> 3
            1 -> 5
            2 -> 10
            else -> 3
        }
        return delayTimer
    }

    /**
     * Compact JSON text of the object, shaped like {"pro":[100,...]}.
     */
    fun getPhotoQRCodeContent(): String {
        return getQRContentDetails().toString()    }

    /**
     * Array layout: index 0 is the constant 100, then command type, timeout, the origin array
     * [resolution, mime, save type, delay], the stitch array, the AEB array and the burst array;
     * any section that does not apply stays an empty array.
     */
    private fun getQRContentDetails(): JsonObject {
        val commandType = CommandType.PHOTO.type
        val originResolution = Resolution.ORIGIN_4000_3000.type
        val saveOriginType = SaveOriginType.DEF.type
        val delay = getDelay()
        val stichConfig = JsonArray()
        stichConfig.add(originResolution)
        // Only photo mode position 1 picks RAW; positions 0, 2, 3 and any other position give
        // JPEG.
        val originMime =
            when (rootView.findViewById<Spinner>(R.id.sp_photo_mode).selectedItemPosition) {
                0 -> QRMime.JPEG.type
                1 -> QRMime.RAW.type
                2 -> QRMime.JPEG.type
                3 -> QRMime.JPEG.type
                else -> QRMime.JPEG.type
            }
        stichConfig.add(originMime)
        stichConfig.add(saveOriginType )
        stichConfig.add(delay)
        val stichMimeType = QRMime.JPEG.type
        val stichResolution = Resolution.STICH_7680_7680.type

        val stitchConfig = JsonArray()
        val aebConfig = JsonArray()
        val burstConfig = JsonArray()
        // Position 1 has no branch, so the stitch, AEB and burst arrays all stay empty for it.
        when (rootView.findViewById<Spinner>(R.id.sp_photo_mode).selectedItemPosition) {
            0 -> { //Stitch
                val projection = if (rootView.findViewById<Switch>(R.id.sw_optical_flow).isChecked){
                    LiveProjection.STICH_OPTICAL_FLOW.type
                }else{
                    LiveProjection.STICH_NORMAL.type
                }

                // Content type position 0 gives PANO, 1 gives THREED, and any other position falls
                // back to PANO.
                val predicate =
                when (rootView.findViewById<Spinner>(R.id.sp_photo_content_type).selectedItemPosition) {
                    0 -> ModeType.PANO.type
                    1 -> ModeType.THREED.type
                    else -> ModeType.PANO.type
                }
                // Stitch parameters are only sent when optical flow stitching is enabled
                if (projection == LiveProjection.STICH_OPTICAL_FLOW.type) {
                    stitchConfig.add(stichResolution)
                    stitchConfig.add(stichMimeType)
                    stitchConfig.add(predicate)
                    stitchConfig.add(projection)
                }
            }

            2 -> { //Bracket
                // toFloat throws NumberFormatException if the label text is not a plain number.
                val evBracketStep: Float =
                    rootView.findViewById<TextView>(R.id.tv_bracket_ev_step).text.toString().toFloat()
                // The EV step is scaled by 32 and rounded; text "0.7" gives 22.4, which rounds to
                // 22, so the AEB array becomes [aebType, -22, 22].
                val stepPlus = (evBracketStep * 32f).roundToInt()
                val stepMinus = -stepPlus
                // aebSelectIndex must be within the range of AEB.values(), or this throws
                // ArrayIndexOutOfBoundsException.
                val aebType: Int = AEB.values()[viewModel.aebSelectIndex].value
                aebConfig.add(aebType)
                aebConfig.add(stepMinus)
                aebConfig.add(stepPlus)

                val predicate =
                when (rootView.findViewById<Spinner>(R.id.sp_photo_content_type).selectedItemPosition) {
                    0 -> ModeType.PANO.type
                    1 -> ModeType.THREED.type
                    else -> ModeType.PANO.type
                }
                val projection = if (rootView.findViewById<Switch>(R.id.sw_optical_flow).isChecked){
                    LiveProjection.STICH_OPTICAL_FLOW.type
                }else{
                    LiveProjection.STICH_NORMAL.type
                }
                // The same rule as the stitch branch applies: the stitch array is filled only when
                // optical flow is on.
                if (projection == LiveProjection.STICH_OPTICAL_FLOW.type) {
                    stitchConfig.add(stichResolution)
                    stitchConfig.add(stichMimeType)
                    stitchConfig.add(predicate)
                    stitchConfig.add(projection)
                }
            }
            3 -> { //Burst
                // Burst mode sends one fixed value, 10.
                burstConfig.add(10)
            }
        }

        // Position 0 gets a timeout of 60, and every other mode gets 30.
        val timeOut = when (rootView.findViewById<Spinner>(R.id.sp_photo_mode).selectedItemPosition) {
            0 -> 60
            else -> 30
        }

        val value = JsonArray()
        // getTips prints this leading constant as the Version.
        value.add(100)
        value.add(commandType)
        value.add(timeOut)
        value.add(stichConfig)
        value.add(stitchConfig)
        value.add(aebConfig)
        value.add(burstConfig)

        val qrData = JsonObject()
        qrData.add("pro", value)
        return qrData
    }

    fun isHdrOrAEB(): Boolean {
        return viewModel.isHdrOrAEB()
    }

    fun getTips(): String {
        // The object is rebuilt from the current widget state, so the summary matches
        // getPhotoQRCodeContent only if no widget changed between the two calls.
        val contentDetails = getQRContentDetails()

        //二维码头部信息
        val contentDetailObJarray = contentDetails.getAsJsonArray("pro")
        val commonConfig = contentDetailObJarray.get(0) // 0 100
        // Despite the name, predicate holds index 2, which is the timeout.
        val predicate = contentDetailObJarray.get(2) // 2 超时时间
        val jsonPhotoParam = contentDetailObJarray.get(3)// 3 Photo 拍片信息
        var stitchParam = contentDetailObJarray.get(4) // 4 Stitch 信息
        val hdrParam = contentDetailObJarray.get(5) // 5 Hdr 信息
        val burstCaptureParam = contentDetailObJarray.get(6) // 6 Burst 信息
        val jsonPhotoParamArray = jsonPhotoParam.asJsonArray
        var jsonStichParamArray = stitchParam.asJsonArray
        val jsonHdrParamArray = hdrParam.asJsonArray
        val jsonBurstParamArray = burstCaptureParam.asJsonArray

        val jpegTip = "二维码Key:pro, Version:${commonConfig} 拍照 Predicate:${predicate}"

        // JsonPrimitive equality with the RAW type selects "raw"; any other value is shown as
        // "jpeg". The resolution and save type in the text are fixed strings and are not read from
        // the array.
        val originMimeTip = if (jsonPhotoParamArray.get(1) == JsonPrimitive(QRMime.RAW.type)) "raw" else "jpeg"
        val contentTip = "OriginResolution: origin_4000_3000 Mime:${originMimeTip} SaveOrigin:def Delay:${jsonPhotoParamArray.get(3)}"

        // Reads stitch indices 0, 2 and 3 (resolution, content mode and projection); the mime is
        // always printed as jpeg, and an empty array is reported as stitch off.
        val stitchTip = if (jsonStichParamArray.size() != 0) {
            "StitchResolution:${jsonStichParamArray.get(0)} StitchMime:jpeg StitchMode:${jsonStichParamArray.get(2)} StitchAlgorithm:${jsonStichParamArray.get(3)} stitch_optical_flow"
        } else {
            "关闭Stitch"
        }

        // Prints the raw AEB array, for example [type,-22,22].
        val hdrTip = if (jsonHdrParamArray.size() != 0) {
            "HDR:${jsonHdrParamArray}"
        } else {
            "关闭HDR"
        }
        val burstTip = if (jsonBurstParamArray.size() != 0) {
            "Burst:${jsonBurstParamArray}"
        } else {
            "关闭Burst"
        }

        // The five parts are joined with newlines into one multi-line string.
        return jpegTip +"\n"+contentTip+"\n"+stitchTip+"\n"+hdrTip+"\n"+burstTip
    }
}
