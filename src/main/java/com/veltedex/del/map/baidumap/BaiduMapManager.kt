/*
 * Drives a Baidu map behind the IMapManager contract: init asks the fragment for the map,
 * onMapReady stores it, and afterwards markers, paths, polygons, circles and clusters are drawn
 * and the camera is moved on request. Most public methods return early until both context and map
 * are set, so calls made earlier do nothing. MarkerData and LinePath carry their created overlay
 * in a tag that later calls cast back. Large marker sets are grouped on a worker thread and passed
 * to the cluster manager through a Handler, while a LocationClient feeds my-location fixes and map
 * events go to the MapActionListener.
 */
package com.veltedex.del.map.baidumap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.BMapManager
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.animation.AlphaAnimation
import com.baidu.mapapi.animation.Animation
import com.baidu.mapapi.common.BaiduMapSDKException
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.district.DistrictSearch
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.LogUtils
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.R
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterItem
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterManager
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterSubItem
import com.veltedex.del.map.baidumap.clusterutil.clustering.algo.AlgorithmUtil
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.model.RMapStatus
import com.veltedex.del.map.utils.GeoToLocCacheUtils
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.del.map.weight.GoogleMarkerView

import java.util.WeakHashMap

import kotlin.math.atan
import kotlin.math.sqrt

/**
 * Holds one map, one location client and one cluster manager per instance. Members that read map
 * without an isMapInit guard, such as setTrafficEnabled or searchDistrict, throw if called before
 * onMapReady, because map is lateinit.
 */
class BaiduMapManager : IMapManager, BaiduMapFragment.OnMapReadyCallback {

    private lateinit var map: BaiduMap
    private lateinit var cxt: Context
    /**
     * Counts location fixes since location started; stopLoc resets it to 0, and the listener stops
     * location after the fourth fix while startLocBool is true.
     */
    var index: Int = 0
    /**
     * When true, location stops itself after four fixes; startLoc(false) leaves it false, so
     * updates continue until stopLoc.
     */
    var startLocBool = true
    /**
     * Camera state that backToInitStatus returns to. moveTo fills it on the first move while it is
     * null, and addClusters overwrites it with the current status before clustering.
     */
    private var initStatus: RMapStatus? = null
    private var mapActionListener: MapActionListener? = null
    lateinit var locClient: LocationClient
    /**
     * Created with the manager but registered on locClient only in setupMap, where the client is
     * built from cxt.
     */
    private var locListener = BmapLocListener()
    // 地图首次加载完成前为 true
    private var firstLoad = true
    /**
     * Last polygon added by searchDistrict; it is removed before the next one is added, so this
     * field holds at most one such polygon.
     */
    var overlay: Overlay? = null
    private var mDistrictSearch: DistrictSearch? = null
    /**
     * Shared view that getMarker restyles and renders into a bitmap for each info-window marker;
     * created on first use from cxt.
     */
    private lateinit var btv: GoogleMarkerView

    /**
     * Rendered bubble bitmaps keyed by iconName, or by title when iconName is empty. Entries may
     * vanish once no strong reference to the key string remains, and a miss simply renders again.
     */
    private val btvBitmapCache = WeakHashMap<String, Bitmap>()

    /**
     * Guards for the lateinit fields: reading cxt, map or btv before assignment throws, so methods
     * check these first.
     */
    val isCxtInit: Boolean get() = ::cxt.isInitialized
    val isMapInit: Boolean get() = ::map.isInitialized
    val isBtvInit: Boolean get() = ::btv.isInitialized

    override fun setTrafficEnabled(flag: Boolean) {
        map.isTrafficEnabled = flag
    }

    /**
     * Called by the fragment once the map exists. Removes the MapView child at index 1, hides the
     * scale and zoom controls, then wires the map; a null map or view is only logged and nothing
     * is set up.
     */
    override fun onMapReady(baiduMap: BaiduMap?, mapView: MapView?) {
        if (baiduMap == null || mapView == null) {
            LogUtils.eTag("BaiduMapManager", "onMapReady error")
            return
        }
        mapView.removeViewAt(1)
        mapView.showScaleControl(false)
        mapView.showZoomControls(false)
        setupMap(baiduMap)
    }
    /**
     * init casts the fragment it receives to BaiduMapFragment, so the fragment passed there has to
     * come from here.
     */
    override fun getMapFragment(): Fragment = BaiduMapFragment.newInstance()

    /**
     * Must run before the map is ready: setupMap builds the LocationClient from cxt, and a null
     * context leaves cxt unset, so setupMap would then throw. The map itself arrives later through
     * onMapReady.
     */
    override fun init(context: Context?, fragment: Fragment) {
        if (context != null) cxt = context

        //获取地图控件引用
        val f = fragment as BaiduMapFragment
        f.getMapAsync(this)

        mDistrictSearch = DistrictSearch.newInstance()
    }

