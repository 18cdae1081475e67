/*
 * Handles the reply to a no-disturb request. A failure is posted to rl on the main thread. A reply
 * is reparsed as a JsonObject, and the id of its first "data" element is sent as "commandId" to
 * HomePageTabAction.instructionLoopSingle, together with a NoDisturbResponseListener that holds
 * the reply.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.RinCallback

class NoDisturbCallback (private val rl: HttpResponseListenerImpl<JsonObject>) :
    RinCallback<JsonObject>(){
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(jsonData: JsonObject?) {
        val gson = Gson()
        val returnObj: JsonObject =  gson.fromJson(gson.toJson(jsonData), NoDisturbJsonType().type)
        val jsonArray = returnObj.getAsJsonArray("data")
        // An absent or empty "data" array becomes an empty object here, so the command id sent is
        // an empty string.
        val jObj = jsonArray?.firstOrNull()?.asJsonObject ?: JsonObject()
        val json = JsonObject()
        json.addProperty("commandId",  jObj.get("id")?.asString ?: "")
        HomePageTabAction.instructionLoopSingle(json, NoDisturbResponseListener(rl, returnObj))
    }
}
