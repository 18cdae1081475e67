/*
 * Forwards a command loop's result or error to an optional listener, posting each one to the main
 * thread. A null listener drops both. A result is rewrapped in a new ResponseData around the same
 * object.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

class QueryLocationResponseListener(private val rl: HttpResponseListener<JsonObject>?) :
    HttpResponseListener<JsonObject> {
    override fun onResult(responseData: ResponseData<JsonObject>) {
        Handler(Looper.getMainLooper()).post {
            if (null != rl) rl.onResult(ResponseData(responseData.getmObject()))
        }
    }

    override fun onError(msg: String) {
        Handler(Looper.getMainLooper()).post {
            if (null != rl) rl.onError(msg)
        }
    }

}
