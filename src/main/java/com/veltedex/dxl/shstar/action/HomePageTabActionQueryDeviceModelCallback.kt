/*
 * Handles the device-model query reply: it copies the reply, takes its data object, and, when a
 * current device number is known and no admin token is set, caches that object's functions array
 * in LoginData under the device number. The result and any failure both reach the listener through
 * the main looper.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

class HomePageTabActionQueryDeviceModelCallback(private val rl: HttpResponseListener<JsonObject>?) : RinCallback<JsonObject>() {
    override fun doFailure(errorMsg: String) {
        Handler(Looper.getMainLooper()).post {
            rl?.onError(errorMsg)
        }
    }

    override fun doResponse(data: JsonObject?) {
        val jsonObj: JsonObject = Gson().fromJson(Gson().toJson(data), object : TypeToken<JsonObject>() {}.type)

        val objData = jsonObj.getAsJsonObject("data") ?: JsonObject()
        val devModel = HomePageTabAction.devModel()?.get("deviceNumber")?.asString ?: ""
        // For device number A1 the cache becomes {"A1": [functions]}. A missing functions field
        // stores an empty array.
        if (devModel.isNotEmpty() && LoginData.tokenAdmin.isNullOrEmpty()) {
            val jsonObj1 = JsonObject()
            jsonObj1.add(devModel, objData.get("functions")?.asJsonArray ?: JsonArray())
            LoginData.setDeviceModel(jsonObj1)
        }
        Handler(Looper.getMainLooper()).post {
            rl?.onResult(ResponseData(objData))
        }
    }
}
