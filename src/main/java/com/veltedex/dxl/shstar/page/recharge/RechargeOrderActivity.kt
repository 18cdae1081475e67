/*
 * Shows a recharge order list by placing a RechargeOrderFragment in the devMoreRecharge container,
 * and picks the header title from the intent's orderState extra.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.os.Bundle
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityRechargeOrderBinding
import com.veltedex.dxl.shstar.page.recharge.fragment.RechargeOrderFragment

class RechargeOrderActivity : BaseActivity<ActivityRechargeOrderBinding>() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        val b = binding ?: return
        b.header.navBackBtn.setOnClickListener { finish() }

        val data = this.intent
        // The extra defaults to -1 when absent, giving "充值记录"; any other value, for example 0,
        // gives "待支付订单".
        val orderState = data?.getIntExtra("orderState", -1)
        if (orderState == -1) b.header.navTitleTv.text = "充值记录"
        else b.header.navTitleTv.text = "待支付订单"

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = RechargeOrderFragment()
        // replace removes any fragment already in devMoreRecharge before adding this one, so the
        // container holds only one.
        transaction.replace(R.id.devMoreRecharge, fragment)
        transaction.commit()
    }
}
