// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.controller;

import android.view.MotionEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class ControllerManager {

    private final Map<String, BaseController> mControllers = new LinkedHashMap<>();

    public void addController(String name, BaseController controller) {
        mControllers.put(name, controller);
    }

    /**
     * The panorama view hands its touches here, and the gesture controller's listener reads them even while the
     * controller is off: off stops turning the picture, not taps (the player disables it for single-lens files,
     * whose toolbar a tap still shows).
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (BaseController controller : mControllers.values()) {
            handled |= controller.onTouchEvent(event);
        }
        return handled;
    }
}
