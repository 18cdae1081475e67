package com.veltedex.del.map

import com.baidu.mapapi.map.MapStatus
import com.veltedex.del.map.model.MapClickModel

/**
 * 地图事件监听接口
 */
interface MapActionListener {
    /**
     * on.MapLoaded 回调
     */
    fun onMapLoaded()

    /**
     * 地图到达指定级别触发
     *
     * @param mapStatus 地图状态
     */
    fun onMapStatusChange(mapStatus: MapStatus?)

    /**
     * 地图到达指定级别触发
     *
     * @param mapStatus 地图状态
     */
    fun onMapStatusChangeFinish(mapStatus: MapStatus?)

    /**
     * 地图marker点击事件监听
     *
     * @param clickModel ICon地内部数据
     */

    fun onMarkerClick(clickModel: MapClickModel?)

    /**
     * 地图点击事件回调方法
     *
     * @param lat：点击入参位置的纬度
     * @param lng：点击入参位置的经度
     */

    fun onMapClick(lat: Double?, lng: Double?)

    /**
     * 定位结果回调
     *
     * @param lat      纬度
     * @param lng      经度
     * @param index
     */
    fun onLocationResult(lat: Double?, lng: Double?, index: Int)
}
