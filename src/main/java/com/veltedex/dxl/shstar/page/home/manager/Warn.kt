/*
 * Shows one alarm on the map, taken from the JSON in the "devMsgAlarmItem" argument: a warning
 * marker at the alarm's coordinate plus one marker per nearby point of interest listed in its
 * "data" string. The constructor parses the arguments and draws everything, and later redraws go
 * through the same two private draw methods. Marker clicks use the bundled locIndex to tell the
 * alarm (999) from a point (its list index). A click on the alarm may trigger a reverse geocode
 * whose result is stored back into the alarm JSON before the alarm marker is redrawn. isShowStay
 * decides whether every marker opens its info window.
 */
package com.veltedex.dxl.shstar.page.home.manager

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.baidu.mapapi.map.Marker
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.FragmentProLocBinding
import com.veltedex.dxl.shstar.utils.TimeUtil

class Warn {

    /**
     * Passed as showInfoWindow to every marker drawn; llMsgBut flips it and then redraws all
     * markers.
     */
    var isShowStay = true

    var activity: Activity? = null
    var context: Context? = null
    var bmapManager: IMapManager
    var b: FragmentProLocBinding
    var arguments: Bundle
    var lifecycle: Lifecycle
    /**
     * The alarm marker from the latest refreshMapByDevMsg; its tag is cast to Marker and removed
     * before each redraw.
     */
    var markerData: MarkerData? = null
    /**
     * Point markers in the same order as the "data" array, so a click's locIndex indexes straight
     * into this list.
     */
    var markerDataList: MutableList<MarkerData>? = null
    var devMsgAlarmItemObj = JsonObject()
    var alarmTypeName = ""
    var coordinate = JsonObject()

    /** The alarm's lat or lng; a missing or empty value is 0.0. */
    private fun coordinateOf(key: String) = coordinate.get(key)?.asString?.toDoubleOrNull() ?: 0.0

    /**
     * The JSON and the coordinate are set before any drawing, because both draw methods read them.
     * Points are drawn first with the camera fitted to them, then the alarm marker.
     */
    constructor(
        b: FragmentProLocBinding,
        context: Context?,
        activity: Activity?,
        arguments: Bundle,
        bmapManager: IMapManager,
        lifecycle: Lifecycle
    ) {
        this.b = b
        this.context = context
        this.activity = activity
        this.arguments = arguments
        this.bmapManager = bmapManager
        this.lifecycle = lifecycle
        //清空地图
        bmapManager.clearAllOverlay()
        // A missing argument becomes "{}", so devMsgAlarmItemObj is an empty object rather than
        // null.
        val devMsgAlarmItem = arguments.getString("devMsgAlarmItem", "{}") ?: "{}"
        devMsgAlarmItemObj = GsonUtils.fromJson(devMsgAlarmItem, JsonObject::class.java)
        alarmTypeName = arguments.getString("alarmTypeName") ?: ""
        // Without positionInfo.coordinate, or with an empty lat or lng, every lat/lng read below
        // falls back to 0.0.
        val asJsonObject = devMsgAlarmItemObj.getAsJsonObject("positionInfo")
        val asJsonObject1 = asJsonObject?.getAsJsonObject("coordinate")
        coordinate = asJsonObject1 ?: JsonObject()

        //显示地图范围内的建筑物
        displaySurroundingBuildings(true)
        refreshMapByDevMsg()
    }

    fun onMarkerClick(model: MapClickModel?) {
        // 999 is the locIndex that refreshMapByDevMsg bundles into the alarm marker; point markers
        // carry their 0-based index instead.
        val isStayPoint = model?.locIndex == 999
        if (!isStayPoint) {
            // A null model or locIndex falls back to index 0. The old map Marker is removed and
            // the same MarkerData is re-added with its info window state flipped.
            val markerMap = markerDataList?.get(model?.locIndex ?: 0)!!
            (markerMap.tag as Marker).remove()
            markerMap.showInfoWindow = !markerMap.showInfoWindow
            displaySurroundingBuildingsMarker(markerMap)
        } else {
            if (markerData != null) {
                val alarmAddress = devMsgAlarmItemObj.get("alarmAddress")?.asString ?: ""
                // A reverse geocode is only requested when the JSON has no address yet, so later
                // clicks on the alarm marker do nothing.
                if (alarmAddress.isEmpty()) {
                    MapManagerFactory.requestLocation(
                        false,
                        context!!,
                        coordinateOf("lat"),
                        coordinateOf("lng"),
                        object : GeoCoderResultListener {
                            override fun onAddress(
                                lng: Double,
                                lat: Double,
                                address: String
                            ) {
                                // An empty result is not stored, so the key stays missing and the
                                // title falls back to the placeholder text.
                                if (address.length > 0) {
                                    devMsgAlarmItemObj.addProperty("alarmAddress", address)
                                }
                                //定位成功后需要刷新地图，把地址显示出来
                                (markerData?.tag as Marker).remove()
                                refreshMapByDevMsg()
                            }
                        })
                }
            }
        }
    }

    fun llMsgBut() {
        // The button label acts as the state: the hide label means the markers are currently
        // showing.
        if (b.confirmTv.text == "隐藏关注地点") {
            this.isShowStay = false
            b.confirmTv.setText("显示关注地点")
        } else {
            b.confirmTv.setText("隐藏关注地点")
            this.isShowStay = true
        }
        // Every overlay is cleared and both layers are redrawn, so the new isShowStay reaches each
        // marker. isMoveTo is false, so the camera stays where the user left it.
        bmapManager.clearAllOverlay()
        displaySurroundingBuildings(false)

        refreshMapByDevMsg()
    }


    fun refreshMapMsg() {
        (markerData?.tag as Marker).remove()
        refreshMapByDevMsg()
    }

