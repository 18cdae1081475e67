/*
 * Supplies ViewPager2 pages from a list given through setFragmentList. The page count follows the
 * list size, or is 0 when there is no list. createFragment returns the fragment at that index, or
 * a new empty Fragment when the list is null or too short.
 */
package com.veltedex.dxl.shstar.page.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter
    : FragmentStateAdapter {
    companion object {
        private val TAG = FragmentAdapter::class.java.simpleName
    }

    private var fragmentList: List<Fragment>? = null

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity) {}
    constructor(fragment: Fragment) : super(fragment) {}
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    ) {
    }

    // Only stores the list. No change notification is sent to the pager.
    fun setFragmentList(fragmentList: List<Fragment>?) {
        this.fragmentList = fragmentList
    }

    override fun createFragment(position: Int): Fragment {
        if (fragmentList != null && fragmentList!!.size > position) {
            return fragmentList!![position]
        }
        return Fragment()
    }

    override fun getItemCount(): Int {
        return fragmentList?.size ?:0
    }
}
