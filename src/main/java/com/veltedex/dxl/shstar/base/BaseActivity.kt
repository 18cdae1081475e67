/*
 * Base activity for data-bound screens: onCreate makes the system bars transparent and edge to
 * edge, inflates getContentLayoutId into binding, and pads the optional nav bar view by the status
 * bar height. Subclasses can read binding after onCreate. onStop schedules a check on the
 * application's isForeground flag that may show the do-not-disturb and night-mode dialogs.
 * getResources pins the font scale to 1.
 */
package com.veltedex.dxl.shstar.base

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.components.AlertDialogDontoDisturb
import com.veltedex.dxl.shstar.components.AlertDialogNightModel
import com.veltedex.dxl.shstar.utils.WidgetUtil

abstract class BaseActivity<T: ViewDataBinding>: AppCompatActivity() {
    /**
     * JvmName names the getter binding() so it does not clash with getBinding below on the JVM;
     * the value stays null until onCreate runs.
     */
    @get:JvmName("binding")
    protected var binding: T? = null

    fun getBinding(): T? = binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            var option: Int = window.decorView.systemUiVisibility
            option = option or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.decorView.systemUiVisibility = option
        }
        binding = DataBindingUtil.setContentView(this, getContentLayoutId())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // Plain assignment replaces the flags set before setContentView with only
            // layout-stable and fullscreen, letting content draw under the transparent bars.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            // When the layout has m_nav_bar, its top padding equals the status bar height so its
            // content sits below the bar.
            val view = findViewById<FrameLayout>(R.id.m_nav_bar)
            if (view != null) {
                // 自动获取状态高度并设置布局paddingTop值
                val topPadding: Int = WidgetUtil.getStatusBarHeight(this)
                view.setPadding(0, topPadding, 0, 0)
            }
        }
        ImmersionBar.with(this).navigationBarColor(R.color.white).init()
        initView()
    }

    abstract fun getContentLayoutId(): Int

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Runs 800 ms after stop; resetting isForeground to true stops later onStop calls from
        // showing the dialogs again until the flag is cleared elsewhere.
        Handler().postDelayed(Runnable {
            if (!BaseApplication.instance()!!.isForeground) {
                BaseApplication.instance()!!.isForeground = true
                AlertDialogDontoDisturb().showDialog(this)
                if (!AlertDialogNightModel.loginBool) {
                    AlertDialogNightModel.showDialog(this)
                }
            }
        }, 800)
    }

    override fun onRestart() {
        super.onRestart()
    }

    private fun initView() {

    }

    override fun finish() {
        super.finish()
    }

    /**
     * 获取ViewPager子Fragment
     */
    fun getViewPagerFragment(viewpagerId: Int, position: Int): BaseFragment<*> {
        // ViewPager page tags take the form "android:switcher:" + id + ":" + position, e.g.
        // "android:switcher:12:0"; the cast throws when no fragment matches.
        return supportFragmentManager.findFragmentByTag(
            "android:switcher:" + viewpagerId + ":" + position
        ) as BaseFragment<*>
    }

    fun onkeyShowHide(v: View) { // 隐藏软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 兼容字体大小
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        // A fontScale of 1.3, for example, is reset to 1 and written back, so sp sizes render as
        // at the default scale.
        if (null != res && res.configuration.fontScale != 1f) {
            val config: Configuration = res.configuration
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res!!
    }
}
