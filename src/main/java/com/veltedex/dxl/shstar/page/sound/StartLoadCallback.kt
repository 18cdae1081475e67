/*
 * All four hooks are empty, so a request that uses this callback ignores its start, finish, error
 * and result entirely.
 */
package com.veltedex.dxl.shstar.page.sound

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class StartLoadCallback(lifecycle: Lifecycle) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

    }

    override fun doOnFinishLoad() {

    }

    override fun doOnError(msg: String) {

    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
    }
}
