/*
 * Relays the paged consumer-user query reply to an optional listener on the main thread. The
 * listener receives a Gson copy of the full response, and a null listener makes both outcomes
 * no-ops.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class PagingQueryConsumerUsersCallback(private val rl: HttpResponseListener<JsonObject>?) :
    RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        // Failures go through the main looper as well, so the listener always runs on the UI
        // thread.
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(response: JsonObject?) {
        // The round trip through Gson builds a new JsonObject, so the tree the network layer
        // passed in is not shared with the listener.
        val jsonObj = Gson().fromJson<JsonObject>(
            Gson().toJson(response),
            object : TypeToken<JsonObject>() {}.type
        )
        val jsonObjResult = JsonObject()
        jsonObjResult.addProperty(
            "pageNo",
            jsonObj["paging"]?.asJsonObject?.get("page")?.asInt ?: 0
        )
        jsonObjResult.addProperty(
            "pageSize",
            jsonObj["paging"]?.asJsonObject?.get("pageSize")?.asInt ?: 0
        )
        jsonObjResult.addProperty(
            "total",
            jsonObj["totalElements"]?.asInt ?: 0
        )
        jsonObjResult.add(
            "content",
            jsonObj.getAsJsonArray("content") ?: JsonArray()
        )
        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(jsonObj))
        }
    }
}
