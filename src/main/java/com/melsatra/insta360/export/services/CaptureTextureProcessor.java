/*
 * Renders each incoming video or image frame, handed over as a GL texture, through a panorama
 * renderer into a target framebuffer, and sets the view for each frame. The constructor picks a
 * gyro stabilizer decoder from the request. init builds the renderer through the Callback on the
 * current EGL context and draws one frame. For each frame, filter applies stabilization, the
 * request's default field of view and distance, keyframe animation and play-state points, then
 * renders. deinit releases the renderer. init must run on the GL thread before filter, because
 * filter and every apply method read mRenderer.
 */
package com.melsatra.insta360.export.services;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.algorithm.Offset;
import com.melsatra.arveditor.filter.TextureFilter;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.source.TextureSource;
import com.melsatra.insta360.arutils.utils.BidirectionalGyroStabilizerDecoder;
import com.melsatra.insta360.arutils.utils.FulldataGyroStabilizerDecoder;
import com.melsatra.insta360.arutils.utils.IGyroStabilizerDecoder;
import com.melsatra.insta360.arutils.utils.MetaUtil;
import com.melsatra.insta360.playstate.PlayState;
import com.melsatra.insta360.playstate.StatePoint;
import com.melsatra.insta360.playstate.TransformPointHelper;
import com.melsatra.insta360.sdk.render.controller.gyro.RollingShutterGyroStabilizerDecoder;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.animation.FrameAnimation.AnimationState;
import com.melsatra.insta360.sdk.render.renderer.model.PlanarRenderModel;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.Object3D;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.postprocessing.IPostProcessingComponent;
import org.rajawali3d.postprocessing.passes.RenderPass;

public class CaptureTextureProcessor implements TextureFilter {

    private static final String TAG = "CaptureTextureProcessor";

    /**
     * Supplies the viewport size and offset used for rendering, and builds the renderer for a
     * source; getRenderer is told whether gyro stabilization is on by default.
     */
    public interface Callback {

        int getViewportWidth();

        int getViewportHeight();

        int getViewportOffsetX();

        int getViewportOffsetY();

        int getFboWidth();

        int getFboHeight();

        Insta360PanoRenderer getRenderer(ISource source, boolean isGyroEnable);
    }

    private Callback mCallback;
    private Context mContext;
    private CaptureRequest mCaptureRequest;
    private ISource mSource;
    private boolean mIsApplyGyroStabilizer = true; // false 代表要取原始画面点位完，不需要陀螺仪矫正的
    /**
     * Stays null unless the input is a video and stabilization was requested; init and filter test
     * it for null before use.
     */
    private IGyroStabilizerDecoder mGyroDecoder;
    private Insta360PanoRenderer mRenderer;
    /**
     * Created in init only when play states are non-empty, and cleared in deinit under the same
     * condition, so it is non-null exactly when applyPlayState runs.
     */
    private TransformPointHelper mTransformPointHelper;
    /**
     * Set at the end of init's setup so that deinit tears down only a renderer that init fully
     * configured.
     */
    private boolean mInited;

    private List<AnimationState> mAnimationStates;
    private List<PlayState> mPlayStates;

