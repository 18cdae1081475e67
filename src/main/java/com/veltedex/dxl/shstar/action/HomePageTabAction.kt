/*
 * Builds JSON request bodies and sends asynchronous HTTP calls for device lists, locations,
 * command polling, device models and bound Wi-Fi, then hands each reply to a callback that wraps
 * the caller's listener. The object keeps shared state across calls: the paging values, lookup
 * maps of devices by id and by number, the current selection `devModel`, and one polling `timer`
 * with the JSON to revoke. `devIdToModel` or `devNumberToModel` pick `devModel`, and
 * `isExpireTime`, `vipType`, `tvOnline` and the first `requestQueryDevices` read it. Command
 * polling starts the timer, and `timerStopCommandRevoke` stops it.
 */
package com.veltedex.dxl.shstar.action

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.data.MyAppUtils
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.HttpResponseObjListener
import java.math.BigDecimal
import java.util.Timer
import okhttp3.MediaType
import okhttp3.RequestBody

object HomePageTabAction {
    /**
     * 查询设备列表
     */
    fun requestQueryDevices(data: JsonObject, deviceNumber: String, rl: HttpResponseListenerImpl<JsonObject>) {
        // `ownerId` is added only when all three checks pass: `userType` is 1, `ownerId` is
        // non-empty, and it differs from `userId`.
        if (LoginData.userType == 1 && !LoginData.ownerId.isNullOrEmpty() && LoginData.ownerId != LoginData.userId) {
            data.addProperty("ownerId", LoginData.ownerId)
        }
        var deviceId = ""
        var devNo = ""
        // A selected device and an empty `deviceNumber` send a single-device request. Otherwise a
        // paged list is requested. After `clearData`, `devModel` is empty (size 0), so the list
        // branch is taken.
        if (devModel.size() > 0 && deviceNumber.isEmpty()) {
            deviceId = devModel.get("id")?.asString ?: ""
            devNo = devModel.get("deviceNumber")?.asString ?: ""
            val json = JsonObject()
            json.addProperty("deviceId", deviceId)
            // The body here holds only `deviceId`, so nothing in `data` is sent in this branch,
            // including any `ownerId` just added.
            val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(json))
            val map = HashMap<String, String>()
            // If `getApiService()` returns null, the safe calls skip `enqueue` and `rl` is never
            // invoked.
            HttpManager.getApiService()?.requestDevice(map, requestBody)?.enqueue(HomePageTabActionRequestSingleDeviceCallback(rl, deviceId, devNo))
        } else {
            // `addProperty` overwrites any `page` or `pageSize` already in `data` with the
            // object's current values, which default to 0 and 500.
            data.addProperty("page", page)
            data.addProperty("pageSize", pageSize)
            val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
            val map = HashMap<String, String>()
            HttpManager.getApiService()?.requestDevicesList(map, requestBody)?.enqueue(HomePageTabActionRequestQueryDevicesCallback(rl))
        }
    }

    /**
     * 查询设备列表
     */
    fun requestQueryDevices(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        if (LoginData.userType == 1 && !LoginData.ownerId.isNullOrEmpty() && LoginData.ownerId != LoginData.userId) {
            data.addProperty("ownerId", LoginData.ownerId)
        }
        /*搜索设备*/
        val deviceNo = data.get("deviceNumberKeyword")?.asString ?: ""
        data.addProperty("page", page)
        data.addProperty("pageSize", pageSize)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.requestDevicesList(map, requestBody)?.enqueue(HomePageTabActionQueryDevicesCallback(rl, deviceNo))
    }

    /**
     * 设备位置查询
     */
    fun queryLocation(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The body is `data` serialised as it is, with no owner or paging fields added.
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.queryLocation(map, requestBody)?.enqueue(HomePageTabActionQueryLocationCallback(rl))
    }


    var list: JsonArray = JsonArray()
    /**
     * New objects replace the old ones rather than being cleared, so anyone still holding an old
     * reference keeps its contents. `page`, `total` and `timer` are left as they are.
     */
    fun clearData() {
        list = JsonArray()
        devModel = JsonObject()
        devModelListId = JsonObject()
        devModelListDeviceNumber = JsonObject()
    }

    /**
     * There is only one polling timer, shared by `instructionLoopSingle` and
     * `instructionLoopSingleLoc`. Null means no loop is running.
     */
    var timer: Timer? = null
    var page: Int = 0
    var total: Int = 0
    /**
     * These are lookup tables keyed by device id and by device number. Each value is a device
     * JsonObject.
     */
    var devModelListId = JsonObject()
    var devModelListDeviceNumber = JsonObject()
    var devModel = JsonObject()
    /**
     * Besides returning the match, this replaces the shared `devModel`. An unknown id stores an
     * empty object, which later reads treat as having no data.
     */
    fun devIdToModel(id: String): JsonObject {
        devModel = devModelListId.getAsJsonObject(id) ?: JsonObject()
        return devModel
    }

    fun devNumberToModel(deviceNumber: String): JsonObject {
        devModel = devModelListDeviceNumber.getAsJsonObject(deviceNumber) ?: JsonObject()
        return devModel
    }

    fun devModel() = devModel
    var pageSize = 500
    /**
     * The result is true only when both memberships are expired and at least one expiry time is
     * positive. Missing flags count as expired. For example, an empty `devModel` gives flags
     * true/true with times 0, so the result is false. Flags true/true with `baseMemberExpiredTime`
     * 5 give true.
     */
    fun isExpireTime(): Boolean {
        val baseMemberIsExpired = devModel.get("baseMemberIsExpired")?.asBoolean ?: true
        val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true
        val baseMemberExpiredTime = devModel.get("baseMemberExpiredTime")?.asLong ?: 0
        val platinumMemberExpiredTime = devModel.get("platinumMemberExpiredTime")?.asLong ?: 0
        if (baseMemberIsExpired && platinumMemberIsExpired && (baseMemberExpiredTime > 0 || platinumMemberExpiredTime > 0)) {
            return true
        }
        return false
    }

    /**
     * The codes are: 0 when only the base membership is active, 1 when only platinum is active, 2
     * when both are active, and -1 when neither is. Missing flags count as expired, so an empty
     * `devModel` gives -1.
     */
    fun vipType(): Int {
        val baseMemberIsExpired = devModel.get("baseMemberIsExpired")?.asBoolean ?: true
        val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!baseMemberIsExpired && platinumMemberIsExpired) { // 普通会员
            return 0
        } else if (baseMemberIsExpired && !platinumMemberIsExpired) {// 铂金会员
            return 1
        } else if (!baseMemberIsExpired && !platinumMemberIsExpired) { // 都有
            return 2
        }
        return -1
    }


    /**
     * 设备在线判断 0-未知 1-在线 2-离线 3-未联网 4-过期 5-已激活未上线
     */
    fun tvOnline(context: Context?, returnData: JsonObject?, tv: TextView?): Int {
        // Null `returnData`, or a `networkStatus` other than 1 or 2, leaves status 0 with only the
        // default background set.
        var carStatus = 0
        tv?.setBackgroundResource(R.drawable.loc_tv_online3)
        if (returnData != null && (returnData.get("networkStatus")?.asInt ?: 0) == 1) {
            if (isExpireTime()) {
                tv?.setTextColor(Color.argb(60, 0, 0, 1))
                tv?.text = "已过期"
                carStatus = 4
            } else {
                // A present `stationarySeconds` means the device is online but still, shown in
                // red. Without it, the green online label is shown.
                if (returnData.get("stationarySeconds")?.asInt != null) {
                    val seconds = returnData.get("stationarySeconds")?.asInt ?: 0
                    val minutes = seconds.toDouble() / 60
                    // Values are truncated at each unit. For example, 5400 s is 90 min, which is
                    // 1.5 h, shown as "静止>1小时". 90000 s is 25 h, shown as "静止>1天". 30 s is 0.5
                    // min, shown as "静止<1分钟".
                    if (minutes > 60) {
                        val hours = minutes / 60
                        if (hours < 24) {
                            tv?.text = "静止>" + hours.toInt() + "小时"
                        } else {
                            val days = hours / 24
                            tv?.text = "静止>" + days.toInt() + "天"
                        }
                    } else if (minutes >= 1) {
                        tv?.text = "静止>" + minutes.toInt() + "分钟"
                    } else {
                        tv?.text = "静止<1分钟"
                    }
                    tv?.setTextColor(Color.parseColor("#FF0000"))
                    tv?.setBackgroundResource(R.drawable.loc_tv_online2)
                } else {
                    // `context` and its resources must be non-null here, because `!!` throws
                    // otherwise.
                    tv?.setTextColor(context?.resources?.getColor(R.color.green)!!)
                    tv?.text = MapData.networkStatus(returnData.get("networkStatus")?.asInt ?: 0)
                    tv?.setBackgroundResource(R.drawable.loc_tv_online1)
                }
                // Both the stationary case and the online case report status 1.
                carStatus = 1
            }
        } else if (returnData != null && (returnData.get("networkStatus")?.asInt ?: 0) == 2) {
            val positionTime = returnData.get("lastReportDataTime")?.asLong
            // A null or non-positive last report time is treated as never having come online.
            if (positionTime == null || positionTime <= 0) {//从未上线过
                tv?.setTextColor(Color.argb(60, 0, 0, 1))
                if (returnData.get("activationTime")?.asLong == null) {
                    tv?.text = "设备未联网"
                    carStatus = 3
                } else {
                    val rr = returnData.get("activationTime")?.asLong
                    // `getGapCount` gets the activation time first and the current time second,
                    // the reverse of the order used for the offline duration below.
                    val hh = MyAppUtils.getGapCount(rr?.toDouble() ?: 0.0, com.veltedex.lib.net.TimeUtil.getTimeLong().toDouble())
                    val multiply = hh.multiply(BigDecimal(60))
                    // Multiplying by 60 keeps the sign, so this branch is taken exactly when `hh`
                    // is positive.
                    if (multiply > BigDecimal(0)) {// 已激活但仍未上线，视为未联网
                        tv?.text = "设备未联网"
                        carStatus = 3
                    } else {
                        if (isExpireTime()) {
                            tv?.text = "已过期"
                            carStatus = 4
                        } else {
                            // In this branch `lastReportDataTime` is null or ≤ 0, so `loc` is 0
                            // (status 5) unless the stored value is negative, which gives status
                            // 4.
                            val loc = returnData.get("lastReportDataTime")?.asLong ?: 0
                            if (loc == 0L) {
                                carStatus = 5
                                tv?.text = "已激活未上线"
                            } else {
                                carStatus = 4
                                tv?.text = "已过期"
                            }
                        }
                    }
                }
            } else {
                if (isExpireTime()) {
                    tv?.setTextColor(Color.argb(60, 0, 0, 1))
                    tv?.text = "已过期"
                    carStatus = 4
                } else {
                    tv?.setTextColor(Color.parseColor("#999999"))
                    // For example, 0.5 h shows "离线>30分钟", 5.7 h shows "离线>5小时", and 50 h shows
                    // "离线>2天" (50/24 truncated).
                    val hour = MyAppUtils.getGapCount(com.veltedex.lib.net.TimeUtil.getTimeLong().toDouble(), positionTime.toDouble()).toDouble()
                    if (hour < 1) {//小于1小时 显示分钟
                        tv?.text = "离线>" + (hour * 60).toLong() + "分钟"
                    }
                    else if (hour < 24) {//显示小时
                        tv?.text = "离线>" + hour.toLong() + "小时"
                    }
                    else {//大于等于24小时 显示天
                        tv?.text = "离线>" + (hour / 24).toLong() + "天"
                    }
                    carStatus = 2
                }
            }
        }
        return carStatus
    }


    /**
     * Setting `timer` to null lets the next polling call start a fresh timer. The revoke uses
     * `jsonRevoke`, the JSON saved when the timer last started, or an empty object if none ever
     * did.
     */
    fun timerStopCommandRevoke() {
        timer?.cancel()
        timer = null
        CommandIssuingAction.commandRevoke(jsonRevoke, HomePageTabActionTimerStopCommandRevokeListener())
    }

    /**
     * This is set when the object is first used and reset each time a new polling timer starts.
     */
    var timeStart = TimeUtil.getTimeLong()
    var jsonRevoke = JsonObject()
    fun instructionLoopSingle(json: JsonObject, rl: HttpResponseListener<JsonObject>) {
        // Uses an empty error tip and a `time` value of 10.
        instructionLoopSingle(json, "", rl, 10)
    }

    /**
     * 指令轮询，单个设备
     */
    fun instructionLoopSingle(json: JsonObject, tipError: String, rl: HttpResponseListener<JsonObject>, time: Int) {
        // The timer starts only when none is running. Repeat calls still send a query, but they
        // keep the first `jsonRevoke` and do not schedule a second task.
        if (timer == null) {
            jsonRevoke = json
            timer = Timer()
            timeStart = TimeUtil.getTimeLong()
            // The task runs immediately and then every 1000 ms until the timer is cancelled.
            timer?.schedule(InstructionLoopSingleTask(time, tipError, rl), 0, 1000)
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString())
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.queryDeviceCmd(map, requestBody)?.enqueue(
            InstructionLoopSingleCallback(rl, json, tipError, time)
        )
    }

    /**
     * This is a one-off paged command query with no timer. `rl` may be null.
     */
    fun instructionLoop(json: JsonObject, rl: HttpResponseObjListener<JsonObject>?) {
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString())
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.pagingQueryDeviceCmds(map, requestBody)
            ?.enqueue(InstructionLoopCallback(rl))
    }

    /**
     * 指令轮询，单个设备 位置使用
     */
    fun instructionLoopSingleLoc(json: JsonObject, tipError: String, rl: HttpResponseListener<JsonObject>, time: Int) {
        // This shares `timer` with `instructionLoopSingle`. If that loop is already running, no
        // location task is scheduled and only the request below is sent.
        if (timer == null) {
            jsonRevoke = json
            timer = Timer()
            timeStart = TimeUtil.getTimeLong()
            timer?.schedule(InstructionLoopSingleLocTask(time, tipError, rl), 0, 1000)
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString())
        val map = HashMap<String, String>()
        // Polling here uses the single-device endpoint, as `requestQueryDevices` does, rather than
        // `queryDeviceCmd`.
        HttpManager.getApiService()?.requestDevice(map, requestBody)?.enqueue(
            InstructionLoopSingleLocCallback(rl, json, tipError, time)
        )
    }


    fun queryDeviceModel(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        // The listener may be null, and it is passed to the callback as it is.
        HttpManager.getApiService()?.queryDeviceModel(map, requestBody)
            ?.enqueue(HomePageTabActionQueryDeviceModelCallback(rl))
    }

    /**
     * 获取设备绑定的wifi
     */
    fun listDeviceBindWifi(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        // As with the other calls, nothing is sent when `getApiService()` returns null.
        HttpManager.getApiService()?.listDeviceBindWifi(map, requestBody)
            ?.enqueue(ListDeviceBindWifiCallback(rl))
    }

}
