/*
 * Player state listener that logs playing, stopped and paused transitions at info level, and
 * ignores position updates.
 */
package com.melsatra.pro.ui.component.titan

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

    override fun onPositionChanged(position: Long, duration: Long) {

    }
}
