/*
 * Wraps a set of JSON-over-HTTP calls for SIM card info, data packages, monthly usage and device
 * orders. Each public method serializes the caller's JsonObject into a JSON request body, sends it
 * through HttpManager.apiService with an empty map, and posts the outcome to the main thread
 * through the given listener. getSimCardInfo chains two endpoints, falling back to the second when
 * the first fails or returns a nonzero code. querySimCard is the only method that writes the
 * shared simCardData field, on both success and failure.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseObjListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import com.veltedex.lib.net.RinCallbackObj
import okhttp3.MediaType
import okhttp3.RequestBody

object DevMoreRepository {

    /**
     * Holds the "data" object of the latest querySimCard outcome, or a default with cardMerchant
     * set to "普通卡" when that request failed; it starts as an empty object until querySimCard
     * completes.
     */
    var simCardData = JsonObject()

    /**
     * 获取sn绑定的物联卡信息
     */
    fun getSimCardInfo(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        var body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        // The same body and map are reused for the fallback request; the body is built from a
        // String, so it can be written out again for the second call.
        var map = HashMap<String, String>()

        //先请求第一个通道的接口
        HttpManager.apiService?.getSimCardInfoXiaJun(map, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                // A transport-level failure of the first endpoint goes straight to the second
                // endpoint without telling the listener.
                override fun doFailure(errorMsg: String) {
                    //上面失败 从原来的找
                    HttpManager.apiService?.getSimCardInfo(map, body)
                        ?.enqueue(object : RinCallback<JsonObject>() {
                            // When both endpoints fail, the listener gets onResult, not onError,
                            // carrying only a code of 1210101, so callers must check the code to
                            // detect this case.
                            override fun doFailure(errorMsg: String) {
                                //原来的接口也失败，返回错误码
                                var json = JsonObject()
                                    .apply {
                                        addProperty("code", 1210101)
                                    }
                                // Listener callbacks are always posted to the main looper, so rl
                                // may update UI regardless of the thread the network callback ran
                                // on.
                                Handler(Looper.getMainLooper()).post {
                                    rl.onResult(ResponseData(json))
                                }
                            }

                            override fun doResponse(json: JsonObject?) {
                                Handler(Looper.getMainLooper()).post {
                                    rl.onResult(ResponseData(json))
                                }
                            }
                        })
                }

                override fun doResponse(json: JsonObject?) {
                    // A missing code counts as success. For example, a body of {"data":{}} yields
                    // 0 and is delivered as is, while {"code":500} yields 500 and triggers the
                    // fallback request below.
                    val code = json?.get("code")?.asInt ?: 0
                    if (code == 0) {
                        Handler(Looper.getMainLooper()).post {
                            rl.onResult(ResponseData(json))
                        }
                    } else {
                        //上面失败 从原来的找
                        HttpManager.apiService?.getSimCardInfo(map, body)
                            ?.enqueue(object : RinCallback<JsonObject>() {
                                // In this branch, a failure of the fallback is reported through
                                // onError with its message, unlike the double transport failure
                                // above, which is reported as a result.
                                override fun doFailure(errorMsg: String) {
                                    Handler(Looper.getMainLooper()).post {
                                        rl.onError(errorMsg)
                                    }
                                }

                                // The fallback response is passed on unchecked, so a nonzero code
                                // from the second endpoint reaches the listener as a normal
                                // result.
                                override fun doResponse(json2: JsonObject?) {
                                    Handler(Looper.getMainLooper()).post {
                                        rl.onResult(ResponseData(json2))
                                    }
                                }
                            })
                    }
                }
            })
    }

    /**
     * 获取sn绑定的物联卡信息
     */
    fun getSimCardInfoXiaJun(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        var body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        var map = HashMap<String, String>()
        // Calls only the first endpoint used by getSimCardInfo, with no code check and no
        // fallback; every failure goes to onError.
        HttpManager.apiService?.getSimCardInfoXiaJun(map, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(json))
                    }
                }
            })
    }

    /**
     * 获取sn绑定的物联卡当前流量包
     */
    fun getSimCardPackage(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        var body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        var map = HashMap<String, String>()

        // Same request pattern as above, but the response is copied before delivery.
        HttpManager.apiService?.getSimCardPackage(map, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    // Serializes the received object with Gson and parses it back, so the listener
                    // gets a separate JsonObject tree built from the text rather than the instance
                    // the callback received.
                    val data =
                        Gson().fromJson<JsonObject>(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(data))
                    }
                }
            })
    }

    /**
     * 设备流量使用情况，按月
     */
    fun getSimCardFlowByMonth(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        var body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        var map = HashMap<String, String>()
        HttpManager.apiService?.getSimCardFlowByMonth(map, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    // Same Gson copy as in getSimCardPackage before handing the result to the main
                    // thread.
                    val data =
                        Gson().fromJson<JsonObject>(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(data))
                    }
                }
            })
    }

    /**
     * 查询sn绑定的物联卡信息
     */
    fun querySimCard(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()
        HttpManager.apiService?.querySimCard(map, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    // On failure the listener still gets onResult, with a synthetic response of
                    // the form {"data":{"cardMerchant":"普通卡"}}, so callers never see onError from
                    // this method.
                    val data = JsonObject().apply {
                        addProperty("cardMerchant", "普通卡")
                    }
                    val json = JsonObject().apply {
                        add("data", data)
                    }
                    // simCardData is assigned before the post, so it already holds the new value
                    // when rl runs on the main thread.
                    simCardData = data
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(json))
                    }
                }

                override fun doResponse(json: JsonObject?) {
                    val data =
                        Gson().fromJson<JsonObject>(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )
                    // Keeps only a "data" member that is a JSON object; a missing, null or
                    // non-object "data" (for example an array) leaves simCardData as an empty
                    // JsonObject, while the listener still receives the full copied response.
                    simCardData = data?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(data))
                    }
                }
            })
    }

    /**
     * 创建设备订单
     */
    fun createDeviceOrder(
        data: JsonObject,
        rl: HttpResponseObjListener<JsonObject>
    ) {
        // Adds the channel property to the caller's own JsonObject before serializing; addProperty
        // replaces any existing "channel", so passing the same object again does not create a
        // duplicate.
        data.addProperty("channel", Api.createOrderPaymentParameters)
        var body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        var map = HashMap<String, String>()

        HttpManager.apiService?.createDeviceOrder(map, body)
            ?.enqueue(object : RinCallbackObj<JsonObject>() {
                // Uses RinCallbackObj, which has two failure callbacks: this one passes a String
                // message to onError.
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }

                // Same Gson copy of the response before it is posted to the listener.
                override fun doResponse(json: JsonObject?) {
                    val data =
                        Gson().fromJson<JsonObject>(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )

                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(data))
                    }
                }

                // The second failure callback receives a JsonObject and forwards that whole object
                // to the listener's onError overload.
                override fun doFailure(errorMsg: JsonObject) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }
            })
    }

    /**
     * 分页查询流量卡订单
     */
    fun pagingQueryDeviceOrder(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()
        // Sends the paging parameters exactly as the caller built them; the method does not add or
        // check any fields itself.
        HttpManager.apiService?.pagingQueryDeviceOrder(map, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }

                // Copies the response through Gson, as the other methods do, before posting it.
                override fun doResponse(json: JsonObject?) {
                    val data =
                        Gson().fromJson<JsonObject>(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(data))
                    }
                }
            })
    }

    /**
     * 查询流量卡订单详情
     */
    fun getDeviceOrder(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()
        // Sends the caller's query unchanged to the order-detail endpoint; failures arrive as a
        // String through onError.
        HttpManager.apiService?.getDeviceOrder(map, body)
            ?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }

                // Delivers a Gson copy of the response on the main thread.
                override fun doResponse(json: JsonObject?) {
                    val data =
                        Gson().fromJson<JsonObject>(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(data))
                    }
                }
            })
    }

    /**
     * 放弃支付接口
     */
    fun abandonDeviceOrder(
        data: JsonObject,
        rl: HttpResponseListener<JsonObject>
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()
        // Uses RinCallbackObj like createDeviceOrder, but only the String failure callback and the
        // response callback reach the listener.
        HttpManager.apiService?.abandonDeviceOrder(map, body)
            ?.enqueue(object : RinCallbackObj<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post {
                        rl.onError(errorMsg)
                    }
                }

                override fun doFailure(errorMsg: JsonObject) {

                }

                // The response is copied through Gson and delivered as a result without checking
                // any code field.
                override fun doResponse(json: JsonObject?) {
                    val data =
                        Gson().fromJson<JsonObject>(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )
                    Handler(Looper.getMainLooper()).post {
                        rl.onResult(ResponseData(data))
                    }
                }
            })
    }

}
