package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The two upgrade-information requests: the app's own upgrade file (version, versionShort,
 * platformEnable, forceUpdate, name, md5, changelog, checkMethod, installUrl) and the test
 * distribution platform's latest-version answer. Both live outside the app's backend; their URLs
 * are the system properties shstar.upgrade.oss.url and shstar.upgrade.fir.url. The answer JSON
 * reaches rl on the main thread.
 */
object AppUpdaterAction {

    fun checkUpgradesOss(rl: HttpResponseListener<JsonObject>) =
        request(System.getProperty("shstar.upgrade.oss.url", ""), rl)

    fun checkUpgradesFir(rl: HttpResponseListener<JsonObject>) =
        request(System.getProperty("shstar.upgrade.fir.url", ""), rl)

    private fun request(url: String, rl: HttpResponseListener<JsonObject>) {
        val handler = Handler(Looper.getMainLooper())
        if (url.isEmpty()) {
            handler.post { rl.onError("未设置升级信息地址") }
            return
        }
        OkHttpClient().newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { rl.onError(e.message ?: "") }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = try {
                    response.body()?.string() ?: ""
                } catch (e: IOException) {
                    ""
                }
                val json = try {
                    JsonParser.parseString(text).takeIf { response.isSuccessful && it.isJsonObject }?.asJsonObject
                } catch (e: Exception) {
                    null
                }
                handler.post {
                    if (json != null) rl.onResult(ResponseData(json)) else rl.onError("请求异常，请重试")
                }
            }
        })
    }
}
