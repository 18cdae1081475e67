/*
 * Shows R.layout.activity_test through BaseActivity and adds no behaviour of its own, since
 * onCreate only calls the parent.
 */
package com.veltedex.dxl.shstar.page.my

import android.os.Bundle
import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityTestBinding

class TestActivity : BaseActivity<ActivityTestBinding>() {


    //日期选择器
    private var mStartDatePickerView: TimePickerView? = null
    private var startdateTv: TextView? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_test
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



}
