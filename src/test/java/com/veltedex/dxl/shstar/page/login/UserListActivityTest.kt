package com.veltedex.dxl.shstar.page.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An admin account signs in, picks one of its consumer accounts and acts as it. */
@RunWith(RobolectricTestRunner::class)
class UserListActivityTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        LoginData.setAgreement(false)
        LoginData.setVersion("1.2.2")
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    @Test
    fun adminPicksAConsumerAccountAndOpensItsMainScreen() {
        // agent01 keeps two accounts, 13900000001 and 13900000003; agent02 keeps 13900000002,
        // which must never appear in agent01's list.
        val admin = server.store.addAccount("agent01", "secret", 0)
        val other = server.store.addAccount("agent02", "secret", 0)
        // Only this account gets a phone number, so its value can be traced into LoginData after
        // the switch.
        val parent = server.store.addAccount("13900000001", "x", 2).apply { phoneNumber = "13900000001" }
        server.store.adminOf[parent.userId] = admin.userId
        server.store.adminOf[server.store.addAccount("13900000003", "x", 2).userId] = admin.userId
        server.store.adminOf[server.store.addAccount("13900000002", "x", 2).userId] = other.userId

        val login = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginPageActivity::class.java)
        login.findViewById<EditText>(R.id.login_user).setText("agent01")
        login.findViewById<EditText>(R.id.passwordEt).setText("secret")
        login.findViewById<CheckBox>(R.id.agreement1).isChecked = true
        login.findViewById<View>(R.id.login_btn).performClick()
        waitUntil("the account list") { shadowOf(login).peekNextStartedActivity() != null }
        val list = follow(login, UserListActivity::class.java)

        // only the accounts kept under this admin; a search narrows them
        val rows = list.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        // Two rows prove the list is filtered by admin: three consumer accounts exist but only two
        // belong to agent01.
        waitUntil("the accounts") { rows.childCount == 2 }
        // "0001" matches 13900000001 but not 13900000003, which leaves one row after the search
        // action.
        list.findViewById<EditText>(R.id.etUsername).apply { setText("0001") }
            .onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the search") { rows.childCount == 1 }
        assertEquals("13900000001", rows.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        rows.getChildAt(0).performClick()
        // Tapping a row asks for confirmation before switching accounts.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定登录13900000001吗？", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<View>(R.id.confirm).performClick()

        waitUntil("the main screen") { shadowOf(list).peekNextStartedActivity() != null }
        follow(list, MainTabBarActivity::class.java)
        // After the switch the saved token belongs to the chosen consumer account, not to the
        // admin.
        assertEquals(parent.userId, server.store.accountOfToken(LoginData.token)?.userId)
        assertEquals(parent.phoneNumber, LoginData.phoneNumber)
    }

    @Test
    fun backFromTheAccountListSignsTheAdminOut() {
        val admin = server.store.addAccount("agent01", "secret", 0)
        // Seeds a signed-in admin with a token the store issued, so the splash screen goes
        // straight to the account list.
        LoginData.setData("agent01", null, "agent01", null, 1, 0, "secret", false)
        LoginData.setKeyToken(null, server.store.newToken(admin, 86400))
        val list = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), UserListActivity::class.java)
        list.findViewById<View>(R.id.nav_back_btn).performClick()
        assertEquals(true, LoginData.tokenAdmin.isNullOrEmpty())
        assertEquals(true, list.isFinishing)
        // The login page is started through the application context, so the intent is read from
        // the application's shadow.
        assertEquals(LoginPageActivity::class.java.name,
            shadowOf(list.application).nextStartedActivity.component?.className)
    }
}
