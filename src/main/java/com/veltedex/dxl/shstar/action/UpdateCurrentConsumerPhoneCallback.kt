/*
 * Hands the response of a phone-number update to an optional listener, posting either the error
 * text or the JSON body as received to the main thread without reparsing it.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class UpdateCurrentConsumerPhoneCallback(
    private val rl: HttpResponseListener<JsonObject>?
) : RinCallback<JsonObject>(){

    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        // Posting through the main looper makes the listener run on the main thread, whichever
        // thread calls doResponse.
        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(data))
        }
    }

}
