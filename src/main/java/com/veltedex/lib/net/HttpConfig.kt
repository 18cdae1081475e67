package com.veltedex.lib.net

/**
 * Settings the app supplies; ErrorResponseInterceptor and TokenLoseInterceptor call
 * doWithTokenLost.
 */
interface HttpConfig {

    fun getBaseUrl():String

    fun isTokenLost(code : Int):Boolean

    fun doWithTokenLost()

    fun needToken(method : String , url : String) :Boolean

    fun getToken(url : String) : String

    fun needRx():Boolean
}
