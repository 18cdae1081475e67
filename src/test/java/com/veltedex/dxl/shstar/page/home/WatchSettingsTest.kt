/*
 * Exercises the watch settings screens that open from the home grid. Each test checks both what
 * the server records and what the screen shows when opened again. start signs in with one watch
 * and loads the watch list, so every screen works on that watch. Commands are checked through
 * lastContent, which reads the content of the last command the server stored. Saved settings are
 * checked in the watch's detail JSON. pickTime drives the open time picker by finding its columns
 * by type rather than by id.
 */
package com.veltedex.dxl.shstar.page.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.HomeTabSupport
import com.veltedex.dxl.shstar.R
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.os.Looper

/** Timed power, night mode, find the watch, firmware update, anti-lost card, from the home grid. */
@RunWith(RobolectricTestRunner::class)
class WatchSettingsTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // The id passed to signIn is also the number the firmware screen shows.
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        AppTestSupport.loadWatches()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /**
     * Takes the last entry in server.store.commands, reads its commandData object and returns the
     * content string. It throws if no command has been stored yet.
     */
    private fun lastContent() = server.store.commands.last()["commandData"].asJsonObject["content"].asString

    @Test
    fun timedPowerOffAndOnIsSentAndShownNextTime() {
        val screen = HomeTabSupport.openFromGrid(TimingSwitchActivity::class.java, "定时开关机")
        screen.findViewById<View>(R.id.llItem1).performClick()
        // the user picks power off at 22:30 and power on at 07:00, by the rows' labels
        fun row(label: String) = listOf(R.id.ll_mdr1, R.id.ll_mdr2).map { screen.findViewById<android.view.ViewGroup>(it) }
            .single { (it.getChildAt(0) as TextView).text == label }
        row("关机时间").performClick()
        pickTime(screen, 22, 30)
        row("开机时间").performClick()
        pickTime(screen, 7, 0)
        screen.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the save") { screen.isFinishing }
        assertEquals("保存成功", lastToast())
        // 22:30 off and 07:00 on become 2230 and 0700, with the off time first and an asterisk
        // between them.
        assertEquals("POWERONOFFTIME,2230*0700", lastContent())

        val again = HomeTabSupport.openFromGrid(TimingSwitchActivity::class.java, "定时开关机")
        // On reopening, mdr1_tv holds the on time and mdr2_tv the off time, the reverse of their
        // order in the command.
        waitUntil("the stored times") { again.findViewById<TextView>(R.id.mdr1_tv).text == "07:00" }
        assertEquals("22:30", again.findViewById<TextView>(R.id.mdr2_tv).text)
        assertTrue(again.findViewById<CheckBox>(R.id.checkBox1).isChecked)
    }

    @Test
    fun theKeyPowerOffIsSwitchedOffAndShownNextTime() {
        val screen = HomeTabSupport.openFromGrid(TimingSwitchActivity::class.java, "定时开关机")
        val box = screen.findViewById<CheckBox>(R.id.checkBox2)
        // Waiting for both the detail request and the checked box makes the tap below toggle the
        // stored setting, not the screen's initial state.
        waitUntil("the watch's setting") { server.requests().any { it[0] == "/get_device_detail" } && box.isChecked }
        screen.findViewById<View>(R.id.llItem2).performClick()
        waitUntil("the switch off") { !box.isChecked }
        assertEquals("ONKEYOFFEN,0#", lastContent())
        val again = HomeTabSupport.openFromGrid(TimingSwitchActivity::class.java, "定时开关机")
        // The oneKeyOff field must now exist in the detail, so the unchecked box reflects the
        // saved value and not a default.
        waitUntil("the stored switch") { watch.detail.has("oneKeyOff") && !again.findViewById<CheckBox>(R.id.checkBox2).isChecked }
    }

    @Test
    fun savingWithoutTimesAsksForThem() {
        val screen = HomeTabSupport.openFromGrid(TimingSwitchActivity::class.java, "定时开关机")
        screen.findViewById<View>(R.id.ll_save).performClick()
        // With no times picked, the screen asks for the power-on time first and sends no command.
        assertEquals("请选择定时开机时间", lastToast())
        assertTrue(server.requests().none { it[0] == "/commonDown" })
    }

    @Test
    fun nightPowerSavingIsSwitchedOnAndShownNextTime() {
        val screen = HomeTabSupport.openFromGrid(SetNightPowerSavingModeActivity::class.java, "夜间省电")
        screen.findViewById<View>(R.id.llInterceptStrange).performClick()
        val box = screen.findViewById<CheckBox>(R.id.checkBox1)
        waitUntil("the switch on") { box.isChecked }
        // Switching on sends the mode with a 2200-0600 window and sets nightModel in the watch's
        // detail.
        assertEquals("NIGHTMODE,1,2200-0600#", lastContent())
        assertTrue(watch.detail["nightModel"].asBoolean)
        val again = HomeTabSupport.openFromGrid(SetNightPowerSavingModeActivity::class.java, "夜间省电")
        waitUntil("the stored switch") { again.findViewById<CheckBox>(R.id.checkBox1).isChecked }
    }

    @Test
    fun findingTheWatchRingsItAndCountsDown() {
        val screen = HomeTabSupport.openFromGrid(FindDeviceActivity::class.java, "找设备")
        screen.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the searching screen") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        // The countdown on the next screen starts from this 30.
        assertEquals("FINDMYDEV,30", lastContent())
        val searching = follow(screen, DeviceSearchingActivity::class.java)
        val countdown = searching.findViewById<TextView>(R.id.tvContent)
        AppTestSupport.idle()
        // The countdown reads like "28 S". Some seconds may already be used up by the time the
        // screen is idle, hence the 25 to 30 range.
        val left = countdown.text.removeSuffix(" S").toString().toInt()
        assertTrue(left in 25..30)
        // Advancing the main looper's clock by 5 seconds takes exactly 5 off the countdown, so 28
        // S becomes 23 S.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("${left - 5} S", countdown.text)
        // Thirty more seconds run past zero, and the end of the search is then shown in a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("寻找设备已结束", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text)
    }

    @Test
    fun findingTheWatchIsRefusedDuringClassHours() {
        // class hours (set on the class no-disturb screen) cover every day, all day
        watch.detail.add("noDisturbs", com.google.gson.JsonParser.parseString(
            "[{\"date\":\"1,2,3,4,5,6,7\",\"time\":\"00:00-23:59\",\"enable\":true}]"))
        // The watches are loaded again so that the app sees the new class hours before the screen
        // opens.
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(FindDeviceActivity::class.java, "找设备")
        screen.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("设备上课禁用期间无法找设备，请前往关闭上课禁用后再使用此功能",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text)
        // The refusal happens on the phone, before any command is sent.
        assertTrue(server.requests().none { it[0] == "/commonDown" })
    }

    @Test
    fun firmwareUpdateIsSentToTheWatch() {
        val screen = HomeTabSupport.openFromGrid(FirmwareUpdateActivity::class.java, "固件升级")
        assertEquals("860000000000001", screen.findViewById<TextView>(R.id.mdr1_tv).text)
        screen.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the command delivered") { screen.isFinishing }
        assertEquals("固件升级指令发送成功", lastToast())
        // The firmware command carries no arguments.
        assertEquals("FOTA,#", lastContent())
    }

    @Test
    fun antiLostCardIsStoredAndShownNextTime() {
        val screen = HomeTabSupport.openFromGrid(AntiLostActivity::class.java, "防丢卡")
        screen.findViewById<EditText>(R.id.tvFamilyPhone).setText("13900000001")
        screen.findViewById<EditText>(R.id.tvHomeAddress).setText("幸福路 8 号")
        screen.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the save") { screen.isFinishing }
        assertEquals("更新设备成功", lastToast())
        // The address is saved into the watch's detail, and the reopened screen reads the phone
        // back.
        assertEquals("幸福路 8 号", watch.detail["address"].asString)
        val again = HomeTabSupport.openFromGrid(AntiLostActivity::class.java, "防丢卡")
        waitUntil("the stored card") { again.findViewById<EditText>(R.id.tvFamilyPhone).text.toString() == "13900000001" }
    }

    @Test
    fun antiLostPhoneMustHaveElevenDigits() {
        val screen = HomeTabSupport.openFromGrid(AntiLostActivity::class.java, "防丢卡")
        // Seven digits fail the check, so the screen stays open and no update request goes out.
        screen.findViewById<EditText>(R.id.tvFamilyPhone).setText("1390000")
        screen.findViewById<EditText>(R.id.tvHomeAddress).setText("幸福路 8 号")
        screen.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("手机号码格式不正确", lastToast())
        assertFalse(screen.isFinishing)
        assertTrue(server.requests().none { it[0] == "/update_device" })
    }

    companion object {
        /** Sets the open time picker's hour and minute columns and confirms. */
        fun pickTime(screen: Activity, hour: Int, minute: Int) {
            // Collects every NumberPicker under rl_rootview in depth-first order. The last
            // TextView reading 确定 is kept as the confirm button.
            val pickers = mutableListOf<NumberPicker>()
            var confirm: TextView? = null
            fun walk(v: View) {
                if (v is NumberPicker) pickers += v
                else if (v is TextView && v.text == "确定") confirm = v
                // A NumberPicker is itself a ViewGroup, so its inner views are not searched and
                // only the pickers themselves are collected.
                if (v is ViewGroup && v !is NumberPicker) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(screen.findViewById(R.id.rl_rootview))
            // The first picker found is taken as the hour column and the second as the minute
            // column, so 7 and 0 give 07:00.
            pickers[0].value = hour
            pickers[1].value = minute
            // The !! throws a NullPointerException if no confirm text was found.
            confirm!!.performClick()
        }
    }
}
