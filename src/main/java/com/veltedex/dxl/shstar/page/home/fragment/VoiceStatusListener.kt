/*
 * Reads "voiceStatus" from the "data" member of an HTTP response. On 2 or 3 it sets the status
 * label to "录音中" ("recording") and makes flStatus visible. Any error message is shown as a short
 * toast.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.databinding.FragmentHomeBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class VoiceStatusListener(
    private val binding: FragmentHomeBinding,
    lifecycle: Lifecycle
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        // The payload is turned into JSON text with Gson and parsed back as the type captured by
        // VoiceStatusJsonType.
        val jsonObject: JsonObject = Gson().fromJson(Gson().toJson(responseData.getmObject()), VoiceStatusJsonType().type)
        val data = jsonObject.get("data")?.asJsonObject ?: JsonObject()
        try {
            // A missing "voiceStatus" counts as 0. Codes other than 2 or 3 leave both views
            // unchanged, so this code never hides flStatus. A non-numeric value throws, and the
            // catch only prints the stack trace.
            when (data.get("voiceStatus")?.asInt ?: 0) {
                2, 3 -> {
                    binding.tvStatus.text = "录音中"
                    binding.flStatus.visibility = android.view.View.VISIBLE
                }

                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
