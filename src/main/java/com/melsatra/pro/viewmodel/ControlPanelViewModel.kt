/*
 * Tears down a camera session from the control panel and reads the camera's audio setting. A
 * teardown stops live streaming or recording, then stops preview. processStopPreview then either
 * disconnects or shuts down, chosen by currentType, so callers must set currentType before
 * starting the chain. Audio readings go into the cache object for the model that ProCamera.machine
 * names: CameraProperty, CameraProperty2 or CameraPropertyTitan. The source is either the system
 * settings or the panoAudio option, depending on isSupportSetting.
 */
package com.melsatra.pro.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.databinding.ObservableInt

import com.melsatra.pro.Constants
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.bean.ShutdownParam
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * disconnectListener may be null, in which case disconnect outcomes are dropped silently.
 */
class ControlPanelViewModel(private val disconnectListener: ControlPanelListener?, context: Context) : ViewModel(context) {

    /**
     * Relays the success or error outcome of ProCamera.disconnect to the screen that owns this
     * view model.
     */
    interface ControlPanelListener {
        fun onDisconnect()

        fun onDisconnectError(errorEntity: ErrorEntity)
    }

    companion object {

        /** 退出联机模式  */
        const val TYPE_DISCONNECT = 0
        /** 关闭相机  */
        const val TYPE_SHUTDOWN = 1
    }

    /** 当前操作  */
    var currentType: Int = 0

    /**
     * Hold View.GONE or View.VISIBLE for data binding. Both stop methods hide the disconnect
     * dialog and show the loading indicator before calling the camera.
     */
    var showDisconnectDialog = ObservableInt(View.GONE)
    var showRestoreDialog = ObservableInt(View.GONE)
    var showLoading = ObservableInt(View.GONE)
    /**
     * Invoked only on the TYPE_SHUTDOWN branch, right after the shutdown request is issued rather
     * than after the camera confirms it.
     */
    var shutdownCallback: (()->Unit)? = null

    /**
     * The activity is finished straight after the disconnect request, without waiting for either
     * listener callback. The context must be an Activity or the cast throws ClassCastException.
     */
    fun disconnect() {
        Timber.i("disconnect: ")
        ProCamera.disconnect(object : ProCamera.DisconnectListener {
            override fun onDisconnect() {
                disconnectListener?.onDisconnect()
            }

            override fun onDisconnectError(errorEntity: ErrorEntity) {
                disconnectListener?.onDisconnectError(errorEntity)
            }
        })
        (context as Activity).finish()
    }

    /**
     * The PRO model takes a ShutdownParam, while PRO2 and TITAN use the no-argument call. Any
     * other machine value sends nothing.
     */
    fun shutdown() {
        when (ProCamera.machine) {
            Constants.PRO -> {
                ProCamera.shutdown(ShutdownParam())
            }

            Constants.PRO2 -> {
                ProCamera.shutdown()
            }

            Constants.TITAN -> {
                ProCamera.shutdown()
            }
        }
    }
    /**
     * The stop response reaches responseObserver two seconds after it arrives, and processStopLive
     * continues the chain from there.
     */
    fun stopLive(){
        ProCameraApi.setState(512)
        showDisconnectDialog.set(View.GONE)
        showLoading.set(View.VISIBLE)
        ProCameraApi.stopLive()
            .delay(2, TimeUnit.SECONDS)
            .compose(ProCameraApi.singleComputationMain())
            .subscribe(responseObserver)
    }

    /**
     * Responses are delayed nine seconds. Only one named STOP_RECORDING moves on to stopping
     * preview, and an error is only logged, so no preview stop or disconnect follows it.
     */
    fun stopRecord() {
        ProCameraApi.setState(128)
        showDisconnectDialog.set(View.GONE)
        showLoading.set(View.VISIBLE)
        compositeDisposables.add(
            ProCameraApi.stopRecord()
                .delay(9, TimeUnit.SECONDS)
                .compose(ProCameraApi.singleComputationMain())
                .subscribe(
                    Consumer {
                        if (it.name == CameraRequest.Command.STOP_RECORDING.toString()) {
                            processStopRecordForDisConnectOrShutdown(it)
                        }
                    },
                    Consumer<Throwable> { Timber.e(it) }
                )
        )
    }

    private fun processStopRecordForDisConnectOrShutdown(cameraResponse: CameraResponse) {
        stopPreview()
    }

    /**
     * Reached once live streaming has stopped, and moves the teardown on to stopping preview.
     */
    override fun processStopLive(cameraResponse: CameraResponse) {
        stopPreview()
    }

