// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.renderer.screen;

/** One view when single, two side by side (VR) otherwise. */
public class DoubleScreen extends BaseScreen {

    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_DOUBLE = 1;

    private boolean mSingle;

    public DoubleScreen(boolean single) {
        mSingle = single;
    }

    public boolean isSingle() {
        return mSingle;
    }

    public void setSingle(boolean single) {
        mSingle = single;
    }

    public int getScreenType() {
        return mSingle ? TYPE_SINGLE : TYPE_DOUBLE;
    }
}