    /**
     * Draws one filled polygon per ring and collects every ring point into one bounds. Each pass
     * removes the previous polygon, so after the loop only the last ring stays on the map and is
     * returned. With show true the camera fits the bounds and then zooms out by 0.6 so the shape
     * sits inside the edges. The listener is called whether or not the camera moved.
     */
    override fun searchDistrict(
        polyLines: List<List<LatLng>>,
        onDistrictSearchListener: OnDistrictSearchListener,
        show: Boolean,
    ):Overlay {
        val builder = LatLngBounds.Builder()
        for (polyline in polyLines) {
            val ooPolygon = PolygonOptions().points(polyline).stroke(Stroke(2, 0x5A64D238))
                .fillColor(0x4564D238)
            overlay?.remove()
            overlay = map.addOverlay(ooPolygon)
            for (lat in polyline) {
                builder.include(lat)
            }
        }
        if (show) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()))
            map.setMapStatus(MapStatusUpdateFactory.zoomBy(-0.6f))
        }
        onDistrictSearchListener.onDistrictSearchResult()
        return overlay!!
    }

    /**
     * Adds a filled circle around latlng, using the same colour for stroke and fill, and returns
     * the overlay so the caller can remove it later.
     */
    override fun LocalCircle(latlng: LatLng, radius: Int): Overlay {

        val circleOptions = CircleOptions()
        circleOptions.center(latlng)
        circleOptions.radius(radius)
        circleOptions.stroke(Stroke(2,0x553675F6))
        circleOptions.fillColor(0x553675F6)
        return map.addOverlay(circleOptions)

    }

    override fun setMapActionListener(mapActionListener: MapActionListener) {
        this.mapActionListener = mapActionListener
    }

    /**
     * Moves an existing marker in place; markerData.tag must hold the Marker stored by addMarker,
     * or the cast fails.
     */
    override fun changeMarker(markerData: MarkerData) {
        if (!isCxtInit || !isMapInit) return
        (markerData.tag as Marker).position = LatLng(markerData.lat, markerData.lng)
    }

    /**
     * Delegates to the two-argument overload with type 0.
     */
    override fun moveToRList(latlngs: List<RLatLng>) {
        moveToRList(latlngs, 0)
    }

    /**
     * Snapshot of camera target and zoom plus the current my-location point, which is null when no
     * location data has been set. Returns null before the map is ready or while it has no status.
     */
    override fun getMapStatus(): RMapStatus? {
        if (!isCxtInit || !isMapInit) return null
        if (map.mapStatus == null) return null
        val target = RLatLng(map.mapStatus.target.latitude, map.mapStatus.target.longitude)
        val zoom = map.mapStatus.zoom
        val locPosition = map.locationData?.let { RLatLng(it.latitude, it.longitude) }
        return RMapStatus(target, zoom, locPosition)
    }

    /**
     * Steps the zoom by one level in either direction, applied immediately rather than animated.
     */
    override fun zoomInOrOut(isIn: Boolean) {
        if (!isCxtInit || !isMapInit) return
        val back = if (isIn) {
            MapStatusUpdateFactory.zoomIn()
        } else {
            MapStatusUpdateFactory.zoomOut()
        }
        map.setMapStatus(back)
    }

    /**
     * visible 0 shows, 1 hides and 2 removes the tagged Marker; any other value changes nothing.
     * After 2 the tag still refers to the removed marker. The data object is returned unchanged
     * either way.
     */
    override fun visibleMarker(markerData: MarkerData, visible: Int): MarkerData {
        if (!isCxtInit || !isMapInit) return markerData

        when (visible) {
            0 -> {
                (markerData.tag as Marker).isVisible = true
            }
            1 -> {
                (markerData.tag as Marker).isVisible = false
            }
            2 -> {
                (markerData.tag as Marker).remove()
            }
        }
        return markerData
    }

    /**
     * Builds MarkerOptions for one MarkerData. Without an info window the caller's icon is used as
     * is; with one, the shared btv view is styled by type, laid out at its natural size and
     * captured as a bitmap, reusing a cached bitmap when one exists. Returns null only when that
     * bitmap is null.
     */
    private fun getMarker(markerData: MarkerData):MarkerOptions?{
        // Default zIndex; CLICKED markers get 1200 instead, so they draw above every other marker
        // built here.
        val i:Int=1100
            if (markerData.showInfoWindow) {
                if (!isBtvInit) {
                    btv = GoogleMarkerView(cxt)
                }
                // btv is reused across markers: these lines reset the title and hide the optional
                // texts and images, but backgrounds, text sizes, padding and gravity set for an
                // earlier type carry over unless the branch below sets them again.
                btv.title = markerData.title
                btv.titleTv?.gravity = Gravity.CENTER
                btv.titleTv1?.visibility = View.GONE
                btv.titleTv2?.visibility = View.GONE
                btv.titleTv3?.visibility = View.GONE
                btv.ivImg?.visibility = View.GONE
                btv.ivImg2?.visibility = View.GONE
                if (markerData.type == MyMapUtils.MarkerType.ONLINE) {
                    btv.rootll?.background = cxt.getDrawable(R.mipmap.qipao)
                    btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.base_color))
                } else if (markerData.type == MyMapUtils.MarkerType.CURRENT) {
                    (btv.rootll as LinearLayout).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                   // CURRENT shows the left image only when iconLeft is set, yet makes ivImg2
                   // visible in either case.
                   btv.rootll?.background = cxt.getDrawable(R.mipmap.ytzx_txxq_qipao)
                    btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.base_color))
                    if (markerData.iconLeft != null) {
                        btv.ivImg2?.setImageResource(markerData.iconLeft!!)
                    }
                    btv.ivImg2?.visibility = View.VISIBLE
                }
                else if (markerData.type == MyMapUtils.MarkerType.OFFLINE) {
                    btv.rootll?.background = cxt.getDrawable(R.mipmap.qipao)
                    btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.bubble_textcolor_offline))
                }
                else if (markerData.type == MyMapUtils.MarkerType.WARN) {
                    // WARN expects the title as four comma-separated parts: "a,b,c,d" sets title1
                    // a, title b, title2 c and title3 d, and fewer parts throw
                    // IndexOutOfBoundsException. The fourth part gets base_color when it contains
                    // 查看地址, black otherwise.
                    val title2 = markerData.title.split(",")
                    btv.title1 = title2[0]
                    btv.title = title2[1]
                    btv.title2 = title2[2]
                    if (title2[3].indexOf("查看地址") >= 0) {
                        btv.titleTv3?.setTextColor(cxt.resources.getColor(R.color.base_color))
                    } else {
                        btv.titleTv3?.setTextColor(cxt.resources.getColor(R.color.black))
                    }
                    btv.title3 = title2[3]
                    btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_warn)
                    btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.bubble_textcolor_offline))
                    btv.titleTv2?.setTextColor(cxt.resources.getColor(R.color.bubble_textcolor_offline))
                }
                else if (markerData.type == MyMapUtils.MarkerType.CLICKED) {
                    btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_clicked)
                    btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.base_color))
                }
                else if (markerData.type == MyMapUtils.MarkerType.TRACK) {
                    // TRACK expects at least two comma parts. A non-empty first part is shown
                    // large, bold and red in titleTv2, with the second part on a single line in
                    // titleTv3. An empty first part leaves only the reset above in effect.
                    var title = markerData.title.split(",")
                    if (title[0].length > 0) {
                        btv.rootll?.background = cxt.getDrawable(R.mipmap.shx_dw_jszz13)
                        btv.titleTv?.visibility = View.GONE
                        btv.title2 = title[0]
                        btv.titleTv2?.textSize = 16f
                        btv.titleTv2?.setPadding(5, 0, 5, 0)
                        btv.titleTv2?.setTextColor(cxt.resources.getColor(R.color.red1))
                        val tp = btv.titleTv2?.paint
                        tp?.isFakeBoldText = true
                        btv.title3 = title[1]
                        btv.titleTv3?.textSize = 14f
                        btv.titleTv3?.setTextColor(cxt.resources.getColor(R.color.black))
                        btv.titleTv3?.setSingleLine()
                        btv.titleTv3?.setLines(1)
                    }

                }
                else if (markerData.type == MyMapUtils.MarkerType.ROUGH_POSITIONING) {
                    // Same layout as TRACK when the first part is non-empty; otherwise the second
                    // part becomes the main title in black, so ",Road 5" shows Road 5.
                    var title = markerData.title.split(",")
                    if (title[0].length > 0) {
                        btv.rootll?.background = cxt.getDrawable(R.mipmap.shx_dw_jszz13)
                        btv.titleTv?.visibility = View.GONE
                        btv.title2 = title[0]
                        btv.titleTv2?.textSize = 16f
                        btv.titleTv2?.setPadding(5, 0, 5, 0)
                        btv.titleTv2?.setTextColor(cxt.resources.getColor(R.color.red1))
                        val tp = btv.titleTv2?.paint
                        tp?.isFakeBoldText = true
                        btv.title3 = title[1]
                        btv.titleTv3?.textSize = 14f
                        btv.titleTv3?.setTextColor(cxt.resources.getColor(R.color.black))
                        btv.titleTv3?.setSingleLine()
                        btv.titleTv3?.setLines(1)
                    } else {
                        btv.rootll?.background = cxt.getDrawable(R.mipmap.shx_dw_jszz13)
                        btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.black))
                        btv.titleTv?.text = title[1]
                    }

                }
                // Measured with UNSPECIFIED specs so the view takes its natural size, then laid
                // out at the origin, since the drawing cache needs a laid-out view.
                btv.icon = markerData.icon
                btv.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                btv.layout(0, 0, btv.measuredWidth, btv.measuredHeight)

                // The drawing cache is built before the lookup below, so the view is rendered even
                // when a cached bitmap ends up being used.
                btv.isDrawingCacheEnabled = true;
                btv.buildDrawingCache();

                // Lookup order: iconName key, then title key, then a fresh bitmap from the drawing
                // cache stored under iconName or title. Two markers with empty iconName and the
                // same title therefore share one bitmap even when their types differ.
                val bitmap: Bitmap? = if (markerData.iconName.isNotEmpty() && btvBitmapCache.containsKey(markerData.iconName)) {
                    btvBitmapCache[markerData.iconName]
                } else if (btvBitmapCache.containsKey(markerData.title)) {
                    btvBitmapCache[markerData.title]
                } else if (markerData.iconName.isNotEmpty()){
                    Bitmap.createBitmap(btv.drawingCache).also { btvBitmapCache[markerData.iconName] = it }
                } else {
                    Bitmap.createBitmap(btv.drawingCache).also { btvBitmapCache[markerData.title] = it }
                }

                if (bitmap == null) return null
                btv.isDrawingCacheEnabled = false
                // Vertical offset per type comes from MyMapUtils; the bundle carries the
                // MarkerData so the marker click listener can read it back under the key
                // markerData.
                val yo = MyMapUtils.typeToMarkerOffsetY(markerData.type)
                val b = Bundle()
                b.putSerializable("markerData", markerData)
                val marker: MarkerOptions = MarkerOptions().position(LatLng(markerData.lat, markerData.lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)).flat(true).yOffset(yo)
                    .zIndex(if (markerData.type == MyMapUtils.MarkerType.CLICKED) 1200 else i).extraInfo(b)
                return marker

            }
        else{
                // Plain icon path: same offset, zIndex and bundle, but markerData.icon is used
                // directly with no rendering or caching.
                val yo = MyMapUtils.typeToMarkerOffsetY(markerData.type)
                val b = Bundle()
                b.putSerializable("markerData", markerData)
                val marker= MarkerOptions().position(LatLng(markerData.lat, markerData.lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(markerData.icon)).flat(true).yOffset(yo)
                    .zIndex(if (markerData.type == MyMapUtils.MarkerType.CLICKED) 1200 else i).extraInfo(b)
            return marker
        }
    }

    /**
     * Skips points with either coordinate exactly 0 and leaves their tag unset, so changeMarker or
     * visibleMarker on such data fails on the cast. On success the created overlay is stored as
     * the tag.
     */
    override fun addMarker(markerData: MarkerData): MarkerData {
        if (!isCxtInit || !isMapInit) return markerData

        if (markerData.lat == 0.0 || markerData.lng == 0.0) return markerData
        val opt = getMarker(markerData) ?: return markerData
        val markerTemp = map.addOverlay(opt)

        if (markerTemp != null) {
            markerData.tag(markerTemp)
        }

        // Fades from 0.1 to full opacity over 800 ms, repeated twice from the start each time.
        if (markerData.isAnimation) {
            val aa = AlphaAnimation(0.1F, 1.0F)
            aa.setDuration(800)
            aa.setRepeatCount(2)
            aa.setAnimationListener(MarkerAnimationListener())
            aa.setRepeatMode(Animation.RepeatMode.RESTART)
            (markerTemp as Marker).setAnimation(aa)
            (markerTemp as Marker).startAnimation()
        }
        return markerData
    }

    /**
     * type 1 adds every marker and then centres on latLng at zoom 21 when one is given; type 2
     * adds them and fits the camera to all points through moveToList. Any other type adds nothing.
     */
    override fun addMarkers(markerDataList: List<MarkerData>,type: Int,latLng: RLatLng?) {
        if (!isCxtInit || !isMapInit) return
        when (type) {
            1 -> {
                if (!isCxtInit || !isMapInit) return
                val latlngs = ArrayList<LatLng>()
                for (dev in markerDataList) {
                    val p = LatLng(dev.lat, dev.lng)
                    latlngs.add(p)
                    addMarker(dev)
                }
                if (latLng != null) {
                    moveTo(latLng.lat, latLng.lng, 21.0f, true)
                }

            }
            2 -> {
                if (!isCxtInit || !isMapInit) return
                val latlngs = ArrayList<LatLng>()
                for (dev in markerDataList) {
                    val p = LatLng(dev.lat, dev.lng)
                    latlngs.add(p)
                    addMarker(dev)
                }
                moveToList(latlngs, type)
            }
        }

    }

    /**
     * Without a target point both types fit the camera through moveToList with the same type,
     * whose branch 1 ends at zoom 4 and branch 2 handles the near-duplicate case.
     */
    override fun addMarkers(markerDataList: List<MarkerData>, type: Int) {
        if (!isCxtInit || !isMapInit) return

        when (type) {
            1 -> {
                if (!isCxtInit || !isMapInit) return
                val latlngs = ArrayList<LatLng>()
                for (dev in markerDataList) {
                    val p = LatLng(dev.lat, dev.lng)
                    latlngs.add(p)
                    addMarker(dev)
                }
                moveToList(latlngs, type)

            }
            2 -> {
                if (!isCxtInit || !isMapInit) return
                val latlngs = ArrayList<LatLng>()
                for (dev in markerDataList) {
                    val p = LatLng(dev.lat, dev.lng)
                    latlngs.add(p)
                    addMarker(dev)
                }
                moveToList(latlngs, type)
            }
        }

    }

    /**
     * Created in setupMap and null until then, so clustering calls made earlier are skipped by the
     * safe calls.
     */
    private var mClusterManager: ClusterManager<MyItem>? = null

    /**
     * Handler() binds to the Looper of the thread that creates this manager, so results posted by
     * the clustering worker are applied there. It adds the prepared items and reclusters only
     * while the map has a status; msg.obj must be the MutableList<MyItem> built in addClusters.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (map.mapStatus != null) {
                val itmes: MutableList<MyItem> = msg.obj as MutableList<MyItem>
                mClusterManager?.addItems(itmes)
                mClusterManager?.cluster()
            }
        }
    }

    /**
     * Renders a bubble bitmap from the companion bMarkerView, which exists only after a MyItem has
     * been constructed. ONLINE, OFFLINE and WARN pick their background and text colour; other
     * types keep whatever styling the view had before.
     */
    fun makeIcon(markerData: MarkerData): Bitmap? {
        if (markerData.showInfoWindow) {
            val view = bMarkerView
            if (markerData.type == MyMapUtils.MarkerType.ONLINE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_online)
                }
                view.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_green_light))
            } else if (markerData.type == MyMapUtils.MarkerType.OFFLINE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                }
                view.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_red_light))
            } else if (markerData.type == MyMapUtils.MarkerType.WARN) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                }
                view.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_red_light))
            }
            view.title = markerData.title
            view.icon = markerData.icon

            // The view is drawn onto a transparent ARGB_8888 bitmap of its measured size rather
            // than taken from the drawing cache.
            val s = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(s, s)
            val width = view.measuredWidth
            val height = view.measuredHeight
            view.layout(0, 0, width, height)
            val r = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            r.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(r)
            view.draw(canvas)
            return (r)
        } else {
            return markerData.icon
        }
    }

    /**
     * Limit on how many markers one cluster may hold before addClusters splits it. Up to 10000
     * markers the limit is 100; above that, k grows until the size is within 5000 of 10000*k and
     * the limit is 100*k. Example: 23000 is off by 13000 at k=1 and by 3000 at k=2, giving 200;
     * 15000 stops at k=1 because 5000 is not above 5000, giving 100.
     */
    private fun <T> getMaxItemCount(markerDataList: List<T>):Int {
        var powTen = 1
        var maxItemCount = 100
        if (markerDataList.size <= 10000) {
            maxItemCount= 100 * powTen
        } else {
            var k = 1
            while (Math.abs(markerDataList.size - (powTen * 10000*k)) > (powTen * 5000)) {
                k++
            }
            maxItemCount= 100 * powTen * k
        }
        return maxItemCount
    }

    /**
     * Removes markers whose lat and lng are both 0 from the caller's own list, then draws plain
     * markers when at most 1000 remain. Larger sets clear the cluster manager and are grouped on a
     * new thread; the result reaches the map later through mHandler, so nothing new appears until
     * that message runs.
     */
    override fun addClusters(markerDataList: MutableList<MarkerData>, type: Int,rLatLng: RLatLng?) {

        if (!isCxtInit || !isMapInit) return

        var list = markerDataList.filter {
            it.lat == 0.0 && it.lng==0.0
        }

        for (element in list) {
            markerDataList.remove(element)
        }
        if (markerDataList.size <= 1000) {
            addMarkers(markerDataList, type,rLatLng)
            return
        }
        // Records the current camera so backToInitStatus returns to the view before clustering.
        initStatus = getMapStatus()

        mClusterManager?.clearItems()
        object : Thread() {
            override fun run() {
                val items: MutableList<MyItem> = ArrayList()


                val maxItemCount = getMaxItemCount(markerDataList)
                val algorithmUtil = AlgorithmUtil<MyItem>()
                LogUtils.eTag("TagBaiduMap","markerDataList.size:${markerDataList.size}")
                // Each marker starts as its own MyItem holding a single MarkerSubItem.
                for (ma in markerDataList) {
                    val mySubItem = mutableListOf<ClusterSubItem>()
                    mySubItem.add(MarkerSubItem(ma, this@BaiduMapManager))
                    val item = MyItem(
                        this@BaiduMapManager.cxt,
                        LatLng(ma.lat, ma.lng),
                        mySubItem,
                        markerDataList.size <= 500
                    )

                    algorithmUtil.addItem(item)
                }
                // Clusters at zoom 10 and lowers the zoom by one while more than 1000 clusters
                // come back. Example: 1400 clusters at 10 and 800 at 9 stop the loop at 9.
                var zoom = 10.0
                //查出所有的聚合点
                var clusters =
                    algorithmUtil.getClusters(zoom)

                LogUtils.eTag("TagBaiduMap","clusters.size1:${clusters.size}")
                while (clusters.size > 1000) {
                    zoom = zoom -1
                    clusters =
                        algorithmUtil.getClusters(zoom)
                }
                val i = clusters.iterator()

                LogUtils.eTag("TagBaiduMap","clusters.size2:${clusters.size}")
                while (i.hasNext()) {
                    val c = i.next()
                    // Oversized clusters are clustered again one zoom level higher, and each
                    // non-empty sub-cluster becomes a MyItem holding all sub-items of its members.
                    // Example: with limit 100, a cluster of 250 is reclustered at zoom+1 and each
                    // resulting group becomes one item.
                    if (c.size > maxItemCount) {
                        val algorithmUtil2 = AlgorithmUtil<MyItem>()
                        algorithmUtil2.addItems(c.items)
                        var subZoom = zoom
                        val clusters2 = algorithmUtil2.getClusters(++subZoom)

                        val i2 = clusters2.iterator()

                        while (i2.hasNext()) {
                            val c2 = i2.next()
                            if (c2.size > 0) {
                                val listSubItemsast: MutableList<ClusterSubItem> = mutableListOf()
                                for (item in c2.items) {
                                    if (item.subItems != null) {
                                        listSubItemsast.addAll(item.subItems?.toList()!!)
                                    }
                                }
                                val item2 =
                                    MyItem(
                                        this@BaiduMapManager.cxt,
                                        c2.position, listSubItemsast, markerDataList.size <= 500
                                    )

                                items.add(item2)
                            }

                        }
                    } else if (c.size in 1..maxItemCount) {

                        // Clusters within the limit collapse into one MyItem at the cluster
                        // position carrying every member's sub-items; empty clusters are dropped.
                        val listSubItems: MutableList<ClusterSubItem> = mutableListOf()
                        for (item in c.items) {
                            if (item.subItems != null) {
                                listSubItems.addAll(item.subItems?.toList()!!)
                            }
                        }
                        val item =
                            MyItem(this@BaiduMapManager.cxt, c.position, listSubItems, markerDataList.size <= 500)
                        items.add(item)
                    }
                }

                LogUtils.eTag("TagBaiduMap","items.size:${items.size}")

                // Posts the finished list to the handler's thread, where the items are added to
                // mClusterManager and clustered.
                val msg = mHandler.obtainMessage()
                msg.obj = items
                mHandler.sendMessage(msg)
            }
        }.start()


    }

    /**
     * Same flow as the overload above, except that the plain-marker path calls addMarkers without
     * a target point.
     */
    override fun addClusters(markerDataList: MutableList<MarkerData>, type: Int) {
        if (!isCxtInit || !isMapInit) return
        val list = markerDataList.filter {
            it.lat == 0.0 && it.lng == 0.0
        }
        for (element in list) {
            markerDataList.remove(element)
        }
        if (markerDataList.size <= 1000) {
            addMarkers(markerDataList, type)
            return
        }
        initStatus = getMapStatus()

        mClusterManager?.clearItems()
        object : Thread() {
            override fun run() {
                val items: MutableList<MyItem> = ArrayList()

                val maxItemCount = getMaxItemCount(markerDataList)
                    val algorithmUtil = AlgorithmUtil<MyItem>()
                LogUtils.eTag("TagBaiduMap","markerDataList.size:${markerDataList.size}")
                for (ma in markerDataList) {
                    val mySubItem = mutableListOf<ClusterSubItem>()
                    mySubItem.add(MarkerSubItem(ma, this@BaiduMapManager))
                    val item = MyItem(
                        this@BaiduMapManager.cxt,
                        LatLng(ma.lat, ma.lng),
                        mySubItem,
                        markerDataList.size <= 500
                    )

                    algorithmUtil.addItem(item)
                }
                var zoom = 10.0
                //查出所有的聚合点
                var clusters =
                    algorithmUtil.getClusters(zoom)

                LogUtils.eTag("TagBaiduMap","clusters.size1:${clusters.size}")
                while (clusters.size > 1000) {
                    zoom = zoom -1
                    clusters =
                        algorithmUtil.getClusters(zoom)
                }
                val i = clusters.iterator()

                LogUtils.eTag("TagBaiduMap","clusters.size2:${clusters.size}")
                while (i.hasNext()) {
                    val c = i.next()
                    if (c.size > maxItemCount) {
                        val algorithmUtil2 = AlgorithmUtil<MyItem>()
                        algorithmUtil2.addItems(c.items)
                        var subZoom = zoom
                        val clusters2 = algorithmUtil2.getClusters(++subZoom)

                        val i2 = clusters2.iterator()

                        while (i2.hasNext()) {
                            val c2 = i2.next()
                            if (c2.size > 0) {
                                val listSubItemsast: MutableList<ClusterSubItem> = mutableListOf()
                                for (item in c2.items) {
                                    if (item.subItems != null) {
                                        listSubItemsast.addAll(item.subItems?.toList()!!)
                                    }
                                }
                                val item2 =
                                    MyItem(
                                        this@BaiduMapManager.cxt,
                                        c2.position, listSubItemsast, markerDataList.size <= 500
                                    )

                                items.add(item2)
                            }

                        }
                    } else if (c.size in 1..maxItemCount) {

                        val listSubItems: MutableList<ClusterSubItem> = mutableListOf()
                        for (item in c.items) {
                            if (item.subItems != null) {
                                listSubItems.addAll(item.subItems?.toList()!!)
                            }
                        }
                        val item =
                            MyItem(this@BaiduMapManager.cxt, c.position, listSubItems, markerDataList.size <= 500)
                        items.add(item)
                    }
                }

                LogUtils.eTag("TagBaiduMap","items.size:${items.size}")

                val msg = mHandler.obtainMessage()
                msg.obj = items
                mHandler.sendMessage(msg)
            }
        }.start()


    }


    /**
     * typeList 1 needs at least two points, fits their bounds and then animates to zoom 4.
     * typeList 2 with at most two points under 50 m apart centres on the first at zoom 18;
     * otherwise it sets and animates the bounds, then zooms out by 0.8. Other values do nothing.
     */
    private fun moveToList(list: List<LatLng>, typeList: Int) {

        when (typeList) {
            1 -> {
                if (list.size < 2) return
                val builder = LatLngBounds.Builder()
                for (p in list) {
                    builder.include(p)
                }
                val latlngBounds = builder.build()
                val u1 = MapStatusUpdateFactory.newLatLngBounds(latlngBounds)
                map.animateMapStatus(u1)
                map.animateMapStatus(MapStatusUpdateFactory.zoomTo(4.toFloat()))
            }
            2 -> {
                if (list.size > 0) {
                    // Distance in metres from the first to the last point; with one point it is 0,
                    // so a single point always takes the zoom-18 branch.
                    val m =
                        DistanceUtil.getDistance(
                            LatLng(
                                list.get(0).latitude,
                                list.get(0).longitude
                            ), LatLng(
                                list.get(list.size - 1).latitude,
                                list.get(list.size - 1).longitude
                            )
                        )
                    if (list.size <= 2 && m < 50) {
                        moveTo(list[0].latitude, list[0].longitude, 18f, true)
                        return
                    }
                }

                val builder = LatLngBounds.Builder()
                for (p in list) {
                    builder.include(p)
                }
                val latlngBounds = builder.build()
                val u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds)
                map.setMapStatus(u)
                map.animateMapStatus(u)
                map.animateMapStatus(MapStatusUpdateFactory.zoomBy(-0.8f))

            }
        }
    }

    /**
     * Expects at least one point: a single point is centred at zoom 21 through moveTo, which
     * applies its own guards. Two or more are fitted to the GL view size and zoomed out one step.
     * If the zoom read right afterwards is exactly 4, the camera moves instead to the bounds
     * centre at zoom 17.
     */
    override fun moveToRList(latlngs: List<RLatLng>, type: Int) {

        val size = latlngs.size
        if (size < 2) {
            moveTo(latlngs[0].lat, latlngs[0].lng, 21f, true)
            return
        }

        if (!isCxtInit || !isMapInit) return
        val builder = LatLngBounds.Builder()
        for (p in latlngs) {
            val lat=LatLng(p.lat, p.lng)
            builder.include(lat)
        }
        val latlngBounds = builder.build()
        val mapWidth = map.glMapView.width
        val u2 = MapStatusUpdateFactory.newLatLngBounds(
            latlngBounds,
            mapWidth,
            map.glMapView.height
        )
        map.animateMapStatus(u2)
        map.animateMapStatus(MapStatusUpdateFactory.zoomOut())
        if (map.mapStatus.zoom == 4f) {

            val dd = builder.build().center
            moveTo(dd.latitude, dd.longitude, 17.0f, true)
        }
    }

    /**
     * Drops points with either coordinate exactly 0 and draws only when at least two remain.
     * Example: (1,2), (0,5), (3,4) draws a line through two points. The overlay starts visible per
     * isShow and is stored as the tag that changeLinePath casts back.
     */
    override fun addLinePath(linePath: LinePath): LinePath {
        if (!isCxtInit || !isMapInit) return linePath

        val rLatLngList = linePath.rLatLngList ?: return linePath
        if (rLatLngList.size < 2) return linePath
        val pts = ArrayList<LatLng>()
        for (i in rLatLngList) {
            if (i.lat == 0.0 || i.lng == 0.0) continue
            pts.add(LatLng(i.lat, i.lng))
        }
        if (pts.size < 2) return linePath
        val lPath = PolylineOptions()
            .points(pts)
            .width(linePath.width)
            .color(linePath.color)
            .dottedLine(false)
            .zIndex(linePath.zIndex)

        val overlay = map.addOverlay(lPath)
        overlay.isVisible = linePath.isShow
        linePath.tag(overlay)
        return linePath
    }

    /**
     * Toggles visibility of the overlay saved by addLinePath or trajectory; the tag must be an
     * Overlay.
     */
    override fun changeLinePath(linePath: LinePath) {
        if(isCxtInit && isMapInit){
            (linePath.tag as Overlay).isVisible = linePath.isShow
        }
    }

    /**
     * Draws a 20-wide textured line and keeps it in mPolyline, which getAngle(startIndex) and
     * trackIconMarker read, so this has to run before them.
     */
    override fun drawPolyLine(list: List<LatLng>, mGreenTexture: BitmapDescriptor) {
        val pList = ArrayList<LatLng>()
        pList.addAll(list)
        val ooPolyline: OverlayOptions = PolylineOptions().points(pList).width(20)
            .customTexture(mGreenTexture).dottedLine(false)
        mPolyline = map.addOverlay(ooPolyline) as Polyline
    }

    private var mPolyline: Polyline? = null
    /**
     * Adds a flat marker at latLng rotated to the direction of the first segment of mPolyline;
     * when that line has fewer than two points getAngle returns -1.0 and the marker is rotated by
     * -1.
     */
    override fun trackIconMarker(latLng: LatLng, mBitmapCar: BitmapDescriptor): Marker {
        val ooMarker: OverlayOptions = MarkerOptions().flat(true)
            .anchor(0.5f, 3.5f) // 锚点
            .icon(mBitmapCar).position(latLng)
            .rotate(getAngle(0).toFloat())
        return map.addOverlay(ooMarker) as Marker
    }

    /**
     * Angle of the segment from point startIndex to the next one; returns -1.0 when there is no
     * next point. mPolyline must already be set by drawPolyLine.
     */
    override fun getAngle(startIndex: Int): Double {
        if (startIndex + 1 >= mPolyline!!.points.size) {
            return -1.0
        }
        val startPoint: LatLng
        val endPoint: LatLng
        startPoint = mPolyline!!.points[startIndex]
        endPoint = mPolyline!!.points[startIndex + 1]
        return getAngle(startPoint, endPoint)
    }

    /**
     * 根据两点算取图标转的角度
     */
    override fun getAngle(fromPoint: LatLng, toPoint: LatLng): Double {
        // Treats longitude as x and latitude as y. Vertical segments give 0 northward and 180
        // southward, horizontal ones -90 eastward and 90 westward. Otherwise the atan of the slope
        // in degrees gets 180 added when the segment points to lower longitude, then 90
        // subtracted. Example: (0,0) to (1,1) gives 45-90 = -45; (0,0) to (-1,-1) gives 45+180-90
        // = 135.
        var slope = getSlope(fromPoint, toPoint)
        if (slope == Double.MAX_VALUE) {
            return if (toPoint.latitude > fromPoint.latitude) {
                0.0
            } else {
                180.0
            }
        }
        if (slope == 0.0) {
            return if (toPoint.longitude > fromPoint.longitude) {
                -90.0
            } else {
                90.0
            }
        }
        var deltAngle = 0.0f
        // Latitude change and slope have opposite signs only when longitude decreases, that is
        // when the segment points west.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180.0f
        }
        val radio = atan(slope)
        return 180 * (radio / Math.PI) + deltAngle - 90
    }


    /**
     * 算取 y=kx + b 中的b
     */
    override fun getInterception(slope: Double, point: LatLng): Double {
        // Example: slope 2 through latitude 3, longitude 1 gives 3 - 2*1 = 1.
        return point.latitude - slope * point.longitude
    }

    /**
     * 算取两点连线的斜率，经度相同时返回 Double.MAX_VALUE
     */
    override fun getSlope(fromPoint: LatLng, toPoint: LatLng): Double {
        // Example: from (lat 0, lng 0) to (lat 3, lng 4) gives 0.75. Equal longitudes, including
        // two identical points, return MAX_VALUE.
        return if (toPoint.longitude == fromPoint.longitude) {
            java.lang.Double.MAX_VALUE
        } else (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude)
    }

    /**
     * 按照一定夹角来算取 x轴的移动距离，计算出来的距离在maker 旋转前的x 轴的距离
     *
     * @param slope    直线的斜率
     * @param DISTANCE 每次移动的距离
     * @return x的移动距离
     */
    override fun getXMoveDistance(slope: Double, DISTANCE: Double): Double {
        // Simplifies to DISTANCE / sqrt(1 + slope²), the x share of one step along the line.
        // Example: slope 0.75 and DISTANCE 10 give 8. For slope 0 or MAX_VALUE the full DISTANCE
        // is returned on both axes.
        return if (slope == Double.MAX_VALUE || slope == 0.0) {
            DISTANCE
        } else Math.abs(DISTANCE * 1.0 / slope / sqrt(1 + 1.0 / 1.0 / slope / slope))
    }

    /**
     * 算取 y轴的移动距离 计算出来的距离在maker 旋转前的y 轴的距离
     *
     * @param slope    直线的斜率
     * @param DISTANCE 每次移动的距离
     * @return y轴的距离
     */
    override fun getYMoveDistance(slope: Double, DISTANCE: Double): Double {
        // Equals |DISTANCE * slope| / sqrt(1 + slope²); slope 0.75 and DISTANCE 10 give 6, so the
        // x and y shares of 8 and 6 combine to 10.
        return if (slope == Double.MAX_VALUE || slope == 0.0) DISTANCE else Math.abs(DISTANCE * slope / sqrt(1 + slope * slope))
    }

    /**
     * Like addLinePath but draws latLngList as given, without dropping zero points, and does not
     * read linePath's own point list.
     */
    override fun trajectory(linePath: LinePath, latLngList: List<LatLng>) {

        if (!isCxtInit || !isMapInit) return

        if (latLngList.size < 2) return

        val lPath = PolylineOptions()
            .points(latLngList)
            .width(linePath.width)
            .color(linePath.color)
            .dottedLine(false)
            .zIndex(linePath.zIndex)

        val overlay = map.addOverlay(lPath)
        overlay.isVisible = linePath.isShow
        linePath.tag(overlay)

    }

    /**
     * Adds all options in one batch, with no init guard.
     */
    override fun trajectoryDot(markerList:List<OverlayOptions>) {
        map.addOverlays(markerList)
    }

    override fun setMapType(type: Int) {
        if (!isCxtInit || !isMapInit) return
        map.mapType = type
    }

    /**
     * Stops location, turns off the my-location layer and destroys the district search; the
     * suggestion and POI searches have their own destroy methods.
     */
    override fun destroy() {
        if (!isCxtInit || !isMapInit) return
        mDistrictSearch?.destroy()
        locClient.stop()
        map.isMyLocationEnabled = false
    }

    override fun startLoc() {
        startLoc(true)
    }

    /**
     * Configures a gcj02 client in high-accuracy mode with GPS, address and device direction, scan
     * span 1000 and auto-notify, then starts it. startLocBool ends as locBool: true lets the
     * listener stop after four fixes, false keeps updates running. The coordinate type matches the
     * GCJ02 set in initMapSDK.
     */
    override fun startLoc(locBool: Boolean) {
        if (!isCxtInit || !isMapInit) return
        map.isMyLocationEnabled = true
        val opt: LocationClientOption = LocationClientOption()
        opt.setOpenGps(true)
        opt.setCoorType("gcj02")
        opt.setOpenGps(true)
        opt.setScanSpan(1000)
        opt.setIsNeedAddress(true)
        opt.mIsNeedDeviceDirect = true

        opt.setOpenAutoNotifyMode()
        startLocBool = true
        opt.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        locClient.locOption = opt
        locClient.start()
        startLocBool = locBool

    }

    /**
     * Resetting index lets the next startLoc count four fresh fixes.
     */
    override fun stopLoc() {
        if (!isCxtInit || !isMapInit) return
        index = 0
        locClient.stop()
    }

    /**
     * Ignores null or exactly-0 coordinates; a null zoom keeps the current zoom. withAnim chooses
     * animateMapStatus over an immediate setMapStatus.
     */
    override fun moveTo(lat: Double?, lng: Double?, zoom: Float?, withAnim: Boolean) {
        if (!isCxtInit || !isMapInit) return
        if (lat == null || lng == null || lat == 0.0 || lng == 0.0) return
        val p = LatLng(lat, lng)
        val builder = MapStatus.Builder().target(p)
        if (zoom != null) builder.zoom(zoom)
        // The first successful move records initStatus if none was saved. A null zoom is stored as
        // the map's current zoom, which the move keeps.
        if (initStatus == null) initStatus = RMapStatus(RLatLng(lat, lng), (zoom ?: map.mapStatus?.zoom ?: 0f), RLatLng(lat, lng))
        if (withAnim) {
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        } else {
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }




    /**
     * map.clear removes every overlay, so tags held in MarkerData or LinePath objects then refer
     * to removed overlays.
     */
    override fun clearAllOverlay() {
        if (!isCxtInit || !isMapInit) return
        mClusterManager?.clearItems()
        map.clear()
    }


    /**
     * Converts metres to screen pixels at the current camera: it projects the target and a point
     * 0.001 degrees north of it, divides their metre distance by their pixel distance and scales
     * realDistance by that. Example: 111 m across 37 px gives 3 m per px, so 500 m maps to about
     * 166.7 px. If both points land on the same pixel row the result is 0.0.
     */
    override fun getPiexValueByRealDistance(realDistance: Int): Double {
        if (!isCxtInit || !isMapInit) return 0.0
        if (map.mapStatus == null) return 0.0
        if (map.projection == null) return 0.0
        val pointA = map.mapStatus.target
        val pointAPixel = map.projection.toScreenLocation(pointA)
        val pointB = LatLng(pointA.latitude + 0.001, pointA.longitude)
        val pointBPixel = map.projection.toScreenLocation(pointB)

        val piexlDistanceBetween2Points = Math.abs(pointBPixel.y - pointAPixel.y)

        val realDistanceBetween2Points = DistanceUtil.getDistance(pointA, pointB)

        val pixelDistance =
            realDistance / (realDistanceBetween2Points / piexlDistanceBetween2Points)

        return pixelDistance
    }

    /**
     * Takes the screen size as twice the target's screen position on each axis, which matches the
     * view when the target sits at its centre. Returns false before the map is ready.
     */
    override fun isOutOfScreen(latLng: RLatLng): Boolean {
        if (!isCxtInit || !isMapInit) return false
        if (map.mapStatus == null) return false
        if (map.projection == null) return false
        val pointCenter = map.mapStatus.targetScreen
        val pointCur = map.projection.toScreenLocation(LatLng(latLng.lat, latLng.lng))
        return pointCur.x < 0 || pointCur.x > pointCenter.x * 2 || pointCur.y < 0 || pointCur.y > pointCenter.y * 2
    }

    /**
     * Returns to the saved target at the saved zoom.
     */
    override fun backToInitStatus() {
        // No-op until initStatus has been recorded by moveTo or addClusters.
        if (initStatus != null) {
            val builder = MapStatus.Builder()
            val ll = LatLng.CREATOR
            val mMapStatus =
                builder.target(LatLng(initStatus?.target?.lat ?: 0.0, initStatus?.target?.lng ?: 0.0))
                    .zoom(initStatus?.zoom ?: 0f).build()
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus))
        }
    }

    /**
     * Runs once from onMapReady: stores the map, disables compass, overlook and rotate gestures,
     * styles the my-location layer, creates the LocationClient and the cluster manager, and sets
     * the starting camera. The context must already be set by init.
     */
    private fun setupMap(baiduMap: BaiduMap?) {
        if (baiduMap == null) {
            LogUtils.eTag("BaiduMapManager", "setupMap error")
            return
        }
        map = baiduMap
        map.isMyLocationEnabled = true
        val mUiSettings: UiSettings = map.uiSettings
        mUiSettings.isCompassEnabled = false// 指南针图层 是否显示指南针图层
        mUiSettings.isOverlookingGesturesEnabled = false// 俯视手势 是否开启俯视手势
        mUiSettings.isRotateGesturesEnabled = false// 旋转手势
        val locationMode = MyLocationConfiguration.LocationMode.NORMAL
        map.setMyLocationConfiguration(
            MyLocationConfiguration(
                locationMode,
                true, null,
                Color.parseColor("#00FFFF88"), Color.parseColor("#0000FF00")
            )
        )
        locClient = LocationClient(cxt)
        locClient.registerLocationListener(locListener)
        // Both the loaded callback and the render callback can report readiness; firstLoad makes
        // onMapLoaded fire once, whichever arrives first.
        map.setOnMapLoadedCallback {
            if (firstLoad) {
                mapActionListener?.onMapLoaded()
                firstLoad = false
            }
        }
        map.setOnMapRenderCallbadk {
            if (firstLoad) {
                mapActionListener?.onMapLoaded()
                firstLoad = false
            }
        }
        //聚合 添加点 聚合点展示
        mClusterManager = ClusterManager(cxt, map)
        // Order: cluster listeners are registered first, then the marker-mode listeners on the
        // same map events.
        switchListenerToCluster()
        switchListenerToMarker()
        // Starting camera at a fixed point with zoom -10, applied before any location fix arrives.
        val cenpt = LatLng(30.3701912715, 112.2169284311)
        val mMapStatusUpdate = MapStatusUpdateFactory
            .newMapStatus(MapStatus.Builder().target(cenpt).zoom(-10f).build())
        map.setMapStatus(mMapStatusUpdate)



    }


    private fun switchListenerToMarker() {

        // Map taps and POI taps both forward the tapped coordinates; either may be null when the
        // SDK passes null.
        map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(p0: LatLng?) {
                mapActionListener?.onMapClick(p0?.latitude, p0?.longitude)
            }

            override fun onMapPoiClick(p0: MapPoi?) {
                mapActionListener?.onMapClick(
                    p0?.position?.latitude,
                    p0?.position?.longitude
                )
            }
        })

        // A tap on the my-location dot is reported as a marker click with index -1, zero
        // coordinates and type ONLINE; returning false leaves the event unconsumed.
        map.setOnMyLocationClickListener {
            mapActionListener?.onMarkerClick(
                MapClickModel(
                    "",
                    -1,
                    0.0,
                    0.0,
                    MyMapUtils.MarkerType.ONLINE,
                    ""
                )
            );
            Log.i("ztzt", "11111")

            false
        }
        // Reads back the MarkerData placed in extraInfo by getMarker. Markers without extraInfo,
        // or whose MarkerData has no bundle b, are consumed with no callback; otherwise the bundle
        // becomes a MapClickModel tagged with the MarkerData.
        map.setOnMarkerClickListener { marker ->
            Log.i("ztzt", "22222")
            val b = marker.extraInfo
            if (b == null) {
                return@setOnMarkerClickListener true
            }
            val markerData = b.getSerializable("markerData") as MarkerData
            if (markerData.b != null) {
                val b1 = markerData.b!!
                val mm = MapClickModel.bundleToObj(b1)
                mm.tag = markerData
                mapActionListener?.onMarkerClick(mm)
            }

            true
        }

        map.setOnMapStatusChangeListener(mapStatusChangeListener)//缩放地图监听
    }

    /**
     * Forwards status changes and finishes to the listener; the pixel value for 500 m is computed
     * on every change only for the log line.
     */
    private val mapStatusChangeListener: BaiduMap.OnMapStatusChangeListener = object :
        BaiduMap.OnMapStatusChangeListener {
        override fun onMapStatusChangeStart(p0: MapStatus?) {
            Log.d("TagDevRail1", "onMapStatusChangeStart1:p0.zoom=${p0?.zoom}")
        }

        override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {
            Log.d("TagDevRail2", "onMapStatusChangeStart2:p0.zoom=${p0?.zoom}")
        }

        override fun onMapStatusChange(p0: MapStatus?) {
            mapActionListener?.onMapStatusChange(p0)

            val pxValue =
                this@BaiduMapManager.getPiexValueByRealDistance((500))
            Log.d("TagDevRail3", "onMapStatusChange:p0.zoom=${p0?.zoom}--pxValue:${pxValue}")
        }

        override fun onMapStatusChangeFinish(p0: MapStatus?) {
            Log.d("TagDevRail4", "onMapStatusChangeFinish:p0.zoom=${p0?.zoom}")
            mapActionListener?.onMapStatusChangeFinish(p0)
        }
    }

    /**
     * Routes map status changes and marker clicks into the cluster manager. Cluster clicks return
     * false; item clicks forward the item's bundle as a MapClickModel and also return false, and
     * items without a bundle report nothing.
     */
    private fun switchListenerToCluster() {
        map.setOnMapStatusChangeListener(mClusterManager )
        map.setOnMarkerClickListener(mClusterManager )
        mClusterManager?.setOnClusterClickListener {
            return@setOnClusterClickListener false
        }

        mClusterManager?.setOnClusterItemClickListener(object :
            ClusterManager.OnClusterItemClickListener<ClusterSubItem> {
            override fun onClusterItemClick(item: ClusterSubItem?): Boolean {
                if (item == null) {
                    return false
                }
                val bundle = item.bundle ?: return false
                mapActionListener?.onMarkerClick(MapClickModel.bundleToObj(bundle))

                return false
            }
        })

    }

    /**
     * Per fix: counts it, shows it as my-location data with the accuracy radius divided by 5 and
     * the device direction, and forwards lat, lng and the count. Example: with startLocBool true
     * the fourth fix calls stopLoc, which resets index to 0.
     */
    inner class BmapLocListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null)
                return
            index++
            val locData: MyLocationData.Builder = MyLocationData.Builder()
                .accuracy(location.radius / 5)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
            map.setMyLocationData(locData.build())

            Log.d("TagDevRail", "onReceiveLocation")

            mapActionListener?.onLocationResult(location.getLatitude(),location.getLongitude(),index)

            if (index == 4 && startLocBool) {
                stopLoc()
            }

        }
    }

    /**
     * Called by searchDistrict after the polygons are drawn, with no result data.
     */
    interface OnDistrictSearchListener {
        fun onDistrictSearchResult()
    }

    companion object {

        /**
         * Shared by every MyItem and by the outer makeIcon; created by the first MyItem from that
         * item's context.
         */
        private lateinit var bMarkerView: GoogleMarkerView

        /**
         * The privacy agreement is set before initialize, and the coordinate type GCJ02 matches
         * the gcj02 fixes requested in startLoc. SDK init failures are only printed.
         */
        fun initMapSDK(context: Context) {
            SDKInitializer.setAgreePrivacy(context.applicationContext, true)
            try {
                SDKInitializer.initialize((context.applicationContext));
                BMapManager.init()
                SDKInitializer.setCoordType(CoordType.GCJ02);
            } catch (e: BaiduMapSDKException) {
                e.printStackTrace();
            }
        }

        /**
         * Reverse-geocodes a point. A non-empty cached address for the exact string "lat,lng" is
         * returned at once, and onAddress takes longitude before latitude. Otherwise a new
         * GeoCoder is made for each call, and its result goes to a GeoCodeListener that receives
         * the coder and the coordinates.
         */
        fun requestLocation(
            context: Context?,
            latitude: Double,
            longitude: Double,
            listener: GeoCoderResultListener?
        ) {
            LogUtils.d("TagLocation","1--latitude:$latitude--longitude:$longitude")
            val desLatLng = LatLng(latitude, longitude)
            LogUtils.d("TagLocation","2--latitude:${desLatLng.latitude}--longitude:${desLatLng.longitude}")
            // The key uses the full Double text, so 30.1 and 30.10000001 are separate cache
            // entries.
            val key = "$latitude,$longitude"
            // 同一位置优先使用缓存的地址
            val locResult = GeoToLocCacheUtils.getData(key)
            if(locResult!=null&& locResult.isNotEmpty()){
                listener?.onAddress(longitude, latitude,locResult)
                return
            }
            val mSearch = GeoCoder.newInstance()
            mSearch.setOnGetGeoCodeResultListener(GeoCodeListener(mSearch, latitude, longitude, listener))
            mSearch.reverseGeoCode(ReverseGeoCodeOption().location(desLatLng))
        }

        /**
         * Cluster item holding a position and the sub-items it stands for; its size and title are
         * the sub-item count. Example: three sub-items give size 3 and title "3", while null data
         * gives size 0 and title "null".
         */
        class MyItem(
            val cxt: Context,
            val mPosition: LatLng,
            val data: MutableList<ClusterSubItem>?,
            val withTitle:Boolean,
        ) : ClusterItem {

            // 用这个标记检查 bMarkerView 是否已经初始化
            val isBMarkerInit: Boolean get() = ::bMarkerView.isInitialized

            /**
             * Sets bMarkerView only once; later items reuse the view built from the first item's
             * context.
             */
            init {
                if (!isBMarkerInit) bMarkerView  = GoogleMarkerView(cxt)
            }


            override fun getPosition(): LatLng {
                return mPosition
            }

            override fun getBitmapDescriptor(): BitmapDescriptor? {
                return null
            }

            override fun getSubItems(): MutableList<ClusterSubItem>? {
                return data
            }

            override fun getTitle(): String {
                return "${data?.size}"
            }

            override fun getSize(): Int {
                return data?.size ?: 0
            }

            /**
             * Same rendering as the outer makeIcon, done inside apply on bMarkerView so that the
             * return inside the block leaves makeIcon with the drawn bitmap.
             */
            fun makeIcon(markerData: MarkerData): Bitmap? {

                if (markerData.showInfoWindow) {
                    bMarkerView.apply {
                        if (markerData.type == MyMapUtils.MarkerType.ONLINE) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                this.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_online)
                            }
                            this.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_green_light))
                        } else if (markerData.type == MyMapUtils.MarkerType.OFFLINE) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                this.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                            }
                            this.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_red_light))
                        } else if (markerData.type == MyMapUtils.MarkerType.WARN) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                this.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                            }
                            this.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_red_light))
                        }
                        title = markerData.title
                        icon = markerData.icon

                        val s = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        measure(s, s)
                        val width = measuredWidth
                        val height = measuredHeight
                        layout(0, 0, width, height)
                        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                            it.eraseColor(Color.TRANSPARENT)
                            val canvas = Canvas(it)
                            draw(canvas)
                        }
                    }

                } else {
                    return markerData.icon
                }

            }


        }

    }



    private var mSuggestSearch: SuggestionSearch? = null
    /**
     * Creates the suggestion search once and replaces its listener on each call, so results
     * arriving after a new call go to the newest listener. The city is a fixed string with
     * citylimit false, so results are not restricted to it.
     */
    override fun searchSuggest(key: String, listener: SearchResultListener?) {
        if (mSuggestSearch == null) {
            mSuggestSearch = SuggestionSearch.newInstance()
        }
        val listener2 = SuggestListener(listener, this)
        mSuggestSearch?.setOnGetSuggestionResultListener(listener2)
        mSuggestSearch?.requestSuggestion(
            SuggestionSearchOption().keyword(key).city("中国").citylimit(false)
        )
    }

    override fun destorySearchSuggest() {
        mSuggestSearch?.destroy()
    }


    var mPoiSearch: PoiSearch? = null
    /**
     * Same lazy pattern for POI search; each call replaces the listener and asks for page 0 with
     * up to 10 results for the fixed city, with cityLimit false and scope 1.
     */
    override fun searchPoi(key: String, listener: SearchResultListener?) {
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance()
        }
        mPoiSearch?.setOnGetPoiSearchResultListener(SearchPoiListener(listener))
        val poiCitySearchOption = object : PoiCitySearchOption() {}
        poiCitySearchOption
            .city("上海")
            .cityLimit(false)
            .keyword(key)
            .pageCapacity(10)
            .pageNum(0)
            .scope(1)
        mPoiSearch?.searchInCity(poiCitySearchOption)
    }

    override fun destorySearchPoi() {
        mPoiSearch?.destroy()
    }


}
