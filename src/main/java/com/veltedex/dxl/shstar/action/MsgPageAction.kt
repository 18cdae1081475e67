/*
 * Wraps seven message and alarm endpoints of the API service as asynchronous calls that report
 * back through an HttpResponseListener. Each method serializes the caller's JsonObject into a
 * UTF-8 JSON request body and sends it with an empty query map through
 * HttpManager.getApiService(). It then enqueues a RinCallback whose success and failure branches
 * post to a Handler on the main Looper, so listener code runs on the UI thread. Responses are
 * rebuilt through a Gson toJson/fromJson round trip before being wrapped in ResponseData.
 * queryAlarmTypeInfo additionally caches the response's "data" object in alarmTypeData, which
 * other code can read once that call has succeeded.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody

object MsgPageAction {

    /**
     * Starts as an empty object and is replaced only by queryAlarmTypeInfo, with the "data" member
     * of its most recent successful response. It is written inside doResponse before the
     * main-thread post.
     */
    var alarmTypeData:JsonObject = JsonObject()

    fun getRecentOneArticle(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {

        // The caller's object is sent unchanged as the whole JSON body, for example {"id":5}
        // becomes the text {"id":5}.
        val body =
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                GsonUtils.toJson(data)
            )
        // No query parameters are added; the map is passed only because the service method takes
        // one.
        val query = HashMap<String, String>()
        // Both calls are null-safe chained, so if getApiService() returns null nothing is enqueued
        // and neither onResult nor onError is ever invoked on rl.
        HttpManager.getApiService()
            ?.getRecentOneArticle(query, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    // The failure message is forwarded unchanged, but on the main thread rather
                    // than the thread the callback arrived on.
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }

                }

                override fun doResponse(data: JsonObject?) {
                    // A null body is replaced by an empty JsonObject, so the listener receives {}
                    // instead of null. The Gson round trip hands it a separately built object
                    // rather than the instance the callback received.
                    val jsonObj = Gson().fromJson<JsonObject>(
                        Gson().toJson(data ?: JsonObject()),
                        object : TypeToken<JsonObject>() {}.type
                    )

                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(jsonObj))
                    }
                }
            })
    }

    /**
     * Same request and reply flow as getRecentOneArticle, plus a side effect on alarmTypeData.
     */
    fun queryAlarmTypeInfo(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {

        val body =
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                GsonUtils.toJson(data)
            )
        val query = HashMap<String, String>()
        HttpManager.getApiService()
            ?.queryAlarmTypeInfo(query, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }

                }

                override fun doResponse(data: JsonObject?) {
                    val jsonObj = Gson().fromJson<JsonObject>(
                        Gson().toJson(data ?: JsonObject()),
                        object : TypeToken<JsonObject>() {}.type
                    )

                    // When the response has no "data" member, getAsJsonObject yields null and the
                    // cache is reset to an empty object. This assignment happens before the post,
                    // so alarmTypeData already holds the new value when rl.onResult runs.
                    alarmTypeData = jsonObj.getAsJsonObject("data") ?: JsonObject()
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(jsonObj))
                    }
                }
            })
    }

    /**
     * Identical flow to getRecentOneArticle against the getAlarmInfo endpoint, with no shared
     * state touched.
     */
    fun getAlarmInfo(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {

        val body =
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                GsonUtils.toJson(data)
            )
        val query = HashMap<String, String>()
        HttpManager.getApiService()
            ?.getAlarmInfo(query, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }

                }

                override fun doResponse(data: JsonObject?) {
                    val jsonObj = Gson().fromJson<JsonObject>(
                        Gson().toJson(data ?: JsonObject()),
                        object : TypeToken<JsonObject>() {}.type
                    )

                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(jsonObj))
                    }
                }
            })
    }

    /**
     * Identical flow to getRecentOneArticle against the getRecentOneAlarm endpoint.
     */
    fun getRecentOneAlarm(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {

        val body =
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                GsonUtils.toJson(data)
            )
        val query = HashMap<String, String>()
        HttpManager.getApiService()
            ?.getRecentOneAlarm(query, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }

                }

                override fun doResponse(data: JsonObject?) {
                    val jsonObj = Gson().fromJson<JsonObject>(
                        Gson().toJson(data ?: JsonObject()),
                        object : TypeToken<JsonObject>() {}.type
                    )

                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(jsonObj))
                    }
                }
            })
    }

    /**
     * rl may be null, in which case the request is still sent and both outcomes are silently
     * dropped by the safe calls.
     */
    fun pagingPrticle(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {

        // The body comes from JsonObject.toString() rather than GsonUtils, which also yields the
        // object's compact JSON text.
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val query = HashMap<String, String>()
        HttpManager.getApiService()
            ?.pagingPrticle(query, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {

                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    // Unlike the other methods there is no empty-object fallback. A null json
                    // becomes the text "null", Gson parses that back to null, and the listener
                    // receives ResponseData wrapping null.
                    val jsonObj =
                        Gson().fromJson<JsonObject>(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )


                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(jsonObj))
                    }
                }

            })


    }

    /**
     * Same nullable-listener pattern as pagingPrticle, but a null response is replaced by an empty
     * object as in the non-paging methods.
     */
    fun pagingDeviceAlarms(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {

        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            GsonUtils.toJson(data)
        )
        val query = HashMap<String, String>()
        HttpManager.getApiService()
            ?.pagingDeviceAlarms(query, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {

                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: JsonObject?) {
                    val jsonObj = Gson().fromJson<JsonObject>(
                        Gson().toJson(data ?: JsonObject()),
                        object : TypeToken<JsonObject>() {}.type
                    )

                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(jsonObj))
                    }
                }
            })
    }

    /**
     * Same flow as pagingDeviceAlarms against the readAlarms endpoint. The result is handed back
     * unchanged, with nothing cached locally.
     */
    fun readAlarms(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {

        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            GsonUtils.toJson(data)
        )
        val query = HashMap<String, String>()
        HttpManager.getApiService()
            ?.readAlarms(query, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {

                    Handler(Looper.getMainLooper()).post {
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(data: JsonObject?) {
                    val jsonObj = Gson().fromJson<JsonObject>(
                        Gson().toJson(data ?: JsonObject()),
                        object : TypeToken<JsonObject>() {}.type
                    )

                    Handler(Looper.getMainLooper()).post {
                        rl?.onResult(ResponseData(jsonObj))
                    }
                }
            })
    }
}
