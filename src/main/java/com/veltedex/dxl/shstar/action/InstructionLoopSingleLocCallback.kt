/*
 * Handles one poll after a location command. It marks stale online devices, compares the reported
 * fullPositionInfo.positionTime with the one cached in HomePageTabAction.devModel, and then either
 * ends the loop or polls again. The shared HomePageTabAction.timer is cancelled and cleared on
 * success. Every parsed device replaces devModel, so the next poll compares against it.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

/**
 * 执行定位指令-轮询回调
 */
class InstructionLoopSingleLocCallback(val rl: HttpResponseListener<JsonObject>,val json: JsonObject,val tipError: String,val time: Int,) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        if (HomePageTabAction.timer!=null){
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post { rl.onError(errorMsg) }
        }
    }

    override fun doResponse(jsonData: JsonObject?) {
        val jsonObj = Gson().fromJson<JsonObject>(
            Gson().toJson(jsonData), object : TypeToken<JsonObject>() {}.type
        )
        val currentTime=TimeUtil.getTimeLong()
        // A response without data returns here, with no new poll, no callback and no cache update.
        val dev=jsonObj.getAsJsonObject("data") ?: return
        //设备套餐状态
        val baseMemberIsExpired = dev["baseMemberIsExpired"]?.asBoolean?:true
        // Missing expiry flags default to true, meaning expired, which prevents the networkStatus
        // change below.
        val platinumMemberIsExpired = dev["platinumMemberIsExpired"]?.asBoolean?:true
        // 1800*1000 is thirty minutes in milliseconds. For example, a lastReportDataTime of
        // 1,000,000 and a currentTime of 2,900,000 differ by 1,900,000, so an online device with
        // an unexpired package is marked 2.
        if((dev["networkStatus"]?.asLong?:0)==1L &&
            (dev["activationTime"]?.asLong?:0)>0 &&
            (dev["lastReportDataTime"]?.asLong?:0)>0){
            //超过半个小时未上报数据
            if((currentTime-(dev["lastReportDataTime"]?.asLong?:0))>1800*1000) {
                //任一定位套餐未过期时，将网络状态置为2
                if (!baseMemberIsExpired || !platinumMemberIsExpired) {
                    dev.addProperty("networkStatus",2)
                }
            }
        }
        val fullPositionTime = dev.getAsJsonObject("fullPositionInfo")?.get("positionTime")?.asLong?:-1
        // With no cached device the old time is -1, so any non-negative new positionTime ends the
        // loop. If both times are missing, -1 > -1 is false and polling continues.
        val fullPositionTimeOld = HomePageTabAction.devModel?.getAsJsonObject("fullPositionInfo")?.get("positionTime")?.asLong?:-1
        // The loop finishes only when the new positionTime is greater than the cached one;
        // otherwise it polls again while the timer is non-null.
        if (fullPositionTime>fullPositionTimeOld){
            if (HomePageTabAction.timer!=null){
                HomePageTabAction.timer?.cancel()
            }
            HomePageTabAction.timer=null
            val mainHandler = Handler(Looper.getMainLooper())
            // The listener gets the original jsonData, while the networkStatus change was made on
            // the re-parsed tree.
            mainHandler.post { rl.onResult(ResponseData(jsonData)) }
        }else{
            if (HomePageTabAction.timer!=null){
                HomePageTabAction.instructionLoopSingle(json, tipError,rl,time)
            }
        }
        HomePageTabAction.devModel = dev
    }
}
