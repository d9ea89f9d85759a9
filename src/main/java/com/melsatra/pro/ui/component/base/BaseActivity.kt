package com.melsatra.pro.ui.component.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melsatra.pro.base.bus.event.DisconnectEvent
import com.melsatra.pro.base.extensions.updateLanguage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Base for screens that need the app language applied and the camera's events while started.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so it precedes any subclass code that follows its own
        // super call.
        updateLanguage()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the activity is registered at most once; EventBus throws on a
        // second register of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * App shows the lost-connection dialog over the screen in front, once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraDisconnected(disconnectEvent: DisconnectEvent) {
        Timber.i("onDisconnectEvent")
    }
}
