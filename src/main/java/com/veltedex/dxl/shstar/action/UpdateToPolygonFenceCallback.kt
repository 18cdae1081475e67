/*
 * Sends the result of converting a fence to a polygon to a non-null listener on the main thread.
 * Failures deliver the error message, and successes deliver a reparsed copy of the JSON body
 * inside ResponseData.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class UpdateToPolygonFenceCallback(
    private val rl: HttpResponseListenerImpl<JsonObject>
) : RinCallback<JsonObject>(){

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        // Going through a JSON string yields a new JsonObject tree, so the object handed to
        // onResult is independent of the one doResponse received.
        val jsonStr = Gson().toJson(data)
        val jsonObj: JsonObject = Gson().fromJson(
            jsonStr, object : TypeToken<JsonObject>() {}.type
        )

        Handler(Looper.getMainLooper()).post {
            rl.onResult(ResponseData(jsonObj))
        }
    }

}
