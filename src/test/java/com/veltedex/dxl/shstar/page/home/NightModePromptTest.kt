/*
 * Checks that the home screen warns about a watch in night mode and that the warning leads to the
 * night power saving setting. start shifts the default time zone so the clock reads an hour of 23.
 * It also resets the prompt's static flags and clears the home data. stop restores the zone
 * captured when the instance was built. The watch's detail is changed before the splash screen
 * starts, so the app reads it at launch.
 */
package com.veltedex.dxl.shstar.page.home

import android.widget.CheckBox
import android.widget.TextView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.components.AlertDialogNightModel
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.login.SplashActivity
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone

/** The home prompt: a watch in night power saving during its night hours is offline; the prompt leads to the setting. */
@RunWith(RobolectricTestRunner::class)
class NightModePromptTest {
    private lateinit var server: BackendStandIn
    /**
     * Captured at construction, before start changes the default, so that stop can put it back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        LoginData.setAgreement(false)
        LoginData.setVersion("1.2.2")
        // the parent opens the app at night, 23:xx where the test runs
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset that makes local time 23:xx, kept in -12..11. For utcHour 5, (23 - 5 + 36) %
        // 24 - 12 is -6, and 5 - 6 wraps to 23. The +36 keeps the left side positive before the
        // modulo.
        val offset = ((23 - utcHour + 36) % 24) - 12
        // %+03d always prints a sign and two digits, so -6 becomes GMT-06:00 and 0 becomes
        // GMT+00:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
        // a fresh start: nothing loaded, the prompt not yet shown
        HomePageTabAction.clearData()
        AlertDialogNightModel.loginBool = true
        AlertDialogNightModel.isShowDialog = true
    }

    @After
    fun stop() {
        TimeZone.setDefault(zone)
        AppTestSupport.stopBackend(server)
    }

    @Test
    fun theHomeScreenWarnsOfNightModeAndOpensItsSetting() {
        val watch = AppTestSupport.signIn(server, "860000000000001")[0]
        watch.detail.addProperty("networkStatus", 1)
        watch.detail.addProperty("nightModel", true)
        val main = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainTabBarActivity::class.java)
        waitUntil("the night mode prompt") {
            ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.tvTitle)?.text == "夜间模式离线提醒" }
        }
        val prompt = ShadowDialog.getShownDialogs().first { it.findViewById<TextView>(R.id.tvTitle)?.text == "夜间模式离线提醒" }
        // Tapping tvCancel is the action expected to open the setting screen.
        prompt.findViewById<TextView>(R.id.tvCancel).performClick()
        val setting = follow(main, SetNightPowerSavingModeActivity::class.java)
        // The checkbox must reflect the nightModel value seeded on the watch.
        waitUntil("the watch's night mode") { setting.findViewById<CheckBox>(R.id.checkBox1).isChecked }
    }
}
