/*
 * Passes a location query's outcome to the listener unchanged, posting success and error onto the
 * main looper; a null listener drops both.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class HomePageTabActionQueryLocationCallback(private val rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(data))
        }
    }
}
