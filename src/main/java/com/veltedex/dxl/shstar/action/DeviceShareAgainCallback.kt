/*
 * Forwards the response of a repeated device-share request to an optional listener, posting either
 * the error text or the unmodified JSON body to the main thread.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class DeviceShareAgainCallback(
    private val rl: HttpResponseListener<JsonObject>?
) : RinCallback<JsonObject>(){

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        // The task is posted even when the listener is null, and the safe call then makes it do
        // nothing.
        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(data))
        }
    }

}
