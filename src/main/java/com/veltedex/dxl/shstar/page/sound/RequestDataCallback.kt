/*
 * Prepends an older page of recorder items to the adapter's list after a pull-to-refresh and
 * notifies only the inserted range. A failed request undoes the page step and ends both the
 * refresh and load-more states.
 */
package com.veltedex.dxl.shstar.page.sound

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.databinding.ActivityYouthSoundRecordingBinding
import com.veltedex.dxl.shstar.page.sound.audio.Recorder
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class RequestDataCallback(
    private val binding: ActivityYouthSoundRecordingBinding,
    private val activity: SoundRecordingActivity,
    lifecycle: Lifecycle) :
    HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

    }

    override fun doOnFinishLoad() {

    }

    /**
     * The page counter is decremented only while it is above 0, so it never goes negative.
     */
    override fun doOnError(msg: String) {
        // A failure rolls the page back, ends the refresh and load-more states, then shows the
        // message.
        if (activity.page > 0) activity.page--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore(false)
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        var jsonObject: JsonObject? = responseData.getmObject()?.getAsJsonObject("data")
        if (jsonObject == null) {
            jsonObject = JsonObject()
        }
        val gson = Gson()
        // If "data" or "content" is missing, Gson returns null here and the ?: turns it into an
        // empty list. That adds nothing and notifies a range of 0 items.
        val contents = gson.fromJson<List<Recorder>>(
            jsonObject!!.getAsJsonArray("content"),
            RecorderListTypeToken().type
        ) ?: emptyList()

        if (activity.mAdapter != null) {
            // Inserting at index 0 puts the fetched items above the existing ones.
            // notifyItemRangeInserted(0, size) matches this exact range, so rows below keep their
            // state.
            activity.mAdapter!!.mDatas?.addAll(0, contents)
        }
        if (activity.mAdapter != null) {
            activity.mAdapter!!.notifyItemRangeInserted(0, contents.size)
        }

        binding.refreshLayout.finishRefresh(500)

    }
}
