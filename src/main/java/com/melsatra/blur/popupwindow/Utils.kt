/*
 * Static helpers that read an activity's window flags to tell whether it is fullscreen or has a
 * translucent status bar, and look up the status bar height in pixels; they keep no shared state.
 */
package com.melsatra.blur.popupwindow

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowManager

class Utils {
    companion object {
        @JvmStatic
        fun isFullScreen(activity: Activity): Boolean {
            val window = activity.window
            // The masked flags equal FLAG_FULLSCREEN only when that flag is set.
            return window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
        }

        @JvmStatic
        fun isTranslucentStatusBar(activity: Activity): Boolean {
            // FLAG_TRANSLUCENT_STATUS exists only from KitKat onward, so older versions report
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val window = activity.window
                return window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            }
            return false
        }

        @JvmStatic
        fun getStatusBarHeight(context: Context): Float {
            // The system dimension is looked up by name; getIdentifier returns 0 when it is
            // absent, which yields 0f, and otherwise the pixel size is widened to Float.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) * 1f else 0f
        }
    }
}
