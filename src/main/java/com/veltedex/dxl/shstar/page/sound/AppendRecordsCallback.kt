/*
 * When an append request succeeds, this callback replaces the adapter's list with the list held in
 * the shared Ref holder and redraws it. A failure only shows the message as a toast.
 */
package com.veltedex.dxl.shstar.page.sound

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.page.sound.audio.Recorder
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import kotlin.jvm.internal.Ref

/**
 * The Ref.ObjectRef lets the caller fill element after creating the callback, because element is
 * read only when doOnResult runs.
 */
class AppendRecordsCallback(private val activity: SoundRecordingActivity,
private val mDatas: Ref.ObjectRef<ArrayList<Recorder>>,lifecycle: Lifecycle) :
    HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        //返回成功以后，用新的列表替换当前列表
        if (activity.mAdapter != null && activity.mAdapter!!.mDatas != null) {
            // The list is cleared before addAll, so the adapter ends up with exactly the holder's
            // items and keeps no old ones.
            if (activity.mAdapter != null) {
                activity.mAdapter!!.mDatas?.clear()
            }
            if (activity.mAdapter != null) {
                activity.mAdapter!!.mDatas?.addAll(mDatas.element)
            }
            if (activity.mAdapter != null) {
                activity.mAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
