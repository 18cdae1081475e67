/*
 * Turns a response that issued a command into that command's final result. doResponse reads the id
 * of the first data element and passes it to HomePageTabAction.instructionLoopSingle. Whatever
 * that call reports then goes to the required listener. Each listener call, including an immediate
 * failure, is posted to the main looper, so it runs on the UI thread.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class TrackCallback(val rl: HttpResponseListenerImpl<JsonObject>) : RinCallback<JsonObject>() {

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post({
            rl.onError(errorMsg)
        })
    }

    override fun doResponse(jsonData: JsonObject?) {
        val jsonObj: JsonObject = Gson().fromJson<JsonObject>(Gson().toJson(jsonData), object : TypeToken<JsonObject>() {

        }.type)
        val jsonArray = jsonObj.getAsJsonArray("data")
        // Takes element 0 only if the array exists, is non-empty and holds an object there. For
        // example, data of [] or [7] yields null, which is replaced below.
        var jsonObj2 = jsonArray?.takeIf { it.size() > 0 }?.get(0)?.takeIf { it.isJsonObject }?.asJsonObject
        if (jsonObj2 == null) {
            jsonObj2 = JsonObject()
        }
        // Poll the issued command's result by its id
        val jsonObj3 = JsonObject()
        // A missing element or id gives an empty commandId string, so the poll still runs.
        jsonObj3.addProperty("commandId", jsonObj2?.get("id")?.asString ?: "")
        HomePageTabAction.instructionLoopSingle(jsonObj3, object : HttpResponseListener<JsonObject>  {

            override fun onResult(responseData: ResponseData<JsonObject>) {
                Handler(Looper.getMainLooper()).post({
                    // Forwards the poll's own payload in a fresh ResponseData, unlike the
                    // white-list callbacks, which return the original response.
                    rl.onResult(ResponseData(responseData.getmObject()))
                })
            }

            override fun onError(msg: String) {
                Handler(Looper.getMainLooper()).post({
                    rl.onError(msg)
                })
            }
        })
    }
}
