package com.veltedex.dxl.shstar.page.home

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.components.AlertDialogDontoDisturb
import com.veltedex.dxl.shstar.components.AlertDialogNightModel
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.home.fragment.HomeFragment
import com.veltedex.dxl.shstar.page.my.ClassDisturbActivity
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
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
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * The home tab's header and prompts for the selected watch: tracking shown while the last
 * tracking command runs, the class-time prompt and the night-mode prompt.
 */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderPromptsTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        LoginData.setAgreement(false)
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        watch.detail.addProperty("networkStatus", 1)
        watch.detail.addProperty("battery", 80)
        // as after a login: both prompts armed
        AlertDialogDontoDisturb.loginBool = true
        AlertDialogDontoDisturb.isShowDialog = true
        AlertDialogNightModel.loginBool = true
        AlertDialogNightModel.isShowDialog = true
    }

    @After
    fun stop() {
        AppTestSupport.stopBackend(server)
        TimeZone.setDefault(zone)
        AlertDialogNightModel.isShowDialog = true
        AlertDialogDontoDisturb.isShowDialog = true
    }

    private fun homeFragment(main: MainTabBarActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    private fun openHome(): Pair<MainTabBarActivity, View> {
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        val home = homeFragment(main).requireView()
        waitUntil("the watch") { home.findViewById<TextView>(R.id.tvDeviceName).text == watch.deviceNumber }
        return main to home
    }

    /** Both command queries of the home header (tracking, custom mode) have been answered. */
    private fun commandsRead(main: MainTabBarActivity) =
        homeFragment(main).let { it.createTime1 != -1L && it.createTime2 != -1L }

    private fun prompt(title: String): Dialog? = ShadowDialog.getShownDialogs()
        .firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.tvTitle)?.text == title }

    /** A command as /track stores it, made the given minutes ago. */
    private fun command(name: String, data: JsonObject, minutesAgo: Long) {
        server.store.commands.add(JsonObject().apply {
            addProperty("id", server.store.newId())
            addProperty("deviceId", watch.id)
            addProperty("commandName", name)
            add("commandData", data)
            addProperty("commandStatus", 3)
            addProperty("createTime", System.currentTimeMillis() - minutesAgo * 60_000)
        })
    }

    private fun tracking(minutes: Int, minutesAgo: Long) = command("追踪模式", JsonObject().apply {
        add("deviceIds", JsonArray().apply { add(watch.id) })
        addProperty("minute", minutes)
    }, minutesAgo)

    /** A 30-minute tracking sent 5 minutes ago shows "追踪中" in the header. */
    @Test
    fun theHeaderShowsTrackingWhileTheLastTrackingCommandRuns() {
        tracking(30, 5)
        val (_, home) = openHome()
        waitUntil("the tracking label") { home.findViewById<TextView>(R.id.tvStatus).text == "追踪中" }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.flStatus).visibility)
        assertTrue(server.requests().any { it[0] == "/paging_query_device_cmds" })
    }

    /** A tracking that has run out, or one a later custom-mode command replaced, shows nothing. */
    @Test
    fun anEndedOrReplacedTrackingShowsNoLabel() {
        tracking(30, 40)
        val (main, home) = openHome()
        waitUntil("both command queries") { commandsRead(main) }
        assertEquals(View.GONE, home.findViewById<View>(R.id.flStatus).visibility)

        tracking(30, 5)
        command("下发自定义模式", JsonObject().apply { addProperty("content", "FREQ,60#") }, 1)
        val (next, again) = openHome()
        waitUntil("both command queries") { commandsRead(next) }
        assertEquals(View.GONE, again.findViewById<View>(R.id.flStatus).visibility)
    }

    /** Inside a class-time slot the online watch's home prompts once; its buttons close it. */
    @Test
    fun classTimePromptShowsOnceAndItsButtonsCloseItOrOpenClassTimes() {
        watch.detail.add("noDisturbs", JsonArray().apply {
            add(JsonObject().apply { addProperty("time", "00:00-23:59"); addProperty("date", "1,2,3,4,5,6,7") })
        })
        val (main, home) = openHome()
        waitUntil("the class-time prompt") { prompt("上课禁用提醒") != null }
        val dialog = prompt("上课禁用提醒")!!
        assertEquals("上课禁用中", home.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tvContent).text.contains("上课禁用"))

        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(ClassDisturbActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // shown once per login: opening home again does not prompt again
        val (again, _) = openHome()
        assertNull(prompt("上课禁用提醒"))
        AlertDialogDontoDisturb.loginBool = true
        val (third, _) = openHome()
        waitUntil("the prompt again") { prompt("上课禁用提醒") != null }
        prompt("上课禁用提醒")!!.findViewById<View>(R.id.tvConfirm).performClick()
        assertNull(prompt("上课禁用提醒"))
        assertNull(shadowOf(third).nextStartedActivity)
        assertNull(shadowOf(again).nextStartedActivity)
    }

    /** In the night hours a watch in night mode prompts on home; cancel opens the setting. */
    @Test
    fun nightModePromptOpensTheNightSettingOrCloses() {
        // the clock reads 23:xx, inside the night window (22:00-06:00)
        val offset = Math.floorMod(23 - ZonedDateTime.now(ZoneOffset.UTC).hour + 12, 24) - 12
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
        watch.detail.addProperty("nightModel", true)
        val (main, home) = openHome()
        waitUntil("the night-mode prompt") { prompt("夜间模式离线提醒") != null }
        val dialog = prompt("夜间模式离线提醒")!!
        assertEquals("夜间省电", home.findViewById<TextView>(R.id.tvStatus).text.toString())

        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertEquals(SetNightPowerSavingModeActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(AlertDialogNightModel.loginBool)
    }
}
