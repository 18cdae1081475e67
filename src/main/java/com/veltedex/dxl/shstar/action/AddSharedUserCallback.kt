/*
 * Relays a request's outcome to an optional listener on the Android main thread. A success body is
 * deep-copied by serializing it with Gson and parsing it back. A failure message is forwarded
 * unchanged. Both paths post to a main-looper Handler, so the listener runs on the UI thread
 * whichever thread invoked the callback.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class AddSharedUserCallback(rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
        /**
         * Set once in init from the constructor argument; when it is null, every posted runnable
         * does nothing.
         */
        private val rl: HttpResponseListener<JsonObject>?

        public override fun doFailure(msg: String) {
            val uiHandler = Handler(Looper.getMainLooper())
            uiHandler.post { if (rl != null) rl.onError(msg) }
        }

        public override fun doResponse(`object`: JsonObject?) {
            // Copy the response into a new JsonObject via a Gson round trip
            val jsonObj1: JsonObject = Gson().fromJson(
                Gson().toJson(`object`),
                AddSharedUserJsonObjectType().type
            )

            val uiHandler = Handler(Looper.getMainLooper())
            uiHandler.post {
                if (rl != null) rl.onResult(
                    ResponseData<JsonObject>(jsonObj1)
                )
            }
        }

        init {
            this.rl = rl
        }
    }
