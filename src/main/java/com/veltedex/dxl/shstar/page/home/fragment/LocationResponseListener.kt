/*
 * Location response listener: on success it records the device's id in the shared JSON object from
 * Api.isListJson(), and errors are ignored.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class LocationResponseListener(private var dev: JsonObject?, lifecycle: Lifecycle) :
    HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {

    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        // The id is both key and value, so repeated results for one device overwrite the same
        // property.
        Api.isListJson().addProperty(dev?.asJsonObject?.get("id")?.asString?:"",dev?.asJsonObject?.get("id")?.asString?:"")
    }
}
