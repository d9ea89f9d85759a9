// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.source;

import com.melsatra.insta360.arutils.exception.SourceException;
import com.melsatra.insta360.arutils.source.ISource;

/** loadSourceFinish is the one abstract method, so a caller may pass a lambda for it. */
public interface OnLoadSourceListener {

    void loadSourceFinish(ISource<?> source);

    default void loadSourceError(SourceException exception) {
    }
}
