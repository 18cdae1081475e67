/*
 * Shows the service description screen, which only sets the header title and a back button that
 * closes it.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.os.Bundle
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityServiceDescriptionBinding

/**
 * 服务说明
 */
class ServiceDescriptionActivity : BaseActivity<ActivityServiceDescriptionBinding>() {
    override fun getContentLayoutId(): Int {
      return R.layout.activity_service_description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * The header is reached through safe calls, so a layout without header views skips the setup
     * instead of crashing.
     */
    fun initView() {
        val binding = binding ?: return
        binding.header?.navTitleTv?.text = "服务说明"
        binding.header?.navBackBtn?.setOnClickListener {
            finish()
        }
    }
}
