/*
 * Password-reset screen that validates input, requests an SMS code and submits a new password.
 * Every registered control shares one onClick, and the view id picks the branch. The code branch
 * and the submit branch each build a JsonObject and pass it to UserModelRepository with a
 * lifecycle-bound HttpResponseListenerImpl. Errors arrive in doOnError and are shown as toasts,
 * while doOnResult holds the success path. A successful submit restarts the app on
 * LoginPageActivity.
 */
package com.veltedex.dxl.shstar.page.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.RegexUtils
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.databinding.ActivityForgetPasswordBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
     * 忘记密码
     */
    class ForgetPasswordPageActivity : BaseActivity<ActivityForgetPasswordBinding>(),
        View.OnClickListener {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            initView()
        }

        override fun getContentLayoutId(): Int {
            return R.layout.activity_forget_password
        }

        private fun initView() {
            // Without a binding, nothing is wired, so onClick is never reached from these
            // controls.
            val binding = getBinding() ?: return
            binding.header.navTitleTv.setText("设置新密码")
            binding.header.navBackBtn.setOnClickListener(View.OnClickListener { finish() })
            val btnList = listOf(
                binding.btnSubmit, binding.tvcode,
                binding.pwdIsshow1, binding.pwdIsshow2
            )
            for (btn in btnList) {
                btn.setOnClickListener(this)
            }
        }

        override fun onClick(p0: View?) {
            // This guard runs before the switch, so a click for which isDoubleClick() returns true
            // is dropped for every control, including the two visibility toggles.
            if (BaseUtils.isDoubleClick()) {
                return
            }
            val binding = getBinding() ?: return
            when (p0?.id) {
                R.id.tvcode -> {
                    // The lambda trims any leading or trailing character at or below a space,
                    // including tabs and newlines. For example, "  123 " becomes "123" before the
                    // empty and format checks.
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
                    // This auth code type tells sendPhoneAuthCcode which purpose the code is for.
                    // NewPhoneActivity sends a different value from the same call.
                    jsonObject.addProperty("authCodeType", "RESET_CONSUMER_PASSWORD")
                    UserModelRepository.sendPhoneAuthCcode(
                        jsonObject,
                        object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            override fun doOnResult(item: ResponseData<JsonObject>) {
                                ToastUtils.showShort("短信已发送！")
                                val tv_code = findViewById<TextView>(R.id.tvcode)
                                // The timer is built on tvcode with 60000 and 1000 and is started
                                // only after the server reports success, so a failed send leaves
                                // tvcode untouched.
                                val mCountDownTimerUtils: RegRegisterActivity.CountDownTimerUtils =
                                    RegRegisterActivity.CountDownTimerUtils(tv_code, 60000, 1000)
                                mCountDownTimerUtils.start()
                            }
                        }.onStartLoad(this, true)
                    )
                }

                R.id.pwd_isshow1 -> {
                    // The selected flag acts as the show/hide state. Selected gives a
                    // visible-password text input, and unselected masks et3 again. Each click
                    // flips the state once.
                    binding.pwdIsshow1.setSelected(!binding.pwdIsshow1.isSelected())
                    if (binding.pwdIsshow1.isSelected()) {
                        binding.et3.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
                    } else {
                        binding.et3.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
                    }
                }

                R.id.pwd_isshow2 -> {
                    binding.pwdIsshow2.setSelected(!binding.pwdIsshow2.isSelected())
                    // 根据选择框的状态去显示密码或隐藏密码
                    if (binding.pwdIsshow2.isSelected()) {
                        binding.et4.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
                    } else {
                        binding.et4.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
                    }
                }

                R.id.btnSubmit -> {
                    // Unlike the code branch, the number here is read without trimming and without
                    // the format check. The checks run in a fixed order, and the first failure
                    // shows its toast and stops the submit.
                    val phoneNumber = binding.et1.text.toString()
                    if (phoneNumber.isEmpty()) {
                        ToastUtils.showShort("请输入手机号")
                        return
                    }
                    val verifyCode = binding.et2.text.toString()
                    if (verifyCode.isEmpty()) {
                        ToastUtils.showShort("请输入验证码")
                        return
                    }
                    val pwdnew = binding.et3.text.toString()
                    if (pwdnew.isEmpty()) {
                        ToastUtils.showShort("请输入密码")
                        return
                    }
                    // The length test counts characters. For example, "abc12" (5) is rejected and
                    // "abc123" (6) passes. The empty case was already caught above.
                    if ((pwdnew.length > 0) && (pwdnew.length < 6)) {
                        ToastUtils.showShort("密码不能少于6位")
                        return
                    }
                    val pwdnew2 = binding.et4.text.toString()
                    if (pwdnew2.isEmpty()) {
                        ToastUtils.showShort("请再次输入密码")
                        return
                    }
                    // The two entries must match exactly, including case and any spaces, because
                    // neither field is trimmed.
                    if (pwdnew != pwdnew2) {
                        ToastUtils.showShort("两次密码不一致")
                        return
                    }
                    // The server receives the number, the new password and the SMS code together
                    // in one request.
                    val param = JsonObject()
                    param.addProperty("phoneNumber", phoneNumber)
                    param.addProperty("password", pwdnew)
                    param.addProperty("phoneAuthCode", verifyCode)
                    UserModelRepository.changeUserPwd(param,
                        object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            override fun doOnResult(item: ResponseData<JsonObject>) {
                                ToastUtils.showShort("密码修改成功")
                                // The last-login method is recorded through LoginData before the
                                // user is sent back to log in.
                                LoginData.setLastLoginMethod(3, false)
                                //   关闭当前页面，清空任务栈并返回到登录页
                                val intentmain = Intent(
                                    this@ForgetPasswordPageActivity,
                                    LoginPageActivity::class.java
                                )
                                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                // FLAG_ACTIVITY_NEW_TASK. Combined, they make LoginPageActivity
                                // the root of a fresh task, so back cannot return to this screen.
                                intentmain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intentmain)
                                finish()
                            }
                        }.onStartLoad(this, true)
                    )
                }
            }
        }
    }
