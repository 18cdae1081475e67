package com.veltedex.dxl.shstar.push

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.search.core.StandInPlaces
import com.veltedex.del.map.utils.GeoToLocCacheUtils
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.msg.AlarmListActivity
import com.veltedex.dxl.shstar.page.msg.MsgDetailActivity
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A tapped push notification, as the push channel hands its payload to the screen. */
@RunWith(RobolectricTestRunner::class)
class PushClickActivityTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        AppTestSupport.loadWatches()
        server.store.alarmTypes["SOS"] = "SOS求救"
    }

    @After
    fun stop() {
        AppTestSupport.stopBackend(server)
        StandInPlaces.clear()
        GeoToLocCacheUtils.clear()
    }

    private fun tap(payload: String?) = Robolectric.buildActivity(PushClickActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PushClickActivity::class.java).apply {
            if (payload != null) putExtra("JMessageExtra", payload)
        }).setup().get()

    @Test
    fun anAlarmsNotificationOpensTheAlarmOnTheMap() {
        StandInPlaces.add("实验小学", "武汉市", "洪山区", 30.6, 114.4)
        val alarm = server.store.addAlarm(watch, "SOS", 30.6, 114.4)
        val payload = JSONObject().put("msg_id", "7").put("rom_type", 0).put("n_title", "告警").put("n_content", "SOS求救")
            .put("n_extras", JSONObject().put("alarmId", alarm.get("id").asString).put("deviceNumber", watch.deviceNumber))
        val push = tap(payload.toString())
        assertTrue(push.isFinishing)
        val detail = follow(push, MsgDetailActivity::class.java)
        val title = detail.findViewById<TextView>(R.id.nav_title_tv)
        waitUntil("the alarm") { title.text == watch.deviceName }
        AppTestSupport.idle()
        val map = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstNotNullOf { it.view as? MapView }.map
        waitUntil("the alarm on the map") { map.overlays.any { it is Marker } }
        val marker = map.overlays.filterIsInstance<Marker>().single()
        assertEquals(30.6 to 114.4, marker.position.latitude to marker.position.longitude)
        assertTrue(server.requests().any { it[0] == "/get_alarm_info" })
    }

    @Test
    fun anAlarmWithAnEmptyLatitudeStillOpens() {
        val alarm = server.store.addAlarm(watch, "SOS", 30.6, 114.4)
        alarm.getAsJsonObject("positionInfo").getAsJsonObject("coordinate").addProperty("lat", "")
        val payload = JSONObject().put("n_extras", JSONObject().put("alarmId", alarm.get("id").asString))
        val detail = follow(tap(payload.toString()), MsgDetailActivity::class.java)
        val title = detail.findViewById<TextView>(R.id.nav_title_tv)
        waitUntil("the alarm") { title.text == watch.deviceName }
    }

    @Test
    fun anEmptyPayloadOpensTheAlarmList() {
        server.store.addAlarm(watch, "SOS", 30.6, 114.4)
        val push = tap(null)
        assertTrue(push.isFinishing)
        val alarms = follow(push, AlarmListActivity::class.java)
        val list = alarms.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the alarms") { list.adapter?.itemCount == 1 }
        assertEquals("告警信息", alarms.findViewById<TextView>(R.id.nav_title_tv).text)
    }
}
