package com.veltedex.lib.net

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class NetworkStatusInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The request is always sent first. The availability check only changes the message of the
        // response that came back.
        val originalResponse = chain.proceed(originalRequest)
        if (!NetworkUtils.isAvailable()) {
            val errorMsg = "网络连接异常，请检查网络！"
            val responseBody = originalResponse.body()
            // string() consumes the original body, so its content is copied into a new body with
            // the same content type.
            return originalResponse.newBuilder()
                .message(errorMsg)
                .body(ResponseBody.create(responseBody?.contentType(), responseBody?.string()))
                .build()
        }
        return originalResponse
    }
}
