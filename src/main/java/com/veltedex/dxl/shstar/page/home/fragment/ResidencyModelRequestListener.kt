/*
 * Handles an HTTP response whose payload is a JSON object and stores its "data" member in
 * GridViewAdpater.Tn.queryResidencyModelData for other code to read.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.page.home.adapter.GridViewAdpater
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class ResidencyModelRequestListener(
    lifecycle: Lifecycle?
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {

    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        val jsonObj = responseData.getmObject() ?: JsonObject()
        val data = jsonObj.getAsJsonObject("data") ?: JsonObject()
        // If the response body or its "data" member is absent, an empty JsonObject is stored here
        // instead of null.
        GridViewAdpater.Tn.queryResidencyModelData = data
        val obj = data.getAsJsonObject("model") ?: JsonObject()
    }
}
