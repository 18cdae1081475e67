/*
 * Shows a QR code and a label for the current device's number. The header title comes from the
 * "title" intent extra. The click and seek-bar callbacks do no work.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.king.zxing.util.CodeUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityDevQrCodeBinding

/**
 * 设备二维码。
 */
class DevQrCodeActivity : BaseActivity<ActivityDevQrCodeBinding>(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    var dateLong: Long = 0

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_qr_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        binding?:return
        binding?.header?.navTitleTv?.text = intent?.getStringExtra("title")
        binding?.header?.navBackBtn?.setOnClickListener { finish() }
        binding?.header?.more?.visibility = View.GONE
        val dev = HomePageTabAction.devModel()
        // The QR content ends with the deviceNumber, or with an empty string if that field is
        // absent. 600 is passed as the size.
        val bitmap = CodeUtils.createQRCode("http://static.example/yuntu-online/yuntuUrl.html?shstar?${dev["deviceNumber"]?.asString?:""}", 600)
        // Unlike the QR content, the label uses the value with no empty-string fallback.
        binding?.tvImei?.text = "SN/设备编号:${dev["deviceNumber"]?.asString}"
        binding?.ivQrCode?.setImageBitmap(bitmap)
    }

    /**
     * No view id has a branch, so every click falls through to the empty else.
     */
    override fun onClick(v: View?) {
        val vId = v?.id ?: return
        when (vId) {
            else -> {
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding?:return
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
