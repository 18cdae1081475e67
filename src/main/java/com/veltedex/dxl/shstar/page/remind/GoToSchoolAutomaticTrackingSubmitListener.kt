/*
 * Handles the server reply after go-to-school tracking settings are submitted. On success it
 * stores the submitted JSON in GridViewAdpater.Tn, posts a SchoolFragmentEvent, shows a toast and
 * closes the activity. On error the message "stop" goes to
 * HomePageTabAction.timerStopCommandRevoke, and any other message is shown as a toast.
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

class GoToSchoolAutomaticTrackingSubmitListener(
    private val json: Ref.ObjectRef<JsonObject>,
    private val activity: GoToSchoolAutomaticTrackingActivity,
    liftCycle: Lifecycle
) :
    HttpResponseListenerImpl<JsonObject>(liftCycle) {
    override fun doOnError(msg: String) {
        if (msg == "stop") {
            HomePageTabAction.timerStopCommandRevoke()
        } else {
            ToastUtils.showShort(msg)
        }
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        // The JSON comes through a Ref.ObjectRef, so element is read only when the result arrives,
        // not when the listener is built.
        GridViewAdpater.Tn.listGoToSchoolReminderData = json.element
        EventBus.getDefault().post(SchoolFragmentEvent())
        ToastUtils.showShort("设置成功")
        activity.finish()
    }

}
