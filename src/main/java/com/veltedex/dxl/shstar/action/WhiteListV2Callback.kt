/*
 * Confirms a white-list command before reporting it. The id of the first data element is polled
 * through HomePageTabAction.instructionLoopSingle. When the poll succeeds, the optional listener
 * gets the original converted response. Both immediate and polled failures are passed on as error
 * text. Every delivery is posted to the main looper.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class WhiteListV2Callback(val rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post({
            rl?.onError(errorMsg)
        })
    }

    override fun doResponse(jsonData: JsonObject?) {
        val jsonObj: JsonObject = Gson().fromJson<JsonObject>(Gson().toJson(jsonData), object : TypeToken<JsonObject>() {

        }.type)
        val jsonArray = jsonObj.getAsJsonArray("data")
        // The size check guards get(0) on an empty array. A missing array or an empty one falls
        // through to the empty-object default, giving commandId "".
        var jsonObj2 = jsonArray?.takeIf { it.size() > 0 }?.get(0)?.asJsonObject
        if (jsonObj2 == null) {
            jsonObj2 = JsonObject()
        }
        // Poll the issued command's result by its id; on success the original response is delivered
        val jsonObj3 = JsonObject()
        jsonObj3.addProperty("commandId", jsonObj2?.get("id")?.asString ?: "")
        HomePageTabAction.instructionLoopSingle(jsonObj3, object : HttpResponseListener<JsonObject>  {

            override fun onResult(responseData: ResponseData<JsonObject>) {
                Handler(Looper.getMainLooper()).post({
                    // Returns jsonObj, captured before polling, rather than the poll's response
                    // data.
                    rl?.onResult(ResponseData(jsonObj))
                })
            }

            override fun onError(msg: String) {
                Handler(Looper.getMainLooper()).post({
                    rl?.onError(msg)
                })
            }
        })
    }
}
