/*
 * Both callbacks are empty, so the reply and any error message are discarded without feedback to
 * the user.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class SimCardListener(lifecycle : Lifecycle) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnResult(responseData: ResponseData<JsonObject>) {
    }

    override fun doOnError(msg: String) {
    }

}
