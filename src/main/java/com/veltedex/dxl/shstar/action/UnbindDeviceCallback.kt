/*
 * Passes the outcome of a device unbind request to an optional listener on the main thread. The
 * base type is RinCallback<JsonObject?>, so the response hook receives a nullable object, which is
 * reparsed before delivery.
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

class UnbindDeviceCallback(
    private val rl: HttpResponseListener<JsonObject>?
) : RinCallback<JsonObject?>(){

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(json: JsonObject?) {
        // Converting the object to a string and parsing it again gives the listener a separate
        // JsonObject with the same content.
        val jsonStr = Gson().toJson(json)
        val jsonObj: JsonObject = Gson().fromJson(
            jsonStr, object : TypeToken<JsonObject>() {}.type
        )

        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(jsonObj))
        }
    }

}
