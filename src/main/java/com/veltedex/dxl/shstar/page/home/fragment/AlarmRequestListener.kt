/*
 * When the first request succeeds, its response is ignored and a follow-up alarm query starts for
 * the same device, and AlarmResultListener puts that query's result into the fragment's message
 * adapter; errors only show a short toast.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.MsgPageAction
import com.veltedex.dxl.shstar.page.home.model.DataMsgBean
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

class AlarmRequestListener(
    private val dev: JsonObject?,
    private val fragment: HomeFragment,
    private val msgData: MutableList<DataMsgBean>
) : HttpResponseListener<JsonObject> {
    override fun onResult(responseData: ResponseData<JsonObject>) {
        // 告警消息
        val j = JsonObject()
        val jsonArray = JsonArray()
        // A null device, or one without an id, sends an empty string as the only id in the list.
        jsonArray.add(dev?.get("id")?.asString ?: "")
        j.add("deviceIdList", jsonArray)
        j.addProperty("page", 0)
        // Page 0 with page size 1 asks for a single alarm record.
        j.addProperty("pageSize", 1)
        // 查询告警信息
        MsgPageAction.pagingDeviceAlarms(
            j,
            AlarmResultListener(
                msgData,
                fragment,
                fragment.lifecycle
            ).onStartLoad(fragment.context, false)
        )
    }

    override fun onError(msg: String) {
        ToastUtils.showShort(msg)
    }
}
