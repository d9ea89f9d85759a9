// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.arutils.source;

/** Keeps its url; it reads no media, so its size is 0 x 0. */
public class VideoSource implements ISource<String> {

    private final String mUrl;

    public VideoSource(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }
}
