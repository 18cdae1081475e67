/*
 * Hosts SimCardRechargeFragment in the devMoreRecharge container of the shared recharge-service
 * layout, under a "SIM卡充值" header whose back button finishes. The activity holds no recharge logic
 * of its own and leaves the content to the fragment.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.os.Bundle
import android.view.View
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityRechargeServiceBinding
import com.veltedex.dxl.shstar.page.recharge.fragment.SimCardRechargeFragment
import com.veltedex.dxl.shstar.utils.WidgetUtil

class RechargeSimActivity: BaseActivity<ActivityRechargeServiceBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        val binding = binding ?: return
        WidgetUtil.getStatusBarHeight(this)
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.navTitleTv.text = "SIM卡充值"
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val rechargeFragment = SimCardRechargeFragment()
        // replace rather than add, so only one fragment sits in the container; every onCreate,
        // recreation included, commits a new SimCardRechargeFragment in place of the previous one.
        transaction.replace(R.id.devMoreRecharge, rechargeFragment)
        transaction.commit()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
    }

}
