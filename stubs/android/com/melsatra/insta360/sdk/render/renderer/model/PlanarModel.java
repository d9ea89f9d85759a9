// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.renderer.model;

public class PlanarModel extends RenderModel {

    public PlanarModel(String rendererId) {
        super(rendererId);
    }

    public PlanarModel(String rendererId, float width, float height) {
        super(rendererId);
    }

    public PlanarModel(String rendererId, float width, float height, int segmentsW, int segmentsH) {
        super(rendererId);
    }
}
