// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.renderer.model;

public class DoublePlanarStitchModel extends RenderModel {

    public DoublePlanarStitchModel(String rendererId) {
        super(rendererId);
    }
}
