/*
 * Data-binding adapters let layout XML attach listeners and state to custom and library widgets.
 * The binding runtime picks each static method by its attribute name and view type. The TabLayout
 * adapter also supports two-way binding: when an inverse-binding listener is supplied, it wraps
 * the caller's listener so that every tab event also reports an attribute change.
 */
package com.melsatra.pro.binding

import android.databinding.BindingAdapter
import android.databinding.InverseBindingListener
import android.support.design.widget.TabLayout
import android.widget.ImageView

import com.melsatra.pro.widget.HorizontalProgressWheelView

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

object BindingAdapters {

    @BindingAdapter("itemSelectedListener")
    @JvmStatic
    fun setOnWheelItemSelectedListener(
            wheelView: HorizontalProgressWheelView,
            itemSelectedListener: HorizontalProgressWheelView.OnWheelItemSelectedListener
    ) {
        wheelView.setOnWheelItemSelectedListener(itemSelectedListener)
    }

    @BindingAdapter("progressChangeListener")
    @JvmStatic
    fun setOnProgressChangeListener(
            discreteSeekBar: DiscreteSeekBar,
            progressChangeListener: DiscreteSeekBar.OnProgressChangeListener
    ) {
        discreteSeekBar.setOnProgressChangeListener(progressChangeListener)
    }

    @BindingAdapter("indicatorFormatterValue")
    @JvmStatic
    fun setIndicatorFormatter(
            discreteSeekBar: DiscreteSeekBar,
            value: String
    ) {
        discreteSeekBar.setIndicatorFormatter(value)
    }

    /**
     * This binds android:background on an ImageView, but it calls setImageResource, so the
     * resource id sets the image content, not the view background.
     */
    @BindingAdapter("android:background")
    @JvmStatic
    fun setBackground(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @BindingAdapter("android:selected")
    @JvmStatic
    fun setSelected(view: ImageView, selected: Boolean) {
        view.isSelected = selected
    }

    @BindingAdapter("android:enabled")
    @JvmStatic
    fun setEnabled(view: ImageView, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /**
     * With requireAll = false, either attribute may be left out of the layout, and a missing one
     * arrives here as null.
     */
    @BindingAdapter(value = ["android:onTabChanged", "android:currentTabAttrChanged"], requireAll = false)
    @JvmStatic
    fun setListeners(view: TabLayout, listener: TabLayout.OnTabSelectedListener?, attrChange: InverseBindingListener?) {
        // Without two-way binding, the given listener is added unchanged, and nothing is added
        // when it is also null.
        if (attrChange == null) {
            if (listener != null) view.addOnTabSelectedListener(listener)
        } else {
            // Each callback first forwards to the optional caller listener and then calls
            // onChange, so the binding reads the current tab back.
            view.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    listener?.onTabReselected(tab)
                    attrChange.onChange()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    listener?.onTabUnselected(tab)
                    attrChange.onChange()
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    listener?.onTabSelected(tab)
                    attrChange.onChange()
                }
            })
        }
    }
}
