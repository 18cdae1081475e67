package com.veltedex.dxl.shstar.page.login

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Registering from the login page's "注册", then logging in with the new account. */
@RunWith(RobolectricTestRunner::class)
class RegRegisterActivityTest {
    private lateinit var server: BackendStandIn
    private val phone = "13900000001"

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // False is the value the splash screen stores once the agreement is accepted (see
        // SplashActivityTest), so no consent dialog blocks the way to login.
        LoginData.setAgreement(false)
        LoginData.setVersion("1.2.2")
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private fun openRegister(): Pair<LoginPageActivity, RegRegisterActivity> {
        // Launches from the splash screen so the login page is reached the way the app reaches it.
        val login = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginPageActivity::class.java)
        tap(login.findViewById(R.id.tvRegister))
        return login to follow(login, RegRegisterActivity::class.java)
    }

    /** Types the phone and asks for the code; returns the code the stand-in sent. */
    private fun RegRegisterActivity.requestCode(): String {
        findViewById<EditText>(R.id.et1).setText(phone)
        tap(findViewById(R.id.tvcode))
        // The code exists in the store only after the app's request completes, and this toast
        // marks that moment.
        waitUntil("the code") { lastToast() == "短信已发送！" }
        // Codes are keyed by phone and purpose, here "13900000001|REGISTER_CONSUMER". getValue
        // throws if no code was sent.
        return server.store.phoneCodes.getValue("$phone|REGISTER_CONSUMER")
    }

    private fun RegRegisterActivity.submit(code: String, password: String) {
        findViewById<EditText>(R.id.et2).setText(code)
        findViewById<EditText>(R.id.et3).setText(password)
        // The agreement box is ticked so that the button's tap is not refused for it.
        findViewById<CheckBox>(R.id.agreement1).isChecked = true
        tap(findViewById(R.id.login_btn))
    }

    @Test
    fun registeringWithTheSmsCodeLeadsBackToLoginWhereTheNewAccountSignsIn() {
        val register = openRegister().second
        val code = register.requestCode()
        // the resend button waits 60 s
        val resend = register.findViewById<TextView>(R.id.tvcode)
        assertTrue(resend.text.endsWith("秒后重新获取"))
        assertFalse(resend.isEnabled)
        // Advances the main looper past the 60-second countdown, which puts the button back to its
        // idle label and enables it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", resend.text.toString())
        assertTrue(resend.isEnabled)

        register.submit(code, "secret1")
        // peek leaves the started intent in place for `follow` to take below.
        waitUntil("the login page") { shadowOf(register).peekNextStartedActivity() != null }
        assertEquals("注册成功", lastToast())
        assertEquals("secret1", server.store.accountsByName.getValue(phone).password)

        val login = follow(register, LoginPageActivity::class.java)
        login.findViewById<EditText>(R.id.login_user).setText(phone)
        login.findViewById<EditText>(R.id.passwordEt).setText("secret1")
        login.findViewById<CheckBox>(R.id.agreement1).isChecked = true
        login.findViewById<View>(R.id.login_btn).performClick()
        waitUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }
        follow(login, MainTabBarActivity::class.java)
        // The token the app saved after login must resolve to the new account, not merely be
        // non-empty.
        assertEquals(phone, server.store.accountOfToken(LoginData.token)?.username)
    }

    @Test
    fun aWrongSmsCodeIsRefusedWithTheServersMessage() {
        val register = openRegister().second
        val code = register.requestCode()
        // Sends a six-digit code that is sure to differ from the real one: 000000 unless that was
        // the real code, in which case 111111.
        register.submit(if (code == "000000") "111111" else "000000", "secret1")
        waitUntil("the answer") { lastToast() == "验证码错误" }
        // nextStartedActivity is null when the refusal left the app on the register screen.
        assertNull(shadowOf(register).nextStartedActivity)
        assertFalse(server.store.accountsByName.containsKey(phone))
    }
}
