/*
 * Decides from the locally stored device model whether a reminder action must be interrupted by a
 * purchase prompt, settings screen or membership popup, and shows it. The index argument picks the
 * SMS (1) or phone (2) checks, which run only while the platinum membership is unexpired.
 * Otherwise an expired platinum membership leads to the platinum popup. A true result means a
 * dialog, toast or launch was started, so the caller should stop. False means nothing was shown.
 * The shared isPromotionActivity flag gates the follow-up gift dialog.
 */
package com.veltedex.dxl.shstar.data

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.page.recharge.SmsPhoneRechargeServiceActvity
import com.veltedex.dxl.shstar.page.recharge.VipRechargeServiceActvity
import com.veltedex.dxl.shstar.page.remind.ReminderSettingsActivity
import com.veltedex.dxl.shstar.utils.ToastUtils

object MyAlert {
    /**
     * Shared by every call. When the platinum popup is closed while this is true, it is cleared
     * and the gift dialog is shown. Later closes skip the gift until something sets it back to
     * true.
     */
    var isPromotionActivity: Boolean = true

    /**
     * Runs only the platinum-expiry check, because index -1 matches no branch of the when and a
     * null launcher cannot open the settings page.
     */
    fun showMemberLevelIdentifier(context: Context): Boolean {
        return showMemberLevelIdentifier(context, false, -1, null)
    }

    /**
     * Example: index 1, platinum unexpired, smsBalance 5.0 and sensitiveNoticePhone filled in. No
     * branch fires, the final check sees false, and the result is false, so the caller proceeds.
     */
    fun showMemberLevelIdentifier(
        context: Context,
        isBoolean: Boolean,
        index: Int,
        registerForActivityResult: ActivityResultLauncher<Intent>?
    ): Boolean {
        // Missing model or fields fall back to balances 0.0, platinum expired true and an empty
        // notice phone. With an empty model, every call reaches the platinum popup unless
        // isBoolean is set with index 1 or 2.
        val dev =
            HomePageTabAction.devModel() ?: JsonObject()//本地model
        //下面字段demo，具体需要哪个可以自己添加
        val smsBalance = dev["smsBalance"]?.asDouble ?: 0.0 //短信余额
        val phoneBalance = dev["phoneBalance"]?.asDouble ?: 0.0 //电话余额
        val baseMemberIsExpired =
            dev["baseMemberIsExpired"]?.asBoolean //高级会员是否过期
        val platinumMemberIsExpired = dev["platinumMemberIsExpired"]?.asBoolean
            ?: true //白金会员是否过期 true是过去
        val sensitiveNoticePhone = dev["sensitiveNoticePhone"]?.asString ?: ""
        when (index) {
            1 -> {
                // With isBoolean set, false is returned at once, which skips the platinum check
                // below as well.
                if (isBoolean) {
                    return false
                }

                //判断白金过期没有
                if (!platinumMemberIsExpired) {
                    //短信查询
                    if (smsBalance == 0.0) {
                        //跳入套餐
                        val alert = MyAlertDialog(context)
                        alert.mListener = object : MyAlertDialog.Listener() {
                            override fun onConfirm() {
                                super.onConfirm()
                                val intent = Intent(
                                    context,
                                    SmsPhoneRechargeServiceActvity::class.java
                                )
                                // The SMS branch passes index 0 and the phone branch passes 1.
                                intent.putExtra("index", 0)
                                context.startActivity(intent)
                            }
                        }
                        alert.showTip(
                            "提示",
                            "您的短信提醒次数为0，暂时无法使用短信提醒功能。请购买短信提醒服务后再来操作。",
                            "购买叠加包", "我知道了"
                        )
                        // Only an exact 0.0 balance gets here; a negative balance falls through to
                        // the number check instead.
                        return true
                    } else if (sensitiveNoticePhone.isEmpty()) {
                        // Reached with a non-zero balance but no number to receive the reminders.
                        ToastUtils.showShort(
                            "请先填写接收短信提醒的号码"
                        )
                        val intent = Intent(
                            context,
                            ReminderSettingsActivity::class.java
                        )
                        intent.putExtra("title", "短信提醒条数")
                        intent.putExtra("position", 0)
                        // With a null launcher the settings page is not opened, yet true is still
                        // returned after the toast.
                        registerForActivityResult?.launch(intent)
                        return true
                    }
                }
            }

            // Same flow as index 1 but for phone reminders, using phoneBalance, recharge index 1
            // and settings position 1.
            2 -> {
                if (isBoolean) {
                    return false
                }

                //判断白金过期没有
                if (!platinumMemberIsExpired) {
                    //电话
                    if (phoneBalance == 0.0) {
                        //跳入套餐
                        val alert = MyAlertDialog(context)
                        alert.mListener = object : MyAlertDialog.Listener() {
                            override fun onConfirm() {
                                super.onConfirm()
                                val intent = Intent(
                                    context,
                                    SmsPhoneRechargeServiceActvity::class.java
                                )
                                intent.putExtra("index", 1)
                                context.startActivity(intent)
                            }
                        }
                        alert.showTip(
                            "提示",
                            "您的电话剩余次数为0，暂时无法使用电话提醒功能。请购买电话叠加包后再来操作。",
                            "购买叠加包", "我知道了"
                        )
                        return true
                    } else if (sensitiveNoticePhone.isEmpty()) {
                        ToastUtils.showShort(
                            "请先填写接收电话提醒的号码"
                        )
                        val intent = Intent(
                            context,
                            ReminderSettingsActivity::class.java
                        )
                        intent.putExtra("title", "电话提醒次数")
                        intent.putExtra("position", 1)
                        registerForActivityResult?.launch(intent)
                        return true
                    }
                }
            }
        }
        // Reached for any other index and whenever the SMS or phone checks did not return. Only an
        // expired platinum membership shows the popup here, else false.
        if (platinumMemberIsExpired) {
            //领取白金福利
            //判断是否显示
            val alert = MyAlertDialog(context)
            alert.mListener = object : MyAlertDialog.Listener() {
                override fun onConfirm() {
                    super.onConfirm()
                }

                // Closing the platinum popup, not confirming it, is what leads to the gift dialog.
                override fun onClose() {
                    super.onClose()
                    if (isPromotionActivity) {
                        // Cleared before the gift dialog is built, so a later close of another
                        // platinum popup does not show it again.
                        isPromotionActivity = false
                        //领取白金按月会员
                        val giftAlert = MyAlertDialog(
                            context
                        )
                        giftAlert.mListener = object : MyAlertDialog.Listener() {
                            override fun onConfirm() {
                                super.onConfirm()
                                //跳转套餐
                                val intent = Intent(
                                    context,
                                    VipRechargeServiceActvity::class.java
                                )
                                // Confirming the gift opens the VIP recharge page with index 1.
                                intent.putExtra("index", 1)
                                context.startActivity(intent)
                            }
                        }
                        giftAlert.showDialogGiftPlatinumMembership()
                    }
                }
            }
            alert.showPlatinumPopUpWindow()
            return true
        }

        return false
    }
}
