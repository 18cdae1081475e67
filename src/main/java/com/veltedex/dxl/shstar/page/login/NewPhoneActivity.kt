/*
 * Screen that binds a new phone number to the current account. The tvcode branch requests an SMS
 * code for the entered number. The login_btn branch sends the number and code to
 * updateCurrentConsumerPhone. On success it clears the JPush alias, asks the application to return
 * to login and finishes. Both requests use lifecycle-bound listeners that show server errors as
 * toasts.
 */
package com.veltedex.dxl.shstar.page.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.RegexUtils
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityNewPhoneBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
     * 新的手机号
     */
    class NewPhoneActivity : BaseActivity<ActivityNewPhoneBinding>(), View.OnClickListener {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            initView()
        }

        override fun getContentLayoutId(): Int {
            return R.layout.activity_new_phone
        }

        fun initView() {
            val binding = getBinding() ?: return
            binding.header.navTitleTv.setText("密码验证")
            binding.header.navBackBtn.setOnClickListener(View.OnClickListener { finish() })
            val btnList = listOf(binding.loginBtn, binding.tvcode)
            for (btn in btnList) {
                btn.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            // The binding is fetched before the switch, so without it no branch runs.
            val binding = getBinding() ?: return
            when (v?.id) {
                R.id.tvcode -> {
                    // Only the code request is guarded by isDoubleClick(), so repeated taps on
                    // login_btn can each send an update request.
                    if (BaseUtils.isDoubleClick()) {
                        return
                    }
                    val phoneNumber = binding.et1.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.showShort("请输入手机号")
                        return
                    }
                    if (!RegexUtils.isMobileSimple(phoneNumber)) {
                        ToastUtils.showShort("请输入正确的手机号")
                        return
                    }
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("phoneNumber", phoneNumber)
                    // The number is trimmed and format-checked here exactly as in the submit
                    // branch below.
                    jsonObject.addProperty("authCodeType", "REGISTER_CONSUMER")
                    UserModelRepository.sendPhoneAuthCcode(
                        jsonObject,
                        object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            override fun doOnResult(item: ResponseData<JsonObject>) {
                                ToastUtils.showShort("短信已发送！")
                                val tv_code = findViewById<TextView>(R.id.tvcode)
                                // The timer on tvcode is built with 60000 and 1000 and starts only
                                // after a successful send.
                                val mCountDownTimerUtils: RegRegisterActivity.CountDownTimerUtils =
                                    RegRegisterActivity.CountDownTimerUtils(tv_code, 60000, 1000)
                                mCountDownTimerUtils.start()
                            }
                        }.onStartLoad(this, true)
                    )
                }

                R.id.login_btn -> {
                    // These checks are repeated rather than reused from the code request, so the
                    // number sent may differ from the one the code went to.
                    val phoneNumber = binding.et1.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.showShort("请输入手机号码")
                        return
                    }
                    if (!RegexUtils.isMobileSimple(phoneNumber)) {
                        ToastUtils.showShort("请输入正确的手机号码")
                        return
                    }
                    val verifyCode = binding.et2.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtils.showShort("请输入验证码")
                        return
                    }
                    val jsonObject = JsonObject()
                    // This request uses the keys "phone" and "verifyCode", not the "phoneNumber"
                    // key that the code request uses. The updateUsernameWithPhoneNumber flag is
                    // always sent as true.
                    jsonObject.addProperty("phone", phoneNumber)
                    jsonObject.addProperty("verifyCode", verifyCode)
                    jsonObject.addProperty("updateUsernameWithPhoneNumber", true)
                    UserModelRepository.updateCurrentConsumerPhone(jsonObject,
                        object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            override fun doOnResult(item: ResponseData<JsonObject>) {
                                // The device's JPush alias is deleted before leaving. The
                                // application's toLogin() is then called if instance() returns
                                // non-null, and this screen finishes in either case.
                                JPushInterface.deleteAlias(this@NewPhoneActivity,1)
                                ToastUtils.showShort("手机号修改成功")
                                val application = BaseApplication.instance()
                                application?.toLogin()
                                finish()
                            }
                        }.onStartLoad(this, true))
                }

                R.id.itemSMS -> startActivity(
                    Intent(
                        this,
                        PasswordVerificationActivity::class.java
                    )
                )
            }
        }
    }
