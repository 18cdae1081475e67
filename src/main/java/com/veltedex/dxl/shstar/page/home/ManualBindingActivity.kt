/*
 * Lets the user type a device SN and hands it back to the calling screen. Confirming with
 * non-empty text sets result code 1001 with the text under the "code" extra, then finishes. While
 * alive, the activity is also registered on EventBus and closes itself when a
 * ManualBindingSuccessEvent arrives.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Bundle
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityManualBindingBinding
import com.veltedex.dxl.shstar.event.ManualBindingSuccessEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManualBindingActivity : BaseActivity<ActivityManualBindingBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onEvent receives events only while
        // this activity exists.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_manual_binding
    }

    fun initView() {
        val binding = getBinding() ?: return
        binding.header.navTitleTv.text = "输入设备号"
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.confirm.setOnClickListener {
            val text = binding.etUser.text.toString()
            // Only an empty string is rejected; the text is not trimmed, so input made only of
            // spaces is passed back as the code.
            if (text.isEmpty()) {
                // 提示
                ToastUtils.showShort("请输入设备SN")
                return@setOnClickListener
            }

            val intent = Intent()
            intent.putExtra("code", text)
            // The caller has to check for result code 1001 to read the "code" extra.
            setResult(1001, intent)
            finish()
        }
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ManualBindingSuccessEvent?) {
        finish()
    }
}
