/*
 * Shows a recharge-record screen made of a header and one SimCardRechargeRecordFragment. The
 * header title depends on the "orderState" intent extra, and the back button finishes the
 * activity.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.os.Bundle
import android.view.View

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityPackageRechargeRecordBinding
import com.veltedex.dxl.shstar.page.recharge.fragment.SimCardRechargeRecordFragment
import com.veltedex.dxl.shstar.utils.WidgetUtil

class PackageRechargeRecordActivity : BaseActivity<ActivityPackageRechargeRecordBinding>(),
    View.OnClickListener {

    override fun getContentLayoutId(): Int = R.layout.activity_package_recharge_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        // With no binding, setup stops here, so neither the header nor the fragment is set up.
        val mEditBinding = binding ?: return
        WidgetUtil.getStatusBarHeight(this)
        mEditBinding.header.navBackBtn.setOnClickListener {
            finish()
        }

        // Without an order state the page lists the recharge history, otherwise pending orders
        val orderState = intent?.getIntExtra("orderState", -1)
        // A missing extra yields -1 and the history title. A null intent yields null, which is not
        // -1, so it falls to the pending-orders title.
        if (orderState == -1) {
            mEditBinding.header.navTitleTv.text = "充值记录"
        } else {
            mEditBinding.header.navTitleTv.text = "待支付订单"
        }

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The fragment gets no arguments, so orderState changes only the title, not the content.
        val fragment = SimCardRechargeRecordFragment()
        ft.replace(R.id.devMoreRecharge, fragment)
        ft.commit()
    }

    override fun onClick(v: View?) {
        val mEditBinding = binding
    }
}
