// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.player;

import android.os.Handler;
import android.os.Looper;

import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.VideoSource;

import org.rajawali3d.materials.textures.ISurfacePlayer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes nothing: it keeps its settings and reports prepare and state changes to its listeners;
 * the FPS listener gets a steady {@link #FPS} whenever playback starts or resumes. A live stream
 * (rtmp://) is a plain connection to its address, whose end is the stream's completion.
 */
public class PlayerDelegate implements ISurfacePlayer {

    public static final double FPS = 30.0;
    /** RTMP's default port, for a url that names none. */
    private static final int RTMP_PORT = 1935;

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
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The live stream's connection, touched on the main thread only. */
    private Socket mStream;

    public ISurfacePlayer getPlayer() {
        return this;
    }

    /** Called by the source manager once a source is "loaded". */
    public void prepare(ISource<?> source) {
        mPosition = 0;
        closeStream();
        String url = source instanceof VideoSource ? ((VideoSource) source).getUrl() : "";
        if (url.startsWith("rtmp://")) {
            openStream(URI.create(url));
        }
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
        closeStream();
        mPlaying = false;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onStopped();
        }
    }

    public void destroy() {
        stop();
    }

    /** Connects to the stream's address and reads until the far side ends it (or refuses it): completion. */
    private void openStream(URI uri) {
        Socket stream = new Socket();
        mStream = stream;
        new Thread(() -> {
            try {
                stream.connect(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? RTMP_PORT : uri.getPort()));
                while (stream.getInputStream().read() >= 0) {
                    // no media comes; the read waits for the end
                }
            } catch (IOException ended) {
                // refused, reset or closed: the stream is over as well
            }
            mHandler.post(() -> {
                // a stream closed here (stop, a new source) is not one that ended
                if (mStream == stream) {
                    mStream = null;
                    mPlaying = false;
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(this);
                    }
                }
            });
        }, "player-stream").start();
    }

    private void closeStream() {
        Socket stream = mStream;
        mStream = null;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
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
