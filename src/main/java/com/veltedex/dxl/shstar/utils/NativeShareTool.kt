package com.veltedex.dxl.shstar.utils

import android.app.Activity
import android.content.Intent

/**
 * Shares through the system share sheet: to WeChat when it is installed, else to any app the user
 * picks.
 */
class NativeShareTool private constructor(private val activity: Activity) {

    fun shareWechatFriend(text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val wechat = Intent(intent).setPackage(WECHAT)
        if (wechat.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(wechat)
        } else {
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }

    companion object {
        private const val WECHAT = "com.tencent.mm"

        @JvmStatic
        fun getInstance(activity: Activity) = NativeShareTool(activity)
    }
}
