/*
 * Relays ProCamera connect and disconnect outcomes to the listeners passed in at construction.
 */
package com.melsatra.pro.viewmodel

import android.content.Context
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.prosdk.api.entity.ConnectResult
import com.melsatra.prosdk.api.entity.ErrorEntity

/**
 * If connectListener is null, connect results are dropped; disConnectListener is required.
 */
class MainViewModel(private val connectListener: ConnectListener?, private val disConnectListener: DisConnectListener, context: Context) : ViewModel(context) {

    /**
     * Each ProCamera callback maps onto one ConnectListener method; for example, onConnectSuccess
     * reaches the caller as onConnect.
     */
    fun connect() {
        ProCamera.connect(object : ProCamera.ConnectListener {
            override fun onConnectSuccess(connectResult: ConnectResult) {
                connectListener?.onConnect(connectResult)
            }

            override fun onConnectError(errorEntity: ErrorEntity) {
                connectListener?.onConnectError(errorEntity)
            }

            override fun onNetworkError() {
                connectListener?.onNetworkError()
            }
        })
    }

    /**
     * onDisconnect is passed on as onDisConnect, and errors are forwarded with their ErrorEntity
     * unchanged.
     */
    fun disConnect() {
        ProCamera.disconnect(object : ProCamera.DisconnectListener {
            override fun onDisconnect() {
                disConnectListener.onDisConnect()
            }

            override fun onDisconnectError(errorEntity: ErrorEntity) {
                disConnectListener.onDisConnectError(errorEntity)
            }
        })
    }

    interface ConnectListener {
        fun onConnect(connectResult: ConnectResult)
        fun onConnectError(errorEntity: ErrorEntity)
        fun onNetworkError()
    }

    interface DisConnectListener {
        fun onDisConnect()
        fun onDisConnectError(errorEntity: ErrorEntity)
    }
}
