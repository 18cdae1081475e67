/*
 * Forwards every outcome of an object-aware request to a required, non-null listener on the main
 * thread. Successful bodies are cloned through Gson using the matching type token. Failure strings
 * and failure JsonObjects go to the two onError overloads.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseObjListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallbackObj

class CancellationConsumerUserObjCallback(private val rl: HttpResponseObjListener<JsonObject>) : RinCallbackObj<JsonObject>() {

    public override fun doResponse(`object`: JsonObject?) {
        // Copy the response into a new JsonObject via a Gson round trip
        val jsonObj1: JsonObject = Gson().fromJson<JsonObject>(
            Gson().toJson(`object`),
            CancellationConsumerUserJsonObjectType().type
        ) ?: JsonObject()

        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj1)) }
    }

    public override fun doFailure(msg: String) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { rl.onError(msg) }
    }

    public override fun doFailure(`object`: JsonObject) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { rl.onError(`object`) }
    }
}
