/*
 * Receives a paged list response and copies it through Gson. It reads the page number, page size,
 * total count and content array from the copy, then posts the copied response to an optional
 * listener on the main thread. Failure messages are relayed to onError the same way.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

/**
 * 获取围栏回调
 */
class FenceRequestListCallback(rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    private val rl: HttpResponseListener<JsonObject>?

    override fun doFailure(msg: String) {
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onError(msg) }
    }

    override fun doResponse(response: JsonObject?) {

        var jsonObj1: JsonObject = Gson().fromJson(
            Gson().toJson(response),
            FenceRequestListJsonObjectType().type
        )

        // Paging values default to 0 when missing
        val pageNo: Int =
            jsonObj1["paging"]?.asJsonObject?.get("page")?.asInt ?: 0
        // For example, {"paging":{"page":3}} with no totalElements key gives pageNo 3, pageSize 0
        // and total 0.
        val pageSize: Int =
            jsonObj1["paging"]?.asJsonObject?.get("pageSize")?.asInt ?: 0
        val total: Int = jsonObj1["totalElements"]?.asInt ?: 0
        // A body without a content key yields an empty array here rather than null.
        var content: JsonArray =
            jsonObj1.getAsJsonArray("content") ?: JsonArray()

        val json = JsonObject()
        json.addProperty("pageNo", pageNo)
        json.addProperty("pageSize", pageSize)
        json.addProperty("total", total)
        json.add("content", content)
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post { if (rl != null) rl.onResult(ResponseData<JsonObject>(jsonObj1)) }
    }

    init {
        this.rl = rl
    }
}
