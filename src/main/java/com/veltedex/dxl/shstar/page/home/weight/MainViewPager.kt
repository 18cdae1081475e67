/*
 * ViewPager whose swipe paging can be switched off, because both touch hooks return false while
 * isNoScroll is true.
 */
package com.veltedex.dxl.shstar.page.home.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 可禁止滑动切换页面的 ViewPager
 */
class MainViewPager : ViewPager {
    /**
     * Starts true, so swiping does not change pages until a caller sets it to false.
     * setCurrentItem is not overridden, so pages can still be changed from code.
     */
    var isNoScroll = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isNoScroll) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isNoScroll) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
