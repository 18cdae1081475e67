/*
 * Delivers the result of sending a phone auth code to the listener on the main thread. Because the
 * class extends RinCallbackObj, it overrides a JSON-object failure hook alongside the text failure
 * hook and the response hook.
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

class SendPhoneAuthCodeCallback(
    private val rl: HttpResponseListener<JsonObject>
) : RinCallbackObj<JsonObject>(){

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(json: JsonObject?) {
        val jsonStr = Gson().toJson(json)
        val jsonObj: JsonObject = Gson().fromJson<JsonObject>(
            jsonStr, object : TypeToken<JsonObject>() {}.type
        ) ?: JsonObject()

        Handler(Looper.getMainLooper()).post {
            rl.onResult(ResponseData(jsonObj))
        }
    }

    // Failures delivered as a JSON object are ignored
    override fun doFailure(errorMsg: JsonObject) {

    }

}
