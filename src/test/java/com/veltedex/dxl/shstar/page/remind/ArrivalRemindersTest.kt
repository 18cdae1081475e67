package com.veltedex.dxl.shstar.page.remind

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.HomeTabSupport.openFromGrid
import com.veltedex.dxl.shstar.page.remind.RemindTestSupport.pick
import com.veltedex.dxl.shstar.page.remind.RemindTestSupport.signInWithWatch
import com.google.gson.JsonObject
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reminders on arriving at school and at home, with the map pin picker. */
@RunWith(RobolectricTestRunner::class)
class ArrivalRemindersTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /**
     * Signs in with one watch whose detail carries a position under positionInfo.coordinate. The
     * school test expects the map picker to confirm this coordinate and the save to store it.
     */
    private fun watchAt(lat: Double, lng: Double) = signInWithWatch(server) {
        add("positionInfo", JsonObject().apply {
            add("coordinate", JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) })
        })
    }

    @Test
    fun theSchoolIsPinnedOnTheMapAndItsReminderKept() {
        val watch = watchAt(22.54, 114.05)
        val school = openFromGrid(SchoolReminderActivity::class.java, "到校提醒")
        // The test treats the confirm row becoming visible as the sign that the stored reminder
        // has loaded, and clicks it only after that.
        waitUntil("the reminder loaded") { school.findViewById<View>(R.id.llConfirm).visibility == View.VISIBLE }

        school.findViewById<View>(R.id.llConfirm).performClick()
        // The intent is taken before following the picker, because receiveResult at the end needs
        // the very intent the school screen started for a result.
        val started = shadowOf(school).peekNextStartedActivityForResult().intent
        val picker = follow(school, AlertMapsReminderLeavingHomeActivity::class.java)
        assertEquals("请把图标移动到学校的位置", picker.findViewById<TextView>(R.id.tvTitle).text.toString())
        AppTestSupport.idle()
        picker.findViewById<View>(R.id.tvConfirm).performClick()
        // Confirming ends the picker with result code 1002 and a result intent. Both are handed to
        // the school screen on the next lines, as if the system had delivered them.
        assertTrue(picker.isFinishing)
        val pinned = shadowOf(picker)
        assertEquals(1002, pinned.resultCode)
        shadowOf(school).receiveResult(started, pinned.resultCode, pinned.resultIntent)

        // The save follows the returned pin, and the success toast is the signal that it
        // completed, so the store is read only after it.
        waitUntil("the save") { lastToast() == "设置成功" }
        val kept = server.store.watchSetting(watch.id, "arrivalSchool")
        assertEquals(22.54, kept["lat"].asDouble, 1e-9)
        assertEquals(114.05, kept["lng"].asDouble, 1e-9)
        // The stored noonReminder comes back enabled, and the screen's first check box is checked
        // to match.
        assertTrue(kept["noonReminder"].asJsonObject["enable"].asBoolean)
        waitUntil("the map shown") { school.findViewById<View>(R.id.cvMap).visibility == View.VISIBLE }
        assertTrue(school.findViewById<CheckBox>(R.id.checkBox1).isChecked)
    }

    @Test
    fun theHomeReminderTimeIsPickedAndReadBack() {
        val watch = watchAt(22.50, 114.00)
        // Seeds the stored home setting before the screen opens, so what the screen shows at load
        // comes from here. Time 1130 shows as 11:30, and days 1,2,3,4,5 show as the
        // Monday-to-Friday label.
        server.store.watchSetting(watch.id, "arrivalHome").apply {
            addProperty("lat", 22.51); addProperty("lng", 114.01); addProperty("app", true)
            add("noonReminder", JsonObject().apply {
                addProperty("time", "1130"); addProperty("date", "1,2,3,4,5"); addProperty("enable", true); addProperty("duration", 5)
            })
        }
        val home = openFromGrid(HomeReminderActivity::class.java, "到家提醒")
        waitUntil("the reminder loaded") { home.findViewById<TextView>(R.id.bjnz1_tv).text.toString() == "11:30" }
        assertEquals("周一至周五", home.findViewById<TextView>(R.id.bjnz1_week_tv).text.toString())

        home.findViewById<View>(R.id.ll_time1).performClick()
        // Sets the two picker columns to 12 and 15 and confirms. The save writes the time as 1215,
        // with hour and minute run together and no separator.
        pick(home, 12, 15)
        waitUntil("the save") { lastToast() == "设置成功" }
        val kept = server.store.watchSetting(watch.id, "arrivalHome")
        assertEquals("1215", kept["noonReminder"].asJsonObject["time"].asString)
        // Fields the picker did not touch keep their seeded values through the save: the days, the
        // latitude and the app flag.
        assertEquals("1,2,3,4,5", kept["noonReminder"].asJsonObject["date"].asString)
        assertEquals(22.51, kept["lat"].asDouble, 1e-9)
        assertTrue(kept["app"].asBoolean)
    }
}
