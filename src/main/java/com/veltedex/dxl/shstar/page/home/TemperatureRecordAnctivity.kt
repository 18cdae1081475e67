/*
 * Hosts the measurement history screen. It sets a fixed header title, makes the back button finish
 * the activity, and places a new BodyTemperatureRecordFragment into frameLayoutMaillist of the
 * reused member application layout.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityMemberApplicationBinding
import com.veltedex.dxl.shstar.page.school.frament.BodyTemperatureRecordFragment

class TemperatureRecordAnctivity : BaseActivity<ActivityMemberApplicationBinding>(), View.OnClickListener{
    override fun getContentLayoutId(): Int {
        return R.layout.activity_member_application
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        binding?.apply {
            header.navTitleTv.text = "测量历史"
            header.navBackBtn.setOnClickListener {
                finish()
            }
            val supportFragmentManager = supportFragmentManager
            val beginTransaction = supportFragmentManager.beginTransaction()
            val bodyTemperatureRecordFragment = BodyTemperatureRecordFragment()
            // replace removes whatever fragment is already in that container, such as one restored
            // after recreation, so only one history fragment is shown.
            beginTransaction.replace(R.id.frameLayoutMaillist, bodyTemperatureRecordFragment)
            beginTransaction.commit()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }


}
