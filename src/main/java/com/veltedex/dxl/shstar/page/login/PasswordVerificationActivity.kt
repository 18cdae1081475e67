/*
 * Lets the user confirm their current password and, on success, opens NewPhoneActivity. initView
 * wires the confirm button and the show-password toggle to onClick. The double-click guard runs
 * before the id is checked, so a fast second tap on either button is ignored.
 */
package com.veltedex.dxl.shstar.page.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityPasswordVerificationBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class PasswordVerificationActivity : BaseActivity<ActivityPasswordVerificationBinding>(),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getContentLayoutId(): Int =
        R.layout.activity_password_verification

    //初始化的事件
    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = "密码验证"
        b.header.navBackBtn.setOnClickListener { finish() }
        listOf(b.loginBtn,b.pwdIsshow1).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        // This guard comes first, so it covers both the confirm button and the visibility toggle.
        if (BaseUtils.isDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.login_btn ->{
                // Nothing is checked locally. The trimmed text is sent even when it is empty, and
                // any rejection from the server appears as a toast through doOnError.
                val password = b.passwordEt.text.toString().trim()
                val json = JsonObject()
                json.addProperty("password", password)
                UserModelRepository.verifyCurrentConsumerPassword(
                    json,
                    object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            // As with SMS verification, only a successful response matters; its
                            // body is not read.
                            startActivity(Intent(this@PasswordVerificationActivity, NewPhoneActivity::class.java))
                        }
                        override fun doOnError(msg: String) {
                            ToastUtils.showShort(msg)
                        }
                    }.onStartLoad(this, true)
                )
            }
            R.id.pwd_isshow1 ->{
                // The selected state serves as the "visible" flag. It is flipped first and then
                // read, so the first tap shows the password and the next tap hides it again.
                b.pwdIsshow1.setSelected(!b.pwdIsshow1.isSelected())
                if (b.pwdIsshow1.isSelected()) {
                    //密码可见
                    b.passwordEt.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    //密码不可见
                    b.passwordEt.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }
    }
}
