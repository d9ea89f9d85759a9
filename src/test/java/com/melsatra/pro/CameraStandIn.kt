package com.melsatra.pro

import android.os.Looper
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.entity.ConnectResult
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.stubs.Camera
import com.melsatra.stubs.CameraServer
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: the camera stand-in on 127.0.0.1 (the "host" setting), and waiting on the main looper. */
object CameraStandIn {

    fun start(machine: String): CameraServer {
        ServiceFactory.host = CameraServer.HOST
        return CameraServer(Camera(machine)).apply { start() }
    }

    /** Connects the app through ProCamera, as the connect screen does. */
    fun connect(): ConnectResult {
        var result: ConnectResult? = null
        ProCamera.connect(object : ProCamera.ConnectListener {
            override fun onConnectSuccess(connectResult: ConnectResult) { result = connectResult }
            override fun onConnectError(errorEntity: ErrorEntity) = throw AssertionError(errorEntity.toString())
            override fun onNetworkError() = throw AssertionError("network error")
        })
        waitUntil { result != null }
        return result!!
    }

    /** Disconnects the app, if connected, and stops the stand-in. */
    fun stop(server: CameraServer) {
        if (ProCamera.isConnected()) {
            var done = false
            ProCamera.disconnect(object : ProCamera.DisconnectListener {
                override fun onDisconnect() { done = true }
                override fun onDisconnectError(errorEntity: ErrorEntity) { done = true }
            })
            waitUntil { done }
        }
        server.stop()
    }
}

/** Runs the main looper until [condition] holds. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // The clock moves on as real time does, so delayed posts, animations and frames run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

fun <T> TestObserver<T>.awaitDone(): TestObserver<T> {
    waitUntil { isTerminated }
    assertNoErrors()
    return this
}

fun <T> Single<T>.await(): T = test().awaitDone().values().single()
fun <T> Maybe<T>.await(): T? = test().awaitDone().values().singleOrNull()
fun Completable.await() { test().awaitDone() }
