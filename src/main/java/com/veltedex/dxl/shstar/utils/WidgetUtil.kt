/*
 * Reads the platform's status_bar_height dimension in pixels, looked up by name; a missing
 * resource has id 0 and gives 0.
 */
package com.veltedex.dxl.shstar.utils

import android.content.Context

object WidgetUtil {
    /**
     * The system status bar's height in pixels, 0 where the system gives none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
