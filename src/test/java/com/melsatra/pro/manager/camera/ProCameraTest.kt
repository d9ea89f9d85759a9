package com.melsatra.pro.manager.camera

import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.await
import com.melsatra.pro.base.bus.event.StateEvent
import com.melsatra.pro.manager.interact.picture.TakePictureInteract
import com.melsatra.pro.waitUntil
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.stubs.CameraServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.melsatra.pro.AppTestRunner

@RunWith(AppTestRunner::class)
class ProCameraTest {

    private lateinit var server: CameraServer
    private var states = 0

    @Subscribe
    fun onStateEvent(event: StateEvent) {
        states++
    }

    @Before
    fun setUp() {
        server = CameraStandIn.start("pro2")
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        CameraStandIn.stop(server)
    }

    @Test
    fun connectReadsTokenSerialAndMachineAndStartsPolling() {
        val result = CameraStandIn.connect()

        assertTrue(ProCamera.isConnected())
        assertEquals(server.camera.token, result.token)
        assertEquals(server.camera.token, CameraRequest.token)
        assertEquals("PRO20000001", ProCamera.serial)
        assertEquals("pro2", ProCamera.machine)
        waitUntil { states > 0 }
    }

    @Test
    fun takePictureWaitsForItsSequenceAndTheNewFileIsListed() {
        CameraStandIn.connect()
        val param = PictureParam.Factory.normalParam2(contentType = StitchingOptions.Mode.PANO, properties = null)

        val result = TakePictureInteract().takePicture(param).await()

        assertEquals("done", result.state)
        val picUrl = result.results!!.get("_picUrl").asString
        val listed = ProCameraApi.listFiles(ListFileParam(ProCamera.storagePath ?: "/mnt/sdcard")).await()
        assertTrue(listed.results.toString(), listed.results.toString().contains(picUrl))
    }
}
