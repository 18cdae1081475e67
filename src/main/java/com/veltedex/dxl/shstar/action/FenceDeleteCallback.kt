/*
 * Relays a request's outcome to an optional listener on the main thread. Success bodies are passed
 * through unchanged inside ResponseData, and failure messages are forwarded as strings.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

/**
 * 删除围栏回调
 */
class FenceDeleteCallback(rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    private val rl: HttpResponseListener<JsonObject>?

    override fun doFailure(msg: String) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onError(msg) }
    }

    override fun doResponse(data: JsonObject?) {
        var jsonObj1 = data
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onResult(ResponseData<JsonObject>(jsonObj1)) }
    }

    init {
        this.rl = rl
    }
}
