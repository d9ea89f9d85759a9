/*
 * Builds a JSON command string for video recording from the choices made in a data-bound form, and
 * keeps a timelapse interval field at 2 or more. onCreateView inflates the layout, creates a
 * VideoViewModel in QR-code mode, fills its option lists from string-array resources and listens
 * for the soft keyboard closing. onViewCreated then attaches a text watcher to the interval field.
 * getVideoQRCodeContent reads the spinners and switches directly from the root view, picks
 * resolution, frame rate and bitrate for the chosen mode, and returns {"pro": [...]} as text. The
 * watcher and checkTimelpaseInterval both write the interval to the shared
 * CameraProperty.qrCodeVideoInterval.
 */
package com.melsatra.pro.ui.component.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.melsatra.pro.R
import com.melsatra.pro.databinding.FragmentVideoViewBinding
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.viewmodel.pro1.VideoViewModel
import com.melsatra.prosdk.api.bean.CommandType
import com.melsatra.prosdk.api.bean.Framerate
import com.melsatra.prosdk.api.bean.ModeType
import com.melsatra.prosdk.api.bean.QRMime
import com.melsatra.prosdk.api.bean.Resolution
import com.melsatra.prosdk.api.bean.SaveOriginType
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import timber.log.Timber

/**
 * getVideoQRCodeContent and the interval helpers read rootView, a lateinit field, so they throw if
 * called before onCreateView has run.
 */
class VideoFragment : Fragment() {
    private lateinit var rootView: View
    /**
     * Handle for the keyboard listener; onDestroyView needs it to release that listener.
     */
    private lateinit var unRegistrar: Unregistrar
    /**
     * Each onCreateView call creates a new instance and binds it. getVideoQRCodeContent reads only
     * the size of its stitch resolution list.
     */
    private lateinit var viewModel: VideoViewModel

