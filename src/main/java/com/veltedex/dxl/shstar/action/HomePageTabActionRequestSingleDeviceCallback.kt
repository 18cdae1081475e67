/*
 * Refreshes one device. The reply's data object gets the same derived network status as in the
 * list callback. It then replaces its entry in HomePageTabAction.list and in both lookup indexes,
 * and becomes the current devModel. The listener receives the whole updated list wrapped as
 * data.content on the main looper.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class HomePageTabActionRequestSingleDeviceCallback(private val rl: HttpResponseListenerImpl<JsonObject>, private val deviceId: String, private val deviceNumber: String) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(fenceResponseData: JsonObject?) {

        val jsonObj: JsonObject = Gson().fromJson(Gson().toJson(fenceResponseData), HomePageTabActionRequestQueryDevicesJsonObjType().type)


        val currentTime = TimeUtil.getTimeLong()
        // A missing or non-object data field goes through doFailure, so the listener gets the
        // error message and nothing is cached.
        val dev = jsonObj.get("data") as? JsonObject ?: run {
            doFailure("请求异常，请重试")
            return
        }
        val baseMemberIsExpired = dev.get("baseMemberIsExpired")?.asBoolean ?: true
        val platinumMemberIsExpired = dev.get("platinumMemberIsExpired")?.asBoolean ?: true
        val networkStatusInit = dev.get("networkStatus")?.asLong == 1L // 只有在线才做逻辑计算状态
        if (networkStatusInit && (dev.get("activationTime")?.asLong ?: 0) > 0 && (dev.get("lastReportDataTime")?.asLong ?: 0) > 0) {
            if (currentTime - (dev.get("lastReportDataTime")?.asLong ?: 0) > 1000 * 60 * 30 && !(baseMemberIsExpired && platinumMemberIsExpired)) {
                dev.addProperty("networkStatus", 2)
            }
        }

        // The slot comes from the current devModel's position, not from this reply; for example,
        // position 3 overwrites list[3]. Without a position the list stays as it is.
        val position = HomePageTabAction.devModel.get("position")?.asString ?: ""
        if (position.isNotEmpty()) {
            dev.addProperty("position", position)
            HomePageTabAction.list[Integer.parseInt(position)] = dev
        }
        HomePageTabAction.devModelListId.add(deviceId, dev)
        HomePageTabAction.devModelListDeviceNumber.add(deviceNumber, dev)
        HomePageTabAction.devModel = dev
        // The shape {"data": {"content": [...]}} matches the list reply, so the listener can treat
        // it as a device-list result.
        val jsonObjList = JsonObject()
        val json = JsonObject()
        json.add("content", HomePageTabAction.list)
        jsonObjList.add("data", json)
        Handler(Looper.getMainLooper()).post {
            rl.onResult(ResponseData(jsonObjList))
        }
    }
}
