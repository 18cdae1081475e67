/*
 * Applies a device-model reply to the home screen. The function list goes to the fragment's home
 * data and out in a HideDisplayEvent, the loading dialog is closed, and the membership expiry
 * banner is decided. An instance is a () -> Unit, and invoke runs the work on the UI thread
 * through the fragment's activity, so nothing happens while no activity is attached. Clicking the
 * banner opens the VIP recharge screen.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.content.Intent
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.databinding.FragmentHomeBinding
import com.veltedex.dxl.shstar.event.HideDisplayEvent
import com.veltedex.dxl.shstar.page.recharge.VipRechargeServiceActvity
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.util.Date

class DeviceModelResult(
    private val fragment: HomeFragment,
    private val responseData: ResponseData<JsonObject>,
    private val binding: FragmentHomeBinding
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.runOnUiThread {
            updateDeviceModel(responseData, fragment, binding)
        }
    }

    /**
     * 更新设备型号
     */
    private fun updateDeviceModel(
        responseData: ResponseData<JsonObject>,
        fragment: HomeFragment,
        binding: FragmentHomeBinding
    ) {
        val `object`: JsonObject? = responseData.getmObject()
        // A missing object or functions field becomes an empty array, which later fails the F055
        // check, so the banner is not touched.
        val functions = `object`?.get("functions")?.asJsonArray ?: JsonArray()
        fragment.homeData?.deviceModel(functions)
        fragment.loadingDialog?.dismiss()

        val hde = HideDisplayEvent()
        hde.functions = functions
        EventBus.getDefault().post(hde)

        // 设备信息
        val dev: JsonObject = HomePageTabAction.devModel() ?: JsonObject()
        val smsBalance = dev.get("smsBalance")?.asLong ?: 0L
        val phoneBalance = dev.get("phoneBalance")?.asLong ?: 0L
        // 设备号
        val deviceNumber = dev.get("deviceNumber")?.asString ?: ""
        // An empty device number skips all banner logic and leaves the reminder view as it was.
        if (deviceNumber.isNotEmpty()) {
            // 基础会员到期时间
            var baseMemberExpiredTime =
                dev.get("baseMemberExpiredTime")?.asLong ?: 0L
            // 基础会员是否过期
            val baseMemberIsExpired = dev.get("baseMemberIsExpired")?.asBoolean ?: true
            // 铂金会员到期时间
            val platinumMemberExpiredTime =
                dev.get("platinumMemberExpiredTime")?.asLong ?: 0L
            // 铂金会员是否过期
            val platinumMemberIsExpired = dev.get("platinumMemberIsExpired")?.asBoolean ?: true
            // 优先展示铂金
            if (!platinumMemberIsExpired && platinumMemberExpiredTime > 0) {
                baseMemberExpiredTime = platinumMemberExpiredTime
            }
            // 是否包含 F055 功能
            val json = functions.toString()
            // This is a substring search over the serialized array, so the code matches anywhere
            // in the JSON text.
            val index = json.indexOf("F055")
            // 到期提醒
            if (index >= 0 && (baseMemberExpiredTime > 0 || platinumMemberExpiredTime > 0)) {
                if (baseMemberExpiredTime > 0) {
                    val cTime = baseMemberExpiredTime - TimeUtil.getTimeLong()
                    // day keeps its fraction for rounding; for example, 915,840,000 ms is 10.6
                    // days and displays as 11 under ROUND_HALF_UP.
                    val day = cTime / 1000.0 / 60.0 / 60.0 / 24.0
                    val hours = (cTime / 1000 / 60 / 60) % 24
                    val isToday =
                        TimeUtil.isDay(Date(baseMemberExpiredTime))
                    // An expiry dated today is handled first. cTime <= 0 means it already passed
                    // today and shows the expired text; otherwise the ends-today text is shown.
                    if (isToday) {
                        if (cTime <= 0) {
                            //当天，已过期
                            if (smsBalance > 0 && phoneBalance > 0) {
                                // When both the SMS and phone balances are positive, trailing
                                // spaces are appended; otherwise the underscore string variant is
                                // used unpadded.
                                binding.tvExpirationReminder.text =
                                    fragment.getString(R.string.ll_tip21) + "                                 "
                            } else {
                                binding.tvExpirationReminder.text =
                                    fragment.getString(R.string.ll_tip21_)
                            }
                            binding.tvExpirationReminder.visibility = View.VISIBLE
                        } else {
                            //当天，未过期
                            if (smsBalance > 0 && phoneBalance > 0) {
                                binding.tvExpirationReminder.text =
                                    fragment.getString(R.string.ll_tip23) + "                                 "
                            } else {
                                binding.tvExpirationReminder.text =
                                    fragment.getString(R.string.ll_tip23_)
                            }
                            binding.tvExpirationReminder.visibility = View.VISIBLE
                        }
                    } else if (cTime > 0 && day <= 30) {
                        if (smsBalance > 0 && phoneBalance > 0) {
                            binding.tvExpirationReminder.text = (fragment.getString(
                                R.string.ll_tip22,
                                BigDecimal(day).setScale(0, BigDecimal.ROUND_HALF_UP)
                                    .toString()
                            ) + "                                 ")
                        } else {
                            binding.tvExpirationReminder.text =
                                fragment.getString(
                                    R.string.ll_tip22_,
                                    BigDecimal(day).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                                )
                        }
                        binding.tvExpirationReminder.visibility = View.VISIBLE
                    } else if (day <= 0) {
                        if (smsBalance > 0 && phoneBalance > 0) {
                            binding.tvExpirationReminder.text =
                                fragment.getString(R.string.ll_tip21) + "                                 "
                        } else {
                            binding.tvExpirationReminder.text =
                                fragment.getString(R.string.ll_tip21_)
                        }
                        binding.tvExpirationReminder.visibility = View.VISIBLE
                    }
                } else if (baseMemberIsExpired && platinumMemberIsExpired) {
                    if (smsBalance > 0 && phoneBalance > 0) {
                        binding.tvExpirationReminder.text =
                            fragment.getString(R.string.ll_tip21) + "                                 "
                    } else {
                        binding.tvExpirationReminder.text = fragment.getString(R.string.ll_tip21_)
                    }
                    binding.tvExpirationReminder.visibility = View.VISIBLE
                }
                // This check runs whenever F055 and an expiry time exist, even if no branch set
                // text, so text left from an earlier call also gets focus and the click.
                if (binding.tvExpirationReminder.text != fragment.noSimCardTipText) {
                    binding.tvExpirationReminder.requestFocus()
                    binding.tvExpirationReminder.setOnClickListener { openVipRecharge(fragment) }
                }
            }
        }
    }

    /**
     * 跳转充值
     */
    private fun openVipRecharge(fragment: HomeFragment) {
        // The recharge screen receives the extra index 1; with no attached context, nothing
        // starts.
        val intent = Intent(fragment.context, VipRechargeServiceActvity::class.java)
        intent.putExtra("index", 1)
        val context = fragment.context
        context?.startActivity(intent)
    }

}
