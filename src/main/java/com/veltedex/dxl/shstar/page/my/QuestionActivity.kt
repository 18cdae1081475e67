/*
 * Hosts a help web page in a WebView and keeps the header title and back navigation in step with
 * it. initView wires the header back button and then calls initWebView. initWebView loads the
 * start page and configures the settings. It also sets a WebChromeClient that shows or hides a
 * loading dialog and updates the title as progress changes. It registers MyJavascriptInterface
 * under the name messageHandlers so page scripts can call into the app. Both the header back
 * button and the hardware back key step back in WebView history only while history exists and the
 * current URL is not the start page; otherwise the activity finishes.
 */
package com.veltedex.dxl.shstar.page.my

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityYouthMineQuestionBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.LoadingDialogBuilder

// 常见问题首页地址
private const val WEB_URL = "https://student.help.example/jiazhang-problem/index.html"

class QuestionActivity : BaseActivity<ActivityYouthMineQuestionBinding>(), View.OnClickListener {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_youth_mine_question
    }


    /**
     * Created in initWebView; shown on every progress update below 100 and dismissed at 100.
     */
    var loadingDialog: Dialog? = null
    /**
     * Set to the URL of the last page that reached 100% progress; it stays empty until a page has
     * fully loaded.
     */
    var webViewUrl: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val b = binding ?: return
        b.header.navBackBtn.setOnClickListener {
            // Back never goes past the start page: on WEB_URL the activity finishes even if
            // history remains. LOAD_NO_CACHE is set before goBack so the previous page is fetched
            // fresh. It stays in force for later loads, because only initWebView sets
            // LOAD_DEFAULT.
            if (b.webView?.canGoBack() == true && b.webView.url != WEB_URL) {
                b.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                b.webView.goBack()
            } else {
                finish()
            }
        }
        initWebView()
    }

    fun initWebView() {
        val b = binding ?: return
        b.webView?.loadUrl(WEB_URL)
        // Returning false lets the WebView load every navigation itself, so links stay inside this
        // view instead of opening another app.
        b.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return false
            }
        }

        b.webView.settings.javaScriptEnabled = true
        b.webView.settings.setAppCacheEnabled(true)
        b.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        //设置 Application Caches 缓存目录
        b.webView.settings.setAppCachePath(cacheDir.path)
        //支持或者屏蔽屏幕缩放
        b.webView.settings.setSupportZoom(false)
        //不显示缩放工具
        b.webView.settings.setBuiltInZoomControls(false)
        b.webView.settings.setDisplayZoomControls(false)
        //允许加载图片
        b.webView.settings.blockNetworkImage = false
        b.webView.settings.loadsImagesAutomatically = true
        // The Safe Browsing setting exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b.webView.settings.safeBrowsingEnabled = true
        }
        b.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        b.webView.settings.domStorageEnabled = true
        b.webView.settings.setSupportMultipleWindows(true)
        b.webView.settings.useWideViewPort = true


        b.webView.settings.loadWithOverviewMode = true

        b.webView.settings.allowFileAccess = true
        b.webView.settings.setGeolocationEnabled(true)
        //https与http混合资源加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            b.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        } else {
            b.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        b.webView.fitsSystemWindows = true
        b.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        b.webView.loadUrl(WEB_URL)

        loadingDialog = LoadingDialogBuilder(this).build()
        b.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            // Any progress below 100 shows the dialog, so it reappears on each navigation. At 100
            // the header shows the fixed help title on the start page and the page's own title
            // everywhere else.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    webViewUrl = view?.url.orEmpty()
                    loadingDialog?.dismiss()
                    if (b.webView.url == WEB_URL) {
                        b.header.navTitleTv.text = "常见问题"
                    } else {
                        b.header.navTitleTv.text = b.webView.title
                    }
                } else {
                    loadingDialog?.show()
                }
            }
        }
        // Page scripts reach the @JavascriptInterface methods below as messageHandlers. Those
        // calls run on a WebView background thread, not the UI thread.
        b.webView.addJavascriptInterface(MyJavascriptInterface(this), "messageHandlers")
    }

    override fun onClick(v: View?) {
        // Taps inside the double-click window are dropped; any other click only logs the view id.
        if (BaseUtils.isDoubleClick()) return
        LogUtils.dTag("dev-add-cl", v?.id)
    }


    //js交互接口实现，用于H5调用
    class MyJavascriptInterface(private val context: Context) {
        /**
         * 文字点击后的回调接口
         */
        @JavascriptInterface
        fun textClick(type: String?, item_pk: String?) {
            // Logs only when both arguments are non-null and non-empty.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(item_pk)) {
                Log.e("textClick", "----点击了文字")
            }
        }

        /**
         * 开启无参数的方法
         */
        @JavascriptInterface
        fun startFunction() {
            Log.e("startFunction", "----无参")
        }

        /**
         * 开启有参数的方法
         */
        @JavascriptInterface
        fun startFunction(data: String) {
            // Page scripts pick between the two startFunction methods by argument count.
            Log.e("startFunction", "----有参$data")
        }

        @JavascriptInterface
        fun jsToNative(msg: String?) {
            // A null msg is treated as empty for the check. Any message containing "success" shows
            // a fixed success toast; anything else, including null, is passed straight to
            // showShort.
            if ((msg ?: "").indexOf("success") >= 0) {
                ToastUtils.showShort("发送成功")
            } else {
                ToastUtils.showShort(msg)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val b = binding
        // Mirrors the header back button: the key is consumed only when history exists and the
        // current page is not WEB_URL. Otherwise it falls through to the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK && b?.webView?.canGoBack() == true) && b != null && b.webView.url != WEB_URL) {
            b.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            b.webView.goBack() // goBack()表示返回WebView的上一页面
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
