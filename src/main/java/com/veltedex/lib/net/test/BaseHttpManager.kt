/*
 * Subclasses supply the service interface, the HttpConfig and a sink for the created service, and
 * build() combines them. Each call builds a new OkHttpClient and Retrofit, so the sink receives a
 * fresh service bound to the config's current base URL.
 */
package com.veltedex.lib.net.test

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.lib.net.ErrorResponseInterceptor
import com.veltedex.lib.net.HttpConfig
import com.veltedex.lib.net.NetworkStatusInterceptor
import com.veltedex.lib.net.TokenInterceptor
import com.veltedex.lib.net.TokenLoseInterceptor
import com.veltedex.lib.net.data.NetworkTraceListener
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds OkHttp and Retrofit from the app's HttpConfig (base URL, token rules) with the library's
 * interceptors, and hands the created service to getService. build() runs again after the base
 * URL changes.
 */
abstract class BaseHttpManager<S> {

    abstract fun setupServiceClass(): Class<S>

    abstract fun setupHttpConfig(): HttpConfig

    abstract fun getService(t: S?)

    fun build() {
        val config = setupHttpConfig()
        // Interceptors run in the order they are added, each wrapping the next. Through the
        // factory, every call also gets its own NetworkTraceListener, which feeds the trace pool.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .dns(ApiDns())
            .eventListenerFactory(NetworkTraceListener.FACTORY)
            .addInterceptor(TokenInterceptor(config))
            .addInterceptor(TokenLoseInterceptor(config))
            .addInterceptor(ErrorResponseInterceptor(config))
            .addInterceptor(NetworkStatusInterceptor())
            .build()
        // Only JsonObjectConverterFactory is added, so service methods with other body types rely
        // on Retrofit's built-in converters.
        val retrofit = Retrofit.Builder()
            .baseUrl(config.getBaseUrl())
            .client(client)
            .addConverterFactory(JsonObjectConverterFactory)
            .build()
        getService(retrofit.create(setupServiceClass()))
    }

    /** Reads a JSON answer into the JsonObject the services return. */
    private object JsonObjectConverterFactory : Converter.Factory() {
        private val gson = Gson()

        override fun responseBodyConverter(
            type: Type, annotations: Array<Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // Returning null declines the type and lets Retrofit ask its other factories.
            if (type != JsonObject::class.java) return null
            // use closes the body after Gson has read the stream, whether or not parsing throws.
            return Converter<ResponseBody, JsonObject> { body ->
                body.use { gson.fromJson(it.charStream(), JsonObject::class.java) }
            }
        }
    }
}
