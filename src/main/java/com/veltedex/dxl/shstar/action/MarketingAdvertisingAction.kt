/*
 * Sends marketing and guide-page queries. Each posts the given JsonObject as a UTF-8 JSON body
 * with an empty header map and hands the reply to the matching callback, which relays it to rl.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListener
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.HashMap

object MarketingAdvertisingAction {

    fun queryMarketing (data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // If getApiService() returns null, the safe calls skip the request and rl is never
        // notified.
        HttpManager.getApiService()?.queryMarketing(
            HashMap<String, String>(),
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                data.toString()
            )
        )?.enqueue(MarketingAdvertisingActionQueryMarketingCallback(rl))
    }

    fun queryGuidePage (data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        HttpManager.getApiService()?.queryGuidePage(
            HashMap<String, String>(),
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                data.toString()
            )
        )?.enqueue(MarketingAdvertisingActionQueryGuidePageCallback(rl))
    }
}
