// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.controller;

import android.content.Context;

/** Reads no sensor. */
public class HeadTrackerController extends BaseController {

    private final Context mContext;
    private int mScreenOrientation;

    public HeadTrackerController(Context context) {
        mContext = context;
    }

    public void setScreenOrientation(int screenOrientation) {
        mScreenOrientation = screenOrientation;
    }
}
