package com.veltedex.dxl.shstar.page.msg

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MapView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.page.msg.frament.MsgFragment
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The messages tab's alarm list, marked read, and an alarm on the map. */
@RunWith(RobolectricTestRunner::class)
class MsgFragmentTest {
    private lateinit var server: BackendStandIn
    /**
     * Two watches are signed in so the test can show that alarms are filtered and marked per
     * watch.
     */
    private lateinit var watches: List<Store.Device>

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watches = AppTestSupport.signIn(server, "860000000000001", "860000000000002")
        // Gives SOS a display name for the list title.
        server.store.alarmTypes["SOS"] = "SOS求救"
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private fun RecyclerView.row(i: Int): View {
        // A fixed measure and layout makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition returns null and !! throws.
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun theTabListsTheWatchsAlarmsNewestFirstMarksThemReadAndOneOpensOnTheMap() {
        server.store.addAlarm(watches[0], "DEVICE_OFFLINE", 30.5, 114.3)
        server.store.addAlarm(watches[0], "SOS", 30.6, 114.4)
        val other = server.store.addAlarm(watches[1], "SOS", 31.0, 115.0)
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tab_msg
        val list = main.supportFragmentManager.fragments.filterIsInstance<MsgFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.swiperefreshlayout)
        // Two items, not three, because the other watch's SOS alarm is left out.
        waitUntil("the alarms") { list.adapter?.itemCount == 2 }
        assertEquals("消息", main.findViewById<TextView>(R.id.nav_title_tv).text)
        // The SOS alarm was added after DEVICE_OFFLINE, yet it heads the list.
        assertEquals(listOf("SOS求救", "设备离线"), (0..1).map { list.row(it).findViewById<TextView>(R.id.title).text.toString() })
        assertEquals("设备编号：860000000000001", list.row(0).findViewById<TextView>(R.id.content3).text)
        // opening the list marks the selected watch's alarms read, not the other watch's
        waitUntil("the alarms read") { server.store.alarms.filter { it.get("deviceId").asString == watches[0].id }.all { it.get("isRead").asBoolean } }
        assertFalse(other.get("isRead").asBoolean)

        list.row(0).performClick()
        val detail = follow(main, MsgDetailActivity::class.java)
        assertEquals("860000000000001", detail.findViewById<TextView>(R.id.nav_title_tv).text)
        AppTestSupport.idle()
        // The map view lives in a child fragment of the detail screen's fragment, so both levels
        // are searched.
        val map = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstNotNullOf { it.view as? MapView }.map
        waitUntil("the alarm on the map") { map.overlays.any { it is Marker } }
        val marker = map.overlays.filterIsInstance<Marker>().single()
        // The marker sits on the tapped SOS alarm's coordinates, not on those of the older alarm.
        assertEquals(30.6 to 114.4, marker.position.latitude to marker.position.longitude)
        assertEquals(30.6, map.mapStatus.target.latitude, 1e-9)
    }
}
