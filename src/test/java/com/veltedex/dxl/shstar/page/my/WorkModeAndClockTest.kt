package com.veltedex.dxl.shstar.page.my

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.HomeTabSupport
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.home.WatchSettingsTest.Companion.pickTime
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The work mode, remote shutdown and restart, and the alarm clocks (grid F015). */
@RunWith(RobolectricTestRunner::class)
class WorkModeAndClockTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        // Loads the watch list, so screens built directly with Robolectric have a current watch.
        AppTestSupport.loadWatches()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    @Test
    fun workModeIsSentAndShownNextTime() {
        val screen = Robolectric.buildActivity(SetWorkModeActivity::class.java).setup().get()
        assertEquals("工作模式", screen.findViewById<TextView>(R.id.nav_title_tv).text)
        screen.findViewById<CheckBox>(R.id.power_saving_cbox).performClick()
        screen.findViewById<CheckBox>(R.id.night_power_cbox).performClick()
        // After the two box clicks, the sent command carries workModel "1" with nightModel false.
        screen.findViewById<View>(R.id.ll_send_instruct).performClick()
        waitUntil("the command") { screen.isFinishing }
        assertEquals("发送成功", lastToast())
        val command = server.store.commands.last()["commandData"].asJsonObject
        assertEquals("1", command["workModel"].asString)
        assertFalse(command["nightModel"].asBoolean)

        // A new screen reads the stored mode: only the power-saving box ends up checked.
        val again = Robolectric.buildActivity(SetWorkModeActivity::class.java).setup().get()
        waitUntil("the stored mode") { again.findViewById<CheckBox>(R.id.power_saving_cbox).isChecked }
        assertFalse(again.findViewById<CheckBox>(R.id.night_power_cbox).isChecked)
        assertFalse(again.findViewById<CheckBox>(R.id.normal_cbox).isChecked)
    }

    @Test
    fun remoteShutdownIsConfirmedAndSent() {
        val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.item_ycgj_layout).performClick()
        // The newest dialog is the shutdown confirmation opened by the row click.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("远程关机", dialog.findViewById<TextView>(R.id.dialog_yccq_title).text)
        dialog.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the answer") { lastToast() == "远程关机成功" }
        // The shutdown goes out as a raw content string in the last stored command.
        assertEquals("POWEROFF#", server.store.commands.last()["commandData"].asJsonObject["content"].asString)
    }

    @Test
    fun alarmClocksAreSentAndShownNextTime() {
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        more.findViewById<View>(R.id.item_nz_layout).performClick()
        // follow checks that the more screen's clock row started MoreClockActivity; the test then
        // goes on with the copy opened from the grid.
        follow(more, MoreClockActivity::class.java)
        // the home grid's alarm clock item opens the same screen
        val screen = HomeTabSupport.openFromGrid(MoreClockActivity::class.java, "闹钟")
        screen.findViewById<View>(R.id.ll_time1).performClick()
        // Picking 7:30 is shown as 07:30 and stored as 0730.
        pickTime(screen, 7, 30)
        screen.findViewById<View>(R.id.ll_repeat1).performClick()
        val week = ShadowDialog.getLatestDialog()
        // Checking week1 and week3 becomes the stored date string "1,3".
        week.findViewById<View>(R.id.cbox_week1).performClick()
        week.findViewById<View>(R.id.cbox_week3).performClick()
        week.findViewById<View>(R.id.confirm_tv).performClick()
        assertEquals("周一周三", screen.findViewById<TextView>(R.id.bjnz1_week_tv).text)
        screen.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the save") { screen.isFinishing }
        assertEquals("设置成功", lastToast())
        // The first entry of the watch detail's alarmClock array holds clock 1.
        val clock = watch.detail["alarmClock"].asJsonArray[0].asJsonObject
        assertEquals("0730", clock["time"].asString)
        assertEquals("1,3", clock["date"].asString)
        assertTrue(clock["enable"].asBoolean)

        // A fresh screen must read the clock back from the server and show it in hh:mm.
        val again = HomeTabSupport.openFromGrid(MoreClockActivity::class.java, "闹钟")
        waitUntil("the stored clock") { again.findViewById<TextView>(R.id.bjnz1_tv).text == "07:30" }
        assertEquals("周一周三", again.findViewById<TextView>(R.id.bjnz1_week_tv).text)
    }

    @Test
    fun anAlarmTimeWithoutDaysIsRefused() {
        val screen = HomeTabSupport.openFromGrid(MoreClockActivity::class.java, "闹钟")
        screen.findViewById<View>(R.id.ll_time1).performClick()
        pickTime(screen, 7, 30)
        screen.findViewById<View>(R.id.ll_save).performClick()
        // A time with no repeat days is refused with a toast naming clock 1, and no request
        // reaches /alarmClock.
        assertEquals("请选择闹钟1的重复周期", lastToast())
        assertTrue(server.requests().none { it[0] == "/alarmClock" })
    }
}
