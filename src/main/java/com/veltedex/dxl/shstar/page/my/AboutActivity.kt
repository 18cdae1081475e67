/*
 * Shows an About screen with the app's name and version, both read from PackageManager for this
 * app's own package. onCreate calls initView, which fills the header and labels and routes the
 * privacy and user-agreement taps to onClick. onClick opens PrivacyAgreementActivity, passing a
 * "title" and "urlStr" extra for the page to show.
 */
package com.veltedex.dxl.shstar.page.my

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityProMineAboutBinding
import com.veltedex.dxl.shstar.page.login.PrivacyAgreementActivity

class AboutActivity : BaseActivity<ActivityProMineAboutBinding>(), View.OnClickListener {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_pro_mine_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Asks for this app's own package with flags 0; if any exception is thrown, it prints the
     * trace and returns null, and initView then formats that null into the version label.
     */
    fun getVersionName(context: Context): String? {
        // 获取packagemanager的实例
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Resolves the name through the application's labelRes resource id; only NameNotFoundException
     * is caught, which gives null.
     */
    fun getAppName(context: Context): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            return context.resources.getString(labelRes)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Returns a BitmapDrawable icon's bitmap directly; any other drawable is painted onto a new
     * ARGB_8888 bitmap. Sizes are raised to at least 1 because some drawables report an intrinsic
     * size of -1 and createBitmap rejects sizes below 1, so -1 by -1 becomes a 1 by 1 bitmap.
     */
    @Synchronized
    fun getBitmap(context: Context): Bitmap? {
        try {
            val packageManager = context.applicationContext.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, 0)
            val d = packageManager.getApplicationIcon(applicationInfo)
            if (d is BitmapDrawable) {
                return d.bitmap
            }
            val bitmap = Bitmap.createBitmap(
                d.intrinsicWidth.coerceAtLeast(1),
                d.intrinsicHeight.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Without bounds the drawable would not know what area to paint, so it is stretched to
            // fill the whole canvas.
            d.setBounds(0, 0, canvas.width, canvas.height)
            d.draw(canvas)
            return bitmap
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }



    private fun initView() {
        // If binding is null, initView leaves the screen empty and sets no listeners.
        val b = binding ?: return

        b.header.navTitleTv.text = "关于我们"
        b.header.navBackBtn.setOnClickListener {
            finish()
        }

        b.tvAppName.text = getAppName(this)
        b.tvAppVersionName.text = getString(R.string.app_version_name_format, getVersionName(this))

        // Both views share this activity as their listener, so onClick tells them apart by view
        // id.
        val btnList = listOf(b.tvPrivacy, b.tvUser)
        btnList.forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(p0: View?) {
        // A repeated tap is dropped here, before logging or navigation.
        if (BaseUtils.isDoubleClick()) {
            return
        }

        LogUtils.dTag("dev-add-cl", p0?.id)

        // Ids other than the two agreement views fall through and do nothing.
        when (p0?.id) {
            R.id.tv_privacy -> {
                val intent = Intent(this, PrivacyAgreementActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("urlStr", "http://app.example/ytshyszc.html")
                startActivity(intent)
            }
            R.id.tv_user -> {
                val intent = Intent(this, PrivacyAgreementActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("urlStr", "http://app.example/ytshyhxy.html")
                startActivity(intent)
            }
        }
    }
}
