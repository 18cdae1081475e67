package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

/**
 * Forwards results and errors to rl on the main thread. A null rl drops both.
 */
class CommonDownResponseListener(private val rl: HttpResponseListener<JsonObject>?) :
    HttpResponseListener<JsonObject> {

    override fun onResult(responseData: ResponseData<JsonObject>) {
        Handler(Looper.getMainLooper()).post {
            // Passes on only the payload, wrapped in a new ResponseData.
            rl?.onResult(ResponseData(responseData.getmObject()))
        }
    }

    override fun onError(msg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(msg)
        }
    }
}
