/*
 * Response listener that ignores both the result and the error of whatever request it is given.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

internal class HomePageTabActionTimerStopCommandRevokeListener : HttpResponseListener<JsonObject> {
    override fun onResult(responseData: ResponseData<JsonObject>) {

    }

    override fun onError(msg: String) {

    }
}
