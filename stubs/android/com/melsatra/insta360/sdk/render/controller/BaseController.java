// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.controller;

import android.view.MotionEvent;

import org.rajawali3d.ATransformable3D;

/** Moves nothing: it keeps its holders and its enabled state. */
public abstract class BaseController {

    private boolean mEnabled;
    private ATransformable3D[] mHolders = new ATransformable3D[0];

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setHolders(ATransformable3D holder) {
        setHolders(new ATransformable3D[]{holder});
    }

    public void setHolders(ATransformable3D[] holders) {
        mHolders = holders;
    }

    /** The holders are never turned here, so there is nothing to reset. */
    public void resetHolders() {
    }

    boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
