/*
 * Handles the reply to the request that saves a homework reminder. On success it posts
 * SchoolFragmentEvent, stores the typed name under the device id through LoginData.setReminder and
 * toasts a confirmation. It then closes the screen only when editing, and checks the operation
 * switch. A "stop" error revokes a timer stop command, and other errors are toasted.
 */
package com.veltedex.dxl.shstar.page.home

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.databinding.ActivityHomeworkReminderBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class HomeworkSetListener(
    private val dev: JsonObject?,
    private val b: ActivityHomeworkReminderBinding,
    private val isEdit: Boolean,
    private val activity: HomeworkReminderActivity,
    lifecycle: Lifecycle
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {

    override fun doOnError(msg: String) {
        if (msg == "stop") {
            HomePageTabAction.timerStopCommandRevoke()
        } else {
            ToastUtils.showShort(msg)
        }
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        EventBus.getDefault().post(SchoolFragmentEvent())
        // A missing device or id stores the name under an empty id.
        LoginData.setReminder(dev?.get("id")?.asString ?: "", b.etName.text.toString())
        ToastUtils.showShort("作业提醒操作成功")
        if (isEdit) {
            activity.finish()
        }
        // When not editing, the screen stays open, and the checked switch shows that the reminder
        // is now set.
        b.cbOperationSwitch.isChecked = true
    }
}
