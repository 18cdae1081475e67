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
        // The host the check resolves is a setting (shstar.net.check.host); unset, the library's
        // own check (its outside DNS name, then a ping of its outside address) runs.
        val checkHost = System.getProperty("shstar.net.check.host")
        if (!(if (checkHost == null) NetworkUtils.isAvailable() else NetworkUtils.isAvailableByDns(checkHost))) {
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
