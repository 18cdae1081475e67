/*
 * Drives the settings tab end to end under Robolectric against a BackendStandIn that is started
 * for each test and stopped afterwards. Setup signs in one account and writes the signed-in user
 * id as the push alias into a private preferences file. Each test can then check that logging out
 * or deleting the account cleared it. Tests open the tab through AppTestSupport.openMyTab, tap an
 * item, and follow the started activity to assert on the next screen. They use waitUntil wherever
 * the outcome depends on an asynchronous server answer.
 */
package com.veltedex.dxl.shstar.page.my.fragment

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import com.veltedex.dxl.shstar.page.login.LoginPageActivity
import com.veltedex.dxl.shstar.page.login.PrivacyAgreementActivity
import com.veltedex.dxl.shstar.page.my.AboutActivity
import com.veltedex.dxl.shstar.page.my.QuestionActivity
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The "我的" tab: log out, delete the account, the about and help pages. */
@RunWith(RobolectricTestRunner::class)
class SetUpFragmentTest {
    /**
     * A new server per test, so accounts deleted in one test never affect another.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // signIn needs the server that startBackend returned, because the account must exist there
        // before any screen asks for it; the watch list it returns is not needed here.
        AppTestSupport.signIn(server, "860000000000001")
        // Seeding the alias with the real user id matters: a later assertNull then shows the app
        // removed it, not that it was never set.
        JPushAlias.set(LoginData.userId)
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private object JPushAlias {
        // Every call opens the same named file in MODE_PRIVATE, so set and get always see one
        // shared "alias" entry.
        private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
        // commit writes synchronously, so the value is already stored when the test body starts.
        fun set(alias: String?) = prefs().edit().putString("alias", alias).commit()
        // Returns null both when the entry was removed and when it was stored as null.
        fun get(): String? = prefs().getString("alias", null)
    }

    @Test
    fun loggingOutRemovesThePushAliasAndTheSessionAndOpensLogin() {
        // openMyTab hands back the hosting activity and the tab fragment; the tab's views are only
        // reachable through requireView once the fragment is created.
        val (main, tab) = AppTestSupport.openMyTab()
        tap(tab.requireView().findViewById(R.id.login_btn))
        assertEquals("退出成功", lastToast())
        // After the success toast, both the alias and the stored token must already be gone; the
        // token check accepts null or empty.
        assertNull(JPushAlias.get())
        assertTrue(LoginData.token.isNullOrEmpty())
        assertTrue(main.isFinishing)
        // follow checks that the next started activity is the login page and returns it, so a
        // different target fails here.
        follow(main, LoginPageActivity::class.java)
    }

    @Test
    fun deletingTheAccountAfterConfirmingEndsItSoItNoLongerLogsIn() {
        val (main, tab) = AppTestSupport.openMyTab()
        // Tapping itemlogout only opens a confirmation dialog; nothing reaches the server until
        // its confirm view is clicked on the next line.
        tap(tab.requireView().findViewById(R.id.itemlogout))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        // (the home tab's own requests may then meet the ended session too)
        waitUntil("the answer") { ShadowToast.showedToast("注销成功") }
        // ShadowToast.showedToast above scans every toast shown, so the wait still succeeds if
        // later toasts from the home tab follow the success message; by then the alias and the
        // server-side account are expected to be gone.
        assertNull(JPushAlias.get())
        assertFalse(server.store.accountsByName.containsKey(BackendStandIn.ACCOUNT))

        // Logging in again with the same account and password must fail, which shows the server no
        // longer knows the account rather than only the local session having ended.
        val login = follow(main, LoginPageActivity::class.java)
        login.findViewById<EditText>(R.id.login_user).setText(BackendStandIn.ACCOUNT)
        login.findViewById<EditText>(R.id.passwordEt).setText(BackendStandIn.PASSWORD)
        // The agreement box is ticked so that the awaited wrong-credentials toast reflects the
        // server's answer to the request.
        login.findViewById<CheckBox>(R.id.agreement1).isChecked = true
        login.findViewById<View>(R.id.login_btn).performClick()
        waitUntil("the answer") { lastToast() == "账号或密码错误" }
    }

    @Test
    fun aboutShowsTheAppAndItsAgreementsHelpShowsTheFaqAndNotificationsOpenTheSettings() {
        val (main, tab) = AppTestSupport.openMyTab()
        val view = tab.requireView()
        tap(view.findViewById(R.id.itemAbout))
        val about = follow(main, AboutActivity::class.java)
        // The about page must echo the app_name resource exactly.
        assertEquals(main.getString(R.string.app_name), about.findViewById<TextView>(R.id.tv_app_name).text.toString())
        // The version comes from the package manager, not from a constant, so the check keeps
        // passing when the version changes.
        val version = main.packageManager.getPackageInfo(main.packageName, 0).versionName
        // contains rather than equals, because the label may wrap the version name in other text.
        assertTrue(about.findViewById<TextView>(R.id.tvAppVersionName).text.contains(version.toString()))
        tap(about.findViewById(R.id.tv_privacy))
        val privacy = follow(about, PrivacyAgreementActivity::class.java)
        assertEquals("隐私政策", privacy.findViewById<TextView>(R.id.nav_title_tv).text.toString())
        // The WebView is the first child that the page adds into the webcontent container, not a
        // view with its own id.
        val page = privacy.findViewById<ViewGroup>(R.id.webcontent).getChildAt(0) as WebView
        // Only the start of the loaded URL is compared, because the date query parameter differs
        // on every load.
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("http://app.example/ytshyszc.html?date="))

        // The tab's view captured before is reused; main is still open because the about flow
        // started other activities without finishing it.
        tap(view.findViewById(R.id.instructions))
        val help = follow(main, QuestionActivity::class.java)
        assertEquals("https://student.help.example/jiazhang-problem/index.html",
            shadowOf(help.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        tap(view.findViewById(R.id.itemNews))
        // nextStartedActivity returns the intent that the notification item started without
        // launching it, so the system settings screen is checked only by action and package extra.
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(main.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
