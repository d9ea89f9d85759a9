// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.renderer.model;

import org.rajawali3d.Object3D;
import org.rajawali3d.cameras.Camera;

/** A plain rajawali Object3D with one layer and a camera; nothing draws it. */
public abstract class RenderModel extends Object3D {

    private final String mRendererId;
    private final Object3D mLayer = new Object3D();
    private final Camera mCamera = new Camera();

    public RenderModel(String rendererId) {
        mRendererId = rendererId;
    }

    public Object3D getLayerAt(int index) {
        return mLayer;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public boolean typeEquals(RenderModel other) {
        return other != null && other.getClass() == getClass();
    }
}
