/*
 * Handles the reply to a location query. It sends HomePageTabAction.instructionLoopSingleLoc a
 * request with the first "data" element's id and the current device's id, plus a tip text and a
 * QueryLocationResponseListener. The shared Api.timeIntervalCur records when waiting for a fresh
 * position began, and it decides whether the weak-signal tip is still passed on.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.RinCallback

class QueryLocationCallback(private val rl: HttpResponseListener<JsonObject>?) :
    RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(jsonData: JsonObject?) {
        val gson = Gson()
        val returnObj: JsonObject =  gson.fromJson(gson.toJson(jsonData), QueryLocationJsonType().type)
        val jsonArray = returnObj.getAsJsonArray("data")
        // An absent or empty "data" array gives an empty object, so "commandId" is sent as an
        // empty string.
        val jObj = jsonArray?.takeIf { it.size() > 0 }?.get(0)?.asJsonObject ?: JsonObject()
        val json = JsonObject()
        val tipMsgBase = "当前GPS卫星信号弱，定位成功后会自动刷新位置，请稍后..."
        var tipMsgStr = tipMsgBase
        val commandId = jObj.get("id")?.asString
        val devModel = HomePageTabAction.devModel()
        val deviceId = devModel.get("id")?.asString ?: ""
        json.addProperty("commandId", commandId?:"")
        json.addProperty("deviceId", deviceId)

        val deviceLoaction = devModel?.getAsJsonObject("fullPositionInfo")?: JsonObject()
        // A missing fullPositionInfo or positionTime gives -1, which never resets the timer.
        val positionTime = deviceLoaction?.get("positionTime")?.asLong?:-1L
        // A newer position resets the timer; after 120 s of waiting the weak-signal tip is dropped
        if (positionTime > 0 && positionTime > Api.timeIntervalCur) Api.timeIntervalCur = 0
        if (Api.timeIntervalCur > 0){
            // For example, a start of 1,000,000 and a current time of 1,125,000 give a tcount of
            // 125,000, which is 125 after dividing by 1000, so the tip is emptied. At 1,060,000
            // the tip is kept.
            val tcount = TimeUtil.getTimeLong() - Api.timeIntervalCur
            if(tcount/1000 >=120) tipMsgStr =""
        }else if (Api.timeIntervalCur == 0L){
            // This branch runs on the first call or right after a reset, so a newer position
            // restarts the 120 s count within the same call. A negative value matches neither
            // branch.
            Api.timeIntervalCur = TimeUtil.getTimeLong()
        }
        HomePageTabAction.instructionLoopSingleLoc(json, tipMsgStr,
            QueryLocationResponseListener(rl), 30)
    }

}
