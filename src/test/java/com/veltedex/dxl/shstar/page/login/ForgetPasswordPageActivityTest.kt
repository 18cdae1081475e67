/*
 * Tests resetting the password from the login page's forgot-password link, using the SMS code the
 * server keeps in phoneCodes. openForgetPassword goes from SplashActivity to the login page and on
 * to the reset page. enter then fills the code, the new password and its repeat before submitting.
 * The first test proves the new password works for a normal login. The second shows the page
 * catches an empty phone and mismatched passwords itself, with no request made and the old
 * password kept.
 */
package com.veltedex.dxl.shstar.page.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.tap
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new password through an SMS code, from the login page's "忘记密码". */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordPageActivityTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // With no sign-in, these values make SplashActivity lead to LoginPageActivity.
        LoginData.setAgreement(false)
        LoginData.setVersion("1.2.2")
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private fun openForgetPassword(): ForgetPasswordPageActivity {
        val login = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginPageActivity::class.java)
        tap(login.findViewById(R.id.forget_password))
        return follow(login, ForgetPasswordPageActivity::class.java)
    }

    /**
     * et2, et3 and et4 hold the code, the password and its repeat. Each test sets et1, the phone,
     * before calling this.
     */
    private fun ForgetPasswordPageActivity.enter(code: String, password: String, again: String) {
        findViewById<EditText>(R.id.et2).setText(code)
        findViewById<EditText>(R.id.et3).setText(password)
        findViewById<EditText>(R.id.et4).setText(again)
        tap(findViewById(R.id.btnSubmit))
    }

    @Test
    fun theNewPasswordSetWithTheSmsCodeSignsInOnTheLoginPage() {
        val page = openForgetPassword()
        page.findViewById<EditText>(R.id.et1).setText(BackendStandIn.ACCOUNT)
        tap(page.findViewById(R.id.tvcode))
        waitUntil("the code") { lastToast() == "短信已发送！" }
        val code = server.store.phoneCodes.getValue("${BackendStandIn.ACCOUNT}|RESET_CONSUMER_PASSWORD")
        page.enter(code, "newpass1", "newpass1")
        // Once the reset succeeds, the page moves on to the login page.
        waitUntil("the login page") { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals("密码修改成功", lastToast())

        val login = follow(page, LoginPageActivity::class.java)
        login.findViewById<EditText>(R.id.login_user).setText(BackendStandIn.ACCOUNT)
        login.findViewById<EditText>(R.id.passwordEt).setText("newpass1")
        // The agreement box must be checked, or the login page refuses before sending any request.
        login.findViewById<CheckBox>(R.id.agreement1).isChecked = true
        login.findViewById<View>(R.id.login_btn).performClick()
        waitUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }
        follow(login, MainTabBarActivity::class.java)
        // The token the app now holds belongs to the account, which shows the login used the new
        // password.
        assertEquals(BackendStandIn.ACCOUNT, server.store.accountOfToken(LoginData.token)?.username)
    }

    @Test
    fun anEmptyPhoneAndTwoDifferentPasswordsAreCaughtBeforeAnyRequest() {
        val page = openForgetPassword()
        tap(page.findViewById(R.id.tvcode))
        assertEquals("请输入手机号", lastToast())
        page.findViewById<EditText>(R.id.et1).setText(BackendStandIn.ACCOUNT)
        page.enter("123456", "newpass1", "newpass2")
        assertEquals("两次密码不一致", lastToast())
        assertNull(shadowOf(page).nextStartedActivity)
        // Both failures are caught on the phone, so the server saw neither a code request nor a
        // reset.
        assertFalse(server.requests().any { it[0] == "/send_phone_auth_code" || it[0] == "/reset_consumer_user_password" })
        assertEquals(BackendStandIn.PASSWORD, server.store.accountsByName.getValue(BackendStandIn.ACCOUNT).password)
    }
}