    public CaptureTextureProcessor(Context context, CaptureRequest request, Callback callback) {
        this.mCaptureRequest = request;
        this.mContext = context;
        mCallback = callback;
        this.mAnimationStates = mCaptureRequest.getAnimationStates();
        this.mPlayStates = mCaptureRequest.getPlayStates();

        mSource = SourceFactory.create(mCaptureRequest.getInput());
        mIsApplyGyroStabilizer = mCaptureRequest.isApplyGyroStabilizer();
        Log.i(TAG, "CaptureTextureProcessor, source type: " + mSource.getType() +
                ", applyPlayState gyro stabilizer ? " + (mIsApplyGyroStabilizer ? "yes" : "no"));

        // Decoders are chosen in this order. 120fps videos use the full-data decoder even when
        // rolling shutter correction is enabled. Other RSC requests get the rolling shutter
        // decoder, and the rest get the bidirectional one. filter repeats the same 120fps/RSC
        // test, so the casts in applyRSC happen only when the rolling shutter decoder is
        // installed.
        if (mSource.getType() == SOURCE_TYPE.VIDEO && mIsApplyGyroStabilizer) {
            if (MetaUtil.is120fpsVideo(mCaptureRequest.getInput())) {
                mGyroDecoder = new FulldataGyroStabilizerDecoder(mCaptureRequest.getInput());
                Log.i(TAG, "using 120fps gyro stabilizer");
            } else if (mCaptureRequest.getRSCEnabled()) {
                mGyroDecoder = new RollingShutterGyroStabilizerDecoder(mCaptureRequest.getInput());
                ((RollingShutterGyroStabilizerDecoder) mGyroDecoder).setDirectionalEnable(mCaptureRequest.isDirectionalEnale());
                Log.i(TAG, "using rolling shutter gyro stabilizer");
            } else {
                mGyroDecoder = new BidirectionalGyroStabilizerDecoder(mCaptureRequest.getInput());
                Log.i(TAG, "using bidirectional gyro stabilizer");
            }
            Log.i(TAG, "gyro apply:" + mGyroDecoder.isDefaultApplyed());
        }
    }

