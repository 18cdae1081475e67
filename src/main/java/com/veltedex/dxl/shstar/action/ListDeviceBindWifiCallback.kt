/*
 * Forwards the bound-device list response to an optional listener on the main thread. Failures
 * arrive as their message, and successes are re-parsed through Gson and wrapped in ResponseData.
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

/**
 * 绑定的设备列表
 */
class ListDeviceBindWifiCallback(val rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post { rl?.onError(errorMsg) }
    }

    override fun doResponse(json: JsonObject?) {
        val jsonObj = Gson().fromJson<JsonObject>(
            Gson().toJson(json), object : TypeToken<JsonObject>() {}.type
        )
        val mainHandler = Handler(Looper.getMainLooper())
        // The body is not inspected, so whatever the server returned reaches onResult.
        mainHandler.post { rl?.onResult(ResponseData(jsonObj)) }
    }
}
