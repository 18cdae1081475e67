/*
 * Holds the points and style of one polyline, independent of any map SDK.
 */
package com.veltedex.del.map.model

/**
 * A line to draw through points. addLinePath keeps the drawn overlay in tag, so changeLinePath
 * can show or hide it later.
 */
class LinePath {
    var rLatLngList: List<RLatLng>? = null
    var width = 8
    var color = 0xFF2F80ED.toInt()
    var zIndex = 0
    var isShow = true
    var tag: Any? = null

    /**
     * Returns this so the tag can be set while building.
     */
    fun tag(tag: Any): LinePath {
        this.tag = tag
        return this
    }
}
