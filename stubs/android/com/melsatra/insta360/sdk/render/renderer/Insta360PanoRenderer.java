// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.renderer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.utils.ACallback;
import com.melsatra.insta360.sdk.render.controller.ControllerManager;
import com.melsatra.insta360.sdk.render.player.IPlayerFactory;
import com.melsatra.insta360.sdk.render.player.PlayerDelegate;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;
import com.melsatra.insta360.sdk.render.renderer.screen.BaseScreen;
import com.melsatra.insta360.sdk.render.renderer.strategy.IRenderEffectStrategy;
import com.melsatra.insta360.sdk.render.source.SourceManager;

import org.rajawali3d.materials.textures.ISurfacePlayer;

import java.util.UUID;

/** Draws nothing: it keeps what it is given and answers model changes on the main thread. */
public class Insta360PanoRenderer {

    private final Context mContext;
    private final String mId = UUID.randomUUID().toString();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextureHolder mTextureHolder = new TextureHolder(new PlayerDelegate());
    private final SourceManager mSourceManager = new SourceManager(mTextureHolder.getPlayerDelegate());
    private final ControllerManager mControllerManager = new ControllerManager();
    private final RenderModelScene mRenderModelScene = new RenderModelScene();
    private IRenderEffectStrategy mRenderEffectStrategy;
    private IPlayerFactory mPlayerFactory;
    private RenderModel mRenderModel;
    private BaseScreen mScreen;

    public Insta360PanoRenderer(Context context) {
        mContext = context;
    }

    public void init(IRenderEffectStrategy strategy, IPlayerFactory playerFactory, RenderModel renderModel,
                     BaseScreen screen) {
        mRenderEffectStrategy = strategy;
        mPlayerFactory = playerFactory;
        mRenderModel = renderModel;
        mScreen = screen;
        onPlayerInit(mTextureHolder.getPlayerDelegate().getPlayer());
    }

    /** Called from init() with the new player; subclasses set its options here. */
    protected void onPlayerInit(ISurfacePlayer player) {
    }

    public String getId() {
        return mId;
    }

    public Context getContext() {
        return mContext;
    }

    public TextureHolder getTextureHolder() {
        return mTextureHolder;
    }

    public SourceManager getSourceManager() {
        return mSourceManager;
    }

    public ControllerManager getControllerManager() {
        return mControllerManager;
    }

    public RenderModel getRenderModel() {
        return mRenderModel;
    }

    public RenderModelScene getRenderModelScene() {
        return mRenderModelScene;
    }

    public IRenderEffectStrategy getRenderEffectStrategy() {
        return mRenderEffectStrategy;
    }

    public void setRenderEffectStrategyWithAnimation(IRenderEffectStrategy strategy) {
        mRenderEffectStrategy = strategy;
    }

    public void replaceRenderModel(RenderModel renderModel, ACallback callback) {
        mRenderModel = renderModel;
        mHandler.post(callback::callback);
    }

    public void setRenderModelAndStartSource(RenderModel renderModel, ISource<?> source, ACallback callback) {
        replaceRenderModel(renderModel, callback);
        mSourceManager.start(source);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mSourceManager.release();
        mTextureHolder.getPlayerDelegate().destroy();
    }

    public static class RenderModelScene {

        private int mBackgroundColor;

        public void setBackgroundColor(int color) {
            mBackgroundColor = color;
        }
    }
}
