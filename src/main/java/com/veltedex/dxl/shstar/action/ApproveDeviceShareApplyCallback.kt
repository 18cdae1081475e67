/*
 * Forwards a request's result to an optional listener on the main thread, passing the response
 * object along as received, without copying it. Failure messages go to onError, and successes are
 * wrapped in ResponseData for onResult.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class ApproveDeviceShareApplyCallback(rl: HttpResponseListener<JsonObject>?) :
    RinCallback<JsonObject>() {
    private val rl: HttpResponseListener<JsonObject>?


    override fun doFailure(msg: String) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onError(msg) }
    }

    override fun doResponse(data: JsonObject?) {
        var jsonObj1 = data

        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post {
            if (rl != null) rl.onResult(
                ResponseData(jsonObj1)
            )
        }
    }

    init {
        this.rl = rl
    }
}
