/*
 * Handles the reply to a ClassDisturbActivity request. The error "stop" calls
 * HomePageTabAction.timerStopCommandRevoke, and any other error shows a toast. On success it marks
 * the device's stored SOS entry as shown, sets a dialog flag, posts an event and sends a command
 * through the activity.
 */
package com.veltedex.dxl.shstar.page.my

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.components.AlertDialogDontoDisturb
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class ClassDisturbActivitySubmitListener(
    private val dev: Ref.ObjectRef<JsonObject>,
    private val activity: ClassDisturbActivity,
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
        val jsonSos = LoginData.getSosAelrt()
        // A missing device or field gives the key "". An absent entry starts as an empty object,
        // so the other stored fields of an existing entry are kept.
        val deviceNumber = dev.element?.get("deviceNumber")?.asString ?: ""
        val jsonData = (jsonSos.get(deviceNumber)?.asJsonObject) ?: JsonObject()
        jsonData.addProperty("isShow", true)
        jsonSos.add(deviceNumber, jsonData)
        LoginData.setSosAelrt(jsonSos)
        AlertDialogDontoDisturb.loginBool = true
        EventBus.getDefault().post(SchoolFragmentEvent())
        activity.commonDown("SZCS,123456,SILENTOPTION=2#")
    }
}