    @Override
    public int init(int width, int height, boolean bHoldingTextureRatioChanged, int targetFbo, boolean yRotated) {
        Log.i(TAG, "init");

        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext eglContext = egl.eglGetCurrentContext();

        // The renderer is told stabilization is on only when a decoder exists and reports it
        // applied by default; images and unstabilized requests get false.
        boolean isGyroEnable = mGyroDecoder != null ? mGyroDecoder.isDefaultApplyed() : false;
        mRenderer = mCallback.getRenderer(mSource, isGyroEnable);
        mRenderer.getPostProcessingManager().setTargetFb(targetFbo);

        String offset = mSource.getOffset();
        // For a 120fps video that has an offset, the offset string is converted before it reaches
        // the texture source, and the camera auto-resizes. All other inputs keep the source offset
        // and a fixed camera size.
        if (mSource.hasOffset() && MetaUtil.is120fpsVideo(mCaptureRequest.getInput())) {
            offset = Offset.normal2One120fps(mSource.getOffset());
            Log.i(TAG, "update offset from:" + mSource.getOffset() + " to:" + offset);
            mRenderer.getRenderModel().getCamera().setNeedAutoResize(true);
        } else {
            mRenderer.getRenderModel().getCamera().setNeedAutoResize(false);
        }

        // Drives the renderer through its lifecycle callbacks against the current EGL context; the
        // surface size comes from the callback's viewport, not from the width and height passed to
        // init.
        mRenderer.onResume();
        mRenderer.onRenderSurfaceCreated(null, (GL10) eglContext.getGL(), -1, -1);
        mRenderer.onRenderSurfaceSizeChanged((GL10) eglContext.getGL(), mCallback.getViewportWidth(), mCallback.getViewportHeight());
        com.melsatra.nativeutils.Log.i(TAG, " target:" + targetFbo);

        // The texture source carries only dimensions and offset; filter sets its texture id for
        // each frame. bHoldingTextureRatioChanged is passed through as the OES flag.
        TextureSource sourceTexture = (TextureSource) SourceFactory.createSourceFromTexture(mSource.getWidth(), mSource.getHeight());
        sourceTexture.updateOffset(offset);
        sourceTexture.setIsOESTexture(bHoldingTextureRatioChanged);
        mRenderer.setTextureDirty(sourceTexture);

        List<IPostProcessingComponent> rajawaliPostProcessings = mRenderer.getPostProcessingManager().getComponents();
        // Only the last post-processing component gets the vertical-flip flag; when that component
        // is a RenderPass, the model is also drawn back-sided.
        IPostProcessingComponent rajawaliPostProcessing = rajawaliPostProcessings.get(rajawaliPostProcessings.size() - 1);
        rajawaliPostProcessing.setRotated(yRotated);

        if (rajawaliPostProcessing instanceof RenderPass) {
            mRenderer.getRenderModel().setBackSided(yRotated);
        }

        com.melsatra.nativeutils.Log.i(TAG, " yRotated:" + yRotated);
        // Shifts the output inside the target framebuffer by the callback's viewport offset.
        int viewportOffsetX = mCallback.getViewportOffsetX();
        int viewportOffsetY = mCallback.getViewportOffsetY();
        mRenderer.getPostProcessingManager().setTargetFbOffsetX(viewportOffsetX);
        mRenderer.getPostProcessingManager().setTargetFbOffsetY(viewportOffsetY);

        mRenderer.onRenderFrame((GL10) eglContext.getGL());

        mInited = true;

        // Culling and depth testing are switched off after every render, both here and in filter.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        if (mPlayStates != null && !mPlayStates.isEmpty()) {
            mTransformPointHelper = new TransformPointHelper();
            mTransformPointHelper.setStateList(mPlayStates);
        }
        return 0;
    }

    @Override
    public int filter(Frame frame) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext eglContext = egl.eglGetCurrentContext();
        // Points the renderer's texture at this frame's texture id, so one renderer redraws each
        // new frame.
        mRenderer.getTextureHolder().getTexture().setTextureId(frame.textureId);
        // 设置 pose gyro stabilizer matrix

        if (mGyroDecoder != null && mGyroDecoder.isDefaultApplyed()) {
            // Gyro timestamps are in microseconds, so a rawPtsMs of 40 becomes 40000. Non-120fps
            // RSC requests update rolling shutter matrices on the render model's holder. Otherwise
            // the decoder's matrix, when it is not null, becomes the model's post matrix.
            if (!MetaUtil.is120fpsVideo(mCaptureRequest.getInput()) && mCaptureRequest.getRSCEnabled()) {
                applyRSC(frame.rawPtsMs * 1000L);
            } else {
                float[] mat = mGyroDecoder.getMatrix(frame.rawPtsMs * 1000L, false);
                if (mat != null) {
                    Matrix4 matrix4 = getMatrix(mat);
                    mRenderer.getRenderModel().setPostMatrix(matrix4);
                }
            }
        }
        // Order matters. The default view, the animation and the play state can each set field of
        // view and distance, so a later step overrides an earlier one for the same frame.
        applyDefaultView();
        if (mAnimationStates != null && !mAnimationStates.isEmpty()) {
            // Animation keyframes are matched against ptsUs converted to milliseconds, while
            // stabilization and play states use rawPtsMs.
            calculate(frame.ptsUs / 1000L);
        }

        // 若有片段中心点
        if (mPlayStates != null && !mPlayStates.isEmpty()) {
            applyPlayState(frame.rawPtsMs);
        }

        mRenderer.onRenderFrame((GL10) eglContext.getGL());

        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    /**
     * Builds a Matrix4 from the decoder's array and transposes it. For inputs where isVideoOfOne
     * is false, it then combines the result with a fixed sign matrix through dotMultiply before it
     * is used as the post matrix.
     */
    private Matrix4 getMatrix(float[] partMatrix) {
        Matrix4 matrix4 = new Matrix4(partMatrix);
        matrix4.transpose();
        if (!MetaUtil.isVideoOfOne(mCaptureRequest.getInput())) {
            // 直接把matrix4和(..., -1.0f, -1.0f, -1.0f, ..., 1.0f, 1.0f, 1.0f)matrix4点乘一下来适配旋转的方向
            float[] gsensorValues = new float[]{
                    1f, 1f, -1f, 1f,
                    1f, 1f, -1f, 1f,
                    -1f, -1f, 1f, 1f,
                    1f, 1f, 1f, 1f};
            matrix4.dotMultiply(new Matrix4(gsensorValues));
        }
        return matrix4;
    }

    @Override
    public void deinit() {
        // Teardown runs only after init: the renderer is paused, destroyed and its surface
        // released, then dropped.
        if (mInited) {
            if (mRenderer != null) {
                mRenderer.onPause();
                mRenderer.onDestroy();
                mRenderer.onRenderSurfaceDestroyed(null);
                mRenderer = null;
            }

            if (mPlayStates != null && !mPlayStates.isEmpty()) {
                mTransformPointHelper.clear();
                mTransformPointHelper = null;
            }
        }

        mInited = false;
    }

    /**
     * Synchronized with applyPlayState, since both write the camera and orientation of the same
     * render model. One AnimationState sets field of view, camera Z, model orientation, and the
     * orientations of layers 0 and 1.
     */
    public synchronized void calculate(long seekPosition) {
        RenderModel renderModel = mRenderer.getRenderModel();
        AnimationState transformation;
        if (MetaUtil.is120fpsVideo(mCaptureRequest.getInput())) {
            // 120fps 特殊处理动画
            transformation = generateTransformation();
        } else {
            transformation = applyTransformation(seekPosition);
        }
        renderModel.getCamera().setFieldOfView(transformation.getFov());
        renderModel.getCamera().setZ(transformation.getZDistance());
        renderModel.setOrientation(transformation.getOrientation());
        renderModel.getLayerAt(0).setOrientation(transformation.getLayer0Quaternion());
        renderModel.getLayerAt(1).setOrientation(transformation.getLayer1Quaternion());
    }

    private AnimationState applyTransformation(long seekPosition) {
        AnimationState startState = null;
        AnimationState endState = null;
        // Positions outside the keyframe range are clamped: before the first keyframe, or at or
        // after the last, start and end are the same state. Otherwise the loop finds the pair that
        // brackets seekPosition, which it can do only if keyframe times ascend.
        if (seekPosition < mAnimationStates.get(0).getTime()) {
            // seekPosition 小于第一个关键帧
            startState = mAnimationStates.get(0);
            endState = mAnimationStates.get(0);
        } else if (seekPosition >= mAnimationStates.get(mAnimationStates.size() - 1).getTime()) {
            // seekPosition 不小于最后一个关键帧
            startState = mAnimationStates.get(mAnimationStates.size() - 1);
            endState = mAnimationStates.get(mAnimationStates.size() - 1);
        } else {
            for (int i = 0; i < mAnimationStates.size() - 1; i++) {
                if (seekPosition >= mAnimationStates.get(i).getTime() && seekPosition < mAnimationStates.get(i + 1).getTime()) {
                    startState = mAnimationStates.get(i);
                    endState = mAnimationStates.get(i + 1);
                }
            }
        }

        // If no pair brackets the position, an unchecked exception ends the frame.
        if (startState == null || endState == null) {
            throw new RuntimeException();
        }

        // Equal times give a coverTime of 0, which is handled with key 1 instead of dividing. For
        // example, keyframes at 1000 and 2000 ms with seekPosition 1500 give key 0.5.
        double coverTime = endState.getTime() - startState.getTime();
        if (coverTime == 0) {
            return mixAnimationState(startState, endState, 1);
        } else {
            double key = (seekPosition - startState.getTime()) / coverTime;
            return mixAnimationState(startState, endState, key);
        }
    }

    private AnimationState generateTransformation() {
        // 120fps video always uses the first keyframe.
        return mAnimationStates.get(0);
    }

    /**
     * Values are interpolated linearly by key: fov going from 60 to 90 at key 0.5 gives 75. When
     * either orientation is missing, x and y axis angles are interpolated instead of slerping
     * quaternions. Layer quaternions are slerped only when the start state has a layer-0
     * quaternion; otherwise the result has no layer orientations.
     */
    public AnimationState mixAnimationState(AnimationState startState, AnimationState endState, double key) {
        if (startState.getOrientation() == null || endState.getOrientation() == null) {
            double mixFov = startState.getFov() + (endState.getFov() - startState.getFov()) * key;
            double mixZDistance = startState.getZDistance() + (endState.getZDistance() - startState.getZDistance()) * key;
            double mixXAxisAngle = startState.getXAxisAngle() + (endState.getXAxisAngle() - startState.getXAxisAngle()) * key;
            double mixYAxisAngle = startState.getYAxisAngle() + (endState.getYAxisAngle() - startState.getYAxisAngle()) * key;
            return new AnimationState(mixFov, mixZDistance, mixXAxisAngle, mixYAxisAngle, 0);
        } else {
            double mixFov = startState.getFov() + (endState.getFov() - startState.getFov()) * key;
            double mixZDistance = startState.getZDistance() + (endState.getZDistance() - startState.getZDistance()) * key;
            Quaternion mixQuaternion = Quaternion.slerpAndCreate(startState.getOrientation(), endState.getOrientation(), key);

            if (startState.getLayer0Quaternion() != null) {
                Quaternion mixLayer0Quaternion = Quaternion.slerpAndCreate(startState.getLayer0Quaternion(), endState.getLayer0Quaternion(), key);
                Quaternion mixLayer1Quaternion = Quaternion.slerpAndCreate(startState.getLayer1Quaternion(), endState.getLayer1Quaternion(), key);
                return new AnimationState(mixFov, mixZDistance, mixQuaternion, mixLayer0Quaternion, mixLayer1Quaternion, 0);
            } else {
                return new AnimationState(mixFov, mixZDistance, mixQuaternion, 0);
            }
        }
    }

    // Rolling Shutter Correction
    public void applyRSC(long time) {
        // The render model is set as the decoder's holder on every call. Planar models receive two
        // sets of RSC matrices; other models receive one.
        RenderModel renderModel = mRenderer.getRenderModel();
        ((RollingShutterGyroStabilizerDecoder) mGyroDecoder).setHolder(renderModel);
        ((RollingShutterGyroStabilizerDecoder) mGyroDecoder).setRSCEnabled(true);

        Object3D holder = ((RollingShutterGyroStabilizerDecoder) mGyroDecoder).getHolder();
        if (renderModel instanceof PlanarRenderModel) {
            float[] matrices = ((RollingShutterGyroStabilizerDecoder) mGyroDecoder).getRSCMatrices(time, false);
            float[] matrices2 = ((RollingShutterGyroStabilizerDecoder) mGyroDecoder).getRSCMatrices2(time, false);
            holder.setRSCMatrices(matrices);
            holder.setRSCMatrices2(matrices2);
        } else {
            float[] matrices = ((RollingShutterGyroStabilizerDecoder) mGyroDecoder).getRSCMatrices(time, false);
            holder.setRSCMatrices(matrices);
        }
    }

    public synchronized void applyPlayState(long time) {
        RenderModel renderModel = mRenderer.getRenderModel();
        // When no point is returned, the model keeps the view set by the earlier steps in filter.
        StatePoint statePoint = mTransformPointHelper.getTransformPointForced(time);
        if (statePoint != null) {
            renderModel.getCamera().setFieldOfView(statePoint.getFov());
            renderModel.getCamera().setZ(statePoint.getDistance());

            // Play-state angles are in radians and are converted to degrees for fromEuler, so a
            // yaw of π/2 becomes 90.
            double yaw = statePoint.getYaw() * 180.0 / Math.PI;
            double pitch = statePoint.getPitch() * 180.0 / Math.PI;
            double roll = statePoint.getRoll() * 180.0 / Math.PI;
            Quaternion quaternion = new Quaternion().fromEuler(yaw, pitch, roll);
            renderModel.setOrientation(quaternion);
        }
    }

    public void applyDefaultView() {
        RenderModel renderModel = mRenderer.getRenderModel();
        // A zero or negative fov or distance in the request means no override, so the renderer
        // keeps its current value.
        if (mCaptureRequest.getFov() > 0) {
            renderModel.getCamera().setFieldOfView(mCaptureRequest.getFov());
        }
        if (mCaptureRequest.getDistance() > 0) {
            renderModel.getCamera().setZ(mCaptureRequest.getDistance());
        }
    }

}
