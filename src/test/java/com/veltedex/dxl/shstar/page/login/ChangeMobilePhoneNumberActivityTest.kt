/*
 * Tests the two ways the "my" tab's phone change reaches NewPhoneActivity: an SMS code sent to the
 * current phone, or the login password. SMS codes are read straight from server.store.phoneCodes,
 * keyed by phone and purpose joined with a bar. The full path ends on the login page with the
 * session cleared. The server account is then found under the new phone, with its password
 * unchanged.
 */
package com.veltedex.dxl.shstar.page.login

import android.widget.EditText
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.tap
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Changing the account's phone from the "我的" tab's "修改手机号". */
@RunWith(RobolectricTestRunner::class)
class ChangeMobilePhoneNumberActivityTest {
    private lateinit var server: BackendStandIn
    /**
     * This is also the key the account is found under once the change is done.
     */
    private val newPhone = "13900000002"

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        AppTestSupport.signIn(server, "860000000000001")
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private fun openChangePhone(): ChangeMobilePhoneNumberActivity {
        // openMyTab returns the main activity and the "my" tab fragment. The tap goes to a view in
        // the fragment, while the next activity is started from main.
        val (main, tab) = AppTestSupport.openMyTab()
        tap(tab.requireView().findViewById(R.id.itemPhone))
        return follow(main, ChangeMobilePhoneNumberActivity::class.java)
    }

    @Test
    fun theOldPhonesCodeThenTheNewPhonesCodeChangeThePhoneAndLeadToLogin() {
        val change = openChangePhone()
        tap(change.findViewById(R.id.itemSMS))
        val old = follow(change, OldPhoneActivity::class.java)
        old.findViewById<EditText>(R.id.et1).setText(BackendStandIn.ACCOUNT)
        tap(old.findViewById(R.id.tvcode))
        waitUntil("the code") { lastToast() == "短信已发送！" }
        old.findViewById<EditText>(R.id.et2).setText(
            server.store.phoneCodes.getValue("${BackendStandIn.ACCOUNT}|RESET_CONSUMER_PASSWORD"))
        tap(old.findViewById(R.id.login_btn))
        waitUntil("the new phone page") { shadowOf(old).peekNextStartedActivity() != null }

        val new = follow(old, NewPhoneActivity::class.java)
        new.findViewById<EditText>(R.id.et1).setText(newPhone)
        tap(new.findViewById(R.id.tvcode))
        // The new phone's code uses the register purpose, and the test waits for it in the store
        // rather than for a toast.
        waitUntil("the code") { server.store.phoneCodes.containsKey("$newPhone|REGISTER_CONSUMER") }
        new.findViewById<EditText>(R.id.et2).setText(server.store.phoneCodes.getValue("$newPhone|REGISTER_CONSUMER"))
        tap(new.findViewById(R.id.login_btn))
        waitUntil("the answer") { ShadowToast.showedToast("手机号修改成功") }
        follow(new, LoginPageActivity::class.java)
        // Changing the phone ends the session, so the token is empty and the app is back on the
        // login page.
        assertTrue(LoginData.token.isNullOrEmpty())
        val account = server.store.accountsByName.getValue(newPhone)
        assertEquals(newPhone, account.phoneNumber)
        assertEquals(BackendStandIn.PASSWORD, account.password)
    }

    @Test
    fun theLoginPasswordAlsoLeadsToTheNewPhonePageAndAWrongOneIsRefused() {
        val change = openChangePhone()
        tap(change.findViewById(R.id.itemPV))
        val check = follow(change, PasswordVerificationActivity::class.java)
        check.findViewById<EditText>(R.id.passwordEt).setText("wrong-password")
        tap(check.findViewById(R.id.login_btn))
        waitUntil("the answer") { lastToast() == "密码错误" }
        // A wrong password starts nothing, so the same screen can be tried again with the right
        // one.
        assertNull(shadowOf(check).nextStartedActivity)

        check.findViewById<EditText>(R.id.passwordEt).setText(BackendStandIn.PASSWORD)
        tap(check.findViewById(R.id.login_btn))
        waitUntil("the new phone page") { shadowOf(check).peekNextStartedActivity() != null }
        follow(check, NewPhoneActivity::class.java)
    }
}
