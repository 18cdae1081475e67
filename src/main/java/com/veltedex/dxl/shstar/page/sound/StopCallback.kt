/*
 * Used for a stop request, where a success needs no handling and only an error message is shown as
 * a toast.
 */
package com.veltedex.dxl.shstar.page.sound

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class StopCallback(lifecycle: Lifecycle) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
    }
}
