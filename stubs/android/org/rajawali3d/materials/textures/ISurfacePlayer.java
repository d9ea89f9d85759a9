// Stand-in for ISurfacePlayer from the camera maker's fork of rajawali (its panorama SDK; no source here, not served):
// only the members this app calls. The real rajawali AAR supplies the rest of org.rajawali3d.
package org.rajawali3d.materials.textures;

public interface ISurfacePlayer {

    void setLooping(boolean looping);

    void start();

    float getVolume();

    void setVolume(float volume);

    void setOption(String name, Object value);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnRendererFpsReportListener(OnRendererFpsReportListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(ISurfacePlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(ISurfacePlayer player);
    }

    /** onPlaying is the one abstract method, so a caller may pass a lambda for it. */
    interface OnStateChangedListener {
        void onPlaying();

        default void onStopped() {
        }

        default void onPaused() {
        }

        default void onPositionChanged(long position, long duration) {
        }
    }

    interface OnRendererFpsReportListener {
        void onRendererFpsReport(ISurfacePlayer player, double fps);
    }

    interface OnErrorListener {
        boolean onError(ISurfacePlayer player, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(ISurfacePlayer player, int what, int extra);
    }
}
