/*
 * Adapts an object-aware network callback to an optional listener, delivering every outcome on the
 * main thread. Success bodies are copied through a Gson round trip. Failures arrive either as a
 * message string or as a JsonObject, and each goes to the matching onError overload.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseObjListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallbackObj

class BindDeviceCallback(rl: HttpResponseObjListener<JsonObject>?) :
    RinCallbackObj<JsonObject>() {
    private val rl: HttpResponseObjListener<JsonObject>?

    override fun doFailure(msg: String) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onError(msg) }
    }

    override fun doResponse(`object`: JsonObject?) {
        // Copy the response into a new JsonObject via a Gson round trip
        val jsonObj1: JsonObject = Gson().fromJson<JsonObject>(
            Gson().toJson(`object`),
            BindDeviceJsonObjectType().type
        ) ?: JsonObject()

        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onResult(ResponseData<JsonObject>(jsonObj1)) }
    }

    override fun doFailure(`object`: JsonObject) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onError(`object`) }
    }

    init {
        this.rl = rl
    }
}
