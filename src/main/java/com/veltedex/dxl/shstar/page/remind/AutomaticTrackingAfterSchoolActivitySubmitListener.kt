/*
 * Handles the server reply to an after-school tracking submission. On success it stores the JSON
 * held in the shared Ref, posts a SchoolFragmentEvent, shows a toast and closes the activity. On
 * error it revokes the timer stop command when the message is "stop", and otherwise toasts the
 * message.
 */
package com.veltedex.dxl.shstar.page.remind

import androidx.lifecycle.Lifecycle

import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.home.adapter.GridViewAdpater
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

class AutomaticTrackingAfterSchoolActivitySubmitListener(private val json: Ref.ObjectRef<JsonObject>, private val activity: AutomaticTrackingAfterSchoolActivity, lifecycle: Lifecycle) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String)  {
        if(msg=="stop"){
            HomePageTabAction.timerStopCommandRevoke()
        }else{
            ToastUtils.showShort(msg)
        }

    }
    override fun doOnResult(responseData: ResponseData<JsonObject>)  {
        // json.element is read when the reply arrives, so whatever the Ref holds at that moment is
        // stored.
        GridViewAdpater.Tn.listOverSchoolReminderData = json.element
        EventBus.getDefault().post(SchoolFragmentEvent())
        ToastUtils.showShort("设置成功")
        activity.finish()
    }
}
