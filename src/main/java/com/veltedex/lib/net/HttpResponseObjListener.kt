/*
 * Callbacks for a typed result or an error given as text or JSON.
 */
package com.veltedex.lib.net

import com.google.gson.JsonObject

interface HttpResponseObjListener<T> {
    fun onResult(responseData: ResponseData<T>)
    fun onError(msg: String)
    fun onError(msg: JsonObject)
}
