/*
 * A vertical list with one TextView per entry, added in the map's iteration order.
 */
package com.veltedex.lib.net.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One call on the trace screen: a row "phase: n ms" for each entry of its trace detail.
 */
class NetTraceView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        // 8 dp in pixels: density 2 gives 16 px of padding on each side.
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    fun addTraceDetail(detail: Map<String, Long>) {
        for ((name, ms) in detail) {
            addView(TextView(context).apply { text = "$name: $ms ms" })
        }
    }
}
