/*
 * Stand-in for the Alerter library (com.tapadoo.alerter), which no registry serves: only the
 * members this app calls. It shows its text as a banner on top of the activity's decor view, one
 * at a time, and hides it after three seconds unless the duration is infinite.
 */
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Adds and removes the banner at once, with no animation, unlike Alerter, which slides its alert
 * in from the top and out again.
 */
class Alerter private constructor(private val activity: Activity) {

    private var text: CharSequence = ""
    private var backgroundColorRes = 0
    private var infiniteDuration = false
    private var onClickListener: View.OnClickListener? = null

    fun setText(textId: Int): Alerter {
        text = activity.getString(textId)
        return this
    }

    fun setText(text: CharSequence): Alerter {
        this.text = text
        return this
    }

    fun setBackgroundColorRes(colorResId: Int): Alerter {
        backgroundColorRes = colorResId
        return this
    }

    fun enableInfiniteDuration(infiniteDuration: Boolean): Alerter {
        this.infiniteDuration = infiniteDuration
        return this
    }

    fun setOnClickListener(onClickListener: View.OnClickListener): Alerter {
        this.onClickListener = onClickListener
        return this
    }

    fun show() {
        hide()
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val banner = TextView(activity)
        banner.text = text
        banner.setTextColor(Color.WHITE)
        banner.setBackgroundColor(
            if (backgroundColorRes != 0) activity.getColor(backgroundColorRes) else DEFAULT_COLOR
        )
        banner.setPadding(padding, padding * 2, padding, padding)
        val listener = onClickListener
        banner.setOnClickListener(listener ?: View.OnClickListener { hide() })
        val decor = activity.window.decorView as ViewGroup
        decor.addView(banner, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        current = WeakReference(banner)
        if (!infiniteDuration) {
            banner.postDelayed({ (banner.parent as? ViewGroup)?.removeView(banner) }, DURATION_MS)
        }
    }

    companion object {
        private const val DURATION_MS = 3000L
        private const val DEFAULT_COLOR = 0xFF37474F.toInt()
        private var current: WeakReference<View>? = null

        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)

        @JvmStatic
        fun hide() {
            val banner = current?.get() ?: return
            (banner.parent as? ViewGroup)?.removeView(banner)
            current = null
        }

        @JvmStatic
        fun isShowing(): Boolean = current?.get()?.parent != null

        /** The property form, for the Kotlin caller that reads `Alerter.isShowing`. */
        @get:JvmName("isShowingProperty")
        val isShowing: Boolean
            get() = isShowing()
    }
}
