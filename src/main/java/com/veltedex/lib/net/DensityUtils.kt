/*
 * Converts between dp, sp and pixel units using the density values from a Context's display
 * metrics. All conversions live in the companion object, and the class itself cannot be
 * instantiated.
 */
package com.veltedex.lib.net

import android.content.Context
import android.util.TypedValue

class DensityUtils private constructor() {

    init {
        throw UnsupportedOperationException("Cannot instantiate the object")
    }

    companion object {
        fun dp2px(ctx: Context?, dpVal: Int): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625
            // gives 26.25, plus 0.5 is 26.75, which becomes 26.
            return (dpVal.toFloat() * ctx?.resources?.displayMetrics!!.density!! + 0.5f).toInt()
        }

        fun sp2px(ctx: Context, spVal: Float): Int {
            return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spVal,
                ctx.resources.displayMetrics
            )).toInt()
        }

        fun px2sp(ctx: Context, pxVal: Float): Float {
            return pxVal / ctx.resources.displayMetrics.scaledDensity + 0.5f
        }

        fun px2dp(ctx: Context, px: Int): Float {
            return px / ctx.resources.displayMetrics.density
        }
    }
}
