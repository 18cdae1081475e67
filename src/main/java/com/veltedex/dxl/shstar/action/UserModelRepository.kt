/*
 * Sends the app's account, phone, device-sharing, device and fence requests to the backend without
 * blocking, each handing its response to a callback class built around the caller's listener.
 * Every method takes the same path: turn the input into a JSON string, wrap it in an OkHttp body
 * typed as UTF-8 JSON, get a service from HttpManager, call one endpoint and enqueue the resulting
 * call. If the service or the endpoint call comes back null, the chain stops and nothing here
 * calls the listener. Most methods use the no-argument service; getLoginCus and
 * pagingQueryConsumerUsers pass LoginData.tokenAdmin, and oneClickLogin passes an empty string.
 * Methods return at once, and results arrive only through the callbacks.
 */
package com.veltedex.dxl.shstar.action

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.HttpResponseObjListener
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no fields, so calls do not depend on each other and can run in any order; the only shared
 * input is LoginData.tokenAdmin, read at the moment a token-taking call is made.
 */
object UserModelRepository {
    /**
     * Unlike the other methods, this one builds its own body from plain credentials instead of
     * taking a prepared JsonObject.
     */
    fun login(userName: String, password: String, rl: HttpResponseListener<JsonObject>) {
        val map = HashMap<String, String>()
        map["loginAccount"] = userName
        map["password"] = password
        // Both fixed values go out as JSON strings because the map is String to String; 1209600 is
        // 14 × 86400.
        map["channel"] = "0"
        map["effectiveSecond"] = "1209600"
        // A HashMap of strings turns into one flat JSON object, e.g.
        // {"loginAccount":"a","password":"p","channel":"0","effectiveSecond":"1209600"}. Key order
        // may vary, which JSON ignores.
        val json: String = GsonUtils.toJson(map)
        // The charset in the media type makes OkHttp encode the string as UTF-8 bytes, so
        // non-ASCII account names reach the server intact.
        val requestBody =
            RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        // The two safe-call runs form the null guard that every method repeats: with no service or
        // no call object, the request is silently dropped.
        HttpManager.getApiService()?.run {
            login(requestBody)?.run {
                // The callback gets the user name and password as well as the listener, so it has
                // the submitted credentials at hand when the response comes in.
                enqueue(LoginCallback(rl,userName,password))
            }
        }
    }

