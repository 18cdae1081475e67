/*
 * This is a ClickableSpan that draws its link text without an underline. On click it opens
 * PrivacyAgreementActivity, choosing the title and page address by matching the span's url against
 * two fixed strings.
 */
package com.veltedex.dxl.shstar.components

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.veltedex.dxl.shstar.page.login.PrivacyAgreementActivity

class CustomUrlSpan(private val context: Context,private val url: String) :
    ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false // 设置超链接不显示下划线
    }

    override fun onClick(widget: View) {
        // The match is exact string equality, so any other url makes the click do nothing. The
        // chosen values are passed as extras under the keys title and urlStr.
        if (url == "http://yhxy") {
            val intent = Intent(context, PrivacyAgreementActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("urlStr", "http://app.example/user-agreement.html")
            context.startActivity(intent)
        } else if (url == "http://yszc") {
            val intent = Intent(context, PrivacyAgreementActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("urlStr", "http://app.example/privacy-policy.html")
            context.startActivity(intent)
        }
    }
}
