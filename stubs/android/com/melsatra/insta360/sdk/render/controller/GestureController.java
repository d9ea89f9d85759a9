// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.controller;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import org.rajawali3d.cameras.Camera;

/** Turns nothing: it only passes the panorama view's touches to its gesture listener. */
public class GestureController extends BaseController {

    private final Context mContext;
    private Camera mCamera;
    private boolean mVerticalEnabled;
    private boolean mZoomEnabled = true;
    private GestureDetector mGestureDetector;

    public GestureController(Context context, Camera camera) {
        mContext = context;
        mCamera = camera;
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
    }

    public boolean isVerticalEnabled() {
        return mVerticalEnabled;
    }

    public void setVerticalEnabled(boolean verticalEnabled) {
        mVerticalEnabled = verticalEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        mZoomEnabled = zoomEnabled;
    }

    public void setOnGestureListener(GestureDetector.OnGestureListener listener) {
        mGestureDetector = listener == null ? null : new GestureDetector(mContext, listener);
    }

    @Override
    boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector != null && mGestureDetector.onTouchEvent(event);
    }
}
