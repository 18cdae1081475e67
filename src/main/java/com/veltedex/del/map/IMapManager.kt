/*
 * Declares the map operations that callers use without depending on one concrete map: lifecycle,
 * camera moves, markers, overlays, clustering, searches, location and geometry helpers. Callers
 * get an implementation from MapManagerFactory.getMapManager, and the only implementation shown is
 * BaiduMapManager. Many signatures still take Baidu SDK types such as LatLng, Overlay,
 * OverlayOptions and BitmapDescriptor, so callers depend on that SDK too. Map events come back
 * through the MapActionListener given to setMapActionListener, and search results come back
 * through SearchResultListener.
 */
package com.veltedex.del.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.veltedex.del.map.baidumap.BaiduMapManager
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.model.RMapStatus

/**
 * Several methods come in overload pairs, where the longer form adds a type code or an optional
 * RLatLng. Implementations must keep both forms of each pair consistent.
 */
interface IMapManager {
    fun init(context: Context?, fragment: Fragment)

    /**
     * 获取地图Fragment
     */
    fun getMapFragment(): Fragment

    /**
     * 开启定位
     */
    fun startLoc()

    /**
     * 开启定位
     * @param locBool
     */

    fun startLoc(locBool: Boolean)

    /**
     * 关闭定位
     */
    fun stopLoc()

    /**
     * 放大或缩小地图
     */
    fun zoomInOrOut(isIn: Boolean)

    /**
     * 获取地图的状态
     *
     * @return mapStatus
     */

    fun getMapStatus(): RMapStatus?

    /**
     * 地图跳转到指定的经纬度位置及层级
     * @param lat
     * @param lng
     * @param zoom
     * @param withAnim
     */
    fun moveTo(lat: Double?, lng: Double?, zoom: Float?, withAnim: Boolean)

    /**
     * 地图上添加 marker
     *
     * @param markerData marker的数据
     */

    fun addMarker(markerData: MarkerData): MarkerData


    /**
     * 修改marker
     *
     */
    fun changeMarker(markerData: MarkerData)

    /**
     * marker是否可见（都看不见就不用绘制，提高地图效率）
     *
     */
    fun visibleMarker(markerData: MarkerData, visible: Int): MarkerData

    /**
     * 设置地图类型
     */
    fun setMapType(type: Int)

    /**
     * 获取两个点的 斜率
     *
     * @param fromPoint
     * @param toPoint
     * @return
     */
    fun getSlope(fromPoint: LatLng, toPoint: LatLng): Double

    /**
     * 计算出射线与 lat 的交点
     *
     * @param slope
     * @param y
     * @return
     */
    fun getXMoveDistance(slope: Double, y: Double): Double

    /**
     * 根据点和斜率算出 Y 与 经度线的交点
     */
    fun getYMoveDistance(slope: Double, x: Double): Double

    /**
     * 根据点和斜率算出截距
     *
     * @param slope
     * @param point
     * @return
     */
    fun getInterception(slope: Double, point: LatLng): Double
    fun backToInitStatus()
    fun moveToRList(latlngs: List<RLatLng>)
    fun moveToRList(latlngs: List<RLatLng>, type: Int)
    /**
     * Returns a nullable Overlay, so callers must handle a null result. The radius is passed as an
     * Int.
     */
    fun LocalCircle(latlng: LatLng, radius: Int): Overlay?


    /**
     * 地图设备的聚合
     *
     * @param markerDataList
     * @param type
     */
    fun addClusters(markerDataList: MutableList<MarkerData>, type: Int)

    /**
     * Same as the two-argument addClusters, plus an RLatLng that may be null.
     */
    fun addClusters(
        markerDataList: MutableList<MarkerData>, type: Int, latLng: RLatLng?
    )

    fun addMarkers(markerDataList: List<MarkerData>, type: Int)

    /**
     * Same as the two-argument addMarkers, plus an RLatLng that may be null.
     */
    fun addMarkers(
        markerDataList: List<MarkerData>, type: Int, latLng: RLatLng?
    )

    /**
     * 删除所有覆盖物
     */
    fun clearAllOverlay()

    /**
     * 插值平移
     */
    fun trajectoryDot(markerList: List<OverlayOptions>)
    /**
     * The listener is nullable, so an implementation may be given nowhere to deliver results and
     * must tolerate that.
     */
    fun searchSuggest(key: String, listener: SearchResultListener?)
    fun destroy()
    fun searchPoi(key: String, listener: SearchResultListener?)
    /**
     * Unlike searchSuggest and searchPoi, this returns an Overlay directly. It takes a listener
     * whose type is nested in BaiduMapManager, and show is a flag passed straight through.
     */
    fun searchDistrict(
        polyLines: List<List<LatLng>>,
        onDistrictSearchListener: BaiduMapManager.OnDistrictSearchListener,
        show: Boolean
    ): Overlay
    fun destorySearchPoi()
    fun destorySearchSuggest()

    /**
     * 点是不是在地图视图范围外
     *
     * @param latLng     一个经纬度点
     * @return 是否在地图范围外
     */
    fun isOutOfScreen(latLng: RLatLng): Boolean
    fun drawPolyLine(list: List<LatLng>, mGreenTexture: BitmapDescriptor)
    fun getAngle(fromPoint: LatLng, toPoint: LatLng): Double
    /**
     * This overload takes an Int index instead of two LatLng points.
     */
    fun getAngle(startIndex: Int): Double

    /**
     * 获取最小比例值
     *
     * @param realDistance 真实距离，单位 m
     * @return 返回地图比例
     */
    fun getPiexValueByRealDistance(realDistance: Int): Double
    fun trajectory(
        linePath: LinePath,
        latLngList: List<LatLng>
    )

    /**
     * Like addMarker, this returns the model it was given a type for; changeLinePath accepts the
     * same LinePath type.
     */
    fun addLinePath(linePath: LinePath): LinePath

    fun changeLinePath(linePath: LinePath)

    /**
     * Returns a nullable Marker, so callers must handle a null result.
     */
    fun trackIconMarker(
        latLng: LatLng,
        mBitmapCar: BitmapDescriptor
    ): Marker?

    fun setTrafficEnabled(flag: Boolean)
    /**
     * This is the only setter for map events; every callback declared in MapActionListener reaches
     * the app through the listener passed here.
     */
    fun setMapActionListener(mapActionListener: MapActionListener)
}
