/*
 * Relays the paged device-share reply to an optional listener. Both success and failure are posted
 * to the main thread, and nothing happens if the listener is null.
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

class PagingDeviceShareRequestCallback(private val rl: HttpResponseListener<JsonObject>?) :
    RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(json: JsonObject?) {
        // Serialising and parsing back through Gson gives the listener a separate copy of the
        // reply tree.
        val jsonObj = Gson().fromJson<JsonObject>(
            Gson().toJson(json),
            object : TypeToken<JsonObject>() {}.type
        )
        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(jsonObj))
        }
    }
}
