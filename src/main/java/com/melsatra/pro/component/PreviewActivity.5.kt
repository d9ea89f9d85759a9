/*
 * Mirrors camera state onto the preview screen. Each StateEvent first refreshes the GPS,
 * microphone and battery indicators from values held in Constants. It then runs checkCameraState,
 * a chain of sync steps in which the first step that matches ProCamera.cameraState handles the
 * event and ends the chain. The flags previewComplete, isExit, previewStarted and
 * stopPreviewRender are shared by these steps and decide whether the player restarts or a preview
 * exit is reported to the view model.
 */
package com.melsatra.pro.component

import android.graphics.drawable.LevelListDrawable
import android.support.v7.widget.AppCompatSpinner
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.pro.Constants
import com.melsatra.pro.GlideApp
import com.melsatra.pro.R
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.bus.event.StateEvent
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.listener.CameraListener
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.viewmodel.PhotoViewModel
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.pro.viewmodel.VideoViewModel
import com.melsatra.prosdk.api.polling.PollingResponse
import com.makeramen.roundedimageview.RoundedImageView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

// Preview screen. Keeps the toolbar indicators (GPS, microphone, battery), the
// thumbnails and the preview, recording, living and idle states in sync with
// the camera.
class PreviewActivity : BaseActivity(), LiveListener, RecordListener, PreviewListener, CameraListener {

    /**
     * Lateinit, so it must be assigned before any event or preview call reaches it, or access
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: PreviewViewModel
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var photoViewModel: PhotoViewModel
    /**
     * One-shot trigger: syncPreviewAndPlay clears it when it restarts playback, so the player
     * restarts once per time it is set.
     */
    private var previewComplete: Boolean = false
    private var isExit: Boolean = false
    /**
     * Lets syncIdleState report a preview exit only once per started preview.
     */
    private var previewStarted: Boolean = false
    /**
     * Set back to false when the timelapse counter is hidden and rendering is made visible again
     * in syncPreviewState.
     */
    private var stopPreviewRender: Boolean = false
    private lateinit var renderModel: RenderModel
    /**
     * When true, checkAndStartPreview skips fetching image parameters.
     */
    private var isRestore: Boolean = false


    /**
     * Makes the tips text as tall as the curves layout, then scrolls the control panel back to the
     * top.
     */
    private fun initCurvesTipsHeight() {
        val layoutParams = this.findViewById<TextView>(R.id.tv_curves_tips).layoutParams
        var layoutHeight: Int = this.findViewById<View>(R.id.layout_curves).height
        // A height of 0 means the curves layout has not been measured yet, so the scroll root's
        // height is used instead.
        if (layoutHeight == 0) {
            layoutHeight = this.findViewById<RelativeLayout>(R.id.scrollView_root).height
        }
        layoutParams.height = layoutHeight
        this.findViewById<TextView>(R.id.tv_curves_tips).layoutParams = layoutParams
        this.findViewById<ScrollView>(R.id.control).fullScroll(ScrollView.FOCUS_UP)
    }

    private fun initStabilization() {
        viewModel.queryState()
    }

    /**
     * Picks the thumbnail from the photo-mode label at the spinner's selected position, compared
     * against localized strings. A mode matching none of the four leaves the current thumbnail
     * unchanged.
     */
    private fun showThumb(thumbUrl: String) {
        val spPhotoMode = this.findViewById<AppCompatSpinner>(R.id.sp_photo_mode)
        val photoModePosition = spPhotoMode.selectedItemPosition
        val photoMode = photoViewModel.photoMode[photoModePosition]
        if (photoMode == getString(R.string.normal)) {
            // Only normal mode loads the captured image URL, and the album icon covers both
            // loading and failure.
            GlideApp.with(this)
                .load(thumbUrl)
                .error(R.mipmap.camera_ic_album)
                .placeholder(R.mipmap.camera_ic_album)
                .circleCrop()
                .into(this.findViewById<RoundedImageView>(R.id.iv_thumb))
        } else if (photoMode == getString(R.string.raw)) {
            showResThumb(R.mipmap.ic_raw)
        } else if (photoMode == getString(R.string.hdr)) {
            showResThumb(R.mipmap.ic_hdr)
        } else if (photoMode == getString(R.string.burst)) {
            showResThumb(R.mipmap.ic_burst)
        }
    }

    /**
     * The same resource serves as source, placeholder and error image, so the icon appears
     * whatever the load outcome.
     */
    private fun showResThumb(resId: Int) {
        GlideApp.with(this)
            .load(resId)
            .error(resId)
            .placeholder(resId)
            .circleCrop()
            .into(this.findViewById<RoundedImageView>(R.id.iv_thumb))
    }

