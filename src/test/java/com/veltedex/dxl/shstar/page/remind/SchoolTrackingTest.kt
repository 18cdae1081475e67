package com.veltedex.dxl.shstar.page.remind

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.HomeTabSupport.openFromGrid
import com.veltedex.dxl.shstar.page.remind.RemindTestSupport.signInWithWatch
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Automatic tracking to and from school, power saving at school. */
@RunWith(RobolectricTestRunner::class)
class SchoolTrackingTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    @Test
    fun goToSchoolTrackingSlotsAreSaved() {
        val watch = signInWithWatch(server)
        val tracking = openFromGrid(GoToSchoolAutomaticTrackingActivity::class.java, "上学自动追踪")
        // With nothing stored, the first slot loads showing 12:00. The test saves that default and
        // expects it stored as 1200.
        waitUntil("the slots loaded") { tracking.findViewById<TextView>(R.id.bjnz1_tv).text.toString() == "12:00" }
        // Tapping the first row toggles its check box on. The second slot is left untouched, so it
        // is stored disabled.
        tracking.findViewById<View>(R.id.llItem1).performClick()
        assertTrue(tracking.findViewById<CheckBox>(R.id.checkBox1).isChecked)
        tracking.findViewById<View>(R.id.ll_save).performClick()
        // The screen finishing is the sign that the save returned, and by then the success toast
        // has already been shown.
        waitUntil("the save") { tracking.isFinishing }
        assertEquals("设置成功", lastToast())
        val kept = server.store.watchSetting(watch.id, "goToSchool")
        assertEquals("1200", kept["noonReminder"].asJsonObject["time"].asString)
        assertTrue(kept["noonReminder"].asJsonObject["enable"].asBoolean)
        assertFalse(kept["afternoonReminder"].asJsonObject["enable"].asBoolean)
    }

    @Test
    fun afterSchoolTrackingReadsBackItsSlotsAndSavesThem() {
        val watch = signInWithWatch(server)
        // Seeds only noonReminder and leaves afternoonReminder absent. After the save below,
        // afternoonReminder is stored enabled because llItem2 was tapped.
        server.store.watchSetting(watch.id, "overSchool").add("noonReminder", JsonObject().apply {
            addProperty("time", "1630"); addProperty("date", "1,3,5"); addProperty("enable", true); addProperty("duration", 20)
        })
        val tracking = openFromGrid(AutomaticTrackingAfterSchoolActivity::class.java, "放学自动追踪")
        waitUntil("the slots loaded") { tracking.findViewById<TextView>(R.id.bjnz1_tv).text.toString() == "16:30" }
        // Stored days 1,3,5 read back as the Monday, Wednesday, Friday label.
        assertEquals("周一周三周五", tracking.findViewById<TextView>(R.id.bjnz1_week_tv).text.toString())
        assertTrue(tracking.findViewById<CheckBox>(R.id.checkBox1).isChecked)

        tracking.findViewById<View>(R.id.llItem2).performClick()
        tracking.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the save") { tracking.isFinishing }
        assertEquals("设置成功", lastToast())
        val kept = server.store.watchSetting(watch.id, "overSchool")
        assertEquals("1630", kept["noonReminder"].asJsonObject["time"].asString)
        // Duration 20 is not shown on screen, yet it must come through the save unchanged.
        assertEquals(20, kept["noonReminder"].asJsonObject["duration"].asInt)
        assertTrue(kept["afternoonReminder"].asJsonObject["enable"].asBoolean)

        // reopened, the membership still runs: both slots read back on, and one switched off is saved
        val again = openFromGrid(AutomaticTrackingAfterSchoolActivity::class.java, "放学自动追踪")
        waitUntil("the slots loaded again") { again.findViewById<TextView>(R.id.bjnz1_tv).text.toString() == "16:30" }
        assertTrue(again.findViewById<CheckBox>(R.id.checkBox1).isChecked && again.findViewById<CheckBox>(R.id.checkBox2).isChecked)
        // On the reopened screen both slots start on, so tapping the first row turns slot one off.
        // Only that change is checked after the second save.
        again.findViewById<View>(R.id.llItem1).performClick()
        again.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the second save") { again.isFinishing }
        assertFalse(server.store.watchSetting(watch.id, "overSchool")["noonReminder"].asJsonObject["enable"].asBoolean)
    }

    @Test
    fun switchingPowerSavingOffSendsTheFrequencyCommandThenSaves() {
        val watch = signInWithWatch(server)
        server.store.watchSetting(watch.id, "residency").apply {
            addProperty("lat", 22.54); addProperty("lng", 114.05); addProperty("app", true)
            add("model", JsonObject().apply {
                addProperty("enable", true); addProperty("frequency", 3600)
                addProperty("powerOnTime", "0630"); addProperty("shutdownTime", "2200")
            })
        }
        val power = openFromGrid(SchoolPowerReminderActivity::class.java, "住校省电")
        // A stored mode with enable true loads as the first check box checked.
        waitUntil("the mode loaded") { power.findViewById<CheckBox>(R.id.checkBox1).isChecked }
        // the screen loads the mode again once its map is ready: that answer is in first
        AppTestSupport.settle(server)
        // Stored powerOnTime 0630 shows as 06:30 in the second time field.
        assertEquals("06:30", power.findViewById<TextView>(R.id.bjnz2_tv).text.toString())

        // Tapping the power box switches the mode off. That sends one command and then saves the
        // setting.
        power.findViewById<View>(R.id.flPowerCheckBox).performClick()
        waitUntil("the save") { lastToast() == "设置成功" }
        // single() fails unless exactly one command reached the store.
        val command = server.store.commands.single()
        assertEquals(watch.id, command["deviceId"].asString)
        // The command content is expected to be FREQ,600#, although the stored frequency is 3600,
        // and the stored frequency itself stays 3600.
        assertEquals("FREQ,600#", command["commandData"].asJsonObject["content"].asString)
        val model = server.store.watchSetting(watch.id, "residency")["model"].asJsonObject
        // Only enable changes in the saved model. The times and the frequency keep their stored
        // values.
        assertFalse(model["enable"].asBoolean)
        assertEquals("0630", model["powerOnTime"].asString)
        assertEquals(3600, model["frequency"].asInt)
    }
}
