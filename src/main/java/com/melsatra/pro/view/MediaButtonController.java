/*
 * Groups headset hook presses into one count. Each key-up bumps a counter and pushes back a single
 * delayed callback; once DELAY_TIME ms pass with no further press, run reports the count to the
 * listener and resets it. For example, three presses 300 ms apart give one onClickHookButton(3)
 * about 750 ms after the last press.
 */
package com.melsatra.pro.view;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

public class MediaButtonController implements Runnable {

    private static final int DELAY_TIME = 750;

    /**
     * Shared monitor guarding mHookCounter between onKeyUp and run.
     */
    private int[] lock = new int[1];

    private OnMediaButtonListener mMediaButtonListener;
    private Handler mHandler = new Handler();

    private int mHookCounter = 0;

    public MediaButtonController(OnMediaButtonListener listener) {
        mMediaButtonListener = listener;
    }

    public boolean onKeyUp(final int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
                synchronized (lock) {
                    Log.i("xym", "onKeyUp KEYCODE_HEADSETHOOK");
                    mHookCounter++;
                    // Removing the pending run before reposting restarts the 750 ms window, so
                    // only the last press of a burst leads to a report.
                    mHandler.removeCallbacks(this);
                    mHandler.postDelayed(this, DELAY_TIME);
                }
                return true;
            default:
                break;
        }

        return false;
    }

    @Override
    public void run() {
        synchronized (lock) {
            if (mMediaButtonListener != null) {
                mMediaButtonListener.onClickHookButton(mHookCounter);
            }

            Log.i("xym", "mHookCounter:" + mHookCounter);
            mHookCounter = 0;
        }
    }

    public boolean onKeyDown(final int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
                // Hook key-down is also reported as handled, like onKeyUp, but only key-up is
                // counted.
                return true;
            default:
                break;
        }

        return false;
    }

    public interface OnMediaButtonListener {
        void onClickHookButton(int count);
    }
}
