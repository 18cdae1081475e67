/*
 * Processes the paged device list on a background thread. Each device gets a derived network
 * status and its position, and is indexed by id and by deviceNumber in HomePageTabAction. The
 * saved device id picks the current devModel. The list, page and total are then stored, and the
 * parsed reply is posted to the listener on the main looper.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import kotlin.concurrent.thread

class HomePageTabActionRequestQueryDevicesCallback(private val rl: HttpResponseListenerImpl<JsonObject>) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        thread {
            // Round-tripping through Gson builds a new JsonObject, so the edits below leave the
            // object passed in untouched; a null reply becomes an empty object.
            val jsonObj: JsonObject = Gson().fromJson(Gson().toJson(data ?: JsonObject()), HomePageTabActionRequestQueryDevicesJsonObjType().type)

            val currentTime = TimeUtil.getTimeLong()
            val devicesArr = jsonObj.getAsJsonObject("data")?.getAsJsonArray("content") ?: JsonArray()
            for ((index, x) in devicesArr.withIndex()) {
                val dev = x.asJsonObject ?: JsonObject()
                val baseMemberIsExpired = dev.get("baseMemberIsExpired")?.asBoolean ?: true
                val platinumMemberIsExpired = dev.get("platinumMemberIsExpired")?.asBoolean ?: true
                val networkStatusInit = dev.get("networkStatus")?.asLong == 1L // 只有在线才做逻辑计算状态
                if (networkStatusInit && (dev.get("activationTime")?.asLong ?: 0) > 0 && (dev.get("lastReportDataTime")?.asLong ?: 0) > 0) {
                    // An online device is set to status 2 when its last report is more than
                    // 1,800,000 behind currentTime and at least one membership is unexpired. A
                    // missing membership field counts as expired. For example, a gap of 2,000,000
                    // with an active base membership gives 2, while both memberships expired keeps
                    // 1.
                    if (currentTime - (dev.get("lastReportDataTime")?.asLong ?: 0) > 1000 * 60 * 30 && !(baseMemberIsExpired && platinumMemberIsExpired)) {
                        dev.addProperty("networkStatus", 2)
                    }
                }
                // The stored index lets the single-device refresh replace this entry in the list
                // later.
                dev.addProperty("position", index)
                if (dev["id"]?.asString ?: "" == LoginData.getDevId()) {
                    HomePageTabAction.devModel = dev
                }
                HomePageTabAction.devModelListId.add(dev.asJsonObject["id"]?.asString ?: "", dev)
                HomePageTabAction.devModelListDeviceNumber.add(dev.asJsonObject["deviceNumber"]?.asString ?: "", dev)
            }
            HomePageTabAction.list = devicesArr
            HomePageTabAction.page = jsonObj.get("paging")?.asJsonObject?.get("page")?.asInt ?: 0
            HomePageTabAction.total = jsonObj.get("totalElements")?.asInt ?: 0
            // When no device matched the saved id, that id is cleared and the first device becomes
            // current.
            if (HomePageTabAction.devModel.size() == 0 && HomePageTabAction.list.size() > 0) {
                LoginData.setDevId("", "")
                HomePageTabAction.devModel = HomePageTabAction.list[0]?.asJsonObject ?: JsonObject()
            }
            Handler(Looper.getMainLooper()).post {
                rl.onResult(ResponseData(jsonObj))
            }
        }
    }
}
