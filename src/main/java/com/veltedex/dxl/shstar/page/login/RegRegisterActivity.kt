/*
 * Registers a new consumer account in two requests: the code button sends an SMS code to the
 * entered number, then the register button posts the number, password and code. Both buttons check
 * the phone number the same way before any request, and each failed check shows a toast and stops.
 * After a successful send, a 60-second CountDownTimerUtils locks the code button. After a
 * successful registration, the last login method is recorded and the login screen starts as the
 * only screen in a fresh task. All taps except the back button pass through one onClick, keyed by
 * view id.
 */
package com.veltedex.dxl.shstar.page.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RegexUtils
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.CustomUrlSpan
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.databinding.ActivityRegRegisterBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * 注册：手机号、短信验证码和密码
 */
class RegRegisterActivity : BaseActivity<ActivityRegRegisterBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_reg_register
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Without a binding no header text or click listener is set, so the screen stays inert.
        val binding = getBinding() ?: return
        binding.header.navTitleTv.text = "注册"
        binding.header.navBackBtn.setOnClickListener { finish() }
        // These five views share onClick below, and the back button gets its own lambda.
        listOf(
            binding.tvcode, binding.pwdIsshow1, binding.loginBtn,
            binding.tvUserAgreement, binding.tvPrivacyAgreement
        ).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        // A tap for which isDoubleClick returns true is dropped before any view id is checked, for
        // every button here.
        if (BaseUtils.isDoubleClick()) return
        val binding = getBinding() ?: return
        when (v?.id) {
            R.id.tvcode -> {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so
                // they never reach the empty and regex checks.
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
                // authCodeType marks what the code is for, and the register request later sends
                // the code back as phoneAuthCode.
                jsonObject.addProperty("authCodeType", "REGISTER_CONSUMER")
                UserModelRepository.sendPhoneAuthCcode(
                    jsonObject,
                    object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                        override fun doOnError(msg: String) {
                            ToastUtils.showShort(msg)
                        }

                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            ToastUtils.showShort("短信已发送！")
                            // A new timer is built on each successful send, and it saves the
                            // button's current text and colour as what to restore.
                            CountDownTimerUtils(binding.tvcode, 60000, 1000).start()
                        }
                    }.onStartLoad(this, true)
                )
            }

            R.id.pwd_isshow1 -> {
                // The eye button's selected state decides the mode: selected shows the password as
                // plain text, unselected masks it. Each variation is OR-ed with TYPE_CLASS_TEXT
                // because a variation only takes effect within its input class.
                binding.pwdIsshow1.isSelected = !binding.pwdIsshow1.isSelected
                if (binding.pwdIsshow1.isSelected) {
                    binding.et3.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    binding.et3.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
            }

            // 用户协议、隐私政策：与登录页的协议链接打开同样的页面
            R.id.tvUserAgreement -> CustomUrlSpan(this, "http://yhxy").onClick(v)
            R.id.tvPrivacyAgreement -> CustomUrlSpan(this, "http://yszc").onClick(v)

            R.id.login_btn -> {
                // Register repeats the code button's phone checks, because the number may have
                // been edited after the code was sent.
                val phoneNumber = binding.et1.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showShort("请输入手机号")
                    return
                }
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    ToastUtils.showShort("请输入正确的手机号")
                    return
                }
                val verifyCode = binding.et2.text.toString().trim { it <= ' ' }
                if (verifyCode.isEmpty()) {
                    ToastUtils.showShort("请输入验证码")
                    return
                }
                // The password is not trimmed, so spaces count toward the six-character minimum: "
                // abcd" has length 6 and passes.
                val password = binding.et3.text.toString()
                if (password.isEmpty()) {
                    ToastUtils.showShort("请输入密码")
                    return
                }
                if (password.length < 6) {
                    ToastUtils.showShort("密码不能少于6位")
                    return
                }
                // The agreement box is checked last, so its toast only appears once every field
                // has passed.
                if (!binding.agreement1.isChecked) {
                    ToastUtils.showShort("请勾选同意后再进行注册")
                    return
                }
                val param = JsonObject()
                param.addProperty("phoneNumber", phoneNumber)
                param.addProperty("password", password)
                param.addProperty("phoneAuthCode", verifyCode)
                UserModelRepository.registerConsumerUser(param,
                    object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                        override fun doOnError(msg: String) {
                            ToastUtils.showShort(msg)
                        }

                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            ToastUtils.showShort("注册成功")
                            LoginData.setLastLoginMethod(3, false)
                            // 关闭当前页面，清空任务栈并返回到登录页
                            val intent = Intent(this@RegRegisterActivity, LoginPageActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }
                    }.onStartLoad(this, true)
                )
            }
        }
    }

    /**
     * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字并可再次点击
     */
    class CountDownTimerUtils(
        private val textView: TextView,
        millisInFuture: Long,
        interval: Long
    ) : CountDownTimer(millisInFuture, interval) {
        /**
         * Text and colours are read in the constructor, before onTick first overwrites them, which
         * lets onFinish put them back.
         */
        private val text: CharSequence = textView.text
        private val colors = textView.textColors

        override fun onTick(millisUntilFinished: Long) {
            // Disabling on every tick means the button takes no clicks until onFinish enables it
            // again.
            textView.isEnabled = false
            // Rounds up to whole seconds: with 59400 ms left, (59400 + 999) / 1000 = 60, so the
            // count starts at 60 rather than 59, and 1 ms left still shows 1.
            textView.text = "${(millisUntilFinished + 999) / 1000}秒后重新获取"
            // R.color.code_disable is applied on every tick, while onFinish restores the whole
            // ColorStateList saved in colors.
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.code_disable))
        }

        override fun onFinish() {
            textView.text = text
            textView.isEnabled = true
            textView.setTextColor(colors)
        }
    }
}
