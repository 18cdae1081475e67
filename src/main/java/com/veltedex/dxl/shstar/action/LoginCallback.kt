/*
 * Handles a login response by taking the token, user type and id from its "data" object and
 * storing them with the supplied credentials in LoginData. It then passes that object to the
 * listener on the main thread. Storage happens before the post, so LoginData is filled by the time
 * onResult runs.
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

class LoginCallback (private val rl: HttpResponseListener<JsonObject>, val userName:String,val password:String): RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        // A missing "data" field becomes an empty object, so the lookups below fall back to their
        // defaults.
        val jsonStr = Gson().toJson(data?.get("data")?.asJsonObject?:JsonObject())
        var jsonObj: JsonObject = Gson().fromJson<JsonObject>(jsonStr, object : TypeToken<JsonObject>() {}.type)
        val loginToken = jsonObj?.get("token")?.asString ?: ""
        // A missing type defaults to 2, so only an explicit 0 reaches the else branch, which puts
        // the token in setKeyToken's second slot instead of its first.
        val userType = jsonObj?.get("type")?.asInt?:2

        if(userType != 0){
            val userId = jsonObj?.get("userId")?.asString ?: ""
            LoginData.setKeyToken(loginToken,null)

            val userInfo = jsonObj?.getAsJsonObject("data") ?: JsonObject()
            LoginData.setData(userName,LoginData.nickname,userName,userId,TimeUtil.getTimeLong(),userType,password,userInfo.get("phoneNeedVerify")?.asBoolean ?: false)
        }else{
            LoginData.setKeyToken(null,loginToken)
            LoginData.setData(userName,null,userName,null,1,userType,password,false)
            LoginData.phoneNumber = userName
        }

        Handler(Looper.getMainLooper()).post {
            rl.onResult(ResponseData(jsonObj))
        }
    }

}
