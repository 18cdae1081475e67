/*
 * Shows the school-guardian menu under a fixed header title. It registers itself as the click
 * listener for the send row and four item rows, but only the first item row is handled.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityDevSchoolGuardianBinding

/**
 * 设备上学守护。
 */
class DevSchoolGuardianActivity : BaseActivity<ActivityDevSchoolGuardianBinding>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private var total: Int = 0;
    private var page: Int = 0
    var dateLong: Long = 0

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_school_guardian
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        binding?:return
        binding?.header?.navTitleTv?.text = "上学守护"
        binding?.header?.navBackBtn?.setOnClickListener { finish() }
        binding?.header?.more?.visibility = View.GONE

        // These five views get this listener, and views that are missing from the layout are
        // skipped by the safe call.
        val btnList = listOf(
            binding?.llSendInstruct,
            binding?.llItem1,
            binding?.llItem2,
            binding?.llItem3,
            binding?.llItem4
        )
        btnList.forEach{
            it?.setOnClickListener(this)
        }

    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Opens the date-time screen. Clicks on the other registered rows match no branch and
            // do nothing.
            R.id.llItem1 -> {
                startActivity(Intent(this, DevSchoolDateTimeActivity::class.java))
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding?:return
    }
}
