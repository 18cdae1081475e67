package com.veltedex.dxl.shstar.page.remind

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store

/** Set-up shared by the reminder and school screens' tests. */
object RemindTestSupport {
    /**
     * Signs in with one watch whose platinum membership runs (the reminder screens need it) and
     * has the given detail, then loads the watch list as the main screen does, selecting it.
     */
    fun signInWithWatch(server: BackendStandIn, detail: JsonObject.() -> Unit = {}): Store.Device {
        // single() fails the test unless the sign-in yields exactly one watch.
        val watch = AppTestSupport.signIn(server, "860000000000001").single()
        watch.detail.addProperty("platinumMemberIsExpired", false)
        watch.detail.addProperty("smsBalance", 10)
        watch.detail.addProperty("phoneBalance", 5)
        // The caller's block runs after the defaults, so it can override the membership flag or
        // the balances, or add fields such as a position.
        watch.detail.detail()
        AppTestSupport.loadWatches()
        HomePageTabAction.devIdToModel(watch.id)
        return watch
    }

    /**
     * Turns the columns of the picker panel that is showing to these values, in their order, and
     * confirms (the stand-in's bar: cancel, gap, submit).
     */
    fun pick(activity: Activity, vararg values: Int) {
        val columns = mutableListOf<NumberPicker>()
        fun collect(v: View) {
            // The walk is depth-first, so columns are collected in layout order, and that is the
            // order in which the values are applied to them.
            if (v is NumberPicker) columns.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.findViewById(android.R.id.content))
        check(columns.size >= values.size) { "no picker showing" }
        values.forEachIndexed { i, value -> columns[i].value = value }
        // Assumes the panel is the grandparent of the first column, that the panel's first child
        // is the button bar, and that the bar's last child is submit. A different layout would
        // click another view or throw on the casts.
        val panel = columns[0].parent.parent as ViewGroup
        (panel.getChildAt(0) as ViewGroup).let { bar -> bar.getChildAt(bar.childCount - 1).performClick() }
    }
}
