/*
 * Screen that starts the phone-number change by letting the user pick a verification route.
 * onCreate calls initView, which sends clicks on both items to this activity's onClick. That opens
 * PasswordVerificationActivity for itemPV or OldPhoneActivity for itemSMS.
 */
package com.veltedex.dxl.shstar.page.login

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityChangeMobilePhoneNumberBinding

/**
     * 更换手机号
     */
    class ChangeMobilePhoneNumberActivity :
        BaseActivity<ActivityChangeMobilePhoneNumberBinding>(), View.OnClickListener {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            initView()
        }

        override fun getContentLayoutId(): Int {
            return R.layout.activity_change_mobile_phone_number
        }

        fun initView() {
            // If getBinding() returns null, no title or listeners are set and the screen does not
            // respond to taps.
            val binding = getBinding() ?: return
            binding.header.navTitleTv.setText("更换手机号")
            binding.header.navBackBtn.setOnClickListener(View.OnClickListener { finish() })
            val btnList = listOf(
                binding.itemPV, binding.itemSMS
            )
            for (btn in btnList) {
                btn.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            // Clicks from any other view match no branch and are ignored. This screen is not
            // finished, so back returns here from either route.
            when (v?.id) {
                R.id.itemPV -> startActivity(
                    Intent(
                        this,
                        PasswordVerificationActivity::class.java
                    )
                )
                R.id.itemSMS -> startActivity(Intent(this, OldPhoneActivity::class.java))
            }
        }
    }
