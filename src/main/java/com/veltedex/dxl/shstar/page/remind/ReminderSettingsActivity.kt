/*
 * Shows a device's SMS and phone balances and edits the phone number used for sensitive-location
 * notices. onCreate calls initView, which sets up the header and submit button and then calls
 * requestData to load the device and fill the fields. submit checks the typed number and sends it
 * through SensitiveLocationAction.updatePhoneSmsNotifyNumber. Both requests take the device id
 * from HomePageTabAction.devModel() and fall back to an empty id when there is no model.
 */
package com.veltedex.dxl.shstar.page.remind

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.SensitiveLocationAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityReminderSettingsBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import org.greenrobot.eventbus.EventBus

class ReminderSettingsActivity : BaseActivity<ActivityReminderSettingsBinding>() {
    /**
     * Set from the device response's smsNotifyNumber field, and stays empty until requestData
     * succeeds.
     */
    var smsNotifyNumber: String = ""
    override fun getContentLayoutId() = R.layout.activity_reminder_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        binding?.let {
            it.header.navTitleTv.text = intent.getStringExtra("title")
            it.header.navBackBtn.setOnClickListener {
                finish()
            }

            it.llSubmit.setOnClickListener {
                //控制权限时候，中心弹框
                if (MyAlert.showMemberLevelIdentifier(this@ReminderSettingsActivity)) {
                    return@setOnClickListener
                }
                submit()
            }
            requestData()
        }
    }

    fun submit() {
        // If devModel returns null, a new empty object is used instead, so the deviceId sent is ""
        // and the later addProperty changes only this local object.
        val dev: JsonObject = HomePageTabAction.devModel() ?: JsonObject()
        binding?.let { binding ->
            val etPhoneNotifyNumber = binding.etPhoneNotifyNumber.text.toString()
            // An empty number is allowed and clears the saved number. Otherwise only the length is
            // checked, so a 10-character entry is rejected while any 11-character text passes.
            if (etPhoneNotifyNumber.isNotEmpty() && etPhoneNotifyNumber.length != 11) {
                ToastUtils.showShort("手机号码格式不正确")
                return
            }
            val json = JsonObject()
            json.addProperty("deviceId", dev.get("id")?.asString ?: "")
            json.addProperty("sensitiveNoticePhone", etPhoneNotifyNumber)

            SensitiveLocationAction.updatePhoneSmsNotifyNumber(
                json,
                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    // Both load hooks are overridden with empty bodies, so the base class's start
                    // and finish load code does not run for this request.
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    }

                    override fun doOnFinishLoad() {
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        EventBus.getDefault().post(SchoolFragmentEvent())
                        // The toast and the result depend on the text captured before the request,
                        // not on what is in the field when the reply arrives.
                        if (etPhoneNotifyNumber.isEmpty()) {
                            ToastUtils.showShort("手机号码已清除，您不会再收到短信提醒。")
                        } else {
                            // Writes the saved number into the dev object fetched at the start of
                            // submit.
                            dev.addProperty("sensitiveNoticePhone", etPhoneNotifyNumber)
                            //去到之前界面
                            val position = intent.getIntExtra("position", 0)
                            val intent = Intent()
                            intent.putExtra("position", position)
                            setResult(RESULT_OK, intent)
                            ToastUtils.showShort("保存成功")

                        }
                        // The screen closes after either success branch, while on error it stays
                        // open with only a toast.
                        finish()
                    }
                }.onStartLoad(this@ReminderSettingsActivity, true)
            )
        }
    }

    private fun requestData() {
        binding?.let { binding ->

            val dev: JsonObject = HomePageTabAction.devModel() ?: JsonObject()
            val json = JsonObject()
            json.addProperty("deviceId", dev.get("id")?.asString ?: "")
            DevModelRepository.requestDevice(
                json,
                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // A null payload becomes an empty object, so both balances show "0" and
                        // the notice phone field is cleared.
                        val jsonObj: JsonObject = responseData.getmObject() ?: JsonObject()
                        binding.tvSms.text = jsonObj.get("smsBalance")?.asString ?: "0"
                        binding.tvPhone.text = jsonObj.get("phoneBalance")?.asString ?: "0"
                        binding.etPhoneNotifyNumber.setText(
                            jsonObj.get("sensitiveNoticePhone")?.asString ?: ""
                        )
                        // The notice phone and this number come from separate fields; only
                        // sensitiveNoticePhone goes into the editable field.
                        smsNotifyNumber = jsonObj.get("smsNotifyNumber")?.asString ?: ""
                    }
                }.onStartLoad(this@ReminderSettingsActivity, true)
            )
        }
    }
}
