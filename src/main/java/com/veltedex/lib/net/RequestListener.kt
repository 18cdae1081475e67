/*
 * Adapts HttpResponseListenerImpl to flat callbacks: doOnResult pulls four fields out of the JSON
 * object and passes them on, and doOnError becomes onFailure.
 */
package com.veltedex.lib.net

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject

/**
 * A lifecycle-bound listener that splits the backend's {code, msg, data} answer into
 * onResponse(action, code, description, record), the record being "data" as JSON text, and hands
 * errors to onFailure with the message shown to the user.
 */
abstract class RequestListener(lifecycle: Lifecycle?) : HttpResponseListenerImpl<JsonObject>(lifecycle) {

    abstract fun onResponse(action: String, rCode: Int, rDesc: String, record: String)

    abstract fun onFailure(action: String, code: Int, errMsg: String)

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        val json = responseData.getmObject() ?: JsonObject()
        // A missing or non-primitive field falls back to a default; an absent "code" becomes
        // Code.SUCCESS, so an answer without one is treated as success.
        val action = json.get("action")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val code = json.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: Code.SUCCESS
        val desc = json.get("msg")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val data = json.get("data")
        // Non-null data, object or array alike, is passed as its JSON text; absent data or JSON
        // null gives an empty string.
        val record = if (data == null || data.isJsonNull) "" else data.toString()
        onResponse(action, code, desc, record)
    }

    override fun doOnError(msg: String) {
        // No action is known on error, and FAILURE (-1) lies outside Code's values 0 to 2.
        onFailure("", FAILURE, msg)
    }

    private companion object {
        const val FAILURE = -1
    }
}
