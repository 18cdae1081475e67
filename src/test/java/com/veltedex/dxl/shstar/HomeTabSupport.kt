package com.veltedex.dxl.shstar

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The home tab's part in the watch screens' tests: the watch list it loads, the grid items it opens. */
object HomeTabSupport {
    /** Loads the account's watches as the home tab does, which makes the selected one current. */
    fun loadWatches() {
        HomePageTabAction.clearData()
        HomePageTabAction.timer?.cancel()
        HomePageTabAction.timer = null
        var loaded = false
        HomePageTabAction.requestQueryDevices(JsonObject(), object : HttpResponseListenerImpl<JsonObject>(null) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                loaded = true
            }

            override fun doOnError(msg: String) = throw AssertionError(msg)
        })
        waitUntil("the watch list") { loaded }
    }

    /** A screen opened from a home grid item: the intent carries the item's name as its title. */
    fun <T : Activity> openFromGrid(screen: Class<T>, title: String, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }
}
