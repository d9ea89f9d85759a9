// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.player;

import org.rajawali3d.materials.textures.ISurfacePlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Decodes nothing: it keeps its settings and reports prepare and state changes to its listeners;
 * the FPS listener gets a steady {@link #FPS} whenever playback starts or resumes.
 */
public class PlayerDelegate implements ISurfacePlayer {

    public static final double FPS = 30.0;

    private final Map<String, Object> mOptions = new HashMap<>();
    private OnPreparedListener mOnPreparedListener;
    private OnStateChangedListener mOnStateChangedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnRendererFpsReportListener mOnRendererFpsReportListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1f;
    private long mPosition;

    public ISurfacePlayer getPlayer() {
        return this;
    }

    /** Called by the source manager once a source is "loaded". */
    public void prepare() {
        mPosition = 0;
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    @Override
    public void start() {
        mPlaying = true;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onPlaying();
        }
        if (mOnRendererFpsReportListener != null) {
            mOnRendererFpsReportListener.onRendererFpsReport(this, FPS);
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        mPlaying = false;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onPaused();
        }
    }

    public void stop() {
        mPlaying = false;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onStopped();
        }
    }

    public void destroy() {
        stop();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isLooping() {
        return mLooping;
    }

    @Override
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    @Override
    public float getVolume() {
        return mVolume;
    }

    @Override
    public void setVolume(float volume) {
        mVolume = volume;
    }

    @Override
    public void setOption(String name, Object value) {
        mOptions.put(name, value);
    }

    public int getCurrentPosition() {
        return (int) mPosition;
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
        mPosition = position;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnRendererFpsReportListener(OnRendererFpsReportListener listener) {
        mOnRendererFpsReportListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
