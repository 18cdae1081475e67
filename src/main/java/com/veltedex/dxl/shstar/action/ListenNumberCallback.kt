/*
 * Handles a listen-number request's reply: it pulls the first data entry's id, polls with it via
 * HomePageTabAction.instructionLoopSingle and passes the parsed reply to
 * ListenNumberResponseListener for delivery to rl. Unlike the other callbacks, rl is non-null
 * here, so failures always reach it on the main thread.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.RinCallback

class ListenNumberCallback(val rl: HttpResponseListener<JsonObject>) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(jsonData: JsonObject?) {
        val gson = Gson()
        // The Gson round trip produces a new JsonObject matching jsonData.
        val cres = gson.fromJson(
            gson.toJson(jsonData),
            ListenNumberJsonObjType().type
        ) as JsonObject
        var dataArray: JsonArray? = cres.getAsJsonArray("data")
        // A missing or zero-length data array gives an empty object, so the command id is "".
        var jsonObj = if (dataArray!= null && dataArray.size() > 0){
            dataArray[0]?.asJsonObject
        } else {
            null
        }
        if (jsonObj == null) {
            jsonObj = JsonObject()
        }
        val commandJson = JsonObject()
        // An id of 3 is sent as commandId "3"; no id sends "".
        commandJson.addProperty("commandId", jsonObj.get("id")?.asString?:"")
        // poll the issued command's result by its id
        HomePageTabAction.instructionLoopSingle(commandJson, ListenNumberResponseListener(rl, cres))
    }

}
