/*
 * Handles the reply to a homework delete request for the given lifecycle. On success it closes the
 * reminder screen, shows a success toast, posts SchoolFragmentEvent on the default EventBus and
 * unchecks the operation switch. On error it either revokes a timer stop command or shows the
 * message.
 */
package com.veltedex.dxl.shstar.page.home

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class HomeworkDeleteConfirmListener(
    private val activity: HomeworkReminderActivity,
    lifecycle: Lifecycle
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {

    override fun doOnError(msg: String) {
        // The exact text "stop" goes to HomePageTabAction.timerStopCommandRevoke instead of a
        // toast; any other error text is shown to the user.
        if (msg == "stop") {
            HomePageTabAction.timerStopCommandRevoke()
        } else {
            ToastUtils.showShort(msg)
        }
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        activity.finish()
        ToastUtils.showShort("删除成功")
        EventBus.getDefault().post(SchoolFragmentEvent())
        activity.b?.cbOperationSwitch?.isChecked = false
    }
}
