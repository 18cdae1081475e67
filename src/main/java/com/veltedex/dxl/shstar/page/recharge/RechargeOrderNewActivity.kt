/*
 * Hosts a RechargeOrderNewFragment inside the devMoreRecharge container and sets the header for
 * it. The header title switches from the recharge-records label to the pending-payment label when
 * an orderState extra is supplied.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.os.Bundle
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityRechargeOrderBinding
import com.veltedex.dxl.shstar.page.recharge.fragment.RechargeOrderNewFragment

class RechargeOrderNewActivity : BaseActivity<ActivityRechargeOrderBinding>() {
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
        b.header.navTitleTv.setText("充值记录")
        b.header.navBackBtn.setOnClickListener{
            finish()
        }

        // getIntExtra yields -1 when the extra is absent, which keeps the records title. Any other
        // value, and a null intent, switches the title.
        var orderState = intent?.getIntExtra("orderState", -1)
        if(orderState != -1){
            b.header.navTitleTv.setText("待支付订单")
        }


        val manger = supportFragmentManager
        val transaction = manger.beginTransaction()
        var rechargeNewOrderFragment = RechargeOrderNewFragment()
        // replace removes any fragment already in the container before adding the new one, and
        // commit schedules the change.
        transaction.replace(R.id.devMoreRecharge, rechargeNewOrderFragment)
        transaction.commit()
    }


}