    companion object {
        fun newInstance(): VideoFragment {
            val fragment = VideoFragment()
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentVideoViewBinding>(
                inflater, R.layout.fragment_video_view, container, false
        )
        rootView = binding.root
        // The !! throws a NullPointerException when the fragment has no context, so this relies on
        // the fragment being attached.
        viewModel = VideoViewModel(context = context!!, isQRCode = true)

        // These fields are set before binding.viewModel is assigned, so the first bind already
        // sees them: video and content type VISIBLE, showVideoInterval GONE.
        viewModel.showVideo.set(View.VISIBLE)
        viewModel.showContentType.set(View.VISIBLE)
        // Clearing first makes the list match the content_type array exactly. Position 0 of this
        // list is what getVideoQRCodeContent treats as pano.
        viewModel.contentType.clear()
        viewModel.contentType.addAll(resources.getStringArray(R.array.content_type))
        viewModel.spVideoSingleLensResolution.addAll(resources.getStringArray(R.array.video_origin_resolution_pano))
        viewModel.spVideoStitchResolution.addAll(resources.getStringArray(R.array.video_stitch_resolution_pano))
        viewModel.showVideoInterval.set(View.GONE)
        binding.viewModel = viewModel

        // Registered against the host activity. Each time the keyboard closes,
        // checkTimelpaseInterval raises a blank or too-small interval to 2.
        unRegistrar = KeyboardVisibilityEvent.registerEventListener(activity) { isOpen ->
            Timber.i("isOpen=$isOpen")
            if (!isOpen) {
                checkTimelpaseInterval()
            }
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set rootView, which the watcher setup reads.
        initRecord()
    }

    override fun onDestroyView() {
        // Without this, a later keyboard close would run checkTimelpaseInterval against a view
        // that no longer exists.
        unRegistrar.unregister()
        super.onDestroyView()
    }

    private fun initRecord() {
        validateTimelapseInterval()
    }

    /**
     * Reads the live widget states, not the view model. Builds {"pro": [100, action, saveRoomTime,
     * origin array, stitch array, timelapse array]}, with empty inner arrays where a mode does not
     * use them. The origin array always holds six entries: resolution, codec, frame rate, bitrate,
     * save-origin type, flat flag.
     */
    fun getVideoQRCodeContent(): String {
        // Any position other than 0 takes the non-pano branches, which tag stitching with
        // ModeType.THREED.
        val isPano = (rootView.findViewById<Spinner>(R.id.sp_video_content_type)).selectedItemPosition == 0
        val proArray = JsonArray()
        val action = CommandType.VIDEO.type

        val extroInfoArray = JsonArray()
        val stitchInfoArray = JsonArray()
        // Positions 0, 1 and 2 each build a command. Any other position leaves proArray empty, so
        // the result is {"pro":[]}.
        when ((rootView.findViewById<Spinner>(R.id.sp_video_mode)).selectedItemPosition) {
            0 -> {
                val isRealTimeStitching: Boolean = (rootView.findViewById<Switch>(R.id.sw_real_time_stitching)).isChecked
                val saveOriginType = SaveOriginType.DEF.type

                // Only a starting value. Branches below may overwrite it, and the last value
                // written goes into both the origin and stitch arrays.
                var frameRate = if (!isPano && isRealTimeStitching) Framerate.FPS24.type else Framerate.FPS30.type
                // Stitched-stream bitrate comes from the shared CameraProperty setting. The 7680
                // case below replaces it with 12.
                var plannedSaveRoomBitrate = CameraProperty.qrCodeVideoBitrate
                // Stays 25 wherever a branch sets a resolution but no bitrate, for example
                // non-pano stitching with the first single-lens choice.
                var bitRate = 25
                val originResolution: Int
                val stitchResolution: Int
                // Four branches follow: non-pano with stitching, non-pano without, pano with, pano
                // without. Each assigns both val resolutions exactly once.
                if (!isPano) {
                    if (isRealTimeStitching) {
                        frameRate = Framerate.FPS24.type
                        // Only the first single-lens choice keeps an origin resolution. Any other
                        // position sets both resolution and bitrate to 0.
                        if ((rootView.findViewById<Spinner>(R.id.sp_video_single_lens_resolution)).selectedItemPosition != 0) {
                            originResolution = 0
                            bitRate = 0
                        } else {
                            originResolution = Resolution.ORIGIN_1920_1440.type
                        }
                        when ((rootView.findViewById<Spinner>(R.id.sp_video_stitch_resolution)).selectedItemPosition) {
                            0 -> {
                                stitchResolution = Resolution.STICH_3840_3840.type
                            }
                            1 -> {
                                stitchResolution = Resolution.STICH_2880_2880.type
                            }
                            2 -> {
                                stitchResolution = Resolution.STICH_1920_1920.type
                            }
                            else -> {
                                stitchResolution = 0
                            }
                        }
                    } else {
                        frameRate = Framerate.FPS30.type
                        when ((rootView.findViewById<Spinner>(R.id.sp_video_single_lens_resolution)).selectedItemPosition) {
                            0 -> {
                                originResolution = Resolution.ORIGIN_3200_2400.type
                                bitRate = 40
                            }
                            1 -> {
                                originResolution = Resolution.ORIGIN_1920_1440.type
                                bitRate = 40
                            }
                            else -> {
                                bitRate = 0
                                originResolution = 0
                            }
                        }
                        stitchResolution = 0
                    }
                } else if (isRealTimeStitching) {
                    // The frame rate chosen here can be overwritten by the stitch choice that runs
                    // after it.
                    when ((rootView.findViewById<Spinner>(R.id.sp_video_single_lens_resolution)).selectedItemPosition) {
                        0 -> {
                            originResolution = Resolution.ORIGIN_2560_1440.type
                            bitRate = 20
                            frameRate = Framerate.FPS30.type
                        }
                        1 -> {
                            originResolution = Resolution.ORIGIN_1920_1440.type
                            frameRate = Framerate.FPS30.type
                        }
                        else -> {
                            bitRate = 0
                            originResolution = 0
                        }
                    }
                    // A single stitch resolution entry means only the 7680 option is offered
                    if (viewModel.spVideoStitchResolution.size == 1) {
                        stitchResolution = Resolution.STICH_7680_7680.type
                        frameRate = Framerate.FPS5.type
                        plannedSaveRoomBitrate = 12
                    } else {
                        // Positions 1 and 2 use ORIGIN_ constants for the stitched stream. Any
                        // other position gives 0 and leaves the frame rate unchanged.
                        when ((rootView.findViewById<Spinner>(R.id.sp_video_stitch_resolution)).selectedItemPosition) {
                            0 -> {
                                stitchResolution = Resolution.STICH_3840_3840.type
                                frameRate = Framerate.FPS30.type
                            }
                            1 -> {
                                stitchResolution = Resolution.ORIGIN_3840_2160.type
                                frameRate = Framerate.FPS30.type
                            }
                            2 -> {
                                stitchResolution = Resolution.ORIGIN_1920_1080.type
                                frameRate = Framerate.FPS30.type
                            }
                            else -> {
                                stitchResolution = 0
                            }
                        }
                    }
                } else {
                    // Positions 0 and 1 both use 3840_2160 and differ only in frame rate and
                    // bitrate: FPS30 at 40 versus FPS5 at 8.
                    when ((rootView.findViewById<Spinner>(R.id.sp_video_single_lens_resolution)).selectedItemPosition) {
                        0 -> {
                            originResolution = Resolution.ORIGIN_3840_2160.type
                            frameRate = Framerate.FPS30.type
                            bitRate = 40
                        }
                        1 -> {
                            originResolution = Resolution.ORIGIN_3840_2160.type
                            frameRate = Framerate.FPS5.type
                            bitRate = 8
                        }
                        2 -> {
                            originResolution = Resolution.ORIGIN_3200_2400.type
                            frameRate = Framerate.FPS30.type
                            bitRate = 40
                        }
                        3 -> {
                            originResolution = Resolution.ORIGIN_2560_1440.type
                            frameRate = Framerate.FPS30.type
                            bitRate = 40
                        }
                        4 -> {
                            originResolution = Resolution.ORIGIN_1920_1440.type
                            frameRate = Framerate.FPS30.type
                            bitRate = 40
                        }
                        else -> {
                            originResolution = 0
                            bitRate = 40
                        }
                    }
                    stitchResolution = 0
                }

                val saveFlat = if ((rootView.findViewById<Switch>(R.id.sw_flat_color_mode)).isChecked) 1 else 0
                extroInfoArray.add(originResolution)
                extroInfoArray.add(QRMime.H264.type)
                extroInfoArray.add(frameRate)
                extroInfoArray.add(bitRate)
                extroInfoArray.add(saveOriginType)
                extroInfoArray.add(saveFlat)

                var saveRoomTime: Int
                // Integer arithmetic: bitrate times 6, plus the stitch bitrate when stitching, all
                // divided by 8. Example: pano stitching with the first single-lens choice and the
                // single 7680 entry has bitRate 20 and plannedSaveRoomBitrate 12, giving (120 +
                // 12) / 8 = 16. Non-stitching at bitrate 40 gives 240 / 8 = 30.
                saveRoomTime = (if (isRealTimeStitching) bitRate * 6 + plannedSaveRoomBitrate else bitRate * 6) / 8
                // With shallow track off, the origin share is taken back out. In the examples
                // above, 16 - 120 / 8 = 1 and 30 - 30 = 0.
                if (!(rootView.findViewById<Switch>(R.id.sw_video_shallow_track)).isChecked) {
                    saveRoomTime -= bitRate * 6 / 8
                }
                if (isRealTimeStitching) {
                    // The stitch array reuses the final frameRate and is tagged PANO or THREED
                    // from the content type.
                    val modeType = (if (isPano) ModeType.PANO else ModeType.THREED).type
                    stitchInfoArray.add(stitchResolution)
                    stitchInfoArray.add(QRMime.H264.type)
                    stitchInfoArray.add(modeType)
                    stitchInfoArray.add(frameRate)
                    stitchInfoArray.add(plannedSaveRoomBitrate)

                    proArray.add(100)
                    proArray.add(action)
                    proArray.add(saveRoomTime)
                    proArray.add(extroInfoArray)
                    proArray.add(stitchInfoArray)
                    proArray.add(JsonArray())
                } else {
                    proArray.add(100)
                    proArray.add(action)
                    proArray.add(saveRoomTime)
                    proArray.add(extroInfoArray)
                    proArray.add(JsonArray())
                    proArray.add(JsonArray())
                }
            }
            1 -> {
                // Mode 1 ignores the resolution spinners and the stitching switch. Non-pano uses
                // 1920_1440 at FPS60, pano uses 1920_1080 at FPS120, and both use bitrate 40.
                var originResolution = Resolution.ORIGIN_1920_1440.type
                var frameRate = Framerate.FPS60.type
                val bitRate = 40
                if (isPano) { // pano
                    originResolution = Resolution.ORIGIN_1920_1080.type
                    frameRate = Framerate.FPS120.type
                }
                val saveFlat = if ((rootView.findViewById<Switch>(R.id.sw_flat_color_mode)).isChecked) 1 else 0

                extroInfoArray.add(originResolution)
                extroInfoArray.add(QRMime.H264.type)
                extroInfoArray.add(frameRate)
                extroInfoArray.add(bitRate)
                extroInfoArray.add(SaveOriginType.DEF.type)
                extroInfoArray.add(saveFlat)

                proArray.add(100)
                proArray.add(action)
                // A fixed 30 fills the saveRoomTime slot here and in the timelapse mode.
                proArray.add(30)
                proArray.add(extroInfoArray)
                proArray.add(JsonArray())
                proArray.add(JsonArray())
            }
            2 -> {
                // toLong throws on blank or non-numeric text. checkTimelpaseInterval rewrites
                // blank or below-2 values to 2, here and when the keyboard closes.
                checkTimelpaseInterval()
                val interval = (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).text.toString().toLong()
                // Timelapse ignores the resolution spinners and switches. It uses a fixed
                // 4000_3000 JPEG origin with frame rate, bitrate and flat flag all 0.
                extroInfoArray.add(Resolution.ORIGIN_4000_3000.type)
                extroInfoArray.add(QRMime.JPEG.type)
                extroInfoArray.add(0)
                extroInfoArray.add(0)
                extroInfoArray.add(SaveOriginType.DEF.type)
                extroInfoArray.add(0)

                proArray.add(100)
                proArray.add(action)
                proArray.add(30)
                proArray.add(extroInfoArray)
                proArray.add(JsonArray())

                // The interval is the only entry of the sixth array. Modes 0 and 1 leave that
                // array empty.
                val timeLapse = JsonArray()
                timeLapse.add(interval)
                proArray.add(timeLapse)
            }
        }
        // Wraps the array under the key "pro" and serializes it with Gson.
        val jsonObject = JsonObject()
        jsonObject.add("pro", proArray)
        return jsonObject.toString()
    }

    /**
     * Called once, from onViewCreated through initRecord. Each call adds another watcher to the
     * same field.
     */
    private fun validateTimelapseInterval() {
        (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Blank text is skipped, so clearing the field leaves
            // CameraProperty.qrCodeVideoInterval at its last value until checkTimelpaseInterval
            // resets it.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.toString().isBlank() &&
                        (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).text != null &&
                        !(rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).text.toString().isBlank()) {
                    // Set cursor at the end
                    (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).setSelection(
                            (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).text.toString().length
                    )
                    // Copies every non-blank edit into the shared value, including the "2" written
                    // by checkTimelpaseInterval's setText.
                    CameraProperty.qrCodeVideoInterval = (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).text.toString().toLong()
                }
            }
        })
    }

    /**
     * Blank text or a number below 2 is replaced with "2", and the shared value is set to 2.
     * Larger values are left alone, for example "0" and "1" become "2" while "5" stays. Non-blank
     * text that is not a number throws from toLong.
     */
    private fun checkTimelpaseInterval() {
        if ((rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).text == null ||
                (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).text.toString().isBlank()) {
            (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).setText((2).toString())
            CameraProperty.qrCodeVideoInterval = 2
        } else {
            if ((rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).text.toString().toLong() < 2) {
                (rootView.findViewById<EditText>(R.id.et_video_timelapse_interval)).setText((2).toString())
                CameraProperty.qrCodeVideoInterval = 2
            }
        }
    }
}
