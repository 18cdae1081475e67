/*
 * Exercises the common places screen: choosing a home place on the map screen, choosing a home
 * Wi-Fi from a scan, and sending both as one Wi-Fi binding. start seeds the backend, grants
 * location permissions, selects the watch in HomePageTabAction, adds one searchable place to
 * StandInPlaces and gives the WifiManager shadow two scan results. stop clears StandInPlaces so
 * the place does not leak into later tests. Child screens are driven through pick, which launches
 * what the page started and feeds the result back, so the page runs the same result handling a
 * real return would trigger.
 */
package com.veltedex.dxl.shstar.page.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.StandInPlaces
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.HomeTabSupport
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.LoginData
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home place and the home Wi-Fi of the watch, from the home grid's common places item (F025). */
@RunWith(RobolectricTestRunner::class)
class CommonAddressActivityTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        LoginData.setAgreement(false)
        BaseApplication.instance().init()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        // Clears earlier HomePageTabAction state first, then sets devModel, so the page has a
        // selected watch without going through the main screen.
        HomePageTabAction.clearData()
        HomePageTabAction.devModel = watch.toJson()   // the watch the main screen selected
        StandInPlaces.add("幸福小区", "武汉市", "洪山区", 30.55, 114.36)
        val home = ScanResult().apply { SSID = "HomeNet"; BSSID = "aa:bb:cc:dd:ee:ff" }
        val neighbour = ScanResult().apply { SSID = "Neighbour"; BSSID = "11:22:33:44:55:66" }
        // Neighbour is listed first and the home network second, and the tests rely on that order:
        // row 0 picks Neighbour and row 1 picks HomeNet.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setScanResults(listOf(neighbour, home))
    }

    @After
    fun stop() {
        StandInPlaces.clear()
        AppTestSupport.stopBackend(server)
    }

    private fun openFromGrid() = HomeTabSupport.openFromGrid(CommonAddressActivity::class.java, "常用地点")

    /** Opens the screen the page launched, lets the user act on it, and hands its result back. */
    private fun <T : Activity> CommonAddressActivity.pick(screen: Class<T>, act: (T) -> Unit) {
        // Takes the intent the page actually started, so the child gets exactly the extras the
        // page sent.
        val request = shadowOf(this).nextStartedActivity
        val child = Robolectric.buildActivity(screen, request).setup().get()
        act(child)
        val result = shadowOf(child)
        // Hands the child's result code and data back to the page against the same request, which
        // is what drives the page's result handling.
        shadowOf(this).receiveResult(request, result.resultCode, result.resultIntent)
    }

    /** Opens the Wi-Fi list from the page and chooses the scanned network in this row. */
    private fun CommonAddressActivity.chooseWifi(row: Int) {
        // llItem4 starts WifiHomeNewActivity, which pick then opens and drives.
        findViewById<View>(R.id.llItem4).performClick()
        pick(WifiHomeNewActivity::class.java) { wifi ->
            AppTestSupport.idle()
            // findViewHolderForAdapterPosition gives null for a row that has not been laid out,
            // and the !! then fails the test; the idle just before it lets the scan list fill
            // first.
            wifi.findViewById<RecyclerView>(R.id.swiperefreshlayout).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            wifi.findViewById<View>(R.id.ll_send_instruct).performClick()
        }
    }

    @Test
    fun homePlaceAndWifiAreSentToTheWatchAndShownNextTime() {
        val page = openFromGrid()
        // The page asks for the bound Wi-Fi when it starts; with nothing bound yet, the label
        // shows the unset text.
        waitUntil("the binding loaded") { server.requests().any { it[0] == "/list_device_bind_wifi" } }
        AppTestSupport.idle()
        assertEquals("未设置", page.findViewById<TextView>(R.id.tvWifi).text)

        page.findViewById<View>(R.id.llItem3).performClick()
        page.pick(CommonMapAddressActivity::class.java) { map ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the map loads
            map.findViewById<EditText>(R.id.etSearch).setText("幸福小区")
            val suggestions = map.findViewById<ListView>(R.id.sug_list)
            waitUntil("the suggestion") { (suggestions.adapter?.count ?: 0) > 0 }
            // Taps the first suggestion, which is the place added in start.
            suggestions.performItemClick(null, 0, 0)
            waitUntil("the address") { map.findViewById<TextView>(R.id.tvFenceAddress).text.contains("幸福小区") }
            // Sets the radius to 800, which must later reach the store as each binding's radius.
            map.findViewById<android.widget.SeekBar>(R.id.fence_progress).progress = 800
            map.findViewById<View>(R.id.tvSave).performClick()
        }
        assertEquals(true, page.findViewById<TextView>(R.id.tvAddress).text.contains("幸福小区"))

        page.chooseWifi(1)
        assertEquals("HomeNet", page.findViewById<TextView>(R.id.tvWifi).text)

        page.findViewById<View>(R.id.ll_send_instruct).performClick()
        waitUntil("the command delivered") { page.isFinishing }
        assertEquals("发送成功", lastToast())
        // single() also proves that the send created exactly one binding.
        val bound = server.store.wifiBindings.single()
        assertEquals("aa:bb:cc:dd:ee:ff", bound.get("mac").asString)
        // Latitude 30.55 comes from the place in StandInPlaces, so the map choice travelled all
        // the way into the binding.
        assertEquals(30.55, bound.get("lat").asDouble, 1e-6)

        val again = openFromGrid()
        waitUntil("the bound Wi-Fi") { again.findViewById<TextView>(R.id.tvWifi).text == "HomeNet" }
        // only the Wi-Fi changes: the stored radius goes with it
        again.chooseWifi(0)
        again.findViewById<View>(R.id.ll_send_instruct).performClick()
        waitUntil("the second command delivered") { again.isFinishing }
        // Both bindings carry 800: the second send reuses the stored radius even though the map
        // screen was never opened.
        assertEquals(listOf(800, 800), server.store.wifiBindings.map { it.get("radius").asInt })
        assertEquals("Neighbour", server.store.wifiBindings.last().get("name").asString)
    }

    @Test
    fun sendingWithoutAHomeWifiIsRefusedAndTheOlderWifiScreenOpens() {
        val page = openFromGrid()
        // With no Wi-Fi chosen, the send is refused with a toast and no create request goes out.
        page.findViewById<View>(R.id.ll_send_instruct).performClick()
        assertEquals("请设置家里wifi", lastToast())
        assertFalse(server.requests().any { it[0] == "/create_device_bind_wifi" })

        // WifiHomeActivity is opened directly with an empty JSON addressData extra; it only has to
        // show its title.
        val older = Robolectric.buildActivity(WifiHomeActivity::class.java,
            Intent(page, WifiHomeActivity::class.java).putExtra("addressData", "{}")).setup().get()
        assertEquals("选择家里WiFi", older.findViewById<TextView>(R.id.nav_title_tv).text)
    }
}
