/*
 * Handles the reply to a student-info request. A failure is posted to the optional rl on the main
 * thread. A reply is reparsed, and the id of its first "data" element, or an empty string when
 * there is none, goes as "commandId" to HomePageTabAction.instructionLoopSingle.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.RinCallback

class SetStudentInfoCallback(private val rl: HttpResponseListener<JsonObject>?) :
    RinCallback<JsonObject>(){
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(jsonData: JsonObject?) {
        val gson = Gson()
        val returnObj: JsonObject =  gson.fromJson(gson.toJson(jsonData), SetStudentInfoJsonType().type)
        val jsonArray = returnObj.getAsJsonArray("data")
        val jObj = jsonArray?.firstOrNull()?.asJsonObject ?: JsonObject()
        val json = JsonObject()
        json.addProperty("commandId",  jObj.get("id")?.asString ?: "")
        // Unlike the no-disturb and to-do callbacks, here the loop's own result reaches rl, not
        // this reply.
        HomePageTabAction.instructionLoopSingle(json, SetStudentInfoResponseListener(rl))
    }
}
