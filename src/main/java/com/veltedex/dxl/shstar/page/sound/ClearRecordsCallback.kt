/*
 * When a clear request succeeds, this callback empties the adapter's list and redraws it, so the
 * screen shows no records. A failure only shows the message as a toast.
 */
package com.veltedex.dxl.shstar.page.sound

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class ClearRecordsCallback(private val activity: SoundRecordingActivity,lifecycle: Lifecycle) :
    HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        //清空成功
        if (activity.mAdapter != null && activity.mAdapter!!.mDatas != null) {
            if (activity.mAdapter != null) {
                activity.mAdapter!!.mDatas!!.clear()
            }
            if (activity.mAdapter != null) {
                activity.mAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
