/*
 * Relays a network call's outcome to an optional listener on the main thread, passing error text
 * through unchanged and wrapping a successful response, after a Gson serialize-then-parse pass, in
 * ResponseData.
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

class SetWhiteListCallback(val rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post({
            rl?.onError(errorMsg)
        })
    }

    override fun doResponse(jsonData: JsonObject?) {
        // With a null listener the conversion still runs, but nothing is delivered.
        val jsonObj: JsonObject = Gson().fromJson<JsonObject>(Gson().toJson(jsonData), object : TypeToken<JsonObject>() {

        }.type)
        Handler(Looper.getMainLooper()).post({
            rl?.onResult(ResponseData(jsonObj))
        })
    }
}
