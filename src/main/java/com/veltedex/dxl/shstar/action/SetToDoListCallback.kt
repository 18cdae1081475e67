/*
 * Handles the reply to a to-do list request. A failure is posted to the optional rl on the main
 * thread. A reply is reparsed, and the id of its first "data" element is sent as "commandId" to
 * HomePageTabAction.instructionLoopSingle.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.RinCallback

class SetToDoListCallback(private val rl: HttpResponseListener<JsonObject>?) :
    RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            if (null != rl) rl.onError(errorMsg)
        }
    }

    override fun doResponse(jsonData: JsonObject?) {
        val gson = Gson()
        val returnObj: JsonObject =
            gson.fromJson(gson.toJson(jsonData), SetToDoListJsonType().type)
        val jsonArray = returnObj.getAsJsonArray("data")
        // The size check sends an empty array down the same fallback as a missing one, giving an
        // empty-string command id.
        val jObj = jsonArray?.takeIf { it.size() > 0 }?.get(0)?.asJsonObject ?: JsonObject()
        val json = JsonObject()
        json.addProperty("commandId", jObj.get("id")?.asString ?: "")
        // returnObj is handed along so that the caller later receives this reply rather than the
        // loop's result.
        HomePageTabAction.instructionLoopSingle(json, SetToDoListResponseListener(rl, returnObj))
    }

}
