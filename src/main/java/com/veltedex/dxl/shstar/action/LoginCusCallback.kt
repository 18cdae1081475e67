/*
 * Runs a two-step login. The first response's token is stored in LoginData, then a current-user
 * request is sent, and its reply completes the stored profile. Only the second reply reaches
 * onResult, while a failure of either call reaches onError on the main thread. The caller's
 * jsonData supplies the user id, and the name, type and password are taken from what LoginData
 * already holds.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.dxl.shstar.utils.SharePreUtils
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

class LoginCusCallback(private val rl: HttpResponseListener<JsonObject>, val jsonData: JsonObject):RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        val jsonStr = Gson().toJson(data?.get("data")?.asJsonObject?:JsonObject())
        var jsonObj: JsonObject = Gson().fromJson<JsonObject>(jsonStr, object : TypeToken<JsonObject>() {}.type)
        // The token is stored before the follow-up call is enqueued, and a missing token is saved
        // as an empty string.
        LoginData.setKeyToken(jsonObj.get("token")?.asString?:"", null)

        val call = HttpManager.getApiService()?.getCurrentConsumerUserInfo(RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            "{}"
        ))
        // This nested callback runs only after the first response is handled, and its listener
        // calls end the whole login flow.
        call?.enqueue(object : RinCallback<ResponseBody>() {
            override fun doFailure(errorMsg: String) {
                Handler(Looper.getMainLooper()).post {
                    rl.onError(errorMsg)
                }
            }

            override fun doResponse(data: ResponseBody?) {
                val json: JsonObject = GsonUtils.fromJson<JsonObject>(data?.string(), object : TypeToken<JsonObject>() {}.type)
                val jsonStr = Gson().toJson(json)
                var jsonObj: JsonObject = Gson().fromJson<JsonObject>(jsonStr, object : TypeToken<JsonObject>() {}.type)
                val userInfo = jsonObj?.getAsJsonObject("data") ?: JsonObject()
                // The phone number comes from the user info reply and the user id from the
                // constructor's jsonData. A missing phoneNeedVerify flag counts as false.
                LoginData.setData(LoginData.userName,LoginData.nickname,userInfo.get("phoneNumber")?.asString ?: "",jsonData.get("userId")?.asString ?: "",TimeUtil.getTimeLong(),LoginData.userType,LoginData.password, userInfo.get("phoneNeedVerify")?.asBoolean ?: false)
                // Saves the user info object as JSON under "user_data" before the listener is
                // notified.
                SharePreUtils.getInstance().setString("user_data", GsonUtils.toJson(userInfo))
                Handler(Looper.getMainLooper()).post {
                    rl.onResult(ResponseData(jsonObj))
                }
            }

        })

    }
}
