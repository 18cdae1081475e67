/*
 * Converts between dp, sp and pixels from a context's display metrics, through companion functions
 * only, since the private constructor throws.
 */
package com.veltedex.dxl.shstar.utils

import android.content.Context
import android.util.TypedValue

/**
 * 尺寸工具类
 *
 */
class DensityUtils
/**
 * 防止该工具类被实例化
 */
private constructor() {
    init {
        throw UnsupportedOperationException("Cannot instantiate the object")
    }

    companion object {

        fun dp2px(ctx: Context?, dpVal: Int): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28 px, and a null ctx throws NullPointerException.
            return (dpVal * ctx!!.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun sp2px(ctx: Context, spVal: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                ctx.resources.displayMetrics).toInt()
        }

        fun px2sp(ctx: Context, pxVal: Float): Float {
            return pxVal / ctx.resources.displayMetrics.scaledDensity + 0.5f
        }

        fun px2dp(ctx: Context, px: Int): Float {
            return px / ctx.resources.displayMetrics.density
        }
    }
}
