// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.renderer.strategy;

public class FishEyeStrategy extends BaseRenderEffectStrategy {

    public FishEyeStrategy() {
    }

    public FishEyeStrategy(double xAngle, double yAngle, double fov, double distance) {
        super(xAngle, yAngle, fov, distance);
    }
}
