/*
 * Keeps the selected device index and the device location list in a singleton, and wraps several
 * JSON POST endpoints. Each request method serializes the given JsonObject into a UTF-8 JSON body,
 * sends it with an empty header map through the API service from HttpManager, and enqueues it
 * asynchronously; if that service is null, nothing is sent and the listener is never called.
 * Results and errors are posted to the main looper, so listeners run on the UI thread.
 * requestDeviceLocation replaces devPathList, which indexToLocModel reads, and requestDevice
 * stores the device object in HomePageTabAction.devModel, so readers of this shared state depend
 * on those callbacks having run.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody

object DevModelRepository {//顶部设备选中状态及设备数据相关

    /**
     * Starts at 0, but clearData sets it to -1, so readers should treat -1 as no selection.
     */
    var selectIndex = 0
    var devPathList = JsonArray() //requestDeviceLocation 返回的 data 列表
    /**
     * Only indexes past the last entry map to null; with 3 entries, index 3 returns null and index
     * 2 returns the third object.
     */
    fun indexToLocModel(index: Int): JsonObject? {
        return if (index > devPathList.size() - 1) null else devPathList[index].asJsonObject
    }

    fun clearData() {
        // Resets both the selection and the cached list together.
        selectIndex = -1
        devPathList = JsonArray()
    }

    fun requestDeviceLocation(
        data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>?
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        // The header map is always sent empty.
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.let {
            it.requestDeviceLocation(map, body)?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    // The listener is optional here, so a null listener silently drops the error.
                    Handler(Looper.getMainLooper()).post { rl?.onError(errorMsg) }
                }

                override fun doResponse(jsonObj: JsonObject?) {
                    // Serializing and reparsing the response gives a new JsonObject tree;
                    // devPathList is then replaced by its data array, or by an empty array when
                    // the response or field is missing, before the listener is notified on the
                    // main thread.
                    val responseEntity = Gson().fromJson(
                        Gson().toJson(jsonObj),
                        object : TypeToken<JsonObject?>() {}.type
                    ) as JsonObject?
                    devPathList = responseEntity?.getAsJsonArray("data") ?: JsonArray()
                    Handler(Looper.getMainLooper()).post { rl?.onResult(ResponseData(responseEntity)) }
                }
            })
        }
    }

    fun requestDevice(//获取设备信息
        data: JsonObject, rl: HttpResponseListener<JsonObject>?
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data)
        )
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.let {
            it.requestDevice(map, body)?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post { rl?.onError(errorMsg) }
                }

                /**
                 * 在线设备超过30分钟未上报且仍有未过期套餐时，网络状态改为2
                 */
                override fun doResponse(fenceResponseData: JsonObject?) {
                    val jsonEntity: JsonObject = Gson().fromJson(
                        Gson().toJson(fenceResponseData),
                        object : TypeToken<JsonObject?>() {}.type
                    )
                    // timeLong is compared with lastReportDataTime against a 30 minute window
                    // expressed in milliseconds.
                    val timeLong = TimeUtil.getTimeLong()
                    // A response with no data object is routed to doFailure with a generic retry
                    // message and returns early, so onResult is not called and devModel keeps its
                    // old value.
                    val dev = jsonEntity.getAsJsonObject("data") ?: run {
                        doFailure("请求异常，请重试")
                        return
                    }
                    // Missing expiry flags default to true, meaning expired, which leaves
                    // networkStatus untouched.
                    val baseMemberIsExpired: Boolean =
                        dev["baseMemberIsExpired"]?.asBoolean ?: true
                    val platinumMemberIsExpired: Boolean =
                        dev["platinumMemberIsExpired"]?.asBoolean ?: true

                    // Example: networkStatus is 1, activationTime is above 0, and the last report
                    // was 31 minutes ago (1,860,000 ms, above 1,800,000); if either membership is
                    // still unexpired, networkStatus is rewritten to 2 in place. If both
                    // memberships have expired, or the last report was within 30 minutes, it stays
                    // 1.
                    dev["networkStatus"]?.let { n ->
                        if (n.asLong == 1L) {
                            val activationTime: Long = dev["activationTime"]?.asLong ?: 0
                            if (activationTime > 0) { //查看是否激活
                                val lastReportDataTime: Long = dev["lastReportDataTime"]?.asLong ?: 0
                                //超时长按离线处理
                                if (lastReportDataTime > 0 && timeLong - (dev["lastReportDataTime"]?.asLong
                                        ?: 0) > 30 * 60 * 1000
                                ) {
                                    if (!baseMemberIsExpired || !platinumMemberIsExpired) {//判定套餐是否都过期
                                        dev.addProperty("networkStatus", 2)
                                    }
                                }
                            }
                        }
                    }
                    // The same, possibly modified, object is shared with HomePageTabAction and
                    // passed to onResult, and it is stored before the listener runs.
                    HomePageTabAction.devModel = dev
                    Handler(Looper.getMainLooper()).post { rl?.onResult(ResponseData(dev)) }
                }
            })
        }
    }

    /**
     * Unlike the methods above, this listener is non-null, and it receives the whole reparsed
     * response instead of just the data field.
     */
    fun pagingDeviceMileageStatistics(//分页获取设备里程统计
        data: JsonObject, rl: HttpResponseListener<JsonObject>
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.let {
            it.pagingDeviceMileageStatistics(map, body)?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post { rl.onError(errorMsg) }
                }

                override fun doResponse(json: JsonObject?) {
                    val jsonObj: JsonObject = Gson().fromJson(
                        Gson().toJson(json),
                        object : TypeToken<JsonObject?>() {}.type
                    )
                    // No field is extracted here; interpreting the page contents is left to the
                    // listener.
                    Handler(Looper.getMainLooper()).post { rl.onResult(ResponseData(jsonObj)) }
                }
            })
        }
    }

    /**
     * Follows the same request and callback flow as pagingDeviceMileageStatistics and returns the
     * full response object.
     */
    fun setListenNumber(//设置监听号码
        data: JsonObject, rl: HttpResponseListener<JsonObject>
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),data.toString()
        )
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.let {
            it.setListenNumber(map, body)?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post { rl.onError(errorMsg) }
                }

                override fun doResponse(json: JsonObject?) {
                    val jsonObj: JsonObject = Gson().fromJson(
                        Gson().toJson(json),
                        object : TypeToken<JsonObject?>() {}.type
                    )
                    Handler(Looper.getMainLooper()).post { rl.onResult(ResponseData(jsonObj)) }
                }
            })
        }
    }

    /**
     * Sends the body and posts the full reparsed response, like the methods above.
     */
    fun queryMessageTemplate(//查询消息模板
        data: JsonObject, rl: HttpResponseListener<JsonObject>
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), data.toString()
        )
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.let {
            it.queryMessageTemplate(map, body)?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post { rl.onError(errorMsg) }
                }

                override fun doResponse(json: JsonObject?) {
                    // The cast selects Gson's toJson(JsonElement) overload before the text is
                    // parsed back into a JsonObject.
                    val jsonObj: JsonObject = Gson().fromJson(
                        Gson().toJson(json as JsonElement),
                        object : TypeToken<JsonObject?>() {}.type
                    )
                    Handler(Looper.getMainLooper()).post { rl.onResult(ResponseData(jsonObj)) }
                }
            })
        }
    }


    /**
     * Same flow as queryMessageTemplate, against the assignment remind template endpoint.
     */
    fun querySchoolAssignmentRemindTemplate(//查询作业提醒模板
        data: JsonObject, rl: HttpResponseListener<JsonObject>
    ) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), data.toString()
        )
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.let {
            it.querySchoolAssignmentRemindTemplate(map, body)?.enqueue(object : RinCallback<JsonObject>() {
                override fun doFailure(errorMsg: String) {
                    Handler(Looper.getMainLooper()).post { rl.onError(errorMsg) }
                }

                override fun doResponse(json: JsonObject?) {
                    // Reparses the response the same way as queryMessageTemplate, and the result
                    // is posted unchanged to the main thread.
                    val jsonObj: JsonObject = Gson().fromJson(
                        Gson().toJson(json as JsonElement),
                        object : TypeToken<JsonObject?>() {}.type
                    )
                    Handler(Looper.getMainLooper()).post { rl.onResult(ResponseData(jsonObj)) }
                }
            })
        }
    }
}
