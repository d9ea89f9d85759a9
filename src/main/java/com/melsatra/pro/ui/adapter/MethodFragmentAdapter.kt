/*
 * Backs a pager of exactly two pages, each a MethodFragment built by newInstance from its page
 * index, 0 or 1.
 */
package com.melsatra.pro.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melsatra.pro.ui.component.fragment.MethodFragment

class MethodFragmentAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return MethodFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return 2
    }

}
