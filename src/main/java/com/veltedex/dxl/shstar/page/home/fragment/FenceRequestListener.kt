/*
 * Handles an HTTP response whose payload is a JSON object. It takes the "content" array under
 * "data" and stores it in GridViewAdpater.Tn.fenceRequestList, and it shows any error message as a
 * short toast.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.page.home.adapter.GridViewAdpater
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class FenceRequestListener(
    lifecycle: Lifecycle?
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    /**
     * Both load hooks are overridden with empty bodies, so the base class's start and finish
     * handling does not run, and isShowDialog is ignored.
     */
    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

    }

    override fun doOnFinishLoad() {

    }

    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        // A null body or an absent "data" gives an empty object, and an absent "content" gives an
        // empty array, so the field never gets null.
        val jsonObj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
        val content = jsonObj.getAsJsonArray("content") ?: JsonArray()
        GridViewAdpater.Tn.fenceRequestList = content
    }
}
