/*
 * Stand-in for the DiscreteSeekBar library (org.adw.library.widgets.discreteseekbar), which no
 * registry serves: only the members this app calls. A view that keeps min, max and progress, draws
 * a track and a thumb, shows the indicator text while dragged and reports changes to its listener.
 * Its range and start value come from the layout's dsb_min, dsb_max and dsb_value (the app's attrs.xml).
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melsatra.pro.R;

public class DiscreteSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    /**
     * These colors are fixed because the constructor reads no color attribute, unlike the library,
     * which takes dsb_trackColor and dsb_progressColor from the layout.
     */
    private static final int TRACK_COLOR = 0xFF9E9E9E;
    private static final int PROGRESS_COLOR = 0xFF2196F3;
    private static final int DISABLED_COLOR = 0xFF616161;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    private int mMin = 0;
    private int mMax = 100;
    private int mProgress = 0;
    private String mIndicatorFormatter;
    private OnProgressChangeListener mListener;
    private boolean mDragging;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
        // Only dsb_min, dsb_max and dsb_value are read here. The library also reads
        // dsb_indicatorFormatter from the layout, which in this stub only setIndicatorFormatter
        // can set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscreteSeekBar);
        mMin = a.getInteger(R.styleable.DiscreteSeekBar_dsb_min, mMin);
        mMax = Math.max(mMin, a.getInteger(R.styleable.DiscreteSeekBar_dsb_max, mMax));
        mProgress = Math.max(mMin, Math.min(mMax, a.getInteger(R.styleable.DiscreteSeekBar_dsb_value, mProgress)));
        a.recycle();
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        mMin = min;
        if (mMax < mMin) {
            mMax = mMin;
        }
        setProgress(mProgress, false);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
        if (mMin > mMax) {
            mMin = mMax;
        }
        setProgress(mProgress, false);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setIndicatorFormatter(String formatter) {
        mIndicatorFormatter = formatter;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    private void setProgress(int progress, boolean fromUser) {
        int value = Math.max(mMin, Math.min(mMax, progress));
        if (value != mProgress) {
            mProgress = value;
            if (mListener != null) {
                mListener.onProgressChanged(this, value, fromUser);
            }
        }
        invalidate();
    }

    private float thumbRadius() {
        return 8 * mDensity;
    }

    private void setProgressFromX(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - left) / width));
        setProgress(mMin + Math.round(fraction * (mMax - mMin)), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                setProgressFromX(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressFromX(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setProgressFromX(event.getX());
                }
                mDragging = false;
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbRadius();
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float fraction = mMax == mMin ? 0 : (mProgress - mMin) / (float) (mMax - mMin);
        float thumbX = left + fraction * Math.max(0, right - left);
        int activeColor = isEnabled() ? PROGRESS_COLOR : DISABLED_COLOR;

        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(TRACK_COLOR);
        canvas.drawLine(left, centerY, right, centerY, mPaint);
        mPaint.setColor(activeColor);
        canvas.drawLine(left, centerY, thumbX, centerY, mPaint);
        canvas.drawCircle(thumbX, centerY, mDragging ? radius * 1.5f : radius, mPaint);

        // The value is drawn only when a formatter is set, as text on this view's own canvas. The
        // library instead shows it in a floating marker above the thumb and formats it with "%d"
        // when no formatter is set.
        if (mDragging && mIndicatorFormatter != null) {
            mPaint.setColor(TEXT_COLOR);
            canvas.drawText(String.format(mIndicatorFormatter, mProgress), thumbX,
                    centerY - radius * 1.5f - 2 * mDensity, mPaint);
        }
    }
}
