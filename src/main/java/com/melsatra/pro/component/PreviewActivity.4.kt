/*
 * Sets up the preview screen by creating six settings view models (photo, video, live stream,
 * exposure, property and curves) and handing them to a PreviewViewModel, which acts as the
 * coordinator bound to the layout. Callbacks run both ways. Sub-models notify the coordinator of
 * mode changes, audio gain and shutter list updates, and the coordinator calls the activity back
 * for stabilization icon, exit, curves tips and BLC tips. Every sub-model shares one value-changed
 * callback that recolors the template name button. Several sub-model lambdas read viewModel, so
 * none of them may fire before it is assigned.
 */
package com.melsatra.pro.component

import android.content.Context
import android.databinding.ObservableInt
import android.view.View
import android.widget.Button
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.databinding.ActivityPreviewBinding
import com.melsatra.pro.extensions.showBlcStateTips
import com.melsatra.pro.listener.CameraListener
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.viewmodel.CurvesViewModel
import com.melsatra.pro.viewmodel.ExposureViewModel
import com.melsatra.pro.viewmodel.LiveStreamViewModel
import com.melsatra.pro.viewmodel.PhotoViewModel
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.pro.viewmodel.PropertyViewModel
import com.melsatra.pro.viewmodel.VideoViewModel
import com.melsatra.pro.widget.CatmullRomView
import timber.log.Timber

class PreviewActivity : BaseActivity(), LiveListener, RecordListener, PreviewListener, CameraListener {

    private lateinit var binding: ActivityPreviewBinding
    private lateinit var photoViewModel: PhotoViewModel
    private lateinit var liveStreamViewModel: LiveStreamViewModel
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var exposureViewModel: ExposureViewModel
    private lateinit var propertyViewModel: PropertyViewModel
    private lateinit var curvesViewModel: CurvesViewModel

    private lateinit var viewModel: PreviewViewModel

    /**
     * Read by the LiveStreamViewModel constructor, so both lists must be assigned before
     * initViewModel runs; as lateinit properties they throw otherwise.
     */
    private lateinit var liveFormats: ArrayList<String>
    private lateinit var liveProjections: ArrayList<String>

    /**
     * Passed to needUpdateExposureShutterList whenever the photo model reports its burst shutter
     * error.
     */
    private var isRestore = false

    /**
     * Recolors only when the flag is true. A false value leaves the current color alone, so
     * nothing here resets the button to its normal color.
     */
    private val templateValueChangedCallback: (notify: Boolean) -> Unit = {
        findViewById<Button>(R.id.tv_template_name).apply {
            if (it) setTextColor(resources.getColor(R.color.colorAccent))
        }
    }

