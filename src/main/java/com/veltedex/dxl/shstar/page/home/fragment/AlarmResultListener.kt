/*
 * Turns the paged alarm reply into at most one message entry for the home fragment's new-message
 * adapter, and names that entry through the alarm type table held in MsgPageAction. The start and
 * finish hooks are empty, so no loading dialog appears, and errors show a toast.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.MsgPageAction
import com.veltedex.dxl.shstar.page.home.model.DataMsgBean
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class AlarmResultListener(
    private var msgData: MutableList<DataMsgBean>,
    private val fragment: HomeFragment,
    lifecycle : Lifecycle,
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
    }

    override fun doOnFinishLoad() {
    }

    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        val mObject = responseData.getmObject()
        val body: JsonObject = mObject?.getAsJsonObject("data") ?: JsonObject()
        val jsonArray = body.getAsJsonArray("content") ?: JsonArray()
        if (jsonArray.size() > 0) {
            // Reassigning the field leaves the list passed to the constructor unchanged, and the
            // adapter then receives a one-element copy.
            msgData = mutableListOf()
            val x: JsonObject = jsonArray.get(0)?.asJsonObject ?: JsonObject()
            val alarmType = MsgPageAction.alarmTypeData
            // An unknown or missing alarm type code gives an empty object, so the entry's name
            // becomes an empty string.
            val tyData =
                alarmType[x["alarmTypeCode"]?.asString ?: ""]?.asJsonObject ?: JsonObject()
            val name = tyData["name"]?.asString ?: ""
            msgData.add(
                DataMsgBean(
                    "告警消息", name, "2", x["alarmTime"]?.asLong ?: 0, x["isRead"].asBoolean
                )
            )

            fragment.homeNewMsgAdapter?.setDatas(msgData.toList())
            // With exactly one entry, msgData.size - 1 is 0, so index 0 is requested.
            fragment.homeNewMsgAdapter?.getData(msgData.size - 1)
        } else {
            // With no alarms, the adapter gets a copy of the list passed in at construction.
            fragment.homeNewMsgAdapter?.setDatas(msgData.toList())
        }
    }
}
