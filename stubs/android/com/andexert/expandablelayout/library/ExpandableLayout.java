/*
 * Stand-in for the ExpandableLayout library (com.andexert.expandablelayout.library, in the variant
 * this app calls), which no registry serves: only the members this app calls. A vertical layout
 * whose first child is the header and whose last child is the content: the content starts hidden,
 * and a tap on the header shows or hides it and tells the listener.
 */
package com.andexert.expandablelayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    public interface OnStateListener {
        void expand();

        void collapse();
    }

    private OnStateListener mOnStateListener;
    private boolean mOpened;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getContentLayout().setVisibility(GONE);
            getChildAt(0).setOnClickListener(v -> setOpened(!mOpened));
        }
    }

    public void setOnStateListener(OnStateListener listener) {
        mOnStateListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public View getContentLayout() {
        return getChildAt(getChildCount() - 1);
    }

    private void setOpened(boolean opened) {
        mOpened = opened;
        getContentLayout().setVisibility(opened ? VISIBLE : GONE);
        if (mOnStateListener != null) {
            if (opened) {
                mOnStateListener.expand();
            } else {
                mOnStateListener.collapse();
            }
        }
    }
}
