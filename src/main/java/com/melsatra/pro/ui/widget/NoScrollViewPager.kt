package com.melsatra.pro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off; pages still change through setCurrentItem, and the
 * pages' own views still get their touches.
 */
class NoScrollViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var scrollDisabled = false

    fun setNoScroll(noScroll: Boolean) {
        scrollDisabled = noScroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !scrollDisabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !scrollDisabled && super.onInterceptTouchEvent(ev)
    }
}
