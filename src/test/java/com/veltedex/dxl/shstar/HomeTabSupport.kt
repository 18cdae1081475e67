/*
 * Launches a watch screen the way the home grid does, so every screen test starts it with the same
 * intent shape.
 */
package com.veltedex.dxl.shstar

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The home grid's part in the watch screens' tests: the items it opens. */
object HomeTabSupport {
    /** A screen opened from a home grid item: the intent carries the item's name as its title. */
    fun <T : Activity> openFromGrid(screen: Class<T>, title: String, vararg extras: Pair<String, String>): T {
        // Extras are strings added after the title, so an extra keyed "title" replaces it; setup()
        // takes the activity through create, start and resume before it is returned.
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }
}
