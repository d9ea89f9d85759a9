/*
 * Draws the items as equal-width slots placed around centerIndex and shifted by dragOffset, which
 * the touch handler sets and onDraw reads. setItems fixes the slot width, and both drawing and
 * touch-to-index math divide by it. minIndex, maxIndex and clamp keep picked indices inside the
 * selectable range and the list. A gesture goes DOWN, MOVE, then UP or CANCEL. Only UP writes
 * centerIndex; CANCEL drops the offset and leaves centerIndex as it was.
 */
package com.melsatra.pro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of items with the selected one centred on a dark mark. A tap picks the touched item and a
 * drag slides the row; when the finger lifts, the picked item is centred and reported through
 * onWheelItemSelected (also when it is the same item again). While dragging, each new item under
 * the mark is reported through onWheelItemChanged. Only items from the min to the max selectable
 * index can be picked; the others are drawn grey. Nothing set from code is reported.
 */
public class HorizontalProgressWheelView extends View {

    public interface OnWheelItemSelectedListener {
        void onWheelItemChanged(HorizontalProgressWheelView view, int position);

        void onWheelItemSelected(HorizontalProgressWheelView view, int position);
    }

    private static final int COLOR_MARK = 0xFF263238;
    private static final int COLOR_MARK_DISABLED = 0xFF9E9E9E;
    private static final int COLOR_TEXT_ON_MARK = 0xFFFFFFFF;
    private static final int COLOR_TEXT = 0xFF222222;
    private static final int COLOR_TEXT_NOT_SELECTABLE = 0xFFAAAAAA;

    private final List<String> items = new ArrayList<>();
    private int centerIndex;
    private int minSelectableIndex;
    /**
     * The default leaves no bound beyond the last item, because maxIndex takes the smaller of this
     * and size - 1.
     */
    private int maxSelectableIndex = Integer.MAX_VALUE;
    private OnWheelItemSelectedListener listener;

    private Paint textPaint;
    private Paint markPaint;
    private float minItemWidth;
    private float itemWidth;
    private float markInset;
    private int touchSlop;

    private float downX;
    private float dragOffset;
    private boolean dragging;
    /**
     * The last index reported through onWheelItemChanged in this gesture. DOWN starts it at
     * centerIndex, so the starting item is not reported as a change.
     */
    private int lastChangedIndex;

    public HorizontalProgressWheelView(Context context) {
        super(context);
        init();
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float density = getResources().getDisplayMetrics().density;
        minItemWidth = 64 * density;
        itemWidth = minItemWidth;
        markInset = 4 * density;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * A null list counts as empty. The centre index is kept as it is.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Every slot is as wide as the widest text plus a margin, at least 64dp.
        float widest = 0;
        for (String item : this.items) {
            widest = Math.max(widest, textPaint.measureText(item == null ? "" : item));
        }
        // For example, at density 2 minItemWidth is 128 and markInset is 8, so a widest text of
        // 150 px gives max(128, 150 + 32) = 182.
        itemWidth = Math.max(minItemWidth, widest + 4 * markInset);
        invalidate();
    }

    public void setCenterIndex(int centerIndex) {
        this.centerIndex = centerIndex;
        invalidate();
    }

    public int getCenterIndex() {
        return centerIndex;
    }

    public void setMinSelectableIndex(int minSelectableIndex) {
        this.minSelectableIndex = minSelectableIndex;
        invalidate();
    }

    public void setMaxSelectableIndex(int maxSelectableIndex) {
        this.maxSelectableIndex = maxSelectableIndex;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private int minIndex() {
        return Math.max(0, minSelectableIndex);
    }

    private int maxIndex() {
        // The outer max keeps maxIndex at or above minIndex even for an empty list or a min above
        // the max. For example, with no items and min 0, min(MAX_VALUE, -1) = -1 is raised to 0.
        return Math.max(minIndex(), Math.min(maxSelectableIndex, items.size() - 1));
    }

    private int clamp(int index) {
        return Math.max(minIndex(), Math.min(maxIndex(), index));
    }

    /** The selectable item nearest the mark, with the row shifted by dragOffset. */
    private int indexUnderMark() {
        // A positive offset (drag to the right) brings earlier items onto the mark. For example,
        // with centerIndex 5, itemWidth 100 and dragOffset 160, round(1.6) = 2 gives index 3
        // before clamping.
        return clamp(centerIndex - Math.round(dragOffset / itemWidth));
    }

    private boolean isSelectable(int index) {
        return index >= minIndex() && index <= maxIndex();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is three times the text size, resolved against the parent's spec.
        int height = (int) (textPaint.getTextSize() * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        markPaint.setColor(isEnabled() ? COLOR_MARK : COLOR_MARK_DISABLED);
        // The mark fills one slot at the centre, inset by markInset on every side, with markInset
        // as its corner radius.
        canvas.drawRoundRect(centerX - itemWidth / 2 + markInset, markInset,
                centerX + itemWidth / 2 - markInset, getHeight() - markInset,
                markInset, markInset, markPaint);

        // ascent is negative, so subtracting half of descent + ascent centres the glyphs
        // vertically on the view.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // When not dragging, centerIndex is highlighted as it stands, even if code set it outside
        // the selectable range.
        int marked = dragging ? indexUnderMark() : centerIndex;
        for (int i = 0; i < items.size(); i++) {
            float x = centerX + (i - centerIndex) * itemWidth + dragOffset;
            // Slots lying wholly more than one slot width past either edge are skipped; partly
            // visible ones are still drawn.
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            if (i == marked) {
                textPaint.setColor(COLOR_TEXT_ON_MARK);
            } else if (isEnabled() && isSelectable(i)) {
                textPaint.setColor(COLOR_TEXT);
            } else {
                textPaint.setColor(COLOR_TEXT_NOT_SELECTABLE);
            }
            String item = items.get(i);
            canvas.drawText(item == null ? "" : item, x, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here refuses ACTION_DOWN, so the rest of that gesture is not delivered
        // to this view.
        if (!isEnabled() || items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                dragOffset = 0;
                lastChangedIndex = centerIndex;
                // The row takes the gesture, so a scrolling or paging parent does not steal it.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // dx is measured from the down point, not per event. Movement within the touch
                // slop keeps the gesture a tap.
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The row stops where the first or last selectable item sits on the mark.
                    float most = (centerIndex - minIndex()) * itemWidth;
                    float least = (centerIndex - maxIndex()) * itemWidth;
                    dragOffset = Math.max(least, Math.min(most, dx));
                    int index = indexUnderMark();
                    if (index != lastChangedIndex) {
                        lastChangedIndex = index;
                        if (listener != null) {
                            listener.onWheelItemChanged(this, index);
                        }
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap adds the finger's distance from the centre, in slot widths, to
                // centerIndex. For example, with view width 1080 and itemWidth 180, a tap at x 900
                // gives round(360 / 180) = 2, so the pick is centerIndex + 2, clamped.
                int picked = dragging
                        ? indexUnderMark()
                        : clamp(centerIndex + Math.round((event.getX() - getWidth() / 2f) / itemWidth));
                dragging = false;
                // The item under the mark becomes the new centre with zero offset, so the row
                // settles with that item exactly on the mark.
                dragOffset = 0;
                centerIndex = picked;
                invalidate();
                // The listener is called even when picked equals the previous centerIndex.
                if (listener != null) {
                    listener.onWheelItemSelected(this, picked);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // centerIndex is left unchanged, so the row returns to where it started, and
                // nothing is reported even if onWheelItemChanged already fired during the drag.
                dragging = false;
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
