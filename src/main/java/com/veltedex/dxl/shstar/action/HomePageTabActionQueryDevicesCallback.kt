/*
 * Processes a device-list reply on a worker thread, then posts the outcome to the main looper so
 * rl runs on the UI thread. Each entry in data.content can have networkStatus 1 changed to 2. Each
 * entry is recorded under its id and deviceNumber in HomePageTabAction's shared fields. When the
 * query is unfiltered, the whole array replaces HomePageTabAction.list. HomePageTabAction.devModel
 * ends up as the logged-in device or, failing that, the first listed one.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import kotlin.concurrent.thread

/**
 * 设备列表查询回调
 **/
internal class HomePageTabActionQueryDevicesCallback(
    private val rl: HttpResponseListenerImpl<JsonObject>,
    private val deviceNumberKeyword: String
) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post { rl.onError(errorMsg) }
    }
    override fun doResponse(data: JsonObject?) {
        thread {

            // Serializing and re-parsing gives a separate JsonObject; a null reply becomes an
            // empty object.
            val resData:JsonObject = Gson().fromJson(
                Gson().toJson(data ?: JsonObject()),
                HomePageTabActionJsonObjectTypeToken().type
            )

            val t = TimeUtil.getTimeLong()
            // A missing data or content field yields an empty array, so the loop does nothing.
            val content = (resData.get("data") as? JsonObject)?.get("content") as? JsonArray ?: JsonArray()
            content.forEachIndexed { index, element  ->
                val obj_ = element?.asJsonObject ?: JsonObject()

                // Absent flags count as expired, so such a device never gets status 2.
                val baseMemberIsExpired = obj_["baseMemberIsExpired"]?.asBoolean ?: true
                val platinumMemberIsExpired = obj_["platinumMemberIsExpired"]?.asBoolean ?: true
                if (obj_["networkStatus"]?.asLong == 1L) {
                    val activationTime = obj_["activationTime"]?.asLong ?: 0L
                    if (activationTime > 0) {
                        val lastReportDataTime = obj_["lastReportDataTime"]?.asLong ?: 0L
                        if (lastReportDataTime > 0) {
                            val lastTime = obj_["lastReportDataTime"]?.asLong ?: 0L
                            // Example: t=10,000,000 and lastTime=8,000,000 give a gap of 2,000,000
                            // ms, which exceeds 1,800,000. Status becomes 2 if either membership
                            // is unexpired.
                            if (t - lastTime > (30 * 60 * 1000) && (!baseMemberIsExpired || !platinumMemberIsExpired)) {
                                //超过30分钟未上报且会员未全部过期时，将networkStatus置为2
                                obj_.addProperty("networkStatus", 2)
                            }
                        }

                    }
                }

                // The position value is the entry's index in content and is set only for
                // unfiltered queries.
                if (deviceNumberKeyword.isEmpty()){
                    //添加下标序列值
                    obj_.addProperty("position",index)
                }

                // A later entry with the same id overwrites an earlier match.
                if (obj_["id"]?.asString ?: "" == LoginData.getDevId()) {
                    HomePageTabAction.devModel = obj_
                }
                HomePageTabAction.devModelListId.add(obj_["id"]?.asString ?: "", obj_)
                HomePageTabAction.devModelListDeviceNumber.add(obj_["deviceNumber"]?.asString ?: "",obj_)
            }

            // Keyword searches leave the cached list untouched.
            if (deviceNumberKeyword.isEmpty()){
                HomePageTabAction.list = content
            }

            // If no entry matched the stored device id, that id is cleared and the first cached
            // entry becomes the model.
            if (HomePageTabAction.devModel.size() == 0 && HomePageTabAction.list.size() > 0) {
                LoginData.setDevId("", "")
                HomePageTabAction.devModel = HomePageTabAction.list[0]?.asJsonObject ?: JsonObject()
            }
            Handler(Looper.getMainLooper()).post { rl.onResult(ResponseData(resData)) }
        }
    }
}
