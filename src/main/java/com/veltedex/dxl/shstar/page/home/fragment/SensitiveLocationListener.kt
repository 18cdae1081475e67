/*
 * Stores the reply's data object in GridViewAdpater.Tn.typeData. A reply without data replaces any
 * earlier value with an empty object. The start and finish hooks are empty, so no dialog appears,
 * and errors show a toast.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.page.home.adapter.GridViewAdpater
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * 查询敏感位置监听
 */
class SensitiveLocationListener(lifecycle : Lifecycle) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        val mObject = responseData.getmObject()
        val dataObj = mObject?.get("data")?.asJsonObject
        GridViewAdpater.Tn.typeData = dataObj ?: JsonObject()
    }

    override fun doOnFinishLoad() {
    }

    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

}
