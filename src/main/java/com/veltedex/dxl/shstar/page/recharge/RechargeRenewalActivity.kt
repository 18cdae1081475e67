/*
 * Menu screen of recharge and renewal entries, where each clickable item opens a target activity
 * and may pass "index" to choose that screen's starting tab. VIP and value-added items both open
 * VipRechargeServiceActvity, with 1 and 0. SMS and phone-fee items both open
 * SmsPhoneRechargeServiceActvity, with 0 and 1. llItem6 opens the merchant redemption-code screen
 * with no extra. llItem5 gets no click listener here; initView only sets its visibility from the
 * device model's platinumMemberIsExpired flag.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityRechargeRenewalBinding
import com.veltedex.dxl.shstar.utils.WidgetUtil

class RechargeRenewalActivity : BaseActivity<ActivityRechargeRenewalBinding>(), View.OnClickListener{

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_renewal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.llItem1 -> {  //VIP充值及服务
                var intent = Intent(this, VipRechargeServiceActvity::class.java)
                // The same target serves two entries, and this extra decides which tab it opens
                // on.
                intent.putExtra("index",1)
                startActivity(intent)
            }
            R.id.llItem2 -> {  //增值服务续费
                var intent = Intent(this, VipRechargeServiceActvity::class.java)
                intent.putExtra("index",0)
                startActivity(intent)
            }
            R.id.llItem3 -> {  //短信充值服务
                var intent = Intent(this, SmsPhoneRechargeServiceActvity::class.java)
                intent.putExtra("index",0)
                startActivity(intent)
            }
            R.id.llItem4 -> {  //话费充值服务
                var intent = Intent(this, SmsPhoneRechargeServiceActvity::class.java)
                intent.putExtra("index",1)
                startActivity(intent)
            }
            R.id.llItem6 -> {  //通过商家兑换码充值话费&短信
                var intent = Intent(this, RechargeThroughMerchantRedemptionCodeActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun initView() {
        val binding = binding ?: return
        binding.apply {
            WidgetUtil.getStatusBarHeight(this@RechargeRenewalActivity)
            header.navTitleTv.text = "充值续费"
            header.navBackBtn.setOnClickListener {
                finish()
            }

            listOf<LinearLayout?>(
                llItem1,llItem2,llItem3,llItem4,llItem6
            ).forEach{
                // Safe call because the list is typed as nullable views.
                it?.setOnClickListener(this@RechargeRenewalActivity)
            }

            // 白金会员未过期时显示 llItem5，缺省视为已过期
            var dev = HomePageTabAction.devModel() ?: JsonObject()
            // Only an explicit false shows the row: {"platinumMemberIsExpired": false} gives
            // isExpired false and llItem5 VISIBLE, while a missing key or a missing device model
            // falls back to true and GONE.
            var isExpired = dev.get("platinumMemberIsExpired")?.asBoolean ?: true
            if (!isExpired) {
                binding.llItem5.visibility = View.VISIBLE
            }else {
                binding.llItem5.visibility = View.GONE
            }
        }
    }
}
