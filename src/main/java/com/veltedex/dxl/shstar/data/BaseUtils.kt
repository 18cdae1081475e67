/*
 * Holds screen-size scaling for layout spacing, a double-tap guard, and a helper that requests
 * storage and location permissions. Scaling compares the screen height left over after fixed
 * elements with the same leftover in a fixed design height. The tap guard keeps the time of the
 * last call in shared state.
 */
package com.veltedex.dxl.shstar.data

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils

object BaseUtils {

    private const val SPACE_TIME: Int = 500
    private var lastClickTime = 0L

    /**
     * Changing these later has no effect on designSpaceHeight or screenSpaceHeight, because those
     * vals are computed once when the object is first used.
     */
    var designHeight = 647
    /**
     * This works out to 387, leaving 647 - 387 = 260 for designSpaceHeight.
     */
    var designElHeight = 647 - 30 - 44 - 20 - 44 - 122
    private val designSpaceHeight = designHeight - designElHeight

    val statusBarHeight: Int = BarUtils.getStatusBarHeight()
    /**
     * This is the usable height below the status bar, in pixels.
     */
    private val screenHeight: Int = ScreenUtils.getScreenHeight() - statusBarHeight
    private val screenSpaceHeight = screenHeight - ConvertUtils.dp2px(designElHeight.toFloat())

    private val allPermissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * This scales a design-space size by the ratio of real spare height to design spare height.
     * For example, space 26 is 26 / 260 = 0.1, so the result is 10% of screenSpaceHeight,
     * truncated toward zero.
     */
    fun getAdapterSpaceHeight(space: Int) = (space / designSpaceHeight.toFloat() * screenSpaceHeight)
        .toInt()

    fun isDoubleClick(): Boolean {
        return isDoubleClickTime(SPACE_TIME)
    }

    @Synchronized
    fun isDoubleClickTime(st: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        val isClick: Boolean
        if (currentTime - lastClickTime <= st) {
            isClick = true;
        } else {
            isClick = false;
        }
        lastClickTime = currentTime;
        return isClick;
    }

    /**
     * Only permissions not yet granted are requested, with request code 1. Nothing is requested
     * when all of them are granted.
     */
    fun applyAllPermissions(activity: Activity) {
        val pList = mutableListOf<String>()
        allPermissions.forEach { p ->
            if (!PermissionUtils.isGranted(p)) pList.add(p)
        }
        if (pList.isEmpty()) return
        ActivityCompat.requestPermissions(activity, pList.toTypedArray(), 1)
    }
}
