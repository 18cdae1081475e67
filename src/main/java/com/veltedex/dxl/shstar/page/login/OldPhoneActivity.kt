/*
 * Lets the user prove they own the current phone number with an SMS code before moving on to
 * NewPhoneActivity. initView routes taps on the code button and the confirm button to onClick. The
 * code button checks the number, asks the server to send a code, and then starts a countdown on
 * itself. The confirm button checks the number and the code, sends both for verification, and
 * opens NewPhoneActivity once the server accepts them. If BaseActivity's binding is null, nothing
 * is wired and no tap does anything.
 */
package com.veltedex.dxl.shstar.page.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityOldPhoneBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class OldPhoneActivity : BaseActivity<ActivityOldPhoneBinding>(),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getContentLayoutId() = R.layout.activity_old_phone

    //初始化的事件
    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = "短信验证"
        b.header.navBackBtn.setOnClickListener { finish() }
        // Only these two views are given this listener, so these are the ids that onClick receives
        // from the layout.
        listOf(b.loginBtn,b.tvcode).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        when (v?.id) {
            // This branch offers password verification as another way to reach NewPhoneActivity.
            R.id.itemSMS -> {
                startActivity(Intent(this, PasswordVerificationActivity::class.java))
            }
            R.id.login_btn ->{
                // The checks run in order: empty phone, phone format, empty code. The first one
                // that fails shows its toast and returns before any request is built, so a value
                // such as "123" never reaches the server.
                val phone = b.et1.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码")
                    return
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码")
                    return
                }
                val verifyCode = b.et2.text.toString().trim()
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showShort("请输入验证码")
                    return
                }
                val json = JsonObject()
                json.addProperty("phone", phone)
                json.addProperty("verifyCode", verifyCode)
                // The listener is built with the activity's lifecycle and passed through
                // onStartLoad with this activity before the repository gets it. Failures come back
                // through doOnError as a toast.
                UserModelRepository.verifyCurrentConsumerPhone(
                    json,
                    object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            // The response body is not read; reaching doOnResult is all that
                            // counts as success.
                            startActivity(Intent(this@OldPhoneActivity, NewPhoneActivity::class.java))
                        }
                        override fun doOnError(msg: String) {
                            ToastUtils.showShort(msg)
                        }
                    }.onStartLoad(this, true)
                )
            }
            R.id.tvcode ->{
                // When BaseUtils.isDoubleClick() reports true, the tap is dropped and no second
                // send request goes out.
                if (BaseUtils.isDoubleClick()) {
                    return
                }
                //手机号码
                val phoneNumber = b.et1.text.toString().trim()
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showShort("请输入手机号")
                    return
                }
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    ToastUtils.showShort("请输入正确的手机号")
                    return
                }
                val json = JsonObject()
                // This request names the field "phoneNumber", while the verification request uses
                // "phone". The code type it asks for is RESET_CONSUMER_PASSWORD.
                json.addProperty("phoneNumber", phoneNumber)
                json.addProperty("authCodeType", "RESET_CONSUMER_PASSWORD")
                UserModelRepository.sendPhoneAuthCcode(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        ToastUtils.showShort("短信已发送！")
                        // The countdown starts only after the server accepts the send, so a failed
                        // send leaves the button unchanged. It receives the tvcode view with 60000
                        // and 1000, that is 60 seconds in one-second steps.
                        RegRegisterActivity.CountDownTimerUtils(
                            findViewById<View>(R.id.tvcode) as TextView,
                            60000,
                            1000
                        ).start()
                    }
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }
                }.onStartLoad(this, true))
            }
        }
    }
}
