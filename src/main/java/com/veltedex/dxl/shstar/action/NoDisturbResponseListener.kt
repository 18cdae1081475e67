/*
 * Passes the outcome of a command loop back to the caller's listener on the main thread. On
 * success it delivers the reply object stored at construction, not the loop's own result.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class NoDisturbResponseListener(
    private val rl: HttpResponseListenerImpl<JsonObject>,
    private val jsonObj: JsonObject
) :
    HttpResponseListener<JsonObject> {
    override fun onResult(responseData: ResponseData<JsonObject>) {
        // The incoming responseData is ignored; jsonObj is what rl receives.
        Handler(Looper.getMainLooper()).post { rl.onResult(ResponseData(jsonObj))}
    }

    override fun onError(msg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(msg)
        }
    }

}
