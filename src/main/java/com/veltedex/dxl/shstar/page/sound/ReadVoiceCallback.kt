/*
 * Marks a recorder as read aloud once the server accepts the read request, then redraws the list
 * so the row can show its new state.
 */
package com.veltedex.dxl.shstar.page.sound

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.page.sound.audio.Recorder
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * 请求朗读，服务器端返回的结果回调
 */
class ReadVoiceCallback(
    private val recorder: Recorder?,
    private val activity: SoundRecordingActivity,
    lifecycle: Lifecycle
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        //朗读成功，标志已经朗读过了
        if (recorder != null) {
            // Status 1 is the value this code sets to mean the item has been read. A null recorder
            // skips this step, but the list is still redrawn.
            recorder.status = 1
        }

        if (activity.mAdapter != null) {
            activity.mAdapter!!.notifyDataSetChanged()
        }
    }
}
