/*
 * Hands a request's success body or failure message to an optional listener, always by posting to
 * the main-looper Handler. The body is not copied, and with a null listener the posted work does
 * nothing.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class ChangeUserPwdCallback(rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    private val rl: HttpResponseListener<JsonObject>?

    override fun doFailure(msg: String) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onError(msg) }
    }

    override fun doResponse(data: JsonObject?) {
        var jsonObj1 = data

        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onResult(ResponseData<JsonObject>(jsonObj1)) }
    }

    init {
        this.rl = rl
    }
}
