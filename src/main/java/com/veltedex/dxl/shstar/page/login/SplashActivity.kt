/*
 * Runs the launch screen: it routes the user to login, the main tabs or the user list, after an
 * optional agreement step and a one-time guide. initView checks the stored agreement flag first.
 * While it is set, a non-cancellable dialog loop runs until the user accepts, which clears the
 * flag and calls initView again, or declines twice, which closes the activity. Otherwise the guide
 * banner appears whenever the stored version marker differs from "1.2.2". handleData writes that
 * marker and picks the next screen from the stored tokens, so later launches skip the guide.
 */
package com.veltedex.dxl.shstar.page.login

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.MarketingAdvertisingAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.databinding.ActivitySplashBinding
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.page.home.model.DataBean
import com.veltedex.dxl.shstar.page.login.adapter.SplashAdapter
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.TextViewUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.LogUtils

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Sent to the login screen as an extra; every assignment here sets it to false.
     */
    var isAgreement1 = false
    var splashAdapter: SplashAdapter? = null
    override fun getContentLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars and makes both bars transparent before the
        // guide or dialog is built.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView: View = window.decorView
            val option: Int =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        initView()
    }

    private fun initView() {
        // Without a binding there is no banner or button to set up, so nothing is shown.
        if (binding == null) return
        // Page index the guide banner advances from on taps
        var currentPosition = 0
        // A true flag means the agreement is not yet accepted; the dialog's confirm button clears
        // it and re-enters this method, which then takes the else branch.
        if (LoginData.getAgreement()) {
            alertDialog()
        } else {
            // Covers a first launch (no marker) and a launch after another marker value was
            // stored; any other case skips the guide.
            if (LoginData.getVersion().isNullOrEmpty() || LoginData.getVersion() != "1.2.2") {
                binding?.apply {
                    splashAdapter = SplashAdapter(this@SplashActivity, DataBean.testDataVideo)
                    // Paging is manual, with auto-loop off, so the user moves through the pages
                    // only by tapping.
                    bannerMsg.setAdapter(splashAdapter, false).isAutoLoop(false)
                        .setIndicator(CircleIndicator(this@SplashActivity), true)
                        .setIndicatorSpace(25)
                        .setIndicatorSelectedColorRes(R.color.white)
                        .setIndicatorMargins(
                            IndicatorConfig.Margins(
                                0,
                                0,
                                0,
                                DensityUtils.dp2px(this@SplashActivity, 35)
                            )
                        )
                        .setOnBannerListener { data, position ->
                            currentPosition = position
                            // Tapping a page moves one page ahead; tapping the last page also
                            // leaves the guide, e.g. with 3 items, a tap at position 2 calls
                            // handleData.
                            bannerMsg.setCurrentItem(++currentPosition)
                            if ((DataBean.testDataVideo.size - 1) == position) {
                                handleData()
                            }
                            LogUtils.d("position：$position")
                        }
                    // Shares currentPosition with the banner listener, so taps on this view and on
                    // the banner both advance from the same index.
                    view.setOnClickListener { bannerMsg.setCurrentItem(++currentPosition) }
                    bannerMsg.addOnPageChangeListener(object : OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // The start button is shown and wired only on the last page and hidden on
                        // every other page.
                        override fun onPageSelected(position: Int) {
                            if ((DataBean.testDataVideo.size - 1) == position) {
                                butStart.visibility = View.VISIBLE
                                butStart.setOnClickListener { handleData() }
                            } else butStart.visibility = View.GONE
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }

                    })
                }
            } else {
                handleData()
            }
        }
    }

    fun handleData() {
        // Writing the marker first means the guide is skipped on the next launch, whichever screen
        // follows.
        LoginData.setVersion("1.2.2")
        // Login opens only when both tokens are null or empty; if either token is present, the
        // user goes to the main flow.
        if (LoginData.token.isNullOrEmpty() && LoginData.tokenAdmin.isNullOrEmpty() ) {
            startLogin()
        } else {
            startMain()
        }
    }

    fun alertDialog() {
        // Not cancellable, so back presses and outside taps cannot skip the choice.
        val changeDialog = AlertDialog.Builder(this).create()
        val inflate = layoutInflater.inflate(R.layout.dialog_agreement, null)
        changeDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)

        changeDialog.setView(inflate)
        changeDialog.setCancelable(false)
        changeDialog.show()
        val html = inflate.findViewById<TextView>(R.id.tvAgreement)
        // Fills the agreement text from the html string resource, with its links handled by the
        // utility.
        TextViewUtil().interceptHyperLink(this, html, getString(R.string.html))
        inflate.findViewById<TextView>(R.id.confirm).setOnClickListener {
            // Accepting initializes the application, clears the flag and rebuilds the screen,
            // which now shows the guide or moves on.
            val application = BaseApplication.instance()
            application?.init()
            LoginData.setAgreement(false)
            initView()
            changeDialog.dismiss()
            isAgreement1 = false
        }
        inflate.findViewById<TextView>(R.id.cancel).setOnClickListener {
            changeDialog.dismiss()
            // Declining opens a second dialog instead of leaving straight away.
            alertDialog2()
            isAgreement1 = false
        }
    }

    fun alertDialog2() {
        val changeDialog = AlertDialog.Builder(this).create()
        val inflate = layoutInflater.inflate(R.layout.dialog_agreement2, null)
        changeDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)

        changeDialog.setView(inflate)
        changeDialog.setCancelable(false)
        changeDialog.show()
        inflate.findViewById<TextView>(R.id.confirm).setOnClickListener {
            // Confirming here goes back to the first agreement dialog, so the loop ends only by
            // accepting or by the cancel button below.
            alertDialog()
            changeDialog.dismiss()
        }
        inflate.findViewById<TextView>(R.id.cancel).setOnClickListener {
            // Cancelling here closes the splash screen without opening another activity.
            finish()
            changeDialog.dismiss()
            isAgreement1 = false
        }
    }


    private fun startLogin() {
        val login = Intent(this, LoginPageActivity::class.java)
        login.putExtra("isAgreement1", isAgreement1)
        startActivity(login)
        // Finishing removes the splash screen, so Back from login does not return here.
        finish()
    }

    private fun startMain() {
        // A userType of 0 opens the user list; null or any other value opens the main tabs. Both
        // get this activity's launch extras.
        if (LoginData.userType == null || LoginData.userType != 0) {
            val main = Intent(this, MainTabBarActivity::class.java)
            main.putExtras(intent)
            startActivity(main)
        } else {
            val userList = Intent(this, UserListActivity::class.java)
            userList.putExtras(intent)
            startActivity(userList)
        }
        finish()
    }

    private fun queryGuidePage() {
        val params = JsonObject()
        // Sends empty params; the response body is ignored, and success and error both take the
        // same agreement check as initView.
        MarketingAdvertisingAction.queryGuidePage(
            params,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnResult(response: ResponseData<JsonObject>) {
                    if (LoginData.getAgreement()) {
                        alertDialog()
                    } else {
                        initView()
                    }
                }

                override fun doOnError(message: String) {
                    if (LoginData.getAgreement()) {
                        alertDialog()
                    } else {
                        initView()
                    }
                }
            }.onStartLoad(this, false)
        )
    }

}
