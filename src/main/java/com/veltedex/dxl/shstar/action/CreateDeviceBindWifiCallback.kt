/*
 * Runs after the bind-Wi-Fi create request returns: doResponse reads the first data entry's id and
 * hands it to HomePageTabAction.instructionLoopSingle, with a CreateDeviceBindWifiResponseListener
 * around rl that receives the outcome. Failures skip polling and reach rl on the main thread.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.RinCallback

class CreateDeviceBindWifiCallback(val rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(jsonData: JsonObject?) {
        val gson = Gson()
        // The Gson round trip yields a new JsonObject holding jsonData's content.
        val cres = gson.fromJson(
            gson.toJson(jsonData),
            CreateDeviceBindWifiJsonObjType().type
        ) as JsonObject
        var dataArray: JsonArray? = cres.getAsJsonArray("data")
        // No data array, or a zero-length one, leaves jsonObj empty, so the command id sent is "".
        var jsonObj = if (dataArray!= null && dataArray.size() > 0){
            dataArray[0]?.asJsonObject
        } else {
            null
        }
        if (jsonObj == null) {
            jsonObj = JsonObject()
        }
        val commandJson = JsonObject()
        // An id of 12 or "12" both become "12" via asString; a missing id becomes "".
        commandJson.addProperty("commandId", jsonObj.get("id")?.asString?:"")
        // poll the issued command's result by its id
        HomePageTabAction.instructionLoopSingle(commandJson, CreateDeviceBindWifiResponseListener(rl))
    }

}
