/*
 * Forwards a JsonObject response, or a failure message, to an optional listener on the Android
 * main thread; a null listener drops both silently.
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

class ListFamilyMemberCallback(private val rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        // Serializing and reparsing builds a separate JsonObject tree, so the listener does not
        // share the instance passed in.
        val jsonStr = Gson().toJson(data)
        var jsonObj: JsonObject = Gson().fromJson<JsonObject>(jsonStr, object : TypeToken<JsonObject>() {}.type)
        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(jsonObj))
        }
    }

}
