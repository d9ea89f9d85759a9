package com.melsatra.pro

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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

    fun start(machine: String, camera: Camera = Camera(machine)): CameraServer {
        ServiceFactory.host = CameraServer.HOST
        return CameraServer(camera).apply { start() }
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

/** Sends [command] ("camera." left off) to the stand-in directly, as setup; the app's own requests go over HTTP. */
fun CameraServer.execute(command: String, parameters: String = "{}"): JsonObject =
    camera.execute(JsonParser().parse("""{"name":"camera.$command","parameters":$parameters}""").asJsonObject)

/** The stand-in's storage passes its speed test, and the app's poll has seen it. */
fun CameraServer.speedTested() {
    execute("_storageSpeedTest", """{"path":"/mnt/sdcard"}""")
    waitUntil { ProCamera.isStorageSpeedTested }
}

/** A private field of [o]: state that the screens keep to themselves. */
fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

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
