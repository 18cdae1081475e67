/*
 * Checks each response after proceed. When config.isTokenLost matches the status code, it calls
 * config.doWithTokenLost under a lock shared by all instances. The response is always returned
 * unchanged, and the request is never retried here.
 */
package com.veltedex.lib.net

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock

class TokenLoseInterceptor(val config: HttpConfig) : Interceptor {

    companion object {
        // Shared by all instances so token-lost responses are handled one at a time
        val lock = ReentrantLock()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        var originalResponse = chain.proceed(originalRequest)
        originalResponse.body()
        if (config.isTokenLost(originalResponse.code())) {
            // Parallel lost-token responses wait here one by one. doWithTokenLost may still run
            // once for each response that passes the checks.
            lock.lock()
            try {
                val isCanceled = chain.call().isCanceled
                LogUtils.d("TokenLoseTag", "isCanceled：$isCanceled")
                // Canceled calls return without triggering doWithTokenLost.
                if (isCanceled) {
                    return originalResponse
                }
                var localToken = config.getToken(originalRequest.url().toString())
                // A null or empty stored token for this URL also skips doWithTokenLost.
                if (localToken.isNullOrEmpty()) {
                    return originalResponse
                }
                LogUtils.d("TokenLoseTag", "code()==401")
                config.doWithTokenLost()
            } finally {
                // The lock is released on the early returns too, and when doWithTokenLost throws.
                lock.unlock()
            }
        }

        return originalResponse
    }
}
