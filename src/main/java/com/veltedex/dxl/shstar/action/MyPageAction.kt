/*
 * Posts a JSON object to one of two endpoints of the shared API service and hands the reply to a
 * listener on the main thread. Each function serializes the input into a UTF-8 JSON body and
 * enqueues the call asynchronously. A callback then re-posts the error message or the parsed
 * response to the main looper.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

object MyPageAction {

    fun setCommonDown(data: JsonObject, rl : HttpResponseListenerImpl<JsonObject>) {
        val mediaType: MediaType? = MediaType.parse("application/json;charset=UTF-8")
        val body: RequestBody = RequestBody.create(mediaType, GsonUtils.toJson(data))
        val httpHead: HashMap<String, String> = HashMap()
        // If getApiService() returns null, nothing is sent and the listener gets neither onError
        // nor onResult.
        val call: Call<JsonObject>? = HttpManager.getApiService()?.commonDown(httpHead, body)
        call?.enqueue(object : RinCallback<JsonObject?>() {
            override fun doFailure(errorMsg: String) {
                // Posting to the main looper makes onError run on the UI thread, whatever thread
                // calls doFailure.
                Handler(Looper.getMainLooper()).post {
                    rl.onError(errorMsg)
                }
            }

            override fun doResponse(data: JsonObject?) {
                // A null body becomes an empty JsonObject, so onResult always receives a non-null
                // object; the Gson round trip builds a fresh tree from it.
                val jsonObj: JsonObject = Gson().fromJson<JsonObject>(
                    Gson().toJson(data ?: JsonObject()),
                    object : TypeToken<JsonObject?>() {}.type
                )
                Handler(Looper.getMainLooper()).post {
                    rl.onResult(ResponseData(jsonObj))
                }
            }
        })
    }

    /**
     * Same flow as setCommonDown, but the body goes to the service's workModel endpoint.
     */
    fun workModel(data: JsonObject, rl : HttpResponseListenerImpl<JsonObject>) {
        val mediaType: MediaType? = MediaType.parse("application/json;charset=UTF-8")
        val body: RequestBody = RequestBody.create(mediaType, GsonUtils.toJson(data))
        val httpHead: HashMap<String, String> = HashMap()
        val call: Call<JsonObject>? = HttpManager.getApiService()?.workModel(httpHead, body)
        call?.enqueue(object : RinCallback<JsonObject?>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl.onError(errorMsg)
                }
            }

            override fun doResponse(data: JsonObject?) {
                val jsonObj: JsonObject = Gson().fromJson<JsonObject>(
                    Gson().toJson(data ?: JsonObject()),
                    object : TypeToken<JsonObject?>() {}.type
                )
                Handler(Looper.getMainLooper()).post {
                    rl.onResult(ResponseData(jsonObj))
                }
            }
        })
    }

}
