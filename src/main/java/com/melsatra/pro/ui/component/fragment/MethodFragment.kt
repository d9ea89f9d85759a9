/*
 * Builds one pager page as a centred TextView in code. The text is picked from the position
 * argument that newInstance stores.
 */
package com.melsatra.pro.ui.component.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

/**
 * One page of the connect screen's pager: how to connect the phone to the camera. Position 0 and 1
 * are the two ways; the view is built in code.
 */
class MethodFragment : Fragment() {

    companion object {
        private const val POSITION = "position"

        fun newInstance(pos: Int): MethodFragment {
            return MethodFragment().apply {
                // The position goes into the arguments bundle rather than a field, so it survives
                // the fragment being recreated.
                arguments = Bundle().apply {
                    putInt(POSITION, pos)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 24 dp converted to pixels, which is 48 px at a density of 2.0 and applied on all four
        // sides.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return TextView(context!!).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // 0xFFDDDDDD is a Long literal that does not fit in an Int. toInt() keeps its 32 bits
            // as an opaque light-grey ARGB colour.
            setTextColor(0xFFDDDDDD.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Only position 1 gets the second text. A missing key reads as 0 and null arguments
            // make the comparison false, so both cases show the first text.
            text = if (arguments?.getInt(POSITION) == 1) {
                "2. Put the camera and the phone on the same network, enter the camera's address below and tap Connect."
            } else {
                "1. Join the phone to the camera's Wi-Fi, check the camera's address below and tap Connect."
            }
        }
    }
}
