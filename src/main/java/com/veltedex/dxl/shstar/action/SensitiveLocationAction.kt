/*
 * Sends sensitive-location settings, queries and SMS notify number changes to the backend through
 * HttpManager's API service. Each call builds a JSON request body, enqueues it and returns at
 * once; the answer arrives later through a RinCallbackObj and is handed to rl. Nothing here orders
 * the answers of separate calls.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallbackObj
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * All four calls share one pattern: send the JSON body, then report back to rl on the main thread.
 * No state is kept between calls.
 */
object SensitiveLocationAction {

    /**
     * 设置敏感位置参数
     */
    fun setSensitiveLocationConfig(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {

        // The JsonObject is sent as its toString() JSON text, encoded as UTF-8.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        // An empty map, so no extra parameters go alongside the body.
        val paramsMap = HashMap<String, String>()
        // If getApiService() returns null, no request is made and rl receives neither onResult nor
        // onError.
        HttpManager.getApiService()?.setSensitiveLocationConfig(paramsMap,requestBody)?.enqueue(object : RinCallbackObj<JsonObject>() {
                // Failures delivered as a JsonObject are dropped here, so rl is not notified of
                // them.
                override fun doFailure(errorMsg: JsonObject) {
                }
                // Only this path and the String failure path reach rl.
                override fun doResponse(json: JsonObject?)
                {
                    // Round-trips the response through Gson to get the JsonObject that
                    // ResponseData wraps.
                    val jsonObj: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson((json)),
                        object : TypeToken<JsonObject>() {}.type
                    ) ?: JsonObject()
                    // Posting to the main looper makes rl run on the UI thread, whatever thread
                    // delivered the response.
                    Handler(Looper.getMainLooper()).post {
                        // rl receives the converted object wrapped in ResponseData, not the raw
                        // callback argument.
                        rl.onResult(ResponseData(jsonObj))
                    }
                }
                // The failure text reaches rl unchanged through onError.
                override fun doFailure(errorMsg: String)
                {
                    // A new Handler per failure; it only forwards the call to the main looper.
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }})
    }

    /**
     * 设置敏感位置
     */
    fun setSensitiveLocation(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        // data is turned into text here, so changing it after the call does not alter the request.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        // A new, empty map on every call; nothing is shared between requests.
        val paramsMap = HashMap<String, String>()
        // Same flow as setSensitiveLocationConfig: a null API service or a JsonObject failure
        // leaves rl uncalled.
        HttpManager.getApiService()?.setSensitiveLocation(paramsMap,requestBody)?.enqueue(object : RinCallbackObj<JsonObject>() {
                override fun doFailure(errorMsg: JsonObject) {
                }
                // Converts and posts exactly as in setSensitiveLocationConfig.
                override fun doResponse(json: JsonObject?)
                {
                    val jsonObj: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson((json)),
                        object : TypeToken<JsonObject>() {}.type
                    ) ?: JsonObject()
                    // Delivered on the main thread, so rl may touch views.
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(jsonObj))
                    }
                }
                // Failure text passes to rl on the main thread unchanged.
                override fun doFailure(errorMsg: String)
                {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }})
    }

    /**
     * 查询敏感位置
     */
    fun querySensitiveLocation(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        // The whole of data travels as the body; paramsMap stays empty.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        // paramsMap is passed empty, as in the other calls.
        val paramsMap = HashMap<String, String>()
        // Same flow as setSensitiveLocationConfig: a null API service or a JsonObject failure
        // leaves rl uncalled.
        HttpManager.getApiService()?.querySensitiveLocation(paramsMap,requestBody)?.enqueue(object : RinCallbackObj<JsonObject>() {
            override fun doFailure(errorMsg: JsonObject) {
            }
            // A successful answer reaches rl as onResult wrapped in ResponseData.
            override fun doResponse(json: JsonObject?)
            {
                val jsonObj: JsonObject = Gson().fromJson<JsonObject>(
                    Gson().toJson((json)),
                    object : TypeToken<JsonObject>() {}.type
                ) ?: JsonObject()
                Handler(Looper.getMainLooper()).post {
                    rl.onResult(ResponseData(jsonObj))
                }
            }
            // Same main-thread error delivery as the other three calls.
            override fun doFailure(errorMsg: String)
            {
                Handler(Looper.getMainLooper()).post {
                    rl.onError(errorMsg)
                }
            }})
    }

    /**
     *有情况时通知手机号
     */
    fun updatePhoneSmsNotifyNumber(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        // The body is built the same way as in the other calls; only the API method differs.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val paramsMap = HashMap<String, String>()
        // Same flow as setSensitiveLocationConfig: a null API service or a JsonObject failure
        // leaves rl uncalled.
        HttpManager.getApiService()?.updatePhoneSmsNotifyNumber(paramsMap,requestBody)?.enqueue(object : RinCallbackObj<JsonObject>() {
            override fun doFailure(errorMsg: JsonObject) {
            }
            override fun doResponse(json: JsonObject?)
            {
                // Same conversion as in the calls above before the result is posted.
                val jsonObj: JsonObject = Gson().fromJson<JsonObject>(
                    Gson().toJson((json)),
                    object : TypeToken<JsonObject>() {}.type
                ) ?: JsonObject()
                // Posted from whatever thread runs the callback, so rl always runs on the main
                // thread.
                Handler(Looper.getMainLooper()).post {
                    rl.onResult(ResponseData(jsonObj))
                }
            }
            // Error text goes to rl unchanged on the main thread.
            override fun doFailure(errorMsg: String)
            {
                Handler(Looper.getMainLooper()).post {
                    rl.onError(errorMsg)
                }
            }})
    }
}
