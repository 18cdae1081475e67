/*
 * Reads one poll of a command's state and reports the outcome to an optional listener on the main
 * thread. The first entry of data.content holds a commandStatus, and that status picks one of
 * three reports: an error carrying the entry itself, a result carrying the whole response, or an
 * error carrying the text from MapData.commandStatusName.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.lib.net.HttpResponseObjListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback

/**
 * 指令轮询结果回调
 */
class InstructionLoopCallback(val rl: HttpResponseObjListener<JsonObject>?) : RinCallback<JsonObject>() {
    /**
     * Transport failures are forwarded as the raw message, posted through the main looper like
     * every other callback here.
     */
    override fun doFailure(errorMsg: String) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post { rl?.onError(errorMsg) }
    }

    override fun doResponse(json: JsonObject?) {
        val jsonObj = Gson().fromJson<JsonObject>(
            Gson().toJson(json), object : TypeToken<JsonObject>() {}.type
        )
        val jsData = jsonObj.getAsJsonObject("data") ?: JsonObject()
        val contentArr = jsData.getAsJsonArray("content") ?: JsonArray()
        // An empty or missing content array produces no callback at all.
        if (contentArr.size() > 0) {
            val jsContentElement = contentArr.get(0)
            val item = (jsContentElement?.asJsonObject) ?: JsonObject()
            // A missing commandStatus counts as 0 and so lands in the first branch. Status 3
            // reaches onResult, and a status such as 5 falls to the last branch, where it is
            // reported by name.
            val commandStatus: Int = item.get("commandStatus")?.asInt ?: 0
            if (commandStatus == 0 ||
                commandStatus == 1 ||
                commandStatus == 2 ||
                commandStatus == 7 ||
                commandStatus == 8) {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { rl?.onError(item) }
            } else if (commandStatus == 3) {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { rl?.onResult(ResponseData(jsonObj)) }
            } else {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { rl?.onError(MapData.commandStatusName(commandStatus)) }
            }
        }
    }
}
