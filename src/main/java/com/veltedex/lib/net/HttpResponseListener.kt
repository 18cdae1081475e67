/*
 * Two callback paths per request: a parsed result, or an error message.
 */
package com.veltedex.lib.net

/**
 * Receives one request's outcome: its result, or the error text to show.
 */
interface HttpResponseListener<T> {
    fun onResult(responseData: ResponseData<T>)
    fun onError(msg: String)
}