    // Builds the view models, wires their callbacks and listeners, binds the layout
    // and fills the selectable option lists.
    private fun initViewModel() {
        photoViewModel = PhotoViewModel(this, false)
        photoViewModel.setTakePictureFinishCallback {
            onPictureFinish(it)
        }
        photoViewModel.setCameraListener(this)
        photoViewModel.delayTimerSelectIndex = CameraProperty.getDelayTimer()
        photoViewModel.setPhotoModeChangedCallback {
            Timber.i("exposure photo general mode: $it")
            // viewModel is lateinit and is only assigned further down, so this lambda must not run
            // during the sub-model setup above that assignment.
            viewModel.notifyPhotoModeChanged()
        }
        photoViewModel.setUpdateBurstShutterForCamera462Error {
            viewModel.needUpdateExposureShutterList(isRestore)
        }

        videoViewModel = VideoViewModel(this, false)
        videoViewModel.setCameraListener(this)
        videoViewModel.setShowAudioGain {
            viewModel.showAudioGain()
        }
        videoViewModel.setHideAudioGain {
            viewModel.hideAudioGain()
        }
        // A video mode change and a content type change both lead to the same exposure shutter
        // index notification.
        videoViewModel.setVideoModeCallback {
            viewModel.notifyExposureShutterIndexChanged()
        }
        videoViewModel.setVideoContentTypeCallback {
            viewModel.notifyExposureShutterIndexChanged()
        }

        liveStreamViewModel = LiveStreamViewModel(this, liveProjections, liveFormats, false)
        liveStreamViewModel.setCameraListener(this)

        exposureViewModel = ExposureViewModel(this)
        exposureViewModel.longShutter.set(CameraProperty.getLongShutter())
        // The timelapse interval is checked only when the long shutter is being shown. Hiding it
        // triggers nothing.
        exposureViewModel.setShowLongShutterCallback {
            if (it) checkTimelpaseInterval()
        }

        propertyViewModel = PropertyViewModel(this)
        curvesViewModel = CurvesViewModel(this)
        // Clears the selected point, reloads curve data and redraws the gamma curve before
        // restoring the undo history. This way the history is applied to the freshly loaded chart.
        curvesViewModel.setUpdateControlPointsCallback { history ->
            findViewById<CatmullRomView>(R.id.curves_chart).let {
                it.resetSelectControlPoint()
                initCurvesData()
                updateGammaCurve()
                it.setUndoHistory(history)
            }
        }

        // The first argument is an observable visibility that starts at View.GONE.
        viewModel = PreviewViewModel(
            ObservableInt(View.GONE), photoViewModel, liveStreamViewModel, videoViewModel,
            exposureViewModel, propertyViewModel, curvesViewModel, this
        )
        viewModel.setLiveListener(this)
        viewModel.setRecordListener(this)
        viewModel.setPreviewListener(this)
        viewModel.setCameraListener(this)
        // Uses the same recolor-on-true rule as the shared template callback, but for updates
        // raised by the coordinator.
        viewModel.setShowTemplateUpdateCallback {
            if (it) findViewById<Button>(R.id.tv_template_name).setTextColor(resources.getColor(R.color.colorAccent))
        }

        photoViewModel.setValueChangedCallback(templateValueChangedCallback)
        videoViewModel.setValueChangedCallback(templateValueChangedCallback)
        liveStreamViewModel.setValueChangedCallback(templateValueChangedCallback)
        exposureViewModel.setValueChangedCallback(templateValueChangedCallback)
        propertyViewModel.setValueChangedCallback(templateValueChangedCallback)
        curvesViewModel.setValueChangedCallback(templateValueChangedCallback)

        // binding must already be initialized here. Assigning the coordinator after its
        // construction lets the layout bind to a fully built object.
        binding.viewModel = viewModel
        viewModel.setUpdateStabilizationCallback {
            updateStabilizationIcon(it)
        }
        viewModel.setPreviewExitCallback {
            onPreviewExit()
        }
        viewModel.setUpdateCurvesTipsUI {
            initCurvesTipsHeight()
        }
        viewModel.setBlcStateCallback {
            showBlcStateTips()
        }

        // Only the photo panel starts visible and the other five are hidden, so the photo settings
        // appear first.
        photoViewModel.showPhoto.set(View.VISIBLE)
        videoViewModel.showVideo.set(View.GONE)
        liveStreamViewModel.showLive.set(View.GONE)
        exposureViewModel.showExposure.set(View.GONE)
        propertyViewModel.showProperty.set(View.GONE)
        curvesViewModel.showCurves.set(View.GONE)

        // += appends the resource entries to whatever each option list already holds rather than
        // replacing it.
        videoViewModel.contentType += resources.getStringArray(R.array.content_type)
        videoViewModel.spVideoSingleLensResolution += resources.getStringArray(R.array.video_origin_resolution_pano)
        videoViewModel.spVideoStitchResolution += resources.getStringArray(R.array.video_stitch_resolution_pano)
        liveStreamViewModel.contentType += resources.getStringArray(R.array.content_type)
        liveStreamViewModel.spLiveStitchResolution += resources.getStringArray(R.array.live_stitch_resolution_pano)
        liveStreamViewModel.spLiveSingleLensResolution += resources.getStringArray(R.array.live_origin_resolution_pano)
        exposureViewModel.spExposureMode += resources.getStringArray(R.array.exposure_mode)
    }

}
