/*
 * On a successful poll, hands rl the stored first reply jsonObj instead of the polled data, posted
 * to the main thread. Errors follow the same path, and a null rl receives neither.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

class FamilyNumberResponseListener(val rl: HttpResponseListener<JsonObject>?, val jsonObj: JsonObject) :
    HttpResponseListener<JsonObject> {
    override fun onResult(responseData: ResponseData<JsonObject>) {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            rl?.onResult(com.veltedex.lib.net.ResponseData(jsonObj))
        }
    }

    override fun onError(msg: String) {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            rl?.onError(msg)
        }
    }
}
