/*
 * Handles one poll of a single command's status, then either polls again or ends the loop. The
 * shared HomePageTabAction.timer marks the loop as live while it is non-null. The final branches
 * cancel and clear the timer before posting the outcome on the main thread. The json, tipError and
 * time fields are carried only so the next poll can be issued with the same arguments.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

/**
 * 获取当前设备状态-轮询回调(非定位指令)
 */
class InstructionLoopSingleCallback(val rl: HttpResponseListener<JsonObject>,val json: JsonObject,val tipError: String,val time: Int,) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        // Once the timer has been cleared, late failures are dropped silently.
        if (HomePageTabAction.timer!=null){
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post { rl.onError(errorMsg) }
        }
    }

    override fun doResponse(jsonData: JsonObject?) {
        val jsonObj = Gson().fromJson<JsonObject>(
            Gson().toJson(jsonData), object : TypeToken<JsonObject>() {}.type
        )
        val data = jsonObj.getAsJsonObject("data")?: JsonObject()
        // An empty or missing data object neither polls again nor reports.
        if (data.size()>0){
            val commandStatus:Int= data["commandStatus"]?.asInt?: 0
            if (commandStatus == 0 ||
                commandStatus == 1 ||
                commandStatus == 2 ||
                commandStatus == 7 ||
                commandStatus == 8) {
                // For these statuses, a new poll is started only if the loop was not stopped in
                // the meantime.
                if (HomePageTabAction.timer!=null){
                    HomePageTabAction.instructionLoopSingle(json, tipError,rl,time)
                }
            } else if (commandStatus == 3) {
                if (HomePageTabAction.timer!=null){
                    HomePageTabAction.timer?.cancel()
                }
                // The timer is cleared even when it is already null, so later callbacks see the
                // loop as finished. The listener receives only the data object, not the whole
                // response.
                HomePageTabAction.timer=null
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { rl.onResult(ResponseData(data)) }
            } else{
                if (HomePageTabAction.timer!=null){
                    HomePageTabAction.timer?.cancel()
                }
                HomePageTabAction.timer=null
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { rl.onError(MapData.commandStatusName(commandStatus)) }
            }
        }
    }
}
