/*
 * Singleton that sets up the shared HTTP client by supplying the service interface class and an
 * HttpConfig with the base URL, token rules and lost-token handling. The base class hands the
 * built service to getService, which stores it in apiService. Each getApiService overload sets the
 * shared token field before returning that service, and getToken returns whatever the last
 * overload stored.
 */
package com.veltedex.dxl.shstar.net

import android.util.Log
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.lib.net.HttpConfig
import com.veltedex.lib.net.test.BaseHttpManager

object HttpManager : BaseHttpManager<ApiService>() {


    override fun setupServiceClass(): Class<ApiService> {
        return ApiService::class.java
    }

    override fun setupHttpConfig(): HttpConfig {
        return object : HttpConfig {
            override fun getBaseUrl(): String {
                return Api.BASE_URL
            }
            /**
             * Every URL except one ending in create_token needs a token; for example, a URL ending
             * "/create_token" returns false.
             */
            override fun needToken(method: String, url: String): Boolean {
                //如果接口名称是create_token,就不需要token
                return !url.endsWith("create_token")
            }
            override fun isTokenLost(code: Int): Boolean {
                // Both 401 and 403 are treated as a lost token.
                return code == 401 || code == 403
            }
            override fun doWithTokenLost() {
                // Only sends the user to login when a token was set; with an empty token nothing
                // happens, and a null application is also a no-op.
                if (token.isNotEmpty()) {
                    val application = BaseApplication.instance()
                    application?.toLogin()
                }
            }
            override fun needRx(): Boolean {
                return false
            }
            override fun getToken(url: String): String {
                // Logs whether the user and admin tokens exist, but returns the shared field
                // whatever the url.
                Log.i("请求token:","token C用户:"+ (!LoginData.token.isNullOrEmpty())+"  token 管理员:"+ (!LoginData.tokenAdmin.isNullOrEmpty()))

                return token
            }

        }
    }



    @JvmField
    var apiService: ApiService? = null
    var token: String = ""

    override fun getService(t: ApiService?) {
        apiService = t
    }

    /**
     * Uses the user login token, with null becoming an empty string.
     */
    fun getApiService(): ApiService? {
        token = LoginData.token?: ""
        return apiService
    }

    /**
     * Uses the caller's token instead of the user login token.
     */
    fun getApiService(t: String): ApiService? {
        token = t
        return apiService
    }


}
