/*
 * Relays the outcome of a password check from a RinCallback to an optional HttpResponseListener,
 * wrapping success data in ResponseData.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper

import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class VerifyCurrentConsumerPasswordCallback(private val rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    override fun doResponse(data: JsonObject?) {
        // Posted to the main looper so the listener may touch views; null data is still passed
        // into ResponseData and delivered.
        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(data))
        }
    }

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }
}
