/*
 * Relays the marketing reply to rl on the main looper, for errors and results alike. Nothing is
 * delivered when rl is null.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

internal class MarketingAdvertisingActionQueryMarketingCallback(
    private val rl: HttpResponseListener<JsonObject>?
) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post { rl?.onError(errorMsg) }
    }
    override fun doResponse(json: JsonObject?) {
        // The reply is re-parsed through Gson into a separate JsonObject before being wrapped in
        // ResponseData.
        val resData:JsonObject = Gson().fromJson(Gson().toJson(json), object : TypeToken<JsonObject>() {}.type)
        Handler(Looper.getMainLooper()).post { rl?.onResult(ResponseData(resData)) }
    }
}
