/*
 * Parses a raw HTTP response body into a Gson JsonObject and hands it, or a failure message, to
 * the listener on the Android main thread.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.ResponseBody

class CurrentConsumerUserInfoCallback(private val rl: HttpResponseListener<JsonObject>):RinCallback<ResponseBody>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(data: ResponseBody?) {
        // The body is read with string(), which consumes it, so it can be read only once.
        val jsonObj: JsonObject = GsonUtils.fromJson<JsonObject>(data?.string(), object : TypeToken<JsonObject>() {}.type)
        Handler(Looper.getMainLooper()).post {
            rl.onResult(ResponseData(jsonObj))
        }
    }
}
