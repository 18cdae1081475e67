/*
 * Turns a RinCallbackObj response into a JsonObject and hands it, or a string error, to a non-null
 * listener on the main thread.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallbackObj

class VerifyPhoneCallback(private val rl: HttpResponseListener<JsonObject>): RinCallbackObj<JsonObject>(){
    override fun doResponse(json: JsonObject?) {
        // Round-trips through Gson to build the result; a null json serializes to a JSON null,
        // parses back to null, and an empty JsonObject is delivered instead.
        var jsonResult: JsonObject = Gson().fromJson<JsonObject>(Gson().toJson(json), object :TypeToken<JsonObject>(){}.type) ?: JsonObject()
        Handler(Looper.getMainLooper()).post {
            rl.onResult(ResponseData(jsonResult))
        }
    }

    override fun doFailure(errorMsg: JsonObject) {

    }

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post{
            rl.onError(errorMsg)
        }
    }
}
