// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.arutils.source;

public interface ISource<T> {

    int getWidth();

    int getHeight();
}
