/*
 * Shows a header titled from the "title" intent extra and a single item row that opens
 * DevSchoolHoursActivity. The checkbox callback is a stub.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityDevSchoolDateTimeBinding

class DevSchoolDateTimeActivity : BaseActivity<ActivityDevSchoolDateTimeBinding>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_school_date_time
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

        val btnList = listOf(
            binding?.llItem
        )
        btnList.forEach{
            it?.setOnClickListener(this)
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.llItem -> {
                // Opens the next screen without passing any extras.
                startActivity(Intent(this,DevSchoolHoursActivity::class.java))
            }
        }
    }

    /**
     * Only returns. No checkbox handling happens here.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding?:return
    }
}
