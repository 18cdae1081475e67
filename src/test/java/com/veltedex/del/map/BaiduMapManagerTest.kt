/*
 * Robolectric tests that open the map manager from MapManagerFactory the way pages do and check
 * the result on the BaiduMap underneath. They cover clustering by zoom, line paths dropping zero
 * points, marker taps reaching the MapActionListener, and the address cache. The listener collects
 * marker clicks into a list and ignores its other callbacks.
 */
package com.veltedex.del.map

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.StandInPlaces
import com.blankj.utilcode.util.Utils
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.utils.GeoToLocCacheUtils
import com.veltedex.del.map.utils.MyMapUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaiduMapManagerTest {
    /**
     * Filled by onMarkerClick, so a test can check how many taps arrived and what each carried.
     */
    private val clicks = mutableListOf<MapClickModel?>()
    private val listener = object : MapActionListener {
        override fun onMapLoaded() {}
        override fun onMapStatusChange(mapStatus: MapStatus?) {}
        override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {}
        override fun onMarkerClick(clickModel: MapClickModel?) { clicks.add(clickModel) }
        override fun onMapClick(lat: Double?, lng: Double?) {}
        override fun onLocationResult(lat: Double?, lng: Double?, index: Int) {}
    }

    @After
    fun tearDown() {
        // Places and cached addresses are static, so they are cleared after each test to keep the
        // tests independent.
        StandInPlaces.clear()
        GeoToLocCacheUtils.clear()
    }

    /** Opens the map the way the app's pages do: factory, fragment added, listener, init. */
    private fun openMap(): Pair<IMapManager, BaiduMap> {
        Utils.init(RuntimeEnvironment.getApplication())   // as the app starts, before the map's worker thread logs
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MapManagerFactory.initMapSDK(activity, false)
        val manager = MapManagerFactory.getMapManager(false)
        val fragment = manager.getMapFragment()
        // The fragment is added before init and the looper is idled afterwards, so the fragment
        // has created its view by the time requireView() is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        manager.setMapActionListener(listener)
        manager.init(activity, fragment)
        shadowOf(Looper.getMainLooper()).idle()
        return manager to (fragment.requireView() as MapView).map
    }

    /**
     * Each device has a 12x12 bitmap icon and a bundle from a MapClickModel with locIndex 3 and
     * type WARN, while the marker itself is ONLINE; the tap test reads these values back.
     */
    private fun device(id: String, lat: Double, lng: Double) = MarkerData.build()
        .lat(lat).lng(lng).type(MyMapUtils.MarkerType.ONLINE)
        .icon(Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888))
        .setBundle(MapClickModel.objToBundle(MapClickModel(id, 3, lat, lng, MyMapUtils.MarkerType.WARN, null)))

    private fun markers(map: BaiduMap) = map.overlays.filterIsInstance<Marker>()

    @Test
    fun devicesAreClusteredWhenZoomedOutAndSplitWhenZoomedIn() {
        val (manager, map) = openMap()
        // Over 1000 devices go through the clustering thread: 500 in one town, 501 half a degree east.
        val devices = MutableList(1001) { i ->
            device("d$i", 30.0 + (i % 500) * 1e-6, if (i < 500) 112.0 else 112.5)
        }
        // Devices 0-499 sit at longitude 112.0 and 500-1000 at 112.5. Their latitudes step by only
        // 1e-6 per index, at most 0.000499 degrees apart, so each town is a tight group.
        manager.addClusters(devices, 2)
        val deadline = System.currentTimeMillis() + 20_000
        // Clustering runs on another thread, so the test polls every 20 ms and idles the looper to
        // run posted results, until a marker appears or 20 s pass.
        while (markers(map).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, markers(map).size)   // the lowest zoom: both towns in one cluster

        // Zoom 12, centred between the towns, splits them into two cluster markers; zooming back
        // to 5 merges them again.
        manager.moveTo(30.0, 112.25, 12f, false)
        assertEquals(2, markers(map).size)
        manager.moveTo(30.0, 112.25, 5f, false)
        assertEquals(1, markers(map).size)
    }

    @Test
    fun aLinePathsPointsReachTheMapWithoutZeroPoints() {
        val (manager, map) = openMap()
        val path = LinePath()
        // The middle point has latitude 0.0 and should be dropped.
        path.rLatLngList = listOf(RLatLng(30.1, 112.1), RLatLng(0.0, 112.2), RLatLng(30.3, 112.3))
        manager.addLinePath(path)

        val line = map.overlays.single() as Polyline
        // The path holds its Polyline as its tag, and only the two nonzero points remain, in
        // order.
        assertSame(line, path.tag)
        assertEquals(listOf(30.1 to 112.1, 30.3 to 112.3), line.points.map { it.latitude to it.longitude })
    }

    @Test
    fun tappingAMarkerGivesTheListenerItsData() {
        val (manager, map) = openMap()
        val data = device("dev-7", 30.5, 114.3)
        manager.addMarker(data)
        manager.moveTo(30.5, 114.3, 18f, false)

        val p = map.projection.toScreenLocation(LatLng(30.5, 114.3))
        val view = map.glMapView
        val t = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart, 4 px above the projected point, on the map's GL view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y - 4f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y - 4f, 0))

        val click = clicks.single()!!
        assertEquals("dev-7", click.deviceNumber)
        assertEquals(3, click.locIndex)
        // The type comes from the bundle (WARN), not from the marker's ONLINE type, and the tag is
        // the same MarkerData object.
        assertEquals(MyMapUtils.MarkerType.WARN, click.markerType)
        assertSame(data, click.tag)
    }

    @Test
    fun theAddressCacheAnswersASecondLookupWithoutANewSearch() {
        val context = RuntimeEnvironment.getApplication()
        val answers = mutableListOf<String>()
        val onAddress = object : GeoCoderResultListener {
            override fun onAddress(lng: Double, lat: Double, address: String) {
                answers.add("$lat,$lng:$address")
            }
        }
        StandInPlaces.add("Sunshine Primary School", "Wuhan", "Hongshan", 30.5, 114.3)
        // The first lookup finds the place through the search.
        MapManagerFactory.requestLocation(false, context, 30.5, 114.3, onAddress)
        StandInPlaces.clear()   // the search service no longer knows the place
        // With no places known, the same point can only be answered from GeoToLocCacheUtils; the
        // unknown point gets an empty address.
        MapManagerFactory.requestLocation(false, context, 30.5, 114.3, onAddress)
        MapManagerFactory.requestLocation(false, context, 31.0, 115.0, onAddress)   // unknown point

        // The asserts run without any wait, so all three answers must arrive during the calls, in
        // call order.
        assertEquals(listOf("30.5,114.3:Sunshine Primary School", "30.5,114.3:Sunshine Primary School",
            "31.0,115.0:"), answers)
    }
}
