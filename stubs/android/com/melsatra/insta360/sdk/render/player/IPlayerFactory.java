// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.player;

/** Chooses no player here: the renderer's PlayerDelegate is the player. */
public interface IPlayerFactory {

    class DefaultPlayerFactory implements IPlayerFactory {

        public static final int TYPE_IJKPLAYER = 0;
        public static final int TYPE_ARPLAYER = 1;
        public static final int TYPE_MEDIAPLAYER = 2;

        private final int mType;

        public DefaultPlayerFactory() {
            this(TYPE_ARPLAYER);
        }

        public DefaultPlayerFactory(int type) {
            mType = type;
        }
    }
}
