/*
 * Sends a caller-built JsonObject as a JSON request body to one ApiService endpoint per method and
 * reports the outcome to an HttpResponseListener on Android's main thread. Every method takes the
 * same path: it serializes the argument into an okhttp RequestBody, fetches the ApiService from
 * HttpManager, builds the Retrofit Call and enqueues it with a RinCallback. On failure, doFailure
 * hands the error text to onError. On success, doResponse copies the returned JsonObject through
 * Gson, wraps it in ResponseData and passes it to onResult. Both deliveries are posted through a
 * Handler on the main Looper, and the object keeps no fields, so no state carries from one call to
 * the next.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.ApiService
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

object SchoolModelAction {
    /**
     * 分页查询体温数据
     *
     * @param data
     * @param rl
     */
    fun pagingTemperatureData(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The whole JsonObject is serialized with toString, so an object holding one property a
        // equal to 1 goes out as the body {"a":1}; the media type declares the text as UTF-8 JSON.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        // The map reaches the endpoint empty, since nothing in this method ever puts an entry into
        // it.
        val map = HashMap<String, String>()
        // getApiService is typed nullable; if it yields null, the safe calls below leave the call
        // null and enqueue is skipped, so neither onError nor onResult ever fires for this
        // request.
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.pagingTemperatureData(map, body)
        // enqueue returns at once and the result arrives later through the RinCallback overrides
        // below, so this method always returns before any listener method runs.
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            // errorMsg is forwarded unchanged; nothing here maps it to another text or retries the
            // request.
            override fun doFailure(errorMsg: String) {
                // A new Handler bound to the main Looper is created on each callback, so the
                // listener runs on the UI thread whichever thread RinCallback calls doFailure
                // from.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // rl is checked inside the posted block rather than before posting, so a null
                    // listener still causes a post, and that post simply does nothing.
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            override fun doResponse(t: JsonObject?) {
                // t takes a round trip through Gson: toJson turns it into text and fromJson parses
                // that text into a new JsonObject, so the listener receives a tree separate from
                // the one Retrofit produced.
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                // Only the delivery is moved to the main thread; the Gson round trip above runs on
                // whatever thread calls doResponse.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        // Each success wraps the parsed object in a new ResponseData; nothing here
                        // inspects the body, so any status or error field inside it is left for
                        // the listener to check.
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }

    /**
     * 分页查询身高体重数据
     *
     * @param data
     * @param rl
     */
    fun pagingHeightWeightData(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The flow matches pagingTemperatureData, and only the endpoint called below differs;
        // nothing is added to data here, so whatever the endpoint expects must already be set by
        // the caller.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.pagingHeightWeightData(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            // Failures for this endpoint reach the same onError path, again posted to the main
            // thread.
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            override fun doResponse(t: JsonObject?) {
                // The same Gson copy is taken before delivery, so changes the listener makes to
                // the result do not touch the parsed response object.
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }

    /**
     * 新增身高体重数据
     *
     * @param data
     * @param rl
     */
    fun addHeightWeightData(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The body is built exactly as for the queries; no field is added or validated, so an
        // empty data object is sent as {}.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.addHeightWeightData(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            // Whatever the server returns for this write is handed on as a JsonObject; nothing
            // here reads a success flag from it.
            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }
    /**
     * 设置体温阈值
     *
     * @param data
     * @param rl
     */
    fun setTemperatureThreshold(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The JSON in data is sent as given; nothing here checks the range or format of any value
        // it holds.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.setTemperatureThreshold(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            // A successful call only means a response body arrived; the listener gets that body
            // and must judge the result itself.
            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }

    /**
     * 新增体温数据
     *
     * @param data
     * @param rl
     */
    fun addTemperatureData(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // As in every method of this object, a null listener still lets the request go out; only
        // the outcome is dropped.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.addTemperatureData(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            // Two Gson instances are built for each response here and are not reused across
            // methods or requests.
            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }
    /**
     * 分页查询计步数据
     *
     * @param data
     * @param rl
     */
    fun pagingStepsData(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // This query shares the body builder above, so page or filter values travel only inside
        // data.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.pagingStepsData(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            // The response is copied and delivered the same way as in the other queries.
            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }
    /**
     * 获取当天计步数据
     *
     * @param data
     * @param rl
     */
    fun getTodayStepsData(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The request is sent the same way as the paging queries; the endpoint call below is the
        // only line that differs from them.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.getTodayStepsData(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            // The result goes to the listener as a raw JsonObject; it is not mapped to a typed
            // model here.
            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }

    /**
     * 获取最后打卡记录
     *
     * @param data
     * @param rl
     */
    fun getLastAttendanceRecord(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The same builder is used, so any identifying values the endpoint needs must be placed in
        // data by the caller.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.getLastAttendanceRecord(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            // If t is delivered as null, toJson writes the text null before fromJson parses it
            // back.
            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }
    /**
     * 分页查询指定日期的打卡记录
     *
     * @param data
     * @param rl
     */
    fun pagingAttendanceRecordInDate(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The request shape is fixed by the caller; this method does not read or add any date or
        // page field in data.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.pagingAttendanceRecordInDate(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            // Delivery is posted to the main Looper here as well, so the listener never runs
            // inside doResponse itself.
            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }
    /**
     * 分页查询入睡起床记录
     *
     * @param data
     * @param rl
     */
    fun pagingSleepAndGetUpRecord(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The call is built and enqueued the same way as the other paging queries.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.pagingSleepAndGetUpRecord(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            // Each failure creates its own Handler; no Handler is stored on the object.
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }


    /**
     *  根据设备id和日期统计睡眠
     *
     * @param data
     * @param rl
     */
    fun statSleepByDeviceAndDate(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // Fields in data pass straight to the endpoint call below, and nothing is computed on the
        // client before sending.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data.toString())
        val map = HashMap<String, String>()
        val apiService: ApiService? = HttpManager.getApiService()
        val jsonObjectCall: Call<JsonObject>? = apiService?.statSleepByDeviceAndDate(map, body)
        jsonObjectCall?.enqueue(object: RinCallback<JsonObject>() {
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onError(errorMsg)
                    }
                }
            }

            // Results, like every other response here, reach onResult only after the Gson copy and
            // the post to the main thread.
            override fun doResponse(t: JsonObject?) {
                val responseBean: JsonObject = Gson().fromJson<JsonObject>(
                        Gson().toJson(t),
                        object : TypeToken<JsonObject>() {

                        }.type
                )
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (rl != null) {
                        rl!!.onResult(ResponseData<JsonObject>(responseBean))
                    }
                }
            }
        })
    }
}
