// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.renderer.strategy;

/** Keeps the angles, field of view and distance it is given; the field of view is held to 30..120. */
public abstract class BaseRenderEffectStrategy implements IRenderEffectStrategy {

    private final double mXAngle;
    private final double mYAngle;
    private final double mFov;
    private final double mDistance;

    public BaseRenderEffectStrategy() {
        this(0, 0, 0, 0);
    }

    public BaseRenderEffectStrategy(double xAngle, double yAngle, double fov, double distance) {
        mXAngle = xAngle;
        mYAngle = yAngle;
        mFov = fov;
        mDistance = distance;
    }

    @Override
    public double getMinFov(int screenType) {
        return 30;
    }

    @Override
    public double getMaxFov(int screenType) {
        return 120;
    }
}
