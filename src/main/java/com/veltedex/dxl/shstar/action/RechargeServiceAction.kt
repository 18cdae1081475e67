/*
 * Sends recharge, device-order and code requests to the backend and hands each outcome to a
 * caller-supplied listener on the Android main thread. Every method follows the same path: it
 * turns the JsonObject argument into a JSON request body, fetches the API service from
 * HttpManager, enqueues the call asynchronously and, from the callback, posts either onError or
 * onResult through a main-looper Handler. The object keeps no fields, so its methods can be called
 * in any order. useMembershipCode and recommendedGifts chain a second requestDevice call after the
 * first succeeds and report only that second outcome.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseObjListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import com.veltedex.lib.net.RinCallbackObj
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Each method builds its own Handler, request body and Gson instances per call, so concurrent
 * calls share nothing held here.
 */
object RechargeServiceAction {

    /**
     * Posts data to the pagePlatformFee endpoint; rl may be null, in which case the request still
     * goes out but its result is dropped.
     */
    fun pagePlatformFee(data:JsonObject, rl: HttpResponseListener<JsonObject>?){
        // The body is the JsonObject's compact JSON text with a UTF-8 JSON content type, e.g. an
        // object whose key page holds 1 is sent as {"page":1}.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        // An empty map is passed as the first argument of every service call in this object;
        // nothing is ever added to it.
        val map = HashMap<String, String>()
        // getApiService can return null; the safe-call chain below then skips the request
        // entirely, and neither onError nor onResult is invoked, so the caller gets no signal at
        // all.
        val impl =HttpManager.getApiService()
        impl?.pagePlatformFee(map,body)?.let {
            // enqueue returns at once, so this method returns before any listener method fires.
            it.enqueue(object :RinCallback<JsonObject>(){
                override fun doFailure(errorMsg: String) {
                    // Posting to the main looper makes rl run on the main thread whichever thread
                    // delivered the callback.
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    // The response is round-tripped, serialized to text with Gson and parsed back,
                    // so the listener gets a newly built JsonObject tree rather than the instance
                    // the callback received.
                    val gson = Gson().toJson(json).toString()
                    // The TypeToken tells Gson to build a JsonObject tree for the parsed text.
                    val responseData : JsonObject = Gson().fromJson(gson, object : TypeToken<JsonObject>() {}.type)
                    Handler(Looper.getMainLooper()).post{
                        rl?.onResult(ResponseData(responseData))
                    }
                }
            })
        }
    }
    /**
     * Same flow as pagePlatformFee, against the abandonDeviceOrder endpoint.
     */
    fun abandonDeviceOrder(data:JsonObject, rl: HttpResponseListener<JsonObject>?){
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val impl =HttpManager.getApiService()
        impl?.abandonDeviceOrder(map,body)?.let {
            it.enqueue(object :RinCallback<JsonObject>(){
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val gson = Gson().toJson(json).toString()
                    val responseData : JsonObject = Gson().fromJson(gson, object : TypeToken<JsonObject>() {}.type)
                    Handler(Looper.getMainLooper()).post{
                        rl?.onResult(ResponseData(responseData))
                    }
                }
            })
        }
    }

    /**
     * Unlike the other methods, this one uses RinCallbackObj and an HttpResponseObjListener, so a
     * failure can reach the caller either as a JSON error object or as a plain message.
     */
    fun createDeviceOrder(data:JsonObject, rl: HttpResponseObjListener<JsonObject>?){
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val impl =HttpManager.getApiService()
        impl?.createDeviceOrder(map,body)?.let {
            it.enqueue(object :RinCallbackObj<JsonObject>(){
                // A structured failure is forwarded unchanged to the listener's JsonObject onError
                // overload.
                override fun doFailure(errorMsg: JsonObject) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                // A text failure goes to the String onError overload, keeping the two failure
                // kinds apart for the caller.
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val gson = Gson().toJson(json).toString()
                    // A null response body serializes to the text null, which Gson parses back as
                    // null; the elvis fallback then hands the listener an empty JsonObject
                    // instead.
                    val responseData : JsonObject = Gson().fromJson<JsonObject>(gson, object : TypeToken<JsonObject>() {}.type) ?: JsonObject()
                    Handler(Looper.getMainLooper()).post{
                        rl?.onResult(ResponseData(responseData))
                    }
                }
            })
        }
    }

    /**
     * Fetches a device order using the same request and callback flow as pagePlatformFee.
     */
    fun getDeviceOrder(data:JsonObject, rl: HttpResponseListener<JsonObject>?){
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val impl =HttpManager.getApiService()
        impl?.getDeviceOrder(map,body)?.let {
            it.enqueue(object :RinCallback<JsonObject>(){
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val gson = Gson().toJson(json).toString()
                    val responseData : JsonObject = Gson().fromJson(gson, object : TypeToken<JsonObject>() {}.type)
                    Handler(Looper.getMainLooper()).post{
                        rl?.onResult(ResponseData(responseData))
                    }
                }
            })
        }
    }

    /**
     * Any paging fields must be inside data, because the map sent alongside it is always empty.
     */
    fun pagingQueryDeviceOrder(data:JsonObject, rl: HttpResponseListener<JsonObject>?){
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val impl =HttpManager.getApiService()
        impl?.pagingQueryDeviceOrder(map,body)?.let {
            it.enqueue(object :RinCallback<JsonObject>(){
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val gson = Gson().toJson(json).toString()
                    val responseData : JsonObject = Gson().fromJson(gson, object : TypeToken<JsonObject>() {}.type)
                    Handler(Looper.getMainLooper()).post{
                        rl?.onResult(ResponseData(responseData))
                    }
                }
            })
        }
    }

    /**
     * Sends data to payNotify and relays the server's reply to rl on the main thread.
     */
    fun payNotify(data:JsonObject, rl: HttpResponseListener<JsonObject>?){
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val impl =HttpManager.getApiService()
        impl?.payNotify(map,body)?.let {
            it.enqueue(object :RinCallback<JsonObject>(){
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val gson = Gson().toJson(json).toString()
                    val responseData : JsonObject = Gson().fromJson(gson, object : TypeToken<JsonObject>() {}.type)
                    Handler(Looper.getMainLooper()).post{
                        rl?.onResult(ResponseData(responseData))
                    }
                }
            })
        }
    }

    //查询推荐码
    fun queryRecommendCode(data:JsonObject, rl: HttpResponseListener<JsonObject>?){
        // Sends data unchanged to queryRecommendCode and relays the reply like the other
        // single-step methods.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val impl =HttpManager.getApiService()
        impl?.queryRecommendCode(map,body)?.let {
            it.enqueue(object :RinCallback<JsonObject>(){
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val gson = Gson().toJson(json).toString()
                    val responseData : JsonObject = Gson().fromJson(gson, object : TypeToken<JsonObject>() {}.type)
                    Handler(Looper.getMainLooper()).post{
                        rl?.onResult(ResponseData(responseData))
                    }
                }
            })
        }
    }

    //会员使用码使用
    fun useMembershipCode(data:JsonObject, rl: HttpResponseListener<JsonObject>?){
        // Two-step flow: requestDevice is issued only after the useMembershipCode call reaches
        // doResponse; a failure there stops the chain and goes straight to onError.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val impl =HttpManager.getApiService()
        impl?.useMembershipCode(map,body)?.let {
            it.enqueue(object :RinCallback<JsonObject>(){
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val gson = Gson().toJson(json).toString()
                    val responseData : JsonObject = Gson().fromJson(gson, object : TypeToken<JsonObject>() {}.type)
                    //立马申请设备
                    HttpManager.getApiService()?.requestDevice(map,body)?.let {
                        it.enqueue(object : RinCallback<JsonObject>(){
                            // A device-request failure reaches the same onError as a first-step
                            // failure, so the listener cannot tell which step failed from the
                            // callback alone.
                            override fun doFailure(errorMsg: String) {
                                Handler(Looper.getMainLooper()).post{
                                    rl?.onError(errorMsg)
                                }
                            }

                            // rl.onResult receives the requestDevice reply, not the
                            // useMembershipCode reply.
                            override fun doResponse(fenceResponseData: JsonObject?) {
                                val newGson = Gson().toJson(fenceResponseData).toString()
                                val newResponseData : JsonObject = Gson().fromJson(newGson, object : TypeToken<JsonObject>() {}.type)
                                Handler(Looper.getMainLooper()).post{
                                    rl?.onResult(ResponseData(newResponseData))
                                }
                            }
                        })
                    }
                }
            })
        }
    }


    //推荐码充值
    fun recommendedGifts(data:JsonObject, rl: HttpResponseListener<JsonObject>?){
        // Same two-step chain as useMembershipCode, starting at recommendedGifts; requestDevice
        // runs only after recommendedGifts reaches doResponse.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val impl =HttpManager.getApiService()
        impl?.recommendedGifts(map,body)?.let {
            it.enqueue(object :RinCallback<JsonObject>(){
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post{
                        rl?.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val gson = Gson().toJson(json).toString()
                    val responseData : JsonObject = Gson().fromJson(gson, object : TypeToken<JsonObject>() {}.type)
                    //立马申请设备
                    HttpManager.getApiService()?.requestDevice(map,body)?.let {
                        it.enqueue(object : RinCallback<JsonObject>(){
                            // Failures of either step arrive through this single onError path,
                            // without saying which step produced them.
                            override fun doFailure(errorMsg: String) {
                                Handler(Looper.getMainLooper()).post{
                                    rl?.onError(errorMsg)
                                }
                            }

                            // Only this second reply reaches the listener's onResult, after the
                            // same Gson round-trip used elsewhere.
                            override fun doResponse(fenceResponseData: JsonObject?) {
                                val newGson = Gson().toJson(fenceResponseData).toString()
                                val newResponseData : JsonObject = Gson().fromJson(newGson, object : TypeToken<JsonObject>() {}.type)
                                Handler(Looper.getMainLooper()).post{
                                    rl?.onResult(ResponseData(newResponseData))
                                }
                            }
                        })
                    }
                }
            })
        }
    }

}
