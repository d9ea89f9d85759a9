// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.controller;

import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;

import java.util.Map;

/** Captures no frame, so its callback is never called. */
public class CaptureController extends BaseController {

    private final Insta360PanoRenderer mRenderer;
    private final int mInterval;
    private final int mWidth;
    private final int mHeight;
    private final OnCaptureCallback mCallback;

    public CaptureController(Insta360PanoRenderer renderer, int interval, int width, int height,
                             OnCaptureCallback callback) {
        mRenderer = renderer;
        mInterval = interval;
        mWidth = width;
        mHeight = height;
        mCallback = callback;
    }

    public interface OnCaptureCallback {
        void onResult(int index, int min, Map<Integer, Integer> result);
    }
}
