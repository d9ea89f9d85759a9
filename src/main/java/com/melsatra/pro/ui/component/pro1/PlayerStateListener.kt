/*
 * Logs the surface player's playing, stopped and paused states through Timber at info level.
 */
package com.melsatra.pro.ui.component.pro1

import org.rajawali3d.materials.textures.ISurfacePlayer
import timber.log.Timber

class PlayerStateListener : ISurfacePlayer.OnStateChangedListener {
    override fun onPlaying() {
        Timber.i("onPlaying")
    }

    override fun onStopped() {
        Timber.i("onStopped")
    }

    override fun onPaused() {
        Timber.i("onPaused")
    }

    /**
     * The empty body means position and duration updates are received but ignored.
     */
    override fun onPositionChanged(position: Long, duration: Long) {
    }

}
