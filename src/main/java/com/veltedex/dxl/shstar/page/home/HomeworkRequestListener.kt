/*
 * Builds and sends a homework to-do command after a preceding request succeeds. From the device,
 * the activity's selected content, the time and either a single date or a date string, it builds a
 * JSON item. It then passes that item to CommandIssuingAction.setToDoList with a
 * HomeworkSetListener, which handles the second reply. Errors from the first request are ignored.
 */
package com.veltedex.dxl.shstar.page.home

import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.ActivityHomeworkReminderBinding
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class HomeworkRequestListener(
    private val dev: JsonObject?,
    private val activity: HomeworkReminderActivity,
    private val time5: String,
    private val b: ActivityHomeworkReminderBinding,
    private val date3: String,
    private val isEdit: Boolean,
    lifecycle: Lifecycle
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {

    override fun doOnError(msg: String) {

    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        val mObject = responseData.mObject ?: JsonObject()
        val toDoLists = mObject.getAsJsonArray("toDoLists") ?: JsonArray()
        val item = JsonObject()
        item.addProperty("seq", 10)
        // A missing device or id gives an empty deviceId instead of throwing.
        item.addProperty("deviceId", dev?.get("id")?.asString ?: "")
        item.addProperty("content", activity.content(activity.position))
        item.addProperty("time", time5)
        var d = b.mdr6Tv.text.toString()
        // a single date is sent only when one was picked and its row is shown
        if (d.isNotEmpty() && b.llMdr6.visibility == View.VISIBLE) {
            // Hyphens are stripped, so dash-separated date text is sent as digits only.
            d = d.replace("-", "")
            item.addProperty("singleDate", d)
        } else {
            // With no single date shown, the repeat date string passed in at construction is sent
            // instead.
            item.addProperty("date", date3)
        }
        item.addProperty("code", MapData.utf8Gbk(dev))

        // The HomeworkSetListener gets the same device, binding and edit flag, and it is started
        // with onStartLoad before setToDoList receives it.
        CommandIssuingAction.setToDoList(item, HomeworkSetListener(dev, b, isEdit, activity, activity.lifecycle).onStartLoad(activity, true, true))
    }
}
