/*
 * Works like RinCallback, with two differences. It passes every 200 straight through, even with a
 * null body. On other codes it first gives the parsed error JSON to doFailure(JsonObject), then a
 * string to doFailure(String), so one error response reaches a subclass twice.
 */
package com.veltedex.lib.net

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.pgyer.pgyersdk.PgyerSDKManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RinCallbackObj<T> : Callback<T> {

    abstract fun doResponse(data: T?)

    abstract fun doFailure(errorMsg: JsonObject)
    abstract fun doFailure(errorMsg: String)

    override fun onFailure(call: Call<T>, t: Throwable) {
        if ((t.message ?: "").indexOf("No address associated with hostname") >= 0){
            // This DNS-failure message differs from the one RinCallback uses.
            doFailure("网络连接异常，请检查网络！")
        }else{

            doFailure(t.message ?: "")
        }

    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.code() == 200) {
            // The body may be null here, so doResponse must accept null.
            doResponse(response.body())
        } else {
            try {
                val errorBody = response.errorBody()?.string()
                LogUtils.dTag("Okhttp:响应结果【http错误码:${response.code()}】", errorBody)
                val jsonObject = GsonUtils.fromJson(errorBody, JsonObject::class.java)  //获取错误信息
                doFailure(jsonObject)
                // A missing msg, or a null parse result, gives "". The code then falls back to
                // code or "未知错误", as in RinCallback.
                val message = jsonObject?.get("msg")?.asString ?: ""
                if (message.isNullOrBlank()) {
                    val errorCode = jsonObject?.get("code")?.asString ?: "未知错误"
                    doFailure(errorCode)
                } else {
                    if (message == Util.tokenCode){
                        doFailure("会话失效，请重新登录")
                    }else{
                        doFailure(message)
                    }
                }

            } catch (e: Exception) {
                // An exception thrown after doFailure(jsonObject) means the subclass gets both
                // that call and this generic string.
                e.printStackTrace()
                doFailure("请求异常，请重试")
                LogUtils.dTag("Okhttp:响应结果【异常】", e.message.toString())
                PgyerSDKManager.reportException(e)
            }
        }
    }

}
