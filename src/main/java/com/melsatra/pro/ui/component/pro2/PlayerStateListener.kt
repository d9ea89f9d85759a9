/*
 * Logs the playing, stopped and paused transitions through Timber, one info line each. It keeps no
 * state, so an instance holds nothing between callbacks.
 */
package com.melsatra.pro.ui.component.pro2

import org.rajawali3d.materials.textures.ISurfacePlayer

import timber.log.Timber

/**
 * Only logs player state changes; position updates are ignored.
 */
class PlayerStateListener internal constructor(): ISurfacePlayer.OnStateChangedListener{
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
     * Position reports arrive repeatedly during playback, and this handler does nothing with them.
     */
    override fun onPositionChanged(current: Long, total: Long) {

    }
}
