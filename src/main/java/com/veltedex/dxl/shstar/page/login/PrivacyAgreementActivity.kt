/*
 * Shows a web page whose title and address come from the intent extras "title" and "urlStr".
 * initView creates a WebView in code and adds it to the webcontent container. It then configures
 * scrolling, zoom, JavaScript, storage, and caching. It installs a client that passes non-http
 * links to other apps, and finally loads the address with the current date added as a query
 * parameter.
 */
package com.veltedex.dxl.shstar.page.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityProAgreementPrivacyBinding
import com.veltedex.dxl.shstar.utils.TimeUtil

/**
 * 服务、隐私协议
 */
class PrivacyAgreementActivity : BaseActivity<ActivityProAgreementPrivacyBinding>() {

    /**
     * Set once in initView and kept here so the WebView created in code can still be reached after
     * setup.
     */
    var web: WebView? = null

    override fun getContentLayoutId() = R.layout.activity_pro_agreement_privacy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener { finish() }
        // Match-parent FrameLayout params make the WebView fill the webcontent container it is
        // added to.
        web = WebView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        b.webcontent.addView(web)
        web?.isVerticalScrollBarEnabled = false
        // This software layer is replaced by the API-level branch further down, which chooses the
        // final layer type.
        web?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val webSettings: WebSettings? = web?.settings
        // Text is drawn at 150 percent of its default size.
        webSettings?.textZoom = 150
        webSettings?.blockNetworkImage = false
        webSettings?.loadsImagesAutomatically = true
        webSettings?.setSupportZoom(false)
        webSettings?.builtInZoomControls = false // 隐藏缩放控件
        webSettings?.displayZoomControls = false // 隐藏缩放控件方法一
        webSettings?.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings?.javaScriptEnabled = true//支持js
        webSettings?.setDomStorageEnabled(true)
        webSettings?.setSupportMultipleWindows(true)
        webSettings?.setUseWideViewPort(true)
        webSettings?.setLoadWithOverviewMode(true)
        webSettings?.setAllowFileAccess(false)
        webSettings?.setGeolocationEnabled(true)
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH) //提升渲染的优先级
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存
        // The later call is the one that applies, so pages load with LOAD_DEFAULT and the
        // cache-control headers decide.
        webSettings?.setCacheMode(WebSettings.LOAD_DEFAULT) // 根据cache-control决定是否从网络上取数据

        // The Safe Browsing setting is only available from API 26 (O), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings?.setSafeBrowsingEnabled(true)
        }

        // On KitKat and newer, a hardware layer replaces the software layer set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            web?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webSettings?.setAppCachePath(this@PrivacyAgreementActivity.cacheDir.path)
        webSettings?.setAppCacheEnabled(true)
        web?.settings?.javaScriptEnabled = true //启用js

        web?.webViewClient = object : WebViewClient() {
            // Links whose scheme is not http or https, such as mailto:, become an ACTION_VIEW
            // intent in the BROWSABLE category. Clearing the component and selector leaves the
            // system to pick the handler from the URI alone. If launching fails, the stack trace
            // is printed, and returning true keeps the WebView from loading the link.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val hitTestResult: WebView.HitTestResult = view.hitTestResult
                if (!TextUtils.isEmpty(hitTestResult.extra)) {
                    hitTestResult.type
                }
                // 非 http/https 链接交给系统处理
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                } else {
                    // http and https links are loaded in this same WebView.
                    view.loadUrl(url)
                    return false //返回false
                }
            }
        }
        // The address becomes urlStr followed by "?date=" and today's date in yyyy-MM-dd form.
        // Because that value changes each day, the requested URL differs from one day to the next.
        web?.loadUrl(intent.getStringExtra("urlStr") + "?date=" + TimeUtil.getTimeString("yyyy-MM-dd"))
    }
}
