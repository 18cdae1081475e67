package com.veltedex.dxl.shstar.page.my

import android.Manifest
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.search.core.StandInPlaces
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.home.DevListActivity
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

/** The watch's fences, listed, switched, deleted and drawn, from the map page's fence button. */
@RunWith(RobolectricTestRunner::class)
class SecurityGuardActivityTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        LoginData.setAgreement(false)
        BaseApplication.instance().init()
        // Both location permissions are granted up front, so the map and fence screens do not stop
        // to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        // Clears data cached by HomePageTabAction, so the wait on devModel below reflects this
        // test's sign-in.
        HomePageTabAction.clearData()
        // Reports a position one minute old at 30.50, 114.30, giving the map page a location for
        // the watch.
        server.store.report(watch, 30.50, 114.30, 1, System.currentTimeMillis() - 60_000)
        // Registers one searchable place at 30.51, 114.40, which the circle-fence search below
        // suggests.
        StandInPlaces.add("光谷第一小学", "武汉市", "洪山区", 30.51, 114.40)
    }

    @After
    fun stop() {
        StandInPlaces.clear()
        AppTestSupport.stopBackend(server)
    }

    /** The fence list as the map page opens it, kept as a controller so it can be returned to. */
    private fun openFences() = run {
        // Starts the map page with a title extra, waits for the device model to hold a watch, then
        // clicks the fence button. The intent that click started is replayed into a new
        // SecurityGuardActivity controller, which is the value of the run block.
        val mapPage = Robolectric.buildActivity(DevListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DevListActivity::class.java).putExtra("title", "定位")).setup().get()
        waitUntil("the watch loaded") { HomePageTabAction.devModel().size() > 0 }
        mapPage.findViewById<View>(R.id.tvElectronicFence).performClick()
        Robolectric.buildActivity(SecurityGuardActivity::class.java, shadowOf(mapPage).nextStartedActivity).setup()
    }

    /**
     * Returns the first row's view, or null while position 0 has no bound view holder.
     */
    private fun SecurityGuardActivity.row(): View? =
        findViewById<RecyclerView>(R.id.swiperefreshlayout).findViewHolderForAdapterPosition(0)?.itemView

    @Test
    fun aCircleFenceFoundBySearchIsSavedListedSwitchedOffAndDeleted() {
        val guard = openFences()
        // An empty list shows noData, so waiting for it confirms the first load has finished.
        waitUntil("the empty list") { guard.get().findViewById<View>(R.id.noData).visibility == View.VISIBLE }

        guard.get().findViewById<View>(R.id.tvCircularFence).performClick()
        val add = follow(guard.get(), AddFenceActivity::class.java)
        add.findViewById<EditText>(R.id.deviceFenceName).setText("学校")
        add.findViewById<EditText>(R.id.etSearch).setText("第一小学")
        val suggestions = add.findViewById<ListView>(R.id.sug_list)
        waitUntil("the suggestion") { (suggestions.adapter?.count ?: 0) > 0 }
        // Selecting the first suggestion fills the fence address from the seeded place.
        suggestions.performItemClick(null, 0, 0)
        waitUntil("the address") { add.findViewById<TextView>(R.id.tvFenceAddress).text.contains("光谷第一小学") }
        add.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("the fence saved") { add.isFinishing }
        assertEquals("围栏创建成功", lastToast())
        val fence = server.store.fences.single()
        assertEquals("学校", fence.get("fenceName").asString)
        // The stored centre latitude must match the seeded place's 30.51, within 1e-9.
        assertEquals(30.51, fence.getAsJsonObject("circleFence").getAsJsonObject("coordinate").get("lat").asDouble, 1e-9)
        assertEquals("1", fence.get("flag").asString)
        assertTrue(fence.get("outAlarm").asBoolean)

        // back on the list: the fence, switched off, then deleted
        guard.pause().stop().restart().start().resume()
        // startsWith allows the row text to carry more after the fence name.
        waitUntil("the fence listed") { guard.get().row()?.findViewById<TextView>(R.id.content1)?.text?.startsWith("学校") == true }
        guard.get().row()!!.findViewById<View>(R.id.checkBox1).performClick()
        // The switch changes isEnable on the same JSON object the store holds, so the test can
        // poll that object directly.
        waitUntil("the fence off") { !fence.get("isEnable").asBoolean }
        guard.get().row()!!.findViewById<View>(R.id.ivDel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion goes through the AlertDialog's positive button. The adapter emptying shows the
        // delete answer has arrived, and the store is then checked as well.
        waitUntil("the fence deleted") { guard.get().findViewById<RecyclerView>(R.id.swiperefreshlayout).adapter!!.itemCount == 0 }
        assertTrue(server.store.fences.isEmpty())
    }

    @Test
    fun aPolygonFenceDrawnByTappingTheMapIsSavedAndRenamedFromTheList() {
        val guard = openFences()
        guard.get().findViewById<View>(R.id.tvPolygonFence).performClick()
        val add = follow(guard.get(), AddPolygonFenceActivity::class.java)
        // The MapView is the root view of the fragment held in map_fl.
        val map = add.supportFragmentManager.findFragmentById(R.id.map_fl)!!.requireView() as MapView
        AppTestSupport.idle()
        // Taps are placed at fractions of the map's size: (0.3, 0.3), (0.7, 0.3) and (0.5, 0.7)
        // make a triangle. Each tap is a down and an up at the same point, 50 ms apart.
        for ((x, y) in listOf(0.3f to 0.3f, 0.7f to 0.3f, 0.5f to 0.7f)) {
            val t = SystemClock.uptimeMillis()
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.width * x, map.height * y, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, map.width * x, map.height * y, 0))
        }
        // The tip counts the points picked so far, so three taps must each register as one point.
        assertEquals("已选择3个点", add.findViewById<TextView>(R.id.tvTips).text)
        add.findViewById<EditText>(R.id.deviceFenceName).setText("公园")
        add.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("the fence saved") { add.isFinishing }
        val fence = server.store.fences.single()
        // This polygon fence is stored with fenceType 1 and its three points.
        assertEquals(1, fence.get("fenceType").asInt)
        assertEquals(3, fence.getAsJsonObject("polygonFence").getAsJsonArray("points").size())

        guard.pause().stop().restart().start().resume()
        waitUntil("the fence listed") { guard.get().row()?.findViewById<TextView>(R.id.content1)?.text == "公园" }
        // Tapping a row opens the editor for that fence, and that intent is replayed into a new
        // AddPolygonFenceActivity.
        guard.get().row()!!.performClick()
        val edit = Robolectric.buildActivity(AddPolygonFenceActivity::class.java, shadowOf(guard.get()).nextStartedActivity).setup().get()
        assertEquals("编辑围栏", edit.findViewById<TextView>(R.id.nav_title_tv).text)
        edit.findViewById<EditText>(R.id.deviceFenceName).setText("公园北门")
        edit.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("the fence renamed") { fence.get("fenceName").asString == "公园北门" }
        // Renaming keeps the three stored points unchanged.
        assertEquals(3, fence.getAsJsonObject("polygonFence").getAsJsonArray("points").size())
    }

    @Test
    fun aFenceWithoutANameIsRefusedBeforeAnyRequest() {
        // Opened directly with only a deviceId extra, without going through the list.
        val add = Robolectric.buildActivity(AddFenceActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddFenceActivity::class.java).putExtra("deviceId", watch.id)).setup().get()
        add.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("请填写区域名称", lastToast())
        // The name check runs before any request, so /create_circle_fence never appears in the
        // log.
        assertFalse(server.requests().any { it[0] == "/create_circle_fence" })
    }
}
