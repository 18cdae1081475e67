/*
 * Checks the launcher's consent flow under a subclass of the app that records whether its
 * consent-gated set-up ran. Accepting has to both open that set-up and show the guide. Declining
 * twice has to finish the splash screen without running it. `dialogView` always reads from the
 * most recent dialog, so each lookup sees whatever prompt is currently on screen.
 */
package com.veltedex.dxl.shstar.page.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.idle
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.LoginData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The privacy agreement and the first-run guide, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SplashActivityTest.ConsentApplication::class)
class SplashActivityTest {
    /** The app, noting when the set-up that waits for consent runs. */
    class ConsentApplication : BaseApplication() {
        /**
         * Set only after the base set-up returns, so it stays false if set-up never runs or
         * throws.
         */
        var initialised = false
        override fun init() {
            super.init()
            initialised = true
        }
    }

    private fun dialogView(id: Int): TextView =
        ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun acceptingTheAgreementShowsTheGuideThenLoginAndTheNextLaunchSkipsBoth() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = dialogView(R.id.tvAgreement)
        assertTrue(text.text.toString().contains("《隐私政策》"))
        // the agreement's links open the agreement screen
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // The second clickable span is the privacy-policy link; the assertions below rely on that
        // order.
        spans[1].onClick(text)
        val agreement = shadowOf(splash).nextStartedActivity
        assertEquals(PrivacyAgreementActivity::class.java.name, agreement.component?.className)
        assertEquals("隐私政策", agreement.getStringExtra("title"))

        dialogView(R.id.confirm).performClick()
        idle()
        // Accepting leaves the stored flag false, the same value the other tests preset to skip
        // the dialog.
        assertFalse(LoginData.getAgreement())
        assertTrue((RuntimeEnvironment.getApplication() as ConsentApplication).initialised)
        // the guide: "下一页" turns the pages, the last one offers the start button
        val start = splash.findViewById<View>(R.id.butStart)
        assertEquals(View.GONE, start.visibility)
        // A single page turn reaches the guide's last page, and only there is the start button
        // shown.
        splash.findViewById<View>(R.id.view).performClick()
        idle()
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        follow(splash, LoginPageActivity::class.java)

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // getLatestDialog can still return the first launch's dialog, so only a showing dialog
        // owned by the new activity would count.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.ownerActivity == again })
        follow(again, LoginPageActivity::class.java)
    }

    @Test
    fun decliningTwiceClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialogView(R.id.cancel).performClick()
        // After the first decline the dialog is still up, with its cancel button labelled again
        // for the second chance.
        assertTrue(dialogView(R.id.cancel).text.isNotEmpty())
        dialogView(R.id.cancel).performClick()
        assertTrue(splash.isFinishing)
        assertTrue(LoginData.getAgreement())
        // Declining must not start the consent-gated set-up.
        assertFalse((RuntimeEnvironment.getApplication() as ConsentApplication).initialised)
    }
}
