// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.arutils.source;

public class SourceFactory {

    /** Every url, file or stream, becomes a source that keeps it. */
    public static ISource<String> create(String url) {
        return new VideoSource(url);
    }
}
