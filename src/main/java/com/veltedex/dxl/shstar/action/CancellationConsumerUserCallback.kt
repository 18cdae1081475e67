/*
 * Delivers a request's outcome to an optional listener by posting onto the main looper, so
 * listener code may touch the UI. The success body is passed along inside ResponseData without
 * being copied, and a null listener turns both callbacks into no-ops.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

/**
 * 用户注销回调
 */
class CancellationConsumerUserCallback(rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    private val rl: HttpResponseListener<JsonObject>?

    override fun doResponse(data: JsonObject?) {
        var jsonObj1 = data

        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onResult(ResponseData<JsonObject>(jsonObj1)) }
    }

    override fun doFailure(msg: String) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onError(msg) }
    }

    init {
        this.rl = rl
    }
}
