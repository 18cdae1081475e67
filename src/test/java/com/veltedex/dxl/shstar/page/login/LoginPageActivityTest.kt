/*
 * Tests password login on LoginPageActivity, reached through SplashActivity. enter fills the
 * account and password, sets the agreement box and taps login, so each test varies only these
 * inputs. The checks cover where the session token is kept and what the login page remembers for
 * the next visit. They also check that a refused login keeps no token and opens nothing.
 */
package com.veltedex.dxl.shstar.page.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.utils.SharePreUtils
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
import org.robolectric.shadows.ShadowDialog

/** Password login, reached from the launcher once the agreement and guide are behind. */
@RunWith(RobolectricTestRunner::class)
class LoginPageActivityTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        LoginData.setAgreement(false)
        LoginData.setVersion("1.2.2")
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private fun openLogin(): LoginPageActivity =
        follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginPageActivity::class.java)

    private fun LoginPageActivity.enter(account: String, password: String, agree: Boolean) {
        findViewById<EditText>(R.id.login_user).setText(account)
        findViewById<EditText>(R.id.passwordEt).setText(password)
        findViewById<CheckBox>(R.id.agreement1).isChecked = agree
        findViewById<View>(R.id.login_btn).performClick()
    }

    @Test
    fun goodLoginStoresTheSessionOpensTheMainScreenAndRemembersThePassword() {
        val login = openLogin()
        // checkBox1 makes the page keep the password, which the second visit below checks.
        AppTestSupport.tap(login.findViewById(R.id.checkBox1))
        login.enter(BackendStandIn.ACCOUNT, BackendStandIn.PASSWORD, agree = true)
        waitUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }
        follow(login, MainTabBarActivity::class.java)
        // an account with no watch yet: the main screen asks to bind one
        waitUntil("the binding dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("扫码绑定", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvScanCodeBinding).text)
        // The token is kept both in SharePreUtils under "token" and in LoginData. The two must
        // agree, and the server must know the token.
        val token = SharePreUtils.getInstance().getString("token", "")
        assertEquals(token, LoginData.token)
        assertTrue(server.store.accountOfToken(token) != null)

        // the next visit to the login screen has the account and the remembered password
        val again = Robolectric.buildActivity(LoginPageActivity::class.java).setup().get()
        assertEquals(BackendStandIn.ACCOUNT, again.findViewById<EditText>(R.id.login_user).text.toString())
        assertEquals(BackendStandIn.PASSWORD, again.findViewById<EditText>(R.id.passwordEt).text.toString())
    }

    @Test
    fun uncheckedAgreementIsRefusedBeforeAnyRequest() {
        val login = openLogin()
        login.enter(BackendStandIn.ACCOUNT, BackendStandIn.PASSWORD, agree = false)
        // The agreement check runs before any request. It shows a toast and makes the
        // ivSdhx2q_dl_tk123 view visible, with no /create_token call and no new screen.
        assertEquals("请勾选同意后再进行登录", lastToast())
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.ivSdhx2q_dl_tk123).visibility)
        assertFalse(server.requests().any { it[0] == "/create_token" })
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = openLogin()
        login.enter(BackendStandIn.ACCOUNT, "wrong-password", agree = true)
        // The toast text is the message the server returns for a wrong password, and no token is
        // kept.
        waitUntil("the answer") { lastToast() == "账号或密码错误" }
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", LoginData.token)
    }
}
