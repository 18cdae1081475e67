/*
 * Tests one-click login and the login page's hidden switch between backends.
 * PhoneNumberAuthHelper.setCarrierToken decides whether the one-click path gets a token, and the
 * server's carrierNumbers maps that token to an account. The switch test starts a second
 * BackendStandIn and points the shstar.api.test.url property at it. After five two-finger taps and
 * the choice in the sheet, it checks that login goes to the second server. stop clears both the
 * token and the property so neither carries into other tests.
 */
package com.veltedex.dxl.shstar.page.login

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** One-click login on the login page, and the page's hidden switch between the backends. */
@RunWith(RobolectricTestRunner::class)
class OneClickLoginTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        LoginData.setAgreement(false)
        LoginData.setVersion("1.2.2")
    }

    @After
    fun stop() {
        PhoneNumberAuthHelper.setCarrierToken(null)
        System.clearProperty("shstar.api.test.url")
        AppTestSupport.stopBackend(server)
    }

    private fun openLogin(): LoginPageActivity =
        follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginPageActivity::class.java)

    @Test
    fun theCarriersTokenSignsTheSimsAccountInAsTheLoginPageOpens() {
        // The carrier token maps to the account, so the server can sign it in with no password.
        server.store.carrierNumbers["carrier-token-1"] = BackendStandIn.ACCOUNT
        PhoneNumberAuthHelper.setCarrierToken("carrier-token-1")
        val login = openLogin()
        waitUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }
        follow(login, MainTabBarActivity::class.java)
        assertTrue(login.isFinishing)
        val account = server.store.accountOfToken(LoginData.token)
        assertEquals(BackendStandIn.ACCOUNT, account?.username)
        // The recorded /one_click_login request has a null or empty second entry.
        assertTrue(server.requests().any { it[0] == "/one_click_login" && it[1].isNullOrEmpty() })
    }

    @Test
    fun withoutOneClickTheLoginPageFallsBackToThePasswordForm() {
        val login = openLogin()
        // With no carrier token, the page shows this toast as soon as it opens.
        assertEquals("请输入账号和密码登录", lastToast())
        // Clearing the shown toasts makes the assertion below see the toast from the tap, not the
        // one from opening.
        ShadowToast.reset()
        tap(login.findViewById(R.id.LLoneClickLogin))
        assertEquals("请输入账号和密码登录", lastToast())
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(server.requests().any { it[0] == "/one_click_login" })
    }

    @Test
    fun fiveTwoFingerTapsSwitchTheAppToTheTestBackend() {
        // Port 0 takes any free port. This server's requests are recorded apart from server's,
        // which the last two assertions compare.
        val testServer = BackendStandIn.start(0)
        try {
            System.setProperty("shstar.api.test.url", testServer.url())
            val login = openLogin()
            // Runs three seconds of delayed main-looper work before the taps, so whatever the page
            // schedules after opening has already run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            repeat(5) { twoFingerTap(login) }
            val sheet = ShadowDialog.getLatestDialog()
            assertTrue(sheet.isShowing)
            // Choosing 测试 in the sheet switches the backend, and the login title gains a -test
            // suffix.
            textView(sheet.window!!.decorView, "测试").performClick()
            assertEquals("登 录-test", login.findViewById<TextView>(R.id.text1).text.toString())

            login.findViewById<EditText>(R.id.login_user).setText(BackendStandIn.ACCOUNT)
            login.findViewById<EditText>(R.id.passwordEt).setText(BackendStandIn.PASSWORD)
            login.findViewById<CheckBox>(R.id.agreement1).isChecked = true
            login.findViewById<View>(R.id.login_btn).performClick()
            waitUntil("the login") { shadowOf(login).peekNextStartedActivity() != null }
            assertTrue(testServer.requests().any { it[0] == "/create_token" })
            assertFalse(server.requests().any { it[0] == "/create_token" })
        } finally {
            // Stopped in finally so that a failed assertion does not leave the extra server
            // running.
            testServer.stop()
        }
    }

    /**
     * Sends one two-finger tap to the activity. The first finger goes down at x 100, the second at
     * x 150, both at y 300, then the second finger lifts and then the first.
     */
    private fun twoFingerTap(activity: LoginPageActivity) {
        val now = SystemClock.uptimeMillis()
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 100f + 50 * it; y = 300f } }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_2_DOWN,
                MotionEvent.ACTION_POINTER_2_UP, MotionEvent.ACTION_UP)) {
            // DOWN and UP carry one pointer and the pointer events carry two, matching how many
            // fingers are on the screen at each step.
            val pointers = if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) 1 else 2
            val event = MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
            activity.dispatchTouchEvent(event)
            // Each event is recycled after dispatch.
            event.recycle()
        }
        // The 200 ms idle after each tap lets the main looper run what the page posts for the
        // gesture before the next tap starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /**
     * Depth-first search for the first TextView whose text equals text.
     */
    private fun textView(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            // A child subtree with no match throws AssertionError, which runCatching swallows so
            // the loop tries the next child. A match returns from the whole function out of the
            // lambda.
            runCatching { return textView(root.getChildAt(i), text) }
        }
        // If nothing matches anywhere, this AssertionError reaches the caller and fails the test.
        throw AssertionError("no \"$text\" on the screen")
    }
}
