/*
 * Wraps reminder and residency-model endpoints of the API service, each as an asynchronous call
 * that posts a JsonObject and reports back through a listener. Every method takes the same path:
 * it serializes the argument into a JSON request body with a UTF-8 media type, passes it with an
 * empty header map to the matching HttpManager service method, and enqueues the returned Retrofit
 * call with a RinCallback. A failure reaches the listener's onError as a message string. A
 * response is re-parsed into a new JsonObject, wrapped in ResponseData and given to onResult. Both
 * callbacks are posted to the main Looper. If the service or the call is null, nothing is sent and
 * the listener is never called.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

/**
 * Holds no fields. Each method builds its own body, header map, Gson instances and Handler, so
 * concurrent calls share only what HttpManager returns.
 */
object RemindAction {
    /**
     * Fetches the over-school reminder list. The listener is nullable. A caller that ignores the
     * outcome can pass null, and the safe calls below then skip both callbacks.
     */
    fun listOverSchoolReminder(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {

        // JsonObject.toString() yields the object's JSON text. The charset in the media type makes
        // OkHttp encode that string as UTF-8 in the body.
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        // Left empty. A new map is built for each request, so a header put here would go with this
        // call only.
        val headers: HashMap<String, String> =
            HashMap<String, String>()

        // When no service is available, the method returns without sending anything, and rl gets
        // neither onError nor onResult.
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call = apiService.listOverSchoolReminder(headers, requestBody)
            // A null call is dropped the same way. Only an enqueued call can reach the callbacks
            // below.
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        // Posting through a Handler on the main Looper runs the listener on the UI
                        // thread, whatever thread delivers the failure.
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl?.onError(errorMsg) }
                    }

                    override fun doResponse(json: JsonObject?) {
                        // Serializing the response to text and parsing it back gives the listener
                        // a new JsonObject with the same content, rather than the instance the
                        // callback received. The TypeToken names JsonObject as the target type.
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        // ResponseData wraps the parsed object. With rl?. a null listener simply
                        // discards the result.
                        mHandler.post { rl?.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Saves the over-school reminder settings held in data. Unlike the nullable
     * HttpResponseListener in the list method, rl here is a non-null HttpResponseListenerImpl, so
     * either callback reaches it with no null check.
     */
    fun setOverSchoolReminder(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        // Same guard as in the list method: with no service there is no request and no callback.
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call: Call<JsonObject>? =
                apiService.setOverSchoolReminder(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        // onError receives only the message string that RinCallback hands to
                        // doFailure. No status code or exception reaches the listener.
                        mHandler.post { rl.onError(errorMsg) }
                    }

                    // The parameter is named differently from the list method, but the handling is
                    // identical: re-parse, wrap in ResponseData, post to the main thread.
                    override fun doResponse(jsonData: JsonObject?) {
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(jsonData),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Fetches the go-to-school reminder list. The body built by toString, both null guards and the
     * nullable-listener handling match listOverSchoolReminder; only the service endpoint differs.
     */
    fun listGoToSchoolReminder(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val headers: HashMap<String, String> =
            HashMap<String, String>()

        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call = apiService.listGoToSchoolReminder(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        // The listener is called through rl?. here too, so a null listener also
                        // drops failures.
                        mHandler.post { rl?.onError(errorMsg) }
                    }

                    override fun doResponse(json: JsonObject?) {
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(json),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl?.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Saves go-to-school reminder settings in the same way as setOverSchoolReminder, calling the
     * service's setGoToSchoolReminder endpoint.
     */
    fun setGoToSchoolReminder(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call: Call<JsonObject>? =
                apiService.setGoToSchoolReminder(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        // The failure message is forwarded unchanged on the main thread.
                        mHandler.post { rl.onError(errorMsg) }
                    }

                    override fun doResponse(jsonData: JsonObject?) {
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(jsonData),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Saves arrival-home reminder settings. The body, guards and callbacks follow the other
     * setters, with the service's setArrivalHomeReminder endpoint.
     */
    fun setArrivalHomeReminder(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call: Call<JsonObject>? =
                apiService.setArrivalHomeReminder(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        // The message is posted to the main thread.
                        mHandler.post { rl.onError(errorMsg) }
                    }

                    override fun doResponse(jsonData: JsonObject?) {
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(jsonData),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Although named as a list query, this takes a non-null HttpResponseListenerImpl and builds
     * its body with GsonUtils like the setters, unlike listOverSchoolReminder and
     * listGoToSchoolReminder.
     */
    fun listArrivalHomeReminder(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call: Call<JsonObject>? =
                apiService.listArrivalHomeReminder(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onError(errorMsg) }
                    }

                    override fun doResponse(jsonData: JsonObject?) {
                        // The same text round trip as the other methods hands the listener its own
                        // JsonObject.
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(jsonData),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Saves arrival-school reminder settings through the shared pattern, calling
     * setArrivalSchoolReminder on the service.
     */
    fun setArrivalSchoolReminder(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call: Call<JsonObject>? =
                apiService.setArrivalSchoolReminder(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        // The failure is delivered on the UI thread like the rest.
                        mHandler.post { rl.onError(errorMsg) }
                    }

                    override fun doResponse(jsonData: JsonObject?) {
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(jsonData),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Lists arrival-school reminders. Like listArrivalHomeReminder, it uses the setter-style
     * non-null listener and GsonUtils body.
     */
    fun listArrivalSchoolReminder(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call: Call<JsonObject>? =
                apiService.listArrivalSchoolReminder(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onError(errorMsg) }
                    }

                    override fun doResponse(jsonData: JsonObject?) {
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(jsonData),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        // The result is wrapped and posted to the main thread, as in the other
                        // methods.
                        mHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Sends the residency-model setting in data to setResidencyModel, with the same body, guards
     * and main-thread delivery as the reminder setters.
     */
    fun setResidencyModel(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call: Call<JsonObject>? =
                apiService.setResidencyModel(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onError(errorMsg) }
                    }

                    override fun doResponse(jsonData: JsonObject?) {
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(jsonData),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }

    /**
     * Queries the residency model. The request filter goes in data, and the service's reply
     * arrives as a JsonObject in ResponseData.
     */
    fun queryResidencyModel(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(data))
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        val apiService = HttpManager.getApiService()
        if (apiService != null) {
            val call: Call<JsonObject>? =
                apiService.queryResidencyModel(headers, requestBody)
            if (call != null) {
                call.enqueue(object : RinCallback<JsonObject>() {
                    override fun doFailure(errorMsg: String) {
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onError(errorMsg) }
                    }

                    override fun doResponse(jsonData: JsonObject?) {
                        val jsonObj: JsonObject = Gson().fromJson(
                            Gson().toJson(jsonData),
                            object : TypeToken<JsonObject>() {}.type
                        )
                        // A fresh Handler is made for each callback, but all of them post to the
                        // one main queue. Results of several concurrent calls therefore reach
                        // listeners in the order their callbacks fire, not the order the methods
                        // were called.
                        val mHandler: Handler = Handler(Looper.getMainLooper())
                        mHandler.post { rl.onResult(ResponseData<JsonObject>(jsonObj)) }
                    }
                })
            }
        }
    }
}
