/*
 * Handles a response listing a device's records and shows the device as switched off on the home
 * binding when the first listed record was reported after the device's own last report. Errors
 * appear as a short toast, and both loading callbacks are empty, so no loading UI is shown.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.databinding.FragmentHomeBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class SwitchOnOffResponseListener(
    private val dev: JsonObject?,
    private var b: FragmentHomeBinding,
    lifecycle: Lifecycle,

    ) : HttpResponseListenerImpl<JsonObject>(lifecycle) {


    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

    }

    override fun doOnFinishLoad() {
    }

    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        // A missing data object or content array becomes an empty one, so the size check below
        // fails instead of throwing.
        val obj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
        val data = obj.getAsJsonArray("content") ?: JsonArray()
        val lastReportDataTime = dev?.get("lastReportDataTime")?.asLong ?: 0L
        // An empty list or a device without a positive lastReportDataTime leaves the status text
        // unchanged.
        if (data.size() > 0 && lastReportDataTime > 0L) {
            val topItemobj = data.get(0).asJsonObject
            val startDate = topItemobj.get("lastReportDataTime")?.asLong ?: 0L
            // Example: device time 1000 and first record time 1500 set the off status, while 900
            // leaves it unchanged.
            if (startDate > lastReportDataTime) {
                b.tvStatus.text = "设备关机"
            }
        }
    }

}
