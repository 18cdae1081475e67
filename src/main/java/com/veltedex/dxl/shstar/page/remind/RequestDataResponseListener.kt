/*
 * Fills the warning screen's balance counts and two tip lines from the device response. When a
 * field is absent it falls back to 0 balances, a 400 radius and a 30-minute stay.
 */
package com.veltedex.dxl.shstar.page.remind

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.databinding.ActivityT017WarnBinding
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal

class RequestDataResponseListener(
    private val b: ActivityT017WarnBinding,
    lifecycle: Lifecycle,
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnError(msg: String) {
    }

    override fun doOnResult(
        responseData: ResponseData<JsonObject>,
    ) {
        val data = responseData.getmObject() ?: JsonObject()
        b.tvSms.text = data.get("smsBalance")?.asString ?: "0"
        b.tvPhone.text = data.get("phoneBalance")?.asString ?: "0"
        val fRadiusStr = data.get("sensitiveStayRadius")?.asFloat ?: 400f
        b.tvTip1.text = "1、附近有酒店、宾馆在停留点附近${fRadiusStr.toInt()}米范围内；"
        val timeMillis = data.get("sensitiveStayDuration")?.asLong ?: 30 * 60 * 1000L
        // Converts milliseconds to whole minutes. Above 60 minutes it switches to hours using
        // integer division, so 150 minutes shows as 2 小时, while exactly 60 stays 60 分钟.
        var time = timeMillis / 1000 / 60
        var timeStr1 = ""
        var timeStr2 = "分钟"

        if (time > 60) {
            time /= 60
            timeStr2 = "小时"
            timeStr1 = BigDecimal(time).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
        } else {
            timeStr1 = BigDecimal(time.toDouble())
                .setScale(0, BigDecimal.ROUND_HALF_UP).toString()
        }
        b.tvTip2.text = "2、且在此处停留超过${timeStr1}${timeStr2}"
    }
}
