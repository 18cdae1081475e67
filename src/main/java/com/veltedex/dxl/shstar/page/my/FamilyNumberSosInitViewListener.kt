/*
 * Handles the reply to the newest family-number command query started in the activity's initView.
 * Errors are shown as a short toast, and a result is read down to its data object, with empty
 * objects used when parts are missing.
 */
package com.veltedex.dxl.shstar.page.my

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class FamilyNumberSosInitViewListener(lifecycle: Lifecycle) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        val jsonObj: JsonObject = (responseData.getmObject() ?: JsonObject())
        val data: JsonObject = (jsonObj.getAsJsonObject("data") ?: JsonObject())
    }
}
