/*
 * Adds headers to requests before they go out, driven by HttpConfig. Every request gets a fixed
 * Accept-Language. Only requests that config.needToken selects by method and URL also get an
 * Authorization header from config.getToken.
 */
package com.veltedex.lib.net

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class TokenInterceptor(val config: HttpConfig) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Requests that are not selected skip getToken entirely.
        if (!config.needToken(originalRequest.method(), originalRequest.url().toString())) { // 如果不在配置列表中则不处理
            val requestBuilder = originalRequest.newBuilder()
                .header("Accept-Language", "zh-cn,zh;q=0.5")
            val request = requestBuilder.build()
            return chain.proceed(request)
        }

        val currentToken = config.getToken(originalRequest.url().toString())

        var token = ""
        // An empty token is still sent as an empty Authorization header. header() replaces any
        // existing value.
        if (currentToken.isNotEmpty()) {
            token = currentToken
        }
        // The token value itself is not written to the log
        LogUtils.dTag("请求token", "Authorization:${if (token.isNotEmpty()) "***" else ""}")
        val requestBuilder = originalRequest.newBuilder()
            .header("Authorization",  token)
            .header("Accept-Language", "zh-cn,zh;q=0.5")
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
