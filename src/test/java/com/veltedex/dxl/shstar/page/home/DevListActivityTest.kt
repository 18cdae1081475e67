package com.veltedex.dxl.shstar.page.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.search.core.StandInPlaces
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.HomeTabSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.home.fragment.LocFragment
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The watch on the map, locate now, navigating to it and its report
 * frequency, from the home grid's "定位" item (F001).
 */
@RunWith(RobolectricTestRunner::class)
class DevListActivityTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        LoginData.setAgreement(false)
        BaseApplication.instance().init()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        HomePageTabAction.clearData()   // as a fresh start: no watch loaded before the page
        // the watch last reported ten minutes ago
        server.store.report(watch, 30.50, 114.30, 1, System.currentTimeMillis() - 600_000)
        StandInPlaces.add("光谷广场", "武汉市", "洪山区", 30.52, 114.35)
    }

    @After
    fun stop() {
        StandInPlaces.clear()
        AppTestSupport.stopBackend(server)
    }

    private fun openFromGrid(): DevListActivity {
        val screen = HomeTabSupport.openFromGrid(DevListActivity::class.java, "定位")
        waitUntil("the watch on the map") { screen.watchMarker() != null }
        // and everything the page asks at its start answered
        AppTestSupport.settle(server)
        return screen
    }

    private fun DevListActivity.watchMarker(): Marker? {
        val loc = supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) as LocFragment
        val map = (loc.childFragmentManager.findFragmentById(R.id.map)!!.requireView() as MapView).map
        return map.overlays.filterIsInstance<Marker>().firstOrNull()
    }

    @Test
    fun locateNowMovesTheWatchToItsNewPositionAndNamesTheAddress() {
        val screen = openFromGrid()
        assertEquals("定位", screen.findViewById<TextView>(R.id.nav_title_tv).text)
        assertEquals(30.50, screen.watchMarker()!!.position.latitude, 1e-9)
        assertEquals("860000000000001", screen.findViewById<TextView>(R.id.dev_name_tv).text)
        server.store.place(watch, 30.52, 114.35, 1)   // it has since walked to the square

        screen.findViewById<View>(R.id.aa_dw_sx1).performClick()
        // within 5 s, before the page's own 15 s refresh: the answer of the locate poll redraws it
        waitUntil("the new position", tries = 50) { screen.watchMarker()?.position?.latitude == 30.52 }
        val asked = server.requests().map { it[0] }.dropWhile { it != "/queryLocation" }
        assertTrue(asked.toString(), asked.contains("/get_device_detail"))
        assertEquals(114.35, screen.watchMarker()!!.position.longitude, 1e-9)
        waitUntil("the address") { screen.findViewById<TextView>(R.id.loc_type_address_tv).text.contains("光谷广场") }
        assertEquals("立即定位", server.store.commands.last().get("commandName").asString)
    }

    @Test
    fun locateNowOfAWatchOutOfReachIsRevokedAfterThirtySeconds() {
        val screen = openFromGrid()
        server.store.unreachable.add(watch.id)
        screen.findViewById<View>(R.id.aa_dw_sx1).performClick()
        waitUntil("the time-out", tries = 2500) { lastToast()?.startsWith("当前GPS卫星信号弱") == true }
        val command = server.store.commands.last()
        assertEquals("立即定位", command.get("commandName").asString)
        waitUntil("the command revoked") { command.get("commandStatus").asInt == 9 }
        assertEquals(30.50, screen.watchMarker()!!.position.latitude, 1e-9)
    }

    @Test
    fun theSecondTapOnOwnLocationReturnsToTheFirstViewAtItsZoom() {
        val screen = openFromGrid()
        val loc = screen.supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) as LocFragment
        val map = (loc.childFragmentManager.findFragmentById(R.id.map)!!.requireView() as MapView).map
        val first = map.mapStatus.zoom
        screen.findViewById<View>(R.id.idLocation).performClick()
        AppTestSupport.idle()
        screen.findViewById<View>(R.id.idLocation).performClick()
        AppTestSupport.idle()
        assertEquals(first, map.mapStatus.zoom, 1e-6f)
        assertEquals(30.50, map.mapStatus.target.latitude, 1e-9)
    }

    @Test
    fun navigateOpensTheInstalledMapAppAtTheWatchOrAsksToInstallIt() {
        val screen = openFromGrid()
        shadowOf(screen.packageManager).installPackage(PackageInfo().apply { packageName = "com.baidu.BaiduMap" })
        fun choose(app: String) {
            screen.findViewById<View>(R.id.ivNav).performClick()
            val items = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.lLayout_content)
            (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text == app }.performClick()
            AppTestSupport.idle()
        }
        choose("百度地图")
        val navigation = shadowOf(screen).nextStartedActivity
        assertEquals("baidumap", navigation.data!!.scheme)
        assertTrue(navigation.data.toString(), navigation.data.toString().contains("destination=latlng:30.5,114.3"))

        choose("腾讯地图")
        assertEquals("未安装腾讯地图，请先安装", lastToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun reportFrequencyIsSentToTheWatchAndShownNextTime() {
        watch.detail.addProperty("frequency", 600)
        val screen = openFromGrid()
        screen.findViewById<View>(R.id.tvLocationFrequency).performClick()
        val frequency = follow(screen, DevLocationFrequencyActivity::class.java)
        waitUntil("the current value") { frequency.findViewById<CheckBox>(R.id.cbTime2).isChecked }

        frequency.findViewById<View>(R.id.cbTime4).performClick()
        frequency.findViewById<View>(R.id.ll_send_instruct).performClick()
        waitUntil("the command delivered") { frequency.isFinishing }
        assertEquals("发送成功", lastToast())
        assertEquals("FREQ,1800#", server.store.commands.last().getAsJsonObject("commandData").get("content").asString)

        val again = Robolectric.buildActivity(DevLocationFrequencyActivity::class.java).setup().get()
        waitUntil("the new value") { again.findViewById<CheckBox>(R.id.cbTime4).isChecked }
    }

    @Test
    fun anEmptyCustomFrequencyIsRefusedBeforeAnyCommand() {
        val frequency = Robolectric.buildActivity(DevLocationFrequencyActivity::class.java).setup().get()
        frequency.findViewById<View>(R.id.cbTime5).performClick()
        frequency.findViewById<View>(R.id.ll_send_instruct).performClick()
        assertEquals("最少1分钟，最多18小时，整数", lastToast())
        assertFalse(server.requests().any { it[0] == "/commonDown" })
    }

    @Test
    fun aTypedCustomFrequencyStaysInItsFieldAndIsSent() {
        HomePageTabAction.devModel = watch.toJson()
        val frequency = Robolectric.buildActivity(DevLocationFrequencyActivity::class.java).setup().get()
        val minutes = frequency.findViewById<android.widget.EditText>(R.id.etStudentNumber)
        minutes.setText("5")
        assertEquals("5", minutes.text.toString())
        assertTrue(frequency.findViewById<CheckBox>(R.id.cbTime5).isChecked)
        frequency.findViewById<View>(R.id.ll_send_instruct).performClick()
        waitUntil("the command delivered") { frequency.isFinishing }
        assertEquals("FREQ,300#", server.store.commands.last().getAsJsonObject("commandData").get("content").asString)
    }

    @Test
    fun theOtherHostsOfTheMapPageOpenWithTheirIntents() {
        val model = watch.toJson().toString()
        fun <T : android.app.Activity> open(host: Class<T>) = Robolectric.buildActivity(host,
            Intent(RuntimeEnvironment.getApplication(), host).putExtra("title", "位置").putExtra("model", model)).setup().get()
        val detail = open(DevDetailActivity::class.java)
        AppTestSupport.idle()
        assertEquals("位置", detail.findViewById<TextView>(R.id.nav_title_tv).text)
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) is LocFragment)

        val position = open(DevViewPositionActivity::class.java)
        assertEquals("位置", position.findViewById<TextView>(R.id.nav_title_tv).text)
        val loc = position.supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) as LocFragment
        val map = (loc.childFragmentManager.findFragmentById(R.id.map)!!.requireView() as MapView).map
        waitUntil("the watch on the map", tries = 300) { map.overlays.filterIsInstance<Marker>().isNotEmpty() }
        assertEquals(30.50, map.overlays.filterIsInstance<Marker>().first().position.latitude, 1e-9)
    }

    @Test
    fun realTimeTrackingIsSentForTheChosenMinutesAndShownOnTheMap() {
        val screen = openFromGrid()
        screen.findViewById<View>(R.id.tvDevTracking).performClick()
        val tracking = follow(screen, DevTrackingActivity::class.java)
        tracking.findViewById<View>(R.id.rbTime3).performClick()
        tracking.findViewById<View>(R.id.ll_send_instruct).performClick()
        waitUntil("the command delivered") { tracking.isFinishing }
        assertEquals("发送成功", lastToast())
        val command = server.store.commands.last()
        assertEquals("追踪模式", command.get("commandName").asString)
        assertEquals(30, command.getAsJsonObject("commandData").get("minute").asInt)

        // back on the map the watch is being tracked
        waitUntil("the tracking tip") { screen.findViewById<View>(R.id.layout1).visibility == View.VISIBLE }
        assertTrue(screen.findViewById<TextView>(R.id.tvTips).text.startsWith("实时追踪中"))
    }
}