    /**
     * Final step of the teardown chain. A currentType other than TYPE_DISCONNECT or TYPE_SHUTDOWN
     * ends the chain with no action.
     */
    override fun processStopPreview(cameraResponse: CameraResponse) {
        when (currentType) {
            TYPE_DISCONNECT -> {
                disconnect()
            }

            TYPE_SHUTDOWN -> {
                shutdown()
                shutdownCallback?.let { it() }
            }
        }
    }

    /**
     * Unlike the stop-live and stop-record calls, this one has no delay and no compose step, so
     * its response goes to responseObserver as produced.
     */
    private fun stopPreview() {
        ProCameraApi.setState(16384)
        ProCameraApi.stopPreview()
            .subscribe(responseObserver)
    }

    fun powerOff() {
        ProCameraApi.modulePowerOff().subscribe(responseObserver)
    }

    /**
     * When isSupportSetting is true, the answer comes back through processGetSysSetting. Otherwise
     * it reads the panoAudio option and handles the answer in audioTypeObserver.
     */
    fun getAudioType() {
        if (isSupportSetting()) {
            ProCameraApi.getSysSetting().subscribe(responseObserver)
        } else {
            ProCameraApi.getOptions(OptionsParam("panoAudio"))
                .doOnError(Consumer<Throwable> { Timber.e(it) })
                .subscribe(audioTypeObserver)
        }
    }

    /**
     * Compares the response state string. DONE with a GET_OPTIONS name stores the audio type.
     * ERROR and EXCEPTION parse the error JSON into an ErrorEntity for error or exception. Any
     * other state is ignored, and the Disposable is not kept.
     */
    private val audioTypeObserver: SingleObserver<CameraResponse> = object : SingleObserver<CameraResponse> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(cameraResponse: CameraResponse) {
            val type = cameraResponse.state
            if (type == ResponseState.DONE.toString()) {
                if (cameraResponse.name == CameraRequest.Command.GET_OPTIONS.toString()) {
                    processAudioType(cameraResponse)
                }
            } else if (type == ResponseState.ERROR.toString()) {
                error(
                    Gson().fromJson<ErrorEntity>(
                        cameraResponse.error,
                        ErrorEntity::class.java
                    )
                )
            } else if (type == ResponseState.EXCEPTION.toString()) {
                exception(
                    Gson().fromJson<ErrorEntity>(
                        cameraResponse.error,
                        ErrorEntity::class.java
                    )
                )
            }
        }

        override fun onError(e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Copies the integer under results["value"] into the cache for the current machine. Null
     * results leave the cache unchanged.
     */
    fun processAudioType(cameraResponse: CameraResponse) {
        Timber.i("audio type: $cameraResponse")
        val results = cameraResponse.results
        if (results != null) {
            when (ProCamera.machine) {
                Constants.PRO -> {
                    CameraProperty.audioType = results["value"].asInt
                }

                Constants.PRO2 -> {
                    CameraProperty2.audioType = results["value"].asInt
                }

                Constants.TITAN -> {
                    CameraPropertyTitan.audioType = results["value"].asInt
                }
            }
        }
    }

    override fun processGetSysSetting(cameraResponse: CameraResponse) {
        Timber.i("cameraResponse=$cameraResponse")
        val results = cameraResponse.results
        if (results != null) {
            when (ProCamera.machine) {
                Constants.PRO -> {
                    // Derives the audio type from two flags. If aud_on is 0 the type is 0.
                    // Otherwise aud_spatial 1 gives 2 and any other value gives 1, so aud_on=1
                    // with aud_spatial=0 yields 1.
                    CameraProperty.audioType = if (results["aud_on"].asInt == 0) 0 else if (results["aud_spatial"].asInt == 1) 2 else 1
                    Timber.i("processGetSysSetting  CameraProperty.audioType=" + CameraProperty.audioType)
                }

                Constants.PRO2 -> {
                    CameraProperty2.audioType = if (results["aud_on"].asInt == 0) 0 else if (results["aud_spatial"].asInt == 1) 2 else 1
                    Timber.i("processGetSysSetting  CameraProperty2.audioType=" + CameraProperty2.audioType)
                }

                Constants.TITAN -> {
                    CameraPropertyTitan.audioType = if (results["aud_on"].asInt == 0) 0 else if (results["aud_spatial"].asInt == 1) 2 else 1
                    Timber.i("processGetSysSetting  CameraPropertyTitan.audioType=" + CameraPropertyTitan.audioType)
                }
            }
        }
    }
}
