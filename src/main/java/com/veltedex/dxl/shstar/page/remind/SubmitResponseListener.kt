/*
 * Handles the save response for the warning settings. On success it posts a SchoolFragmentEvent on
 * the default EventBus and shows a saved toast; on error it toasts the server message.
 */
package com.veltedex.dxl.shstar.page.remind

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class SubmitResponseListener(lifecycle: Lifecycle) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    /**
     * Left empty so this listener adds no start or finish behaviour of its own.
     */
    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
    }

    override fun doOnFinishLoad() {
    }

    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        EventBus.getDefault().post(SchoolFragmentEvent())
        ToastUtils.showShort("保存成功")
    }
}
