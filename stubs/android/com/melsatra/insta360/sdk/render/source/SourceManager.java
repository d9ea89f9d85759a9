// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.source;

import android.os.Handler;
import android.os.Looper;

import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.sdk.render.player.PlayerDelegate;

/** Loads nothing: start() reports the source as loaded and the player as prepared, on the main thread. */
public class SourceManager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PlayerDelegate mPlayerDelegate;
    private OnLoadSourceListener mListener;
    private ISource<?> mCurrentSource;

    public SourceManager(PlayerDelegate playerDelegate) {
        mPlayerDelegate = playerDelegate;
    }

    public void setOnLoadSourceListener(OnLoadSourceListener listener) {
        mListener = listener;
    }

    public ISource<?> getCurrentSource() {
        return mCurrentSource;
    }

    public void start(ISource<?> source) {
        mCurrentSource = source;
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.loadSourceFinish(source);
            }
            mPlayerDelegate.prepare(source);
        });
    }

    /** Drops the reports not yet delivered. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
