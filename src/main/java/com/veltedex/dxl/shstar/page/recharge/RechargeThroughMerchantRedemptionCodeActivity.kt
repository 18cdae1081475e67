/*
 * Lets the user redeem a merchant code for the current device. A tap validates the input, then
 * sends the deviceId and code through RechargeServiceAction.useMembershipCode. On success, a
 * dialog shows the formatted platinum member expiry time and the device number, and the input is
 * cleared. On error, the message text decides which dialog or toast appears.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RechargeServiceAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityRechargeThroughMerchantRedemptionCodeBinding
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * 通过商家兑换码充值
 *
 */
class RechargeThroughMerchantRedemptionCodeActivity : BaseActivity<ActivityRechargeThroughMerchantRedemptionCodeBinding>() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_through_merchant_redemption_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    fun initView() {
        val binding = binding ?: return
        binding.header?.navTitleTv?.text = "通过商家兑换码充值"
        binding.header?.navBackBtn?.setOnClickListener {
            finish()
        }
        binding.ivBut.setOnClickListener {
            val code = binding.etRecommendedCode.text.toString()
            // Only an empty field is rejected here, so input made of spaces is still sent.
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入兑换码")
                return@setOnClickListener
            }
            val dev = HomePageTabAction.devModel()
            val param = JsonObject().apply {
                // If the device model has no id, an empty deviceId is sent.
                addProperty("deviceId", dev?.get("id")?.asString ?: "")
                addProperty("code", code)
            }
            RechargeServiceAction.useMembershipCode(param, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnResult(t: ResponseData<JsonObject>) {
                    val data = t.getmObject()
                    // The result sits under a nested "data" object. A missing object becomes an
                    // empty one, so the expiry lookup falls back to 0 and does not throw.
                    val data2 = data?.getAsJsonObject("data") ?: JsonObject()
                    val advancedMemberExpiredTime = data2.get("platinumMemberExpiredTime")?.asLong ?: 0L
                    val myAlertDialog = MyAlertDialog(this@RechargeThroughMerchantRedemptionCodeActivity)
                    // The expiry value is formatted as yyyy-MM-dd HH:mm. A missing field is
                    // formatted from 0.
                    val timeStr = TimeUtil.getTimeString(advancedMemberExpiredTime, "yyyy-MM-dd HH:mm")
                    myAlertDialog.showExchange3(timeStr, dev?.get("deviceNumber")?.asString ?: "")
                    // The input is cleared only on success. After an error the typed code stays in
                    // place so it can be edited.
                    binding.etRecommendedCode.setText("")
                }

                override fun doOnError(msg: String) {
                    // Matching is by substring and checked in order: a message containing "兑换码无效"
                    // gets the first dialog, one containing "被使用" gets the second, and any other
                    // message is shown as a toast. Elvis binds tighter than >=, so a null message
                    // is compared as -1 and fails both checks.
                    if (msg?.indexOf("兑换码无效") ?: -1 >= 0) {
                        MyAlertDialog(this@RechargeThroughMerchantRedemptionCodeActivity).showExchange1()
                    } else if (msg?.indexOf("被使用") ?: -1 >= 0) {
                        MyAlertDialog(this@RechargeThroughMerchantRedemptionCodeActivity).showExchange2()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

            }.onStartLoad(this, true))
        }

    }

    private fun copy(data: String) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("copy", data)
        cm!!.setPrimaryClip(mClipData)
    }

}
