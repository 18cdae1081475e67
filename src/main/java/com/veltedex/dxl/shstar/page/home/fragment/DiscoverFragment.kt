/*
 * Hosts an embedded web page for an online shop and a floating shortcut image that can be dragged
 * vertically. When tapped, the image opens the shop in its own app or, if that app is missing, in
 * the market listing. initView sets up the web view first and then adds a touch listener to the
 * shortcut. That listener tracks raw coordinates across the down, move and up events so a drag can
 * be told apart from a tap. Load progress drives a progress bar, the finished page URL is kept in
 * webViewUrl, and page script can call native code through a registered object.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.databinding.FragmentDiscoverBinding
import com.veltedex.dxl.shstar.page.my.QuestionActivity
import com.veltedex.dxl.shstar.utils.ToastUtils

class DiscoverFragment : BaseFragment<FragmentDiscoverBinding>(), View.OnClickListener {
    /**
     * Last raw touch coordinates. Each move measures its delta from these and then replaces them.
     */
    private var sx: Int = 0
    private var sy: Int = 0
    /**
     * Set once a move actually shifted the image, so the up event that follows is not treated as a
     * tap.
     */
    private var dragged = false
    /**
     * URL reported by the web view when loading reached 100 percent, or empty before that or when
     * the view has no URL.
     */
    var webViewUrl = ""
    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId() = R.layout.fragment_discover

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(rootView: View?) {

        // Without a binding, nothing is set up.
        val mBinding = binding ?: return
        initWebView()
        val ivTaoBao = mBinding.ivTaoBao
        val flView = mBinding.flView
        mBinding.ivTaoBao.setOnTouchListener { v, event ->
            if (v.id == R.id.ivTaoBao) {
                // Raw screen coordinates are used because the image moves during the drag, which
                // would shift view-relative coordinates under the finger.
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //注意：这是获取绝对坐标的方法
                        dragged = false
                        sx = x
                        sy = y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //计算每次移动时两个坐标点之间的差值
                        val dy = y - sy
                        //分别获取左右上下的坐标
                        val l = ivTaoBao.left
                        val r = ivTaoBao.right
                        // Only vertical moves are applied, and left and right stay fixed. Example:
                        // top 100, bottom 200, finger moves from y 500 to 530, so dy is 30 and the
                        // image is relaid at 130..230, provided 230 does not exceed flView.bottom
                        // and 130 is not negative.
                        val t = ivTaoBao.top
                        val b = ivTaoBao.bottom

                        //不与上下边界碰撞，就更新视图
                        if (!(t + dy < 0 || b + dy > flView.bottom)) {
                            //将差值加入到坐标中去（类似平移的过程）
                            ivTaoBao.layout(l, t + dy, r, b + dy)
                            if (dy != 0) dragged = true
                        }
                        // Updated even when the move was rejected at a bound, so the next delta
                        // starts from where the finger is now and the image does not jump to catch
                        // up.
                        sx = x
                        sy = y
                    }
                    MotionEvent.ACTION_UP -> {
                        ivTaoBao.top
                        ivTaoBao.left
                        // Turning the up event into a cancel before returning false makes the
                        // view's own handling drop the press, so a drag does not also fire the
                        // click listener.
                        if (dragged) event.action = MotionEvent.ACTION_CANCEL
                    }
                }
            }
            // Returning false leaves every event to the view's normal handling, which is what
            // turns a plain tap into a click.
            false
        }
    }

    override fun showPage() {

    }

    override fun onClick(v: View?) {

    }

    @SuppressLint("JavascriptInterface")
    fun initWebView() {
        val WEB_URL = "https://shop.m.taobao.com/shop/shop_index.htm?shop_id=123456789"
        val mBinding = binding ?: return
        mBinding.webView.loadUrl(WEB_URL)
        // Returning false keeps each navigation inside this web view instead of handing it to
        // another app.
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                return false
            }
        }
        val webSettings = mBinding.webView.settings
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.javaScriptEnabled = true
        //网页支持通过 javascript 打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // The cache directory comes from the host activity, so the path is null when the fragment
        // is not attached.
        webSettings.setAppCachePath(activity?.cacheDir?.path)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(false)//是否可以缩放，默认true
        webSettings.builtInZoomControls = false//是否显示缩放按钮，只在setSupportZoom为true时生效，一般false
        webSettings.displayZoomControls = false//是否显示屏幕上的缩放控件
        //页面加载时，是否阻塞所有网络的图像，设置false，UI希望有图片的效果，一般都写false
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        // The safe browsing setting exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.safeBrowsingEnabled = true
        }
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webSettings.domStorageEnabled = true
        webSettings.setSupportMultipleWindows(true)


        webSettings.useWideViewPort = true


        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webSettings.setGeolocationEnabled(true)
        // With this mode, insecure HTTP scripts are blocked inside HTTPS pages.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mBinding.webView.fitsSystemWindows = true
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mBinding.webView.loadUrl(WEB_URL)


        mBinding.webView.webChromeClient = object : WebChromeClient() {

            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            // At 100 the bar is filled, the current URL is stored, and the bar is hidden a second
            // later. Any lower value shows the bar again with the new progress.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    webViewUrl = view?.url ?: ""
                    // 网页加载完成
                    mBinding.Pb1.progress = newProgress
                    // 加载完网页进度条消失
                    mBinding.Pb1.postDelayed({
                        mBinding.Pb1.visibility = View.GONE

                    }, 1000)

                } else {

                    // 加载中
                    mBinding.Pb1.visibility = View.VISIBLE
                    mBinding.Pb1.progress = newProgress


                }
            }
        }

        // Page script reaches this object under the name messageHandlers. Only its methods
        // annotated with JavascriptInterface are callable from script.
        mBinding.webView.addJavascriptInterface(
            QuestionActivity.MyJavascriptInterface(requireContext()),
            "messageHandlers"
        )
        mBinding.ivTaoBao.setOnClickListener {
            val url = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=123456789"
            if (isAppInstalled(requireContext(), "com.taobao.taobao")) {
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                intent.setData(Uri.parse(url))
                startActivity(intent)
            } else {
                try {
                    val uri = Uri.parse("market://details?id=com.taobao.taobao")
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(it)

                } catch (e: Exception) {
                    ToastUtils.showShort("尚未安装淘宝")
                    e.printStackTrace()
                }
            }
        }
        mBinding.ivTaoBao.setOnClickListener {
            val url = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=123456789"
            // If the shop's app package is installed, the custom-scheme link opens the same shop
            // inside it. Otherwise the market listing for that package is opened, and a failure to
            // start it, such as having no market app, is caught and printed.
            if (isAppInstalled(requireContext(), "com.taobao.taobao")) {
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                intent.setData(Uri.parse(url))
                startActivity(intent)
            } else {
                try {
                    val uri = Uri.parse("market://details?id=com.taobao.taobao")
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(it)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    //检测app是否安装
    private fun isAppInstalled(context: Context, uri: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, or from
        // API 30 one not visible to this app, and that is mapped to false.
        val pm = context.packageManager
        var installed = false
        installed = try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return installed
    }

    /**
     * Script callbacks. jsToNative shows either a success toast or the message itself, while the
     * other methods only write to the log.
     */
    class MyJavascriptInterface(private val context: Context) {
        @JavascriptInterface
        fun jsToNative(msg: String?) {
            val mag = msg ?: ""
            // A null message is checked as empty text. Any message containing the word anywhere
            // counts as success.
            if (mag.indexOf("success") >= 0) {
                ToastUtils.showShort("发送成功")
            } else {
                ToastUtils.showShort(msg)
            }


        }

        @JavascriptInterface
        fun textClick(type: String?, item_pk: String?) {
            // Logs only when both arguments are non-null and non-empty.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(item_pk)) {
                Log.e("textClick", "----点击了文字")
            }

        }

        //js调用
        @JavascriptInterface
        fun startFunction() {
            Log.e("startFunction", "----无参")

        }

        @JavascriptInterface
        fun startFunction(data: String) {
            Log.e("startFunction", "----有参$data")
        }
    }


}
