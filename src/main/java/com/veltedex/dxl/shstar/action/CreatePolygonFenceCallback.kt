/*
 * Passes a request's result to a required listener on the main thread, first copying the success
 * body through Gson serialization and parsing, and relaying failure messages as they arrive.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class CreatePolygonFenceCallback(private val rl: HttpResponseListenerImpl<JsonObject>) : RinCallback<JsonObject>() {

    public override fun doResponse(data: JsonObject?) {
        // Copy the response into a new JsonObject via a Gson round trip
        val jsonObj1: JsonObject = Gson().fromJson(
            Gson().toJson(data),
            CreatePolygonFenceJsonObjectType().type
        )

        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj1)) }
    }

    public override fun doFailure(msg: String) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { rl.onError(msg) }
    }

}
