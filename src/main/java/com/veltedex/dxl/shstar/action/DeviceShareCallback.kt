/*
 * Reports a device-share request to an optional listener on the main thread. Failures arrive as
 * text, and successes arrive as a reparsed copy of the JSON body wrapped in ResponseData.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class DeviceShareCallback(
    private val rl: HttpResponseListener<JsonObject>?
) : RinCallback<JsonObject>(){

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(json: JsonObject?) {
        // The toJson/fromJson round trip builds a separate JsonObject tree, so any change the
        // listener makes does not reach the object given to doResponse.
        val jsonStr = Gson().toJson(json)
        val jsonObj: JsonObject = Gson().fromJson(
            jsonStr, object : TypeToken<JsonObject>() {}.type
        )

        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(jsonObj))
        }
    }

}
