// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.renderer;

import com.melsatra.insta360.sdk.render.player.PlayerDelegate;

public class TextureHolder {

    private final PlayerDelegate mPlayerDelegate;

    public TextureHolder(PlayerDelegate playerDelegate) {
        mPlayerDelegate = playerDelegate;
    }

    public PlayerDelegate getPlayerDelegate() {
        return mPlayerDelegate;
    }
}