    /**
     * The caller's JsonObject is sent as is through toString; the same object also goes to the
     * callback, which can then read the request fields alongside the response.
     */
    fun getLoginCus(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>) {
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                jsonData.toString()
            )
        // A null admin token becomes an empty string, so a token value is always passed and this
        // call never falls back to the no-argument service.
        HttpManager.getApiService(LoginData.tokenAdmin ?: "")?.run {
            loginCus(requestBody)?.run {
                enqueue(LoginCusCallback(rl, jsonData))
            }
        }
    }

    fun oneClickLogin(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>) {
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                jsonData.toString()
            )
        // The empty string is passed on purpose, as a token argument, rather than calling the
        // no-argument service.
        HttpManager.getApiService("")?.run {
            oneClickLogin(requestBody)?.run {
                enqueue(OneClickLoginCallback(rl))
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun getCurrentConsumerUserInfo(rl: HttpResponseListener<JsonObject>) {
        val map = HashMap<String, String>()
        // An empty map serializes to {}, so this request body is an empty JSON object.
        val json: String = GsonUtils.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        HttpManager.getApiService()?.run {
            getCurrentConsumerUserInfo(requestBody)?.run {
                enqueue(CurrentConsumerUserInfoCallback(rl))
            }
        }
    }

    //修改密码
    fun changeUserPwd(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // From here on, most methods send the caller's JsonObject unchanged, so it must already
        // hold the fields the endpoint needs.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonData.toString()
        )
        // Passed to the endpoint empty; the same empty map comes back in most later calls, and
        // only registerConsumerUser puts an entry in it.
        val map = HashMap<String, String>()

        // The listener may be null here and is handed to the callback as it is.
        HttpManager.getApiService()?.run {
            changeUserPwd(map, requestBody)?.run {
                enqueue(ChangeUserPwdCallback(rl))
            }
        }
    }


    //注销用户
    fun cancellationConsumerUser(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // First of two cancellationConsumerUser overloads; this one takes a nullable
        // HttpResponseListener and calls the camel-case endpoint. A null listener argument can
        // only resolve here, because the other overload's parameter is non-null.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonData.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            cancellationConsumerUser(map, requestBody)?.run {
                enqueue(CancellationConsumerUserCallback(rl))
            }
        }
    }

    //校验当前用户密码
    fun verifyCurrentConsumerPassword(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The password check goes through the same default service as the other account calls; the
        // body content comes entirely from the caller.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonData.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            verifyCurrentConsumerPassword(map, requestBody)?.run {
                enqueue(VerifyCurrentConsumerPasswordCallback(rl))
            }
        }
    }

    //校验手机号
    fun verifyCurrentConsumerPhone(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>?) {

        // Same pattern as the password check, against the phone endpoint with its own callback
        // type.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonData.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            verifyCurrentConsumerPhone(map, requestBody)?.run {
                enqueue(VerifyCurrentConsumerPhoneCallback(rl))
            }
        }
    }

    //更换或绑定手机号
    fun updateCurrentConsumerPhone(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonData.toString()
        )

        val map = HashMap<String, String>()

        // Uses the default service, so it depends on whatever state getApiService() keeps, not on
        // the admin token.
        HttpManager.getApiService()?.run {
            updateCurrentConsumerPhone(map, requestBody)?.run {
                enqueue(UpdateCurrentConsumerPhoneCallback(rl))
            }
        }
    }

    //用户互联分页信息
    fun pagingDeviceShareRequest(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // Paging fields, if any, must already be in data; nothing here adds page numbers or sizes.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            pagingDeviceShareRequest(map, requestBody)?.run {
                enqueue(PagingDeviceShareRequestCallback(rl))
            }
        }
    }

    //用户接受或拒绝用户互联邀请
    fun approveDeviceShareApply(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // The accept-or-reject choice travels inside jsonData, so one method covers both outcomes.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonData.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            approveDeviceShareApply(map, requestBody)?.run {
                enqueue(ApproveDeviceShareApplyCallback(rl))
            }
        }
    }

    //重新发送消息
    fun requestDeviceShareAgain(jsonData: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        // Resends use a separate endpoint and callback from the first request made by
        // requestDeviceShare.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            jsonData.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            requestDeviceShareAgain(map, requestBody)?.run {
                enqueue(DeviceShareAgainCallback(rl))
            }
        }
    }

    /**
     * 登录 发送验证码验证
     */
    fun verifyPhone(data: JsonObject, rl: HttpResponseListener<JsonObject>) {
        // Here the listener is non-null, unlike most device and account calls in this object.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            verifyPhone(map, requestBody)?.run {
                enqueue(VerifyPhoneCallback(rl))
            }
        }
    }

    fun sendPhoneAuthCcode(data: JsonObject, rl: HttpResponseListener<JsonObject>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            // The endpoint uses a snake_case name, unlike the camelCase methods above.
            send_phone_auth_code(map, requestBody)?.run {
                enqueue(SendPhoneAuthCodeCallback(rl))
            }
        }
    }

    fun registerConsumerUser(data: JsonObject, rl: HttpResponseListener<JsonObject>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()
        // The only map entry set anywhere in this object; every other map-taking call passes its
        // map empty.
        map["__OPERATOR_TYPE"] = "3"

        HttpManager.getApiService()?.run {
            register_consumer_user(map, requestBody)?.run {
                enqueue(RegisterConsumerUserCallback(rl))
            }
        }
    }

    /**
     * This overload is chosen when the listener is an HttpResponseObjListener. It calls the
     * snake_case endpoint and a different callback class, so which overload runs decides which
     * server route is hit.
     */
    fun cancellationConsumerUser(data: JsonObject, rl: HttpResponseObjListener<JsonObject>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            cancellation_consumer_user(map, requestBody)?.run {
                enqueue(CancellationConsumerUserObjCallback(rl))
            }
        }
    }
    /**
     * Like the other nullable-listener calls, a null rl is passed on to ListFamilyMemberCallback
     * as it is.
     */
    fun listFamilyMember(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            listFamilyMember(map, requestBody)?.run {
                enqueue(ListFamilyMemberCallback(rl))
            }
        }
    }

    fun removeSharedUser(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            removeSharedUser(map, requestBody)?.run {
                enqueue(RemoveSharedUserCallback(rl))
            }
        }
    }

    /**
     * Unbinding shares the device call pattern; the device key must be in data.
     */
    fun unbindDevice(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            unbindDevice(map, requestBody)?.run {
                enqueue(UnbindDeviceCallback(rl))
            }
        }
    }

    /**
     * Starts a share request; repeats of it go through requestDeviceShareAgain.
     */
    fun requestDeviceShare(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()
        HttpManager.getApiService()?.run {
            requestDeviceShare(map, requestBody)?.run {
                enqueue(DeviceShareCallback(rl))
            }
        }
    }

    fun readDeviceShareRequestResult(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            readDeviceShareRequestResult(map, requestBody)?.run {
                enqueue(ReadDeviceShareRequestResultCallback(rl))
            }
        }
    }

    /**
     * Takes a nullable HttpResponseObjListener, so its callback reports through the
     * object-listener type rather than HttpResponseListener.
     */
    fun bindDevice(data: JsonObject, rl: HttpResponseObjListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            bindDevice(map, requestBody)?.run {
                enqueue(BindDeviceCallback(rl))
            }
        }
    }

    fun updateDevice(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            updateDevice(map, requestBody)?.run {
                enqueue(UpdateDeviceCallback(rl))
            }
        }
    }


    /**
     * Command history paging, like the other paging calls, depends on the caller putting the
     * paging fields into data.
     */
    fun pagingQueryDeviceCmds(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            pagingQueryDeviceCmds(map, requestBody)?.run {
                enqueue(PagingQueryDeviceCmdsCallback(rl))
            }
        }
    }

    fun addSharedUser(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            addSharedUser(map, requestBody)?.run {
                enqueue(AddSharedUserCallback(rl))
            }
        }
    }

    fun fenceRequestList(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            fenceRequestList(map, requestBody)?.run {
                enqueue(FenceRequestListCallback(rl))
            }
        }
    }

    fun fenceDelete(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            fenceDelete(map, requestBody)?.run {
                enqueue(FenceDeleteCallback(rl))
            }
        }
    }

    /**
     * The four fence create and update methods take the concrete HttpResponseListenerImpl, not the
     * interface, and none of them accepts null.
     */
    fun requestCreateCircleFence(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            createCircleFence(map, requestBody)?.run {
                enqueue(CreateCircleFenceCallback(rl))
            }
        }
    }

    /**
     * Update goes to a separate endpoint from create, so the fence to change must be named in
     * data.
     */
    fun requestUpdateToCircleFence(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            updateToCircleFence(map, requestBody)?.run {
                enqueue(UpdateToCircleFenceCallback(rl))
            }
        }
    }

    fun createPolygonFence(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            createPolygonFence(map, requestBody)?.run {
                enqueue(CreatePolygonFenceCallback(rl))
            }
        }
    }

    fun updateToPolygonFence(data: JsonObject, rl: HttpResponseListenerImpl<JsonObject>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService()?.run {
            // The endpoint method name starts with a capital letter, unlike the create call just
            // above.
            UpdateToPolygonFence(map, requestBody)?.run {
                enqueue(UpdateToPolygonFenceCallback(rl))
            }
        }
    }

    /**
     * One of two calls that use the admin token; with no token stored, an empty string is passed,
     * as in getLoginCus.
     */
    fun pagingQueryConsumerUsers(data: JsonObject, rl: HttpResponseListener<JsonObject>?) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            data.toString()
        )
        val map = HashMap<String, String>()

        HttpManager.getApiService(LoginData.tokenAdmin ?: "")?.run {
            pagingQueryConsumerUsers(map, requestBody)?.run {
                enqueue(PagingQueryConsumerUsersCallback(rl))
            }
        }
    }
}
