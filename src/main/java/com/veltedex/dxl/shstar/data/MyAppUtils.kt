/*
 * Window and time helpers: one makes the status bar transparent with content drawn beneath it, the
 * other turns a time difference into hours.
 */
package com.veltedex.dxl.shstar.data

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.math.BigDecimal
import java.math.RoundingMode

object MyAppUtils {
    fun immersionStatusBar(window: Window) {
        // API 19–20 can only use the translucent flag; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            //必须要添加的属性，才能够对状态栏的颜色进行修改
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //自定义顶部状态栏颜色
            window.statusBarColor = 0x00000000
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    //相差小时
    fun getGapCount(startDate: Double, endDate: Double): BigDecimal {
        val from = BigDecimal(startDate)
        val to = BigDecimal(endDate)
        // 并保留两位小数，向下取舍
        val differenceInMinutes = from.subtract(to)
        // The divisor is 3,600,000, so start minus end in milliseconds becomes hours, truncated to
        // two places. For example, 5,400,000 gives 1.50 and 1,000,000 gives 0.27, while a later
        // end gives a negative result.
        val minuteInMillis = BigDecimal(1000 * 60)
        val hourInMillis = minuteInMillis.multiply(BigDecimal(60))
        val differenceInHours =
            differenceInMinutes.divide(hourInMillis, 2, RoundingMode.DOWN)

        return differenceInHours
    }
}
