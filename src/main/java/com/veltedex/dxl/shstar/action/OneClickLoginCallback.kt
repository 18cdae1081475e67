/*
 * Handles the one-click login reply by taking its "data" object, saving the token and user fields
 * in LoginData, and then passing the parsed object to the listener on the main thread. The "type"
 * field decides which token slot is filled and whether stored user details are kept.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class OneClickLoginCallback(private val rl: HttpResponseListener<JsonObject>) :
    RinCallback<JsonObject>() {
    /**
     * Posting to the main looper makes onError run on the UI thread.
     */
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        val responseObj = Gson().fromJson<JsonObject>(
            Gson().toJson(data?.get("data")?.asJsonObject ?: JsonObject()),
            object : TypeToken<JsonObject>() {}.type
        )

        val userId = responseObj["userId"]?.asString ?: ""
        // If "type" is missing it defaults to 2, which takes the else branch. A missing "data"
        // object gives an empty userId.
        val isNewUser = responseObj["type"]?.asInt ?: 2
        // When type is 0, the token goes in the second setKeyToken slot and name, nickname and
        // password are stored blank. Otherwise the token goes in the first slot and the existing
        // LoginData values are kept.
        if (isNewUser == 0) {
            LoginData.setKeyToken(null, responseObj["token"]?.asString ?: "")
            LoginData.setData(
                "",
                "",
                "",
                userId,
                TimeUtil.getTimeLong(),
                isNewUser,
                "",
                false
            )
            // LoginData is written before this post, so the listener already sees the updated
            // login state.
            Handler(Looper.getMainLooper()).post {
                rl.onResult(ResponseData(responseObj))
            }
        } else {
            LoginData.setKeyToken(responseObj["token"]?.asString ?: "", null)
            LoginData.setData(
                LoginData.userName,
                LoginData.nickname,
                "",
                userId,
                TimeUtil.getTimeLong(),
                isNewUser,
                LoginData.password,
                false
            )
            Handler(Looper.getMainLooper()).post {
                rl.onResult(ResponseData(responseObj))
            }
        }
    }
}
