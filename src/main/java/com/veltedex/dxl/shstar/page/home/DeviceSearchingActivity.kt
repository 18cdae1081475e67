/*
 * Shows a spinning scan image and a 30-second countdown while a device is searched for. A Handler
 * reposts one Runnable every second to update the counter. When the counter reaches zero, a dialog
 * appears, and confirming it returns RESULT_OK to the caller. The Save button and the back button
 * finish early without a result.
 */
package com.veltedex.dxl.shstar.page.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityDeviceSearchingBinding

@SuppressLint("NonConstantResourceId")
class DeviceSearchingActivity : BaseActivity<ActivityDeviceSearchingBinding>(), View.OnClickListener {
    var b: ActivityDeviceSearchingBinding? = null
    private val mHandler = Handler()

    override fun getContentLayoutId(): Int {
        return R.layout.activity_device_searching
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        b = getBinding() ?: return
        b?.header?.navTitleTv?.text = "找设备"

        b?.header?.navBackBtn?.setOnClickListener { finish() }
        b?.header?.more?.visibility = View.GONE

        val btnList = listOf(
            b?.llSave
        )
        btnList.forEach { it?.setOnClickListener(this) }
        // The animation pivots at the view's centre (0.5 relative to itself). With a linear
        // interpolator it turns a full 360 degrees every 2000 ms, and repeatCount -1 repeats it
        // without end.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = -1
        rotateAnimation.startOffset = 10
        b?.ivShxZsbSaomiao?.startAnimation(rotateAnimation)
        //开始倒计时
        mHandler.postDelayed(requestRunnable, 1)
    }

    /**
     * The value is shown before it is decremented, so the first tick shows "30 S". The tick at
     * about 29 s shows "1 S", drops time to 0 and opens the dialog instead of reposting, so the
     * label stays at "1 S".
     */
    var time = 30
    private val requestRunnable: Runnable = object : Runnable {
        override fun run() {
            b?.tvContent?.text = "$time S"
            time--
            if (time == 0) {
                val alert = MyAlertDialog(this@DeviceSearchingActivity)
                alert.show("提示", "寻找设备已结束")
                alert.mListener = object : MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        setResult(RESULT_OK)
                        finish()
                    }

                    override fun onClose() {
                    }
                }
            } else {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending Runnable stops a tick, and the dialog it would open, from running
        // on a destroyed activity.
        mHandler.removeCallbacks(requestRunnable)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_save -> {
                finish()
            }
        }
    }
}
