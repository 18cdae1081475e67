package com.veltedex.dxl.shstar.utils

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import com.veltedex.dxl.shstar.components.CustomUrlSpan

class TextViewUtil { /**
 * 劫持自定义URLSpan
 */
fun interceptHyperLink(
    content: Context, tv: TextView, str: String
) {
    val h: Spanned = Html.fromHtml(str)
    if (h is Spannable) {
        val s: Spannable = h as Spannable
        val span = s.getSpans(
            0, h.length, URLSpan::class.java
        )
        // Spans are read from h but replaced on style; getSpanStart(uri) on style works because
        // the builder copies the same span objects from h.
        val style = SpannableStringBuilder(h)

        //将s进行深拷贝，创建SpannableStringBuilder

        for (uri in span) {
            val url = uri.url

            //判断是否为链接，过滤掉不是链接的超链接点击事件，自行处理
            if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {

                //创建自定义点击事件
                val click = CustomUrlSpan(content, url)
                val start = style.getSpanStart(uri)
                val end = style.getSpanEnd(uri)

                //为超链接设置自定义点击事件
                style.setSpan(click, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                //删除系统自带点击事件
                style.removeSpan(uri)

            }
        }
        tv.text = style
        tv.movementMethod = LinkMovementMethod.getInstance()
    }
}
}
