/*
 * Sends a recorded audio file's URL to a remote speech service for transcription and polls until
 * the transcript or an error comes back, reporting through an HttpResponseListener on the main
 * thread. getNetworkFileSize reads the file's byte count on a background thread and passes its
 * name and size to a main-thread handler, which calls upload. When upload succeeds it passes the
 * returned orderId to result, which polls every 2 seconds. The singleton's timer and timeStart
 * hold the shared 15-second deadline, and release lets only one path report per order.
 */
package com.veltedex.dxl.shstar.action

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.page.sound.audio.Recorder
import com.veltedex.dxl.shstar.utils.EncryptUtil
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object VoiceAndWrittenWordsAction {
    val appId: String = "YOUR_APP_ID"
    val encryptKey: String = "YOUR_SECRET_KEY"
    /**
     * Holds the running deadline timer. While it is non-null, result reuses it instead of starting
     * a new one, and each poll compares it with the timer it captured to decide whether to
     * continue.
     */
    var timer: Timer? = null
    /**
     * Start of the current deadline. It is reset only when result creates a timer, and the
     * deadline task measures elapsed time from it.
     */
    var timeStart = TimeUtil.getTimeLong()
    var jsonRevoke = JsonObject()

    fun upload(
        fileName: String, fileSize: Long, duration: Long, url: String,
        mContext: Context, rl: HttpResponseListener<JsonObject>?
    ) {
        // The body carries only one fixed form field. Every value the service reads, including the
        // audio URL, travels in the query string that follows.
        val multipartBody = MultipartBody.Builder()
            .addFormDataPart("content", "这个是描述内容").build()

        val ts = TimeUtil.getTimeLong()
        // signa holds more than the signature. Every later query parameter is appended after the
        // encoded signature, so the URL reads "?duration=30&signa=<sig>&fileName=...&ts=...". The
        // signature comes from EncryptUtil over appId plus the same ts that is sent, keyed with
        // encryptKey.
        val signa = URLEncoder.encode(EncryptUtil.HmacSHA1Encrypt(EncryptUtil.MD5(appId + ts), encryptKey), "UTF-8") +
                "&fileName=" + URLEncoder.encode(fileName, "UTF-8") +
                "&fileSize=" + fileSize +
                "&sysDicts=" + "uncivilizedLanguage" +
                "&appId=" + appId +
                "&ts=" + ts +
                "&audioMode=" + "urlLink" +
                "&audioUrl=" + URLEncoder.encode(url, "UTF-8")

        Log.i("zt--1", "https://raasr.xfyun.cn/v2/api/upload?duration=" + duration + "&signa=" + signa)

        val request: Request = Request.Builder()
            .url("${com.veltedex.dxl.shstar.net.Api.speechUrl()}v2/api/upload?duration=$duration&signa=$signa")
            .post(multipartBody).build()
        val okHttpClient = OkHttpClient()
        // OkHttp runs these callbacks on a background thread, so every listener call is posted to
        // the main looper.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.i("zt","zt")
                val handler = Handler(Looper.getMainLooper())
                handler.post { rl?.onError("网络异常请稍后重试") }
            }
            override fun onResponse(call: Call, response: Response) {
                val myResult: String? = try {
                    response.body()?.string()
                } catch (e: IOException) {
                    null
                }
                val jsonObj1 = try {
                    Gson().fromJson<JsonObject>(myResult?: "", object: TypeToken<JsonObject>(){}.type)
                } catch (e: Exception) {
                    null
                }
                Log.i("zt--1", myResult?: "")
                // An empty body, an unreadable body or non-JSON text all end here as one generic
                // error.
                if (jsonObj1 == null) {
                    Handler(Looper.getMainLooper()).post { rl?.onError("网络异常请稍后重试") }
                    return
                }
                val code = jsonObj1.get("code")?.asString?: ""
                // Only the code "000000" counts as success. A success without an orderId still
                // starts polling, with an empty orderId.
                if(code == "000000") {
                    val content = jsonObj1.get("content")?.asJsonObject?: JsonObject()
                    val orderId = content.get("orderId")?.asString?: ""
                    Log.i("ztzt_orderId", orderId)
                    result(orderId, rl)
                } else {
                    val descInfo = jsonObj1.get("descInfo")?.asString?: ""
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { rl?.onError(descInfo) }
                }
            }
        })
    }
    /**
     * Cancels the timer and clears it, but only while it is still the given order's timer. The
     * one that releases it is the only one to report, so an order gets one answer.
     */
    @Synchronized
    private fun release(own: Timer?): Boolean {
        if (own == null || timer !== own) return false
        own.cancel()
        timer = null
        return true
    }

    fun result(orderId: String, rl: HttpResponseListener<JsonObject>?) {
        // The timer is both the 15-second deadline and the flag that keeps polling alive. Only the
        // first call creates it and resets timeStart, so the recursive polls made with the same
        // orderId share one deadline. A poll goes on only while the timer is still its order's.
        if(timer == null) {
            timer = Timer()
            timeStart = TimeUtil.getTimeLong()
            val deadline = timer
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    val timeEnd = TimeUtil.getTimeLong()
                    // The task runs at once and then every 1000 ms. With timeStart = 10000 and
                    // timeEnd = 25999, integer division gives 15, which is not greater than 15. At
                    // 26000 it gives 16, so the error fires once at least 16000 ms have passed.
                    // release(deadline) fails if a result already claimed the timer.
                    if (((timeEnd - timeStart)/1000) > 15 && release(deadline)) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post { rl?.onError("转写失败，请稍后再试") }
                    }
                }
            }, 0, 1000)
        }
        // This is captured after the creation block, so the recursive polls for an order, which
        // skip creation, capture the same timer and share its identity.
        val own = timer

        // The request sends an empty JSON object, "{}". orderId and the other parameters go in the
        // query string, as in upload.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JsonObject().toString())
        val ts = TimeUtil.getTimeLong()
        val signa = URLEncoder.encode(EncryptUtil.HmacSHA1Encrypt(EncryptUtil.MD5(appId + ts), encryptKey), "UTF-8") +
                "&orderId=" + orderId +
                "&appId=" + appId +
                "&resultType=" + "transfer" +
                "&ts=" + ts
        Log.i("zt--2", "https://raasr.xfyun.cn/v2/api/getResult?signa=" + signa)

        val request: Request = Request.Builder().url("${com.veltedex.dxl.shstar.net.Api.speechUrl()}v2/api/getResult?signa=$signa")
            .post(requestBody).build()
        val okHttpClient = OkHttpClient()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if(timer === own) {
                    // A failed request is retried the same way, and only while the deadline has
                    // not cleared the timer, before and after the sleep. The sleep blocks the
                    // OkHttp callback thread.
                    Thread.sleep((2000).toLong())
                    if (timer === own) result(orderId, rl)
                }
            }
            override fun onResponse(call: Call, response: Response) {
                val myResult: String? = try {
                    response.body()?.string()
                } catch (e: IOException) {
                    null
                }
                val jsonObj1 = try {
                    Gson().fromJson<JsonObject>(myResult?: "", object: TypeToken<JsonObject>(){}.type)
                } catch (e: Exception) {
                    null
                }
                Log.i("zt--2", myResult?: "")
                if (jsonObj1 == null) {
                    // An unreadable poll response is final. It reports an error only if this order
                    // still owns the timer.
                    if (release(own)) Handler(Looper.getMainLooper()).post { rl?.onError("网络异常请稍后重试") }
                    return
                }
                val code = jsonObj1.get("code")?.asString?: ""
                if(code == "000000") {
                    val content = jsonObj1.get("content")?.asJsonObject?: JsonObject()
                    val orderInfo = content.get("orderInfo")?.asJsonObject?: JsonObject()
                    // A missing status falls back to -2, which lands in the polling branch below.
                    val status = orderInfo.get("status")?.asInt?: -2

                    /**
                     * status 为 4 时表示音频处理完成
                     * status 为 -1 时表示音频处理失败
                     */
                    var msg = ""
                    when(status) {
                        4 -> {
                            // orderResult arrives as a JSON string inside the response, so it is
                            // parsed a second time. Without it, or without its lattice, the
                            // transcript is empty.
                            val orderResult = content.get("orderResult")?.asString?: "{}"
                            val orderResultObj = Gson().fromJson<JsonObject>(orderResult, object: TypeToken<JsonObject>(){}.type)
                            val lattice = orderResultObj?.getAsJsonArray("lattice") ?: JsonArray()
                            // The transcript is every "w" value joined in order through lattice,
                            // json_1best.st.rt, ws and cw. Two lattice entries whose cw words are
                            // "a" and "b" give "ab".
                            for (l in lattice) {
                                val json_1best = l?.asJsonObject?.getAsJsonObject("json_1best")
                                val rt = json_1best?.getAsJsonObject("st")?.getAsJsonArray("rt")?: JsonArray()
                                for (r in rt) {
                                    val ws = r?.asJsonObject?.getAsJsonArray("ws")?: JsonArray()
                                    for (w in ws) {
                                        val cw = w.asJsonObject.getAsJsonArray("cw")?: JsonArray()
                                        for (c in cw) {
                                            val asString = c.asJsonObject["w"].asString?: ""
                                            msg += asString
                                        }
                                    }
                                }
                            }
                            // The timer is released before the result is posted, so the deadline
                            // task cannot also report an error for this order; once the deadline
                            // has reported, the result is dropped.
                            if (!release(own)) return
                            // The transcript is delivered as {"data": msg}. It may be an empty
                            // string if no words were found.
                            val json = JsonObject()
                            json.addProperty("data", msg)
                            val handler = Handler(Looper.getMainLooper())
                            handler.post { rl?.onResult(ResponseData(json)) }
                        }
                        -1 -> {
                            if (!release(own)) return
                            val handler = Handler(Looper.getMainLooper())
                            handler.post { rl?.onError("转写失败status：$status") }
                        }
                        else -> {
                            // Any status other than 4 or -1 polls again after 2 seconds, including
                            // the -2 default used when status is missing. This stops only once the
                            // deadline or a final result has released the timer.
                            if(timer === own) {
                                Thread.sleep((2000).toLong())
                                if (timer === own) result(orderId, rl)
                            }
                        }
                    }
                } else {
                    // Any non-success code during polling is final and reports the code itself,
                    // not descInfo as upload does.
                    if (!release(own)) return
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { rl?.onError("转写失败：$code") }
                }
            }
        })
    }
    /**
     * 网络文件
     */
    fun getNetworkFileSize(recorder: Recorder, mContext: Context, rl: HttpResponseListener<JsonObject>?) {
        // It runs on the main looper, so upload is started from the main thread once the size is
        // known. Bundle.getLong returns 0 if "fileSize" is absent.
        val handler1: Handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val bundle = msg.data
                val fileSize = bundle.getLong("fileSize")
                val fileName = bundle.getString("fileName")
                upload(fileName?: "", fileSize, recorder.duration.toLong(), recorder.voiceUrl?: "",
                    mContext, rl)
            }
        }
        val file = File(recorder.voiceUrl)
        var url: URL? = null
        try {
            url = URL(recorder.voiceUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        // A voiceUrl that cannot be parsed as a URL ends the call here without a listener
        // callback.
        if (url == null) return
        val finalUrl = url
        // The network call runs on its own thread, because HttpURLConnection blocks.
        Thread {
                try {
                    /**
                     * 获取网络中的音频文件头信息。contentLength就是音频文件的字节数
                     */
                    val urlConnection = finalUrl.openConnection() as HttpURLConnection
                    // Reading contentLength makes the connection request the resource's headers.
                    // The value is -1 when the server sends no length, and that -1 is passed on as
                    // fileSize.
                    val fileLength = urlConnection.contentLength
                    val bundle = Bundle()
                    bundle.putLong("fileSize", fileLength.toLong())
                    bundle.putString("fileName", file.name)
                    val message = handler1.obtainMessage()
                    message.data = bundle
                    handler1.sendMessage(message)
                } catch (e: IOException) {
                    e.printStackTrace()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { rl?.onError("文件解析错误") }

                }
        }.start()
    }
    /**
     * Copies the stream in 1024-byte chunks until read returns -1. A 2500-byte stream takes reads
     * of 1024, 1024 and 452. Any exception returns null, and the stream is left open for the
     * caller.
     */
    fun toByteArray(inputStream: InputStream): ByteArray? {
        try {
            val baos = ByteArrayOutputStream()
            val buff = ByteArray(1024)
            var len = 0
            while (inputStream.read(buff).also { len = it } != -1) {
                baos.write(buff, 0, len)
            }
            // flush has no effect on a ByteArrayOutputStream. toByteArray returns a copy of
            // exactly the bytes written.
            baos.flush()
            return baos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