    /**
     * 添加报警icon
     */
    private fun refreshMapByDevMsg() {

        val deviceNumber = devMsgAlarmItemObj.get("deviceNumber")?.asString ?: ""
        // A missing alarmTime becomes 0, which is still passed to TimeUtil for the title.
        val alarmDate = devMsgAlarmItemObj.get("alarmTime")?.asLong ?: 0L
        // A missing alarmAddress shows the placeholder text; onMarkerClick fills it in after a
        // geocode.
        val alarmAddress = devMsgAlarmItemObj.get("alarmAddress")?.asString ?: "查看地址 >>"
        val bitmap = BitmapFactory.decodeResource(context?.resources, R.mipmap.aa_wl_xsk)
        markerData = MarkerData.build()
            .showInfoWindow(isShowStay)
            .lat(coordinateOf("lat")).lng(coordinateOf("lng"))
            .icon(bitmap
            )
            .type(MyMapUtils.MarkerType.WARN)
            .title(alarmTypeName + ",设备号：" + deviceNumber + ",时间：" + TimeUtil.getTimeString(alarmDate) + "," + alarmAddress)
            .setBundle(
                MapClickModel.objToBundle(
                    MapClickModel(
                        deviceNumber,
                        999,
                        coordinateOf("lat"),
                        coordinateOf("lng"),
                        MyMapUtils.MarkerType.WARN,
                        null
                    )
                )
            )
        bmapManager.addMarker(markerData!!)




        // The camera moves to the alarm at zoom 17 only when there are no points. When points
        // exist, displaySurroundingBuildings has already framed them in the constructor, and this
        // step leaves the camera alone.
        val streetLocationStr = devMsgAlarmItemObj.get("data")?.asString ?: ""
        if (!streetLocationStr.isNullOrEmpty() && streetLocationStr != "null") {
            val streetLocationList = GsonUtils.fromJson(
                streetLocationStr,
                JsonObject::class.java
            )?.getAsJsonArray("data") ?: JsonArray()
            if (streetLocationList.size() <= 0) {
                bmapManager.moveTo(
                    coordinateOf("lat"),
                    coordinateOf("lng"),
                    17f,
                    true
                )
            }
        } else {
            bmapManager.moveTo(
                coordinateOf("lat"),
                coordinateOf("lng"),
                17f,
                true
            )
        }

    }

    /**
     * 显示关注地点
     */
    private fun displaySurroundingBuildings(isMoveTo: Boolean) {
        // The list is cleared on each call so that list positions match the index values bundled
        // below.
        if (markerDataList == null) markerDataList = mutableListOf()
        markerDataList!!.clear()

        //获取该报警周边所存在的关注地点
        val streetLocationStr = devMsgAlarmItemObj.get("data")?.asString ?: ""
        var locationTemp = ""
        val locationList = mutableListOf<RLatLng>()
        // A literal "null" string is treated like an absent value.
        if (streetLocationStr.isNotEmpty() && streetLocationStr != "null") {
            val streetLocationList = GsonUtils.fromJson(
                streetLocationStr,
                JsonObject::class.java
            )?.getAsJsonArray("data") ?: JsonArray()
            //遍历关注地点
            b.llMsgBut.visibility = View.VISIBLE
            for ((index, address) in streetLocationList.withIndex()) {
                val o = address?.asJsonObject ?: JsonObject()
                locationTemp = o.get("location")?.asString ?: ""
                val locationListTemp = emptyList<RLatLng>()
                var lat = 0.0
                var lng = 0.0
                if (locationTemp.isNotEmpty()) {
                    // The location is "lng,lat": for example "116.4,39.9" gives lat 39.9 and lng
                    // 116.4. An empty location leaves the point at 0.0, 0.0.
                    val split = locationTemp.split(",")
                    lat = split[1].toDouble()
                    lng = split[0].toDouble()
                }
                val bitmap =
                    BitmapFactory.decodeResource(context?.resources, R.mipmap.aa_gztd)


                var name = o.get("name")?.asString ?: ""
                // Titles are capped at 8 characters plus "...", so "ABCDEFGHIJ" becomes
                // "ABCDEFGH...".
                if (name.length > 8) {
                    name = name.substring(0, 8) + "..."
                }
                locationList.add(RLatLng(lat, lng))
                val markerData = MarkerData.build()
                    .showInfoWindow(isShowStay)
                    .lat(lat).lng(
                        lng
                    )
                    .icon(bitmap)
                    .iconLeft(
                        MapData.typeMapIcon(
                            devMsgAlarmItemObj.get("alarmTypeCode")?.asString ?: ""
                        )
                    )
                    .type(MyMapUtils.MarkerType.CURRENT)
                    .title(name)
                    .setBundle(
                        MapClickModel.objToBundle(
                            MapClickModel(
                                o.get("uid")?.asString ?: "",
                                index,
                                lat,
                                lng,
                                MyMapUtils.MarkerType.ONLINE,
                                null
                            )
                        )
                    )
                bmapManager.addMarker(markerData)
                markerDataList?.add(markerData)
            }
            // The alarm coordinate is appended so the fitted view holds the alarm and all the
            // points.
            if (isMoveTo && streetLocationList.size() > 0) {
                locationList.add(
                    RLatLng(
                        coordinateOf("lat"),
                        coordinateOf("lng")
                    )
                )
                bmapManager.moveToRList(locationList)
            }
        }
    }

    /**
     * 添加关注地点标记
     */
    private fun displaySurroundingBuildingsMarker(markerData: MarkerData) {
        // Re-adds a point marker whose showInfoWindow onMarkerClick has just flipped.
        bmapManager.addMarker(markerData)
    }
}
