// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.sdk.render.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;

/**
 * Renders no panorama: a solid colour with the word "panorama". It keeps its settings and hands
 * touches to the renderer's controllers.
 */
public class PanoramaView extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Insta360PanoRenderer mRenderer;
    private double mFrameRate;
    private int mRenderMode;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    public void setRenderer(Insta360PanoRenderer renderer) {
        mRenderer = renderer;
    }

    public void setFrameRate(double frameRate) {
        mFrameRate = frameRate;
    }

    public int getRenderMode() {
        return mRenderMode;
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText("panorama", getWidth() / 2f, getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2,
                mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRenderer == null) {
            return super.onTouchEvent(event);
        }
        mRenderer.getControllerManager().onTouchEvent(event);
        return true;
    }
}
