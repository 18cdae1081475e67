/*
 * Shows short or long toasts through Toaster, skips null or empty messages, and replaces "timeout"
 * or any text containing "failed to connect to" with a request-timeout message.
 */
package com.veltedex.dxl.shstar.utils

import com.hjq.toast.Toaster

object ToastUtils {
    fun showShort(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            if (msg == "timeout" || msg.indexOf("failed to connect to") >= 0) {
                Toaster.show("请求超时")
            } else {
                Toaster.show(msg)
            }
        }
    }

    fun showLong(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            if (msg == "timeout" || msg.indexOf("failed to connect to") >= 0) {
                Toaster.showLong("请求超时")
            } else {
                Toaster.showLong(msg)
            }
        }
    }
}
