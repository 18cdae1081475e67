/*
 * Turns Retrofit callbacks into two hooks. A 200 with a body goes to doResponse. Everything else
 * reaches doFailure as one display string, read from an error body parsed as JSON with msg and
 * code fields.
 */
package com.veltedex.lib.net

import com.blankj.utilcode.util.LogUtils
import com.pgyer.pgyersdk.PgyerSDKManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RinCallback<T> : Callback<T> {

    abstract fun doResponse(data: T?)

    abstract fun doFailure(errorMsg: String)

    override fun onFailure(call: Call<T>, t: Throwable) {
        // DNS lookup failures get a fixed network message. Any other throwable passes its message,
        // or an empty string if it has none.
        if ((t.message ?: "").indexOf("No address associated with hostname") >= 0){
            doFailure("网络异常，请稍后重试")
        }else{

            doFailure(t.message ?: "")
        }

    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // A 200 with a null body counts as a failure and goes through the error-body path below.
        if (response.code() == 200 && response.body() != null) {
            doResponse(response.body())
        } else {
            try {
                val errorBody = response.errorBody()?.string()
                LogUtils.dTag("Okhttp:响应结果【http错误码:${response.code()}】", errorBody)
                var tmpJson = JSONObject(errorBody)
                val message = tmpJson.optString("msg", "")
                // optString gives "" for a missing msg, so a blank or absent msg falls back to
                // code, and then to "未知错误".
                if (message.isNullOrBlank()) {
                    val errorCode = tmpJson.optString("code", "未知错误")
                    doFailure(errorCode)
                } else {
                    // A msg equal to Util.tokenCode becomes a session-expired message instead.
                    if (tmpJson.optString("msg", "") == Util.tokenCode){
                        doFailure("会话失效，请重新登录")
                    }else{
                        doFailure(message)
                    }
                }
            } catch (e: Exception) {
                // A body that is missing or is not JSON ends up here, as a generic retry message,
                // a log entry and a Pgyer report.
                e.printStackTrace()
                doFailure("请求异常，请重试")
                LogUtils.dTag("Okhttp:响应结果【异常】", e.message.toString())
                PgyerSDKManager.reportException(e)
            }
        }
    }

}