    /**
     * The interval is validated before it is checked, so the check sees the validated value.
     */
    private fun initVideoUIWithInterval() {
        validateTimelapseInterval()
        checkTimelpaseInterval()
    }

    /**
     * For any state value other than 0, 1 or 16, no new preview is requested. Playback starts only
     * when hasCameraState(8) holds, and the loading indicator is hidden in both branches.
     */
    private fun checkAndStartPreview() {
        if (ProCamera.cameraState.currentCameraState != 0 &&
            ProCamera.cameraState.currentCameraState != 1 &&
            ProCamera.cameraState.currentCameraState != 16
        ) {
            if (ProCamera.cameraState.hasCameraState(8)) {
                play()
                viewModel.showLoading.set(View.GONE)
                //不需要在恢复界面的时候再去获取图像参数
                if (!isRestore) {
                    viewModel.getImageParam()
                }
            } else {
                viewModel.showLoading.set(View.GONE)
            }
        } else {
            viewModel.startPreview()
        }
    }

    /**
     * Runs on the main thread because it changes views directly; the indicators are refreshed
     * before the state chain on every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        updateGps()
        updateMic()
        updateBattery()
        checkCameraState()
    }

    private fun updateGps() {
        // Only an exact value of 0 hides the icon; a null value shows it.
        if (Constants.gpsState != null && Constants.gpsState == 0) {
            this.findViewById<ImageView>(R.id.iv_toolbar_gps).visibility =
                View.GONE
        } else {
            this.findViewById<ImageView>(R.id.iv_toolbar_gps).visibility =
                View.VISIBLE
        }
    }

    private fun updateMic() {
        if (Constants.sndState != null) {
            val swStateEntity: PollingResponse.StateEntity.SndStateEntity? = Constants.sndState
            // The mic type is used as an index into micTypeStr, so the label comes from that
            // list's entry at that position.
            val micType = swStateEntity!!.type
            this.findViewById<TextView>(R.id.tvMic)
                .text = viewModel.micTypeStr[micType]
        } else {
            Timber.i(": no mic")
            this.findViewById<TextView>(R.id.tvMic).text = ""
        }
    }

    /**
     * Levels above 100 pin the drawable to 100 and then hide every battery view. For example, 150
     * sets level 100 and text "100%", and the second block then hides the icon, text and charge
     * mark. Levels 0 to 100 show the icon and percent, and the charge mark appears only when
     * showCharge is set.
     */
    private fun updateBattery() {
        val batteryIv = this.findViewById<ImageView>(R.id.iv_toolbar_battery)
        val levelDrawable: LevelListDrawable = batteryIv.drawable as LevelListDrawable
        if (Constants.batteryLevel > 100) {
            levelDrawable.level = 100
            this.findViewById<TextView>(R.id.tv_toolbar_percent).text = "100%"
        } else {
            levelDrawable.level = Constants.batteryLevel
            this.findViewById<TextView>(R.id.tv_toolbar_percent).text =
                Constants.batteryLevel.toString() + "%"
        }

        if (Constants.batteryLevel > 100) {
            //电量不需要显示在界面
            batteryIv.visibility = View.GONE
            this.findViewById<ImageView>(R.id.iv_toolbar_charge).visibility =
                View.GONE
            this.findViewById<TextView>(R.id.tv_toolbar_percent).visibility =
                View.GONE
        } else {
            batteryIv.visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.tv_toolbar_percent).visibility =
                View.VISIBLE
            //如果电量显示，那么插入电源情况的充电标志
            if (Constants.showCharge) {
                this.findViewById<ImageView>(R.id.iv_toolbar_charge).visibility =
                    View.VISIBLE
            } else {
                this.findViewById<ImageView>(R.id.iv_toolbar_charge).visibility =
                    View.GONE
            }
        }
    }


    /**
     * Order matters: photo, recording, live reconnect, live, preview, idle. The first step that
     * returns true consumes the event, so state 9 is handled as recording and never reaches the
     * preview step. The SD-card live sync runs on every event before the chain.
     */
    private fun checkCameraState() {
        viewModel.syncLiveSwitchBySdCardState()

        if (viewModel.syncTakePhotoingState()) {
            return
        }
        if (this.syncTakeRecordingState()) {
            return
        }

        if (viewModel.syncLiveReconnectingState()) {
            return
        }
        if (this.syncTakeLivingState()) {
            return
        }
        if (this.syncPreviewState()) {
            return
        }
        if (this.syncIdleState()) {
            return
        }
        // System error state
        if (ProCamera.cameraState.currentCameraState == 134217730) {
            Timber.i("STATE_SYS_ERR")
        }
    }

    /**
     * State 0 always ends the chain. The exit is reported only if a preview had started, and
     * clearing the flag keeps repeated 0 events from reporting it again.
     */
    private fun syncIdleState(): Boolean {
        if (ProCamera.cameraState.currentCameraState == 0) {
            if (previewStarted) {
                previewStarted = false
                viewModel.syncPreviewExit()
            }
            return true
        }
        return false
    }

    /**
     * Handles only state 8, then branches on the selected icon position. A non-blank left value
     * acts as a one-shot marker: it is cleared before the thumbnail refresh, so later events in
     * the same state do not reload it.
     */
    private fun syncPreviewState(): Boolean {
        if (ProCamera.cameraState.currentCameraState == 8) {
            viewModel.syncUpdatePreviewUI()
            this.syncPreviewAndPlay()
            if (PreviewViewModel.currentIconPosition == 0) {
                if (viewModel.left.get()?.isNotBlank() == true) {
                    viewModel.left.set("")
                    play()
                    photoViewModel.getThumbnail()
                }
            } else if (PreviewViewModel.currentIconPosition == 1) {
                if (viewModel.left.get()?.isNotBlank() == true) {
                    viewModel.left.set("")
                    viewModel.getVideoThumbnail(this.findViewById(R.id.iv_thumb))
                }
                // The timestamp marker restores the timelapse icon only after
                // syncUpdateTimelapseUI has cleared timelapseEnabled. If the counter is still
                // showing, it is hidden, and rendering, tools and the histogram come back.
                if (viewModel.timestamp.get()?.isNotBlank() == true) {
                    viewModel.timestamp.set("")
                    if (!Constants.timelapseEnabled) {
                        if (videoViewModel.isTimelapse()) {
                            this.findViewById<RoundedImageView>(R.id.iv_thumb)
                                .setImageResource(R.mipmap.ic_timelapas)
                            this.findViewById<RoundedImageView>(R.id.iv_thumb).visibility =
                                View.VISIBLE
                            if (this.findViewById<TextView>(R.id.tv_timelapse).visibility == View.VISIBLE) {
                                //隐藏计时的时候，那么就要显示工具栏
                                this.findViewById<TextView>(R.id.tv_timelapse).visibility =
                                    View.GONE
                                renderModel.setVisible(true)
                                stopPreviewRender = false
                                viewModel.showTools.set(View.VISIBLE)
                                this.showHistogram()
                            }
                        }
                    }
                }
            } else if (PreviewViewModel.currentIconPosition == 2) {
                // Position 2 clears the timestamp on every event in this state.
                viewModel.showTimestamp.set(false)
                viewModel.timestamp.set("")
            }
            return true
        }

        return false
    }

    /**
     * Uses hasCameraState(16) rather than an exact comparison, so it matches any state for which
     * that check holds, as long as earlier steps did not claim it.
     */
    private fun syncTakeLivingState(): Boolean {
        if (ProCamera.cameraState.hasCameraState(16)) {
            viewModel.checkLiveCountTimerState()
            this.syncPreviewAndPlay()
            viewModel.onIvLiveClicked(true)
            viewModel.syncUpdateLiveUI()
            viewModel.syncUpdateLiveSaveFileUI()
            return true
        }

        return false
    }

    /**
     * Matches the exact values 9 and 1 and switches the screen into the recording layout.
     */
    private fun syncTakeRecordingState(): Boolean {
        if (ProCamera.cameraState.currentCameraState == 9
            || ProCamera.cameraState.currentCameraState == 1
        ) {
            viewModel.checkVideoCountTimerState()
            this.syncPreviewAndPlay()
            viewModel.onIvVideoClicked(true)
            this.syncUpdateVideoUI()
            return true
        }
        return false
    }

    private fun onPreviewExit() {
        finish()
    }

    /**
     * Restarts the player only after a completed preview and never while exiting. The flag is
     * cleared first so that further events restart nothing, and the preview loading indicator is
     * shown until playback resumes.
     */
    private fun syncPreviewAndPlay() {
        if (previewComplete && !isExit) {
            previewComplete = false
            Timber.i("sync player start")
            play()
            viewModel.showPreviewLoading.set(View.VISIBLE)
        }
    }

    /**
     * While recording, the take button shows the stop drawable, and the thumbnail and general
     * controls are hidden.
     */
    private fun syncUpdateVideoUI() {
        syncUpdateTimelapseUI()
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        this.findViewById<RoundedImageView>(R.id.iv_thumb).visibility = View.GONE
        viewModel.toggleGeneralUI(false)
    }

    /**
     * timelapseEnabled is consumed here: clearing it makes the hide-and-resize steps run once and
     * lets syncPreviewState later restore the timelapse UI.
     */
    private fun syncUpdateTimelapseUI() {
        if (Constants.timelapseEnabled) {
            Constants.timelapseEnabled = false
            this.hideToolsAndRenderModel()
            this.hideHistogram()
            this.initTvTimelapseWH()
        }
    }
}
