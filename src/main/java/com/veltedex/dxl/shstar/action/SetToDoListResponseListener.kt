/*
 * Relays the outcome of a command loop to an optional listener on the main thread. On success it
 * delivers the reply object captured at construction instead of the loop's result. A null listener
 * drops both outcomes.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

class SetToDoListResponseListener(
    private val rl: HttpResponseListener<JsonObject>?,
    private val jsonObj: JsonObject
) :
    HttpResponseListener<JsonObject> {
    override fun onResult(responseData: ResponseData<JsonObject>) {
        Handler(Looper.getMainLooper()).post { if (null != rl) rl.onResult(ResponseData(jsonObj)) }
    }

    override fun onError(msg: String) {
        Handler(Looper.getMainLooper()).post {
            if (null != rl) rl.onError(msg)
        }
    }

}
