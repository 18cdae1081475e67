/*
 * Stores the paraphrase id returned by the server against one recorder, both in the adapter's
 * paraphraseIds object and through LoginData.setAudioId, then redraws the list.
 */
package com.veltedex.dxl.shstar.page.sound

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.sound.audio.Recorder
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import kotlin.jvm.internal.Ref

class ParaphraseClickCallback(private val activity: SoundRecordingActivity,
private val mDatas: Ref.ObjectRef<Recorder>,lifecycle: Lifecycle) :
    HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {

        if (activity.mAdapter != null && activity.mAdapter!!.paraphraseIds != null) {
            // The key is the recorder id and the value is the response's "data" string, with ""
            // when either is missing. For example, id "r1" and data "p9" give {"r1":"p9"}.
            activity.mAdapter!!.paraphraseIds!!.addProperty(mDatas.element?.id ?: "",
                responseData.getmObject()?.get("data")
                    ?.asString ?: ""
            )
        }


        // Saves the same id pair through LoginData, so the value is kept outside the adapter.
        LoginData.setAudioId(
            mDatas.element.id, responseData.getmObject()?.get(
                "data"
            )
                ?.asString ?: ""
        )
        if (activity.mAdapter != null) {
            activity.mAdapter!!.notifyDataSetChanged()
        }
    }
}
