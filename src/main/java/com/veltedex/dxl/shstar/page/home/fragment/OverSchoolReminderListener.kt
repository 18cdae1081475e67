/*
 * Handles the response of an HTTP request whose payload is a JSON object. It takes the "data"
 * member of that object and stores it in GridViewAdpater.Tn.listOverSchoolReminderData, where
 * other code can read it.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.page.home.adapter.GridViewAdpater
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class OverSchoolReminderListener(
    lifecycle: Lifecycle?
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {

    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        val jsonObj = responseData.getmObject() ?: JsonObject()
        val data = jsonObj.getAsJsonObject("data") ?: JsonObject()
        // If the response body or its "data" member is absent, an empty JsonObject is stored here
        // instead of null.
        GridViewAdpater.Tn.listOverSchoolReminderData = data
        val obj = data.getAsJsonObject("noonReminder") ?: JsonObject()
        val obj1 = data.getAsJsonObject("afternoonReminder") ?: JsonObject()
        val obj2 = data.getAsJsonObject("otherReminder") ?: JsonObject()
    }
}
