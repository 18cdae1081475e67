package com.veltedex.dxl.shstar.page.my

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.home.DevSchoolDateTimeActivity
import com.veltedex.dxl.shstar.page.home.DevSchoolHoursActivity
import com.veltedex.dxl.shstar.HomeTabSupport.openFromGrid
import com.veltedex.dxl.shstar.page.remind.RemindTestSupport.pick
import com.veltedex.dxl.shstar.page.remind.RemindTestSupport.signInWithWatch
import com.veltedex.dxl.shstar.page.school.AttendanceRecordActivity
import com.veltedex.stub.backend.BackendStandIn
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

/** Class-time silence, school hours and attendance records. */
@RunWith(RobolectricTestRunner::class)
class SchoolHoursTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun classTimeSlotsAreSentThenTheWatchIsSilenced() {
        val watch = signInWithWatch(server) {
            add("noDisturbs", JsonArray().apply {
                add(JsonObject().apply { addProperty("time", "0800-1130"); addProperty("date", "1,2,3,4,5"); addProperty("enable", true) })
                add(JsonObject().apply { addProperty("time", "1400-1630"); addProperty("date", "6,7"); addProperty("enable", true) })
            })
        }
        val classes = openFromGrid(ClassDisturbActivity::class.java, "上课禁用")
        waitUntil("the slots loaded") { classes.findViewById<TextView>(R.id.mdr2_tv).text.toString() == "11:30" }
        assertEquals("08:00", classes.findViewById<TextView>(R.id.mdr1_tv).text.toString())

        classes.findViewById<View>(R.id.ll_mdr2).performClick()
        pick(classes, 12, 0)
        // a cleared slot is left out
        assertEquals("16:30", classes.findViewById<TextView>(R.id.mdr4_tv).text.toString())
        classes.findViewById<View>(R.id.clean_tv2).performClick()
        classes.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("both commands delivered") { classes.isFinishing }
        assertEquals("保存成功", lastToast())
        val slot = watch.detail.getAsJsonArray("noDisturbs").single().asJsonObject
        assertEquals("08:00-12:00", slot["time"].asString)
        assertEquals("1,2,3,4,5", slot["date"].asString)
        assertTrue(slot["enable"].asBoolean)
        val (noDisturb, silent) = server.store.commands.takeLast(2)
        assertEquals("免打扰", noDisturb["commandName"].asString)
        assertEquals("SZCS,123456,SILENTOPTION=2#", silent["commandData"].asJsonObject["content"].asString)
    }

    @Test
    fun schoolHoursAreSentAndReadBackFromTheLastCommand() {
        val watch = signInWithWatch(server)
        val dateTime = openFromGrid(DevSchoolDateTimeActivity::class.java, "上学时间")
        dateTime.findViewById<View>(R.id.llItem).performClick()
        val hours = follow(dateTime, DevSchoolHoursActivity::class.java)
        waitUntil("the last command asked for") { server.requests().any { it[0] == "/paging_query_device_cmds" } }
        AppTestSupport.idle()

        hours.findViewById<View>(R.id.ll_mdr1).performClick()
        pick(hours, 7, 50)
        // a harmless mistake: a period with a start and no end is refused
        hours.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("请设置上课禁用时段1结束时间", lastToast())
        assertFalse(server.requests().any { it[0] == "/noDisturb" })

        hours.findViewById<View>(R.id.ll_mdr2).performClick()
        pick(hours, 11, 40)
        for ((row, hour, minute) in listOf(Triple(R.id.ll_mdr3, 14, 0), Triple(R.id.ll_mdr4, 15, 0), Triple(R.id.ll_mdr5, 16, 30))) {
            hours.findViewById<View>(row).performClick()
            pick(hours, hour, minute)
        }
        hours.findViewById<View>(R.id.ll_reset3).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<android.widget.CheckBox>(R.id.cbox_week1).isChecked = true
            findViewById<android.widget.CheckBox>(R.id.cbox_week3).isChecked = true
            findViewById<View>(R.id.confirm_tv).performClick()
        }
        hours.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the command delivered") { hours.isFinishing }
        assertEquals("保存成功", lastToast())
        val sent = server.store.commands.last()
        assertEquals(watch.id, sent["deviceId"].asString)
        assertEquals("0750-1140", sent["commandData"].asJsonObject["originalParameter"].asJsonArray[0].asJsonObject["time"].asString)

        val again = Robolectric.buildActivity(DevSchoolHoursActivity::class.java).setup().get()
        waitUntil("the hours read back") { again.findViewById<TextView>(R.id.mdr2_tv).text.toString() == "11:40" }
        assertEquals("07:50", again.findViewById<TextView>(R.id.mdr1_tv).text.toString())
        // the third part's time and days reach the watch and read back
        assertEquals("16:30", again.findViewById<TextView>(R.id.mdr5_tv).text.toString())
        assertEquals("周一周三", again.findViewById<TextView>(R.id.set3_tv).text.toString())
    }

    @Test
    fun aLastRowSavedAloneReadsBackIntoTheLastRowWithItsDays() {
        signInWithWatch(server)
        val hours = Robolectric.buildActivity(DevSchoolHoursActivity::class.java).setup().get()
        waitUntil("the last command asked for") { server.requests().any { it[0] == "/paging_query_device_cmds" } }
        AppTestSupport.idle()
        hours.findViewById<View>(R.id.ll_mdr5).performClick()
        pick(hours, 16, 30)
        hours.findViewById<View>(R.id.ll_reset3).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<android.widget.CheckBox>(R.id.cbox_week5).isChecked = true
            findViewById<View>(R.id.confirm_tv).performClick()
        }
        hours.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the command delivered") { hours.isFinishing }

        val again = Robolectric.buildActivity(DevSchoolHoursActivity::class.java).setup().get()
        waitUntil("the row read back") { again.findViewById<TextView>(R.id.mdr5_tv).text.toString() == "16:30" }
        assertEquals("周五", again.findViewById<TextView>(R.id.set3_tv).text.toString())
        assertEquals(hours.getString(R.string.class_set), again.findViewById<TextView>(R.id.mdr1_tv).text.toString())
    }

    @Test
    fun attendanceRecordsAreListedForTheChosenDays() {
        val watch = signInWithWatch(server)
        val now = System.currentTimeMillis()
        listOf(now to "东门", now - 24 * 3600 * 1000L to "西门", now - 20 * 24 * 3600 * 1000L to "北门").forEach { (time, machine) ->
            server.store.attendanceRecords.add(JsonObject().apply {
                addProperty("deviceId", watch.id); addProperty("time", time); addProperty("machineName", machine)
            })
        }
        val records = openFromGrid(AttendanceRecordActivity::class.java, "考勤记录")
        waitUntil("this week's records") { texts(records.window.decorView).contains("东门") }
        assertFalse(texts(records.window.decorView).contains("北门"))

        records.findViewById<View>(R.id.tvRight).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        texts(sheet.window!!.decorView).let { assertTrue(it.toString(), it.contains("昨日")) }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "昨日") v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        find(sheet.window!!.decorView)!!.performClick()
        waitUntil("yesterday's records") {
            texts(records.window.decorView).let { it.contains("西门") && !it.contains("东门") }
        }
        assertEquals("昨日", records.findViewById<TextView>(R.id.tvRight).text.toString())
    }
}
