/*
 * Describes a map state as returned by IMapManager.getMapStatus. Only locPosition may be null, and
 * every field is mutable.
 */
package com.veltedex.del.map.model

class RMapStatus(
        var target: RLatLng,// 地图中心点
        var zoom: Float,// 缩放级别
        var locPosition: RLatLng?

)
