/*
 * Rewrites every non-200 HTTP response so its status message carries the server's JSON "msg"
 * field. When that field equals Util.tokenCode, it calls the config's token-lost handler and
 * substitutes a fixed relogin message instead.
 */
package com.veltedex.lib.net

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

class ErrorResponseInterceptor constructor(val config: HttpConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)
        if (response.code() != 200) {
            var msg = response.message()
            val responseBody = response.body()
            val mediaType = responseBody?.contentType()
            // Reading the body with string() consumes it, so the rebuilt response below wraps the
            // same text and media type in a new body.
            val content = responseBody?.string()

            try {
                val jsonObject = JSONObject(content)
                if (jsonObject.optString("msg", "") == Util.tokenCode) {
                    config.doWithTokenLost()
                    msg = "会话失效，请重新登录"
                } else {
                    msg = jsonObject.optString("msg", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return response.newBuilder()
                .message(msg)
                .body(ResponseBody.create(mediaType, content))
                .build()
        }
        return response
    }
}
