/*
 * Draws the devices through bmapManager and fills the card views in b, always reading devices from
 * HomePageTabAction after one of the request methods has refreshed it. requestDevList chains the
 * steps: reload, redraw the markers and card, then requestTracking, whose two command queries set
 * trackingEnd before showTracking redraws so the selected marker gets the tracking bubble.
 * trackingEnd, markerAnimation and centred are the state these calls share; drawDev consumes
 * markerAnimation and sets centred. Every drawing clears all overlays first, so each redraw is
 * complete rather than added on top.
 */
package com.veltedex.dxl.shstar.page.home.manager

import android.app.AlertDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.FragmentProLocBinding
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * The map page in its device-list states (DEFAULT, DEVLIST, DEVLIST_VIEW_POSITION): one marker per
 * device from /paging_devices, the selected device's card below the map, locating it now
 * (/queryLocation, then /get_device_detail polled for the new position) and its tracking state.
 * LocFragment reloads the list every 15 s while the page is shown.
 *
 * A device shows positionInfo, its latest GPS or Wi-Fi position. fullPositionInfo is its latest
 * position of any kind; when that is a newer cell-tower (type 3) one, the tip bar offers it, and
 * after Api.showLBS is set it is shown instead, marked as rough.
 */
class DevMap(
    var b: FragmentProLocBinding,
    var context: Context?,
    var bmapManager: IMapManager,
    var lifecycle: Lifecycle
) {
    /**
     * True while the selected device is being tracked; its marker then shows the tracking bubble
     * and a tap on it offers to stop tracking.
     */
    var showMarkerClick: Boolean? = false

    /** When the running tracking ends (ms); 0 when there is none. */
    private var trackingEnd = 0L

    /** Set by setAnimation: the next drawing of the selected device's marker blinks. */
    private var markerAnimation = false

    /** The camera is centred on the selected device the first time the devices are drawn. */
    private var centred = false

    fun setAnimation(animation: Boolean) {
        markerAnimation = animation
    }

    /**
     * Reloads every device from /paging_devices; tip shows the loading dialog, isMove centres the
     * map on the selected device afterwards.
     */
    fun requestDevList(tip: Boolean, isMove: Boolean) {
        val param = JsonObject()
        param.addProperty("sortName", "createTime")
        param.addProperty("sortType", 1)
        // includeShared true also loads devices shared with the account, so they get markers too.
        param.addProperty("includeShared", true)
        HomePageTabAction.requestQueryDevices(param, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // The markers first draw with the previous trackingEnd; requestTracking redraws
                // once both of its queries return, so the tracking bubble may appear a moment
                // later.
                drawDevices(isMove)
                refreshDevList(context, "-1")
                requestTracking()
            }
        }.onStartLoad(context, tip))
    }

    /**
     * Reloads only the selected device (/get_device_detail) and redraws it where the camera is.
     */
    fun requestSketchyDevList(tip: Boolean) {
        HomePageTabAction.requestQueryDevices(JsonObject(), "", object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // false keeps the camera still unless nothing has been centred yet.
                drawDev(false)
            }
        }.onStartLoad(context, tip))
    }

    /** Draws the selected device alone and centres on it (the position-view page). */
    fun refreshDev() {
        drawDev(true)
    }

    /** Redraws the devices and the card from what was loaded last. */
    fun refreshPageDataByState() {
        drawDevices(false)
        refreshDevList(context, "-1")
    }

    /**
     * Asks the selected device for its position now. The command is polled until the device
     * reports (30 s at most, the weak-signal tip on a timeout); then the list is reloaded and the
     * map centred on it.
     */
    fun requestLoction() {
        val dev = HomePageTabAction.devModel()
        // networkStatus 1 means online, as the marker type below also reads it; a missing status
        // counts as 2, so the command is not sent and the offline toast shows.
        if ((dev["networkStatus"]?.asInt ?: 2) != 1) {
            ToastUtils.showShort("设备离线，无法定位")
            return
        }
        val data = JsonObject()
        val deviceIds = JsonArray()
        deviceIds.add(dev["id"]?.asString ?: "")
        data.add("deviceIds", deviceIds)
        CommandIssuingAction.queryLocation(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // isMove true re-centres the map on the position the device just reported.
                requestDevList(false, true)
            }
        }.onStartLoad(context, true))
    }

    /**
     * Fills the card with the device of that number, or the selected device when no loaded device
     * has it ("-1").
     */
    fun refreshDevList(context: Context?, deviceNumber: String) {
        // getAsJsonObject gives null for an absent key, so "-1" or any unknown number falls back
        // to devModel().
        val dev = HomePageTabAction.devModelListDeviceNumber.getAsJsonObject(deviceNumber)
            ?: HomePageTabAction.devModel()
        b.devNameTv.text = dev["deviceName"]?.asString ?: ""
        b.ivImage.setImageResource(MapData.headPortrait(dev["gender"]?.asInt ?: -1, dev["age"]?.asInt ?: -1))
        HomePageTabAction.tvOnline(context, dev, b.tvOnline)
        // Below 20 % the battery shows the low icon in red.
        val battery = dev["battery"]?.asInt ?: 0
        b.tvBatteryView.text = "${battery}%"
        // A missing battery reads as 0, showing 0% with the low icon.
        if (battery < 20) {
            b.ivBatteryView.setImageResource(R.mipmap.sh_zy_dc20)
            b.tvBatteryView.setTextColor(Color.parseColor("#FF0000"))
        } else {
            b.ivBatteryView.setImageResource(R.mipmap.sh_dw_dc80)
            b.tvBatteryView.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // csq runs 0 to 31; each quarter is one more bar.
        val csq = dev["csq"]?.asInt ?: 0
        b.csq.setImageResource(
            when {
                // Example: csq 15 shows two bars and 24 shows four; a missing csq reads as 0 and
                // shows one.
                csq < 8 -> R.mipmap.qc_loc_xinhao1
                csq < 16 -> R.mipmap.qc_loc_xinhao2
                csq < 24 -> R.mipmap.qc_loc_xinhao3
                else -> R.mipmap.qc_loc_xinhao4
            }
        )
        b.layout2.visibility = if (HomePageTabAction.isExpireTime()) View.VISIBLE else View.GONE
        // Hidden once Api.showLBS is set, because shownPosition then already uses the newer rough
        // position.
        b.llViewTip.visibility = if (!Api.showLBS && newerRoughPosition(dev)) View.VISIBLE else View.GONE

        val position = shownPosition(dev)
        val positionType = position["positionType"]?.asInt ?: -1
        // The label follows the position actually shown; a missing positionType reads as -1 and
        // never matches 3.
        b.tvRoughPositioning.visibility = if (positionType == 3) View.VISIBLE else View.GONE
        b.locTypeSignleTv.text = MapData.positionType(positionType)
        val positionTime = position["positionTime"]?.asLong ?: 0L
        b.locDateTv.text = if (positionTime > 0) TimeUtil.getTimeString(positionTime) else ""
        // Cleared before the lookup so neither a previous device's address nor an old one stays
        // while the new answer is awaited, or when there is no coordinate to look up.
        b.locTypeAddressTv.text = ""
        val coordinate = position.getAsJsonObject("coordinate") ?: JsonObject()
        val lat = coordinate["lat"]?.asDouble ?: 0.0
        val lng = coordinate["lng"]?.asDouble ?: 0.0
        // The callback writes into b whenever the geocoder answers, after the rest of the card is
        // filled.
        if (context != null && lat != 0.0 && lng != 0.0) {
            MapManagerFactory.requestLocation(false, context, lat, lng, object : GeoCoderResultListener {
                override fun onAddress(lng: Double, lat: Double, address: String) {
                    b.locTypeAddressTv.text = address
                }
            })
        }
    }

    /**
     * Reads the selected device's latest delivered "追踪模式" command and its latest "FREQ,"
     * command, the same rule the home page uses: tracking runs while the tracking command is the
     * newer one and its createTime plus commandData.minute is still ahead.
     */
    fun requestTracking() {
        val deviceId = HomePageTabAction.devModel()["id"]?.asString ?: ""
        val params = JsonObject()
        // page 0 with pageSize 1 fetches a single command, the one latestCommand reads as
        // content[0].
        params.addProperty("page", 0)
        params.addProperty("pageSize", 1)
        val commandStatus = JsonArray()
        commandStatus.add(3)
        params.add("commandStatus", commandStatus)
        params.addProperty("commandName", "追踪模式")
        params.addProperty("deviceId", deviceId)
        UserModelRepository.pagingQueryDeviceCmds(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val tracking = latestCommand(responseData)
                // deepCopy leaves params as the tracking query built it; the copy replaces
                // commandName and adds dataContent for the FREQ query.
                val freqParams = params.deepCopy()
                freqParams.addProperty("commandName", "下发自定义模式")
                freqParams.addProperty("dataContent", "FREQ,")
                UserModelRepository.pagingQueryDeviceCmds(freqParams, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // Example: a tracking command at createTime 1,000,000 with minute 10 ends
                        // at 1,600,000; a FREQ command at 1,200,000 makes trackingEnd 0, and with
                        // no FREQ command freqTime is 0, so only the end against the current time
                        // decides.
                        val trackingTime = tracking["createTime"]?.asLong ?: 0L
                        val freqTime = latestCommand(responseData)["createTime"]?.asLong ?: 0L
                        val minute = tracking.getAsJsonObject("commandData")?.get("minute")?.asLong ?: 0L
                        val end = trackingTime + minute * 60 * 1000
                        trackingEnd = if (trackingTime > freqTime && end > TimeUtil.getTimeLong()) end else 0L
                        showTracking()
                    }
                }.onStartLoad(context, false))
            }
        }.onStartLoad(context, false))
    }

    /**
     * After the user confirms, ends tracking by sending the device's own report frequency again
     * ("FREQ,<seconds>#", 3 minutes when it has none), which makes that command the newer one.
     */
    fun requestStopTracking() {
        // Without a context no dialog can be built, so nothing happens.
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setMessage("结束实时追踪？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val dev = HomePageTabAction.devModel()
                val frequency = dev["frequency"]?.asLong ?: 0L
                val data = JsonObject()
                // Example: frequency 60 sends "FREQ,60#"; a missing or 0 frequency sends
                // "FREQ,180#".
                data.addProperty("content", "FREQ,${if (frequency > 0) frequency else 180}#")
                val deviceIds = JsonArray()
                deviceIds.add(dev["id"]?.asString ?: "")
                data.add("deviceIds", deviceIds)
                CommandIssuingAction.commonDown(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        ToastUtils.showShort("已结束追踪")
                        // trackingEnd is cleared at once instead of querying again, so the bubble
                        // and the tip bar go as soon as the command is accepted.
                        trackingEnd = 0L
                        showTracking()
                    }
                }.onStartLoad(context, true))
            }
            .show()
    }

    private fun showTracking() {
        showMarkerClick = trackingEnd > 0
        if (trackingEnd > 0) {
            // The tip gives the end as month-day hour:minute; showTracking always redraws every
            // device so the selected marker's bubble matches the new state.
            b.tvTips.text = "实时追踪中，" + TimeUtil.getTimeString(trackingEnd, "MM-dd HH:mm") + "结束"
            b.layout1.visibility = View.VISIBLE
        } else {
            b.layout1.visibility = View.GONE
        }
        drawDevices(false)
    }

    private fun latestCommand(responseData: ResponseData<JsonObject>): JsonObject {
        val content = responseData.getmObject()?.getAsJsonObject("data")?.getAsJsonArray("content") ?: JsonArray()
        // A response without data or content, or with an empty content, yields an empty object, so
        // every field read from it takes its default, e.g. createTime 0.
        return if (content.size() > 0) content[0]?.asJsonObject ?: JsonObject() else JsonObject()
    }

    /** A newer cell-tower position than positionInfo. */
    private fun newerRoughPosition(dev: JsonObject): Boolean {
        val full = dev.getAsJsonObject("fullPositionInfo") ?: return false
        val fullTime = full["positionTime"]?.asLong ?: 0L
        val time = dev.getAsJsonObject("positionInfo")?.get("positionTime")?.asLong ?: 0L
        // Example: positionInfo at time 100 and a type-3 fullPositionInfo at 200 with a coordinate
        // gives true; the same at 100, or a type other than 3, gives false. A device without
        // positionInfo counts its time as 0.
        return full["positionType"]?.asInt == 3 && fullTime > time && full.getAsJsonObject("coordinate") != null
    }

    private fun shownPosition(dev: JsonObject): JsonObject {
        // newerRoughPosition has just found fullPositionInfo, so this object is present.
        if (Api.showLBS && newerRoughPosition(dev)) return dev.getAsJsonObject("fullPositionInfo")
        return dev.getAsJsonObject("positionInfo") ?: JsonObject()
    }

    /** Draws every loaded device; the selected one carries its bubble. */
    private fun drawDevices(isMove: Boolean) {
        // One clear covers every marker; drawDev is then told not to clear, or it would wipe the
        // markers just added.
        bmapManager.clearAllOverlay()
        val selectedId = HomePageTabAction.devModel()["id"]?.asString ?: ""
        // The list index goes into each marker's click bundle, while the selected device uses its
        // own "position" field instead.
        for ((index, element) in HomePageTabAction.list.withIndex()) {
            val dev = element?.asJsonObject ?: continue
            // The selected device, matched by id, is left out here because drawDev draws it from
            // devModel() with its bubble.
            if ((dev["id"]?.asString ?: "") != selectedId) bmapManager.addMarker(deviceMarker(dev, index, false))
        }
        drawDev(isMove, false)
    }

    /**
     * Draws the selected device; isMove (or a first drawing) centres the map on it, or on the
     * user's own position when it has none.
     */
    private fun drawDev(isMove: Boolean, clear: Boolean = true) {
        if (clear) bmapManager.clearAllOverlay()
        val dev = HomePageTabAction.devModel()
        // An empty devModel() means no device is selected: no marker is drawn and the camera stays
        // put.
        if (dev.size() == 0) return
        val marker = bmapManager.addMarker(deviceMarker(dev, dev["position"]?.asInt ?: 0, true))
        markerAnimation = false
        if (isMove || !centred) {
            // Example: a selected device at 0,0 falls back to LocManager.latLng; if that is 0 too,
            // nothing moves and centred stays false, so the next drawing tries again.
            val lat = if (marker.lat != 0.0) marker.lat else LocManager.latLng.lat
            val lng = if (marker.lng != 0.0) marker.lng else LocManager.latLng.lng
            if (lat != 0.0 && lng != 0.0) {
                bmapManager.moveTo(lat, lng, 17f, true)
                centred = true
            }
        }
    }

    private fun deviceMarker(dev: JsonObject, index: Int, selected: Boolean): MarkerData {
        val coordinate = shownPosition(dev).getAsJsonObject("coordinate") ?: JsonObject()
        val lat = coordinate["lat"]?.asDouble ?: 0.0
        val lng = coordinate["lng"]?.asDouble ?: 0.0
        val deviceName = dev["deviceName"]?.asString ?: ""
        // The same head portrait rule as the track playback: a stationary device uses the _jz set.
        var networkStatus = dev["networkStatus"]?.asInt ?: 2
        // Any stationarySeconds value, even 0, forces networkStatus 0 for the icon only; the
        // bubble type below still reads the real networkStatus.
        if (dev["stationarySeconds"]?.asInt != null) {
            networkStatus = 0
        }
        val icon = BitmapFactory.decodeResource(
            context?.resources,
            MapData.headPortrait(networkStatus, dev["gender"]?.asInt ?: -1, dev["age"]?.asInt ?: -1)
        )
        // TRACK and ROUGH_POSITIONING bubbles take "red part,second part".
        var type = if ((dev["networkStatus"]?.asInt ?: 2) == 1) MyMapUtils.MarkerType.ONLINE else MyMapUtils.MarkerType.OFFLINE
        var title = deviceName
        // Tracking wins over rough positioning, and only the selected marker can show it, since
        // trackingEnd belongs to the selected device.
        if (selected && trackingEnd > 0) {
            type = MyMapUtils.MarkerType.TRACK
            title = "追踪中," + deviceName
        } else if (shownPosition(dev)["positionType"]?.asInt == 3) {
            type = MyMapUtils.MarkerType.ROUGH_POSITIONING
            title = "粗略定位," + deviceName
        }
        val deviceNumber = dev["deviceNumber"]?.asString ?: ""
        // Only the selected marker opens its bubble and may blink; the click bundle carries the
        // device number, list index and coordinate so a tap can find the device again.
        return MarkerData.build()
            .showInfoWindow(selected)
            .lat(lat).lng(lng)
            .icon(icon)
            .type(type)
            .title(title)
            // Bubble images are cached by iconName; the type keeps one device's bubbles apart.
            .iconName(deviceNumber + "," + MyMapUtils.markerTypeToStr(type) + "," + title)
            .isAnimation(selected && markerAnimation)
            .setBundle(MapClickModel.objToBundle(MapClickModel(deviceNumber, index, lat, lng, type, null)))
    }
}
