/*
 * Relays the polling outcome to the caller's listener rl, posting both results and errors to the
 * main looper so rl runs on the UI thread; a null rl drops both.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

class CommonDownResponseListener(val rl: HttpResponseListener<JsonObject>?) :
    HttpResponseListener<JsonObject> {
    override fun onResult(responseData: ResponseData<JsonObject>) {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            // Only the payload object is carried into the new ResponseData wrapper.
            rl?.onResult(com.veltedex.lib.net.ResponseData(responseData.getmObject()))
        }
    }

    override fun onError(msg: String) {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            rl?.onError(msg)
        }
    }
}
