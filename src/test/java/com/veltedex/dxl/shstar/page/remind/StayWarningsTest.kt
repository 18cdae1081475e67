package com.veltedex.dxl.shstar.page.remind

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.HomeTabSupport.openFromGrid
import com.veltedex.dxl.shstar.page.remind.RemindTestSupport.signInWithWatch
import com.veltedex.stub.backend.BackendStandIn
import com.warkiz.widget.IndicatorSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Stay warnings at sensitive places, their trigger conditions and alert phone. */
@RunWith(RobolectricTestRunner::class)
class StayWarningsTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /**
     * The value under the type is a JSON string, not an object, so it is parsed here. It throws if
     * the type has not been saved yet, which is why callers first wait on has(type).
     */
    private fun stored(watchId: String, type: String) =
        JsonParser.parseString(server.store.watchSetting(watchId, "sensitive")[type].asString).asJsonObject

    @Test
    fun aWarnScreenShowsTheConditionsAndKeepsTheAlertChannels() {
        // Radius 300 and a duration of 120 minutes in milliseconds. The screen shows them as 300
        // metres and as 2 hours.
        val watch = signInWithWatch(server) {
            addProperty("sensitiveNoticePhone", "13900000000")
            addProperty("sensitiveStayRadius", 300)
            addProperty("sensitiveStayDuration", 120 * 60 * 1000L)
        }
        val warn = openFromGrid(T001WarnActivity::class.java, "水库湖泊")
        waitUntil("the conditions") { warn.findViewById<TextView>(R.id.tvTip2).text.contains("2小时") }
        assertTrue(warn.findViewById<TextView>(R.id.tvTip1).text.contains("300米"))
        // tvSms shows the SMS balance of 10 that signInWithWatch sets.
        assertEquals("10", warn.findViewById<TextView>(R.id.tvSms).text.toString())

        // llItem1 toggles SMS, which goes through here because a notice phone is stored, and
        // llItem3 toggles app. Phone is never tapped, so it is stored off.
        warn.findViewById<View>(R.id.llItem1).performClick()
        warn.findViewById<View>(R.id.llItem3).performClick()
        waitUntil("the save") { lastToast() == "保存成功" && server.store.watchSetting(watch.id, "sensitive").has("T001") }
        // Polls until app is also stored true, rather than relying only on T001 being present.
        waitUntil("both channels") { stored(watch.id, "T001")["app"].asBoolean }
        assertTrue(stored(watch.id, "T001")["sms"].asBoolean)
        assertFalse(stored(watch.id, "T001")["phone"].asBoolean)

        // the next visit reads them back
        val again = openFromGrid(T001WarnActivity::class.java, "水库湖泊")
        waitUntil("the channels read back") { again.findViewById<CheckBox>(R.id.cbSms1).isChecked }
        assertTrue(again.findViewById<CheckBox>(R.id.cbApp1).isChecked)
        assertFalse(again.findViewById<CheckBox>(R.id.cbPhone1).isChecked)
    }

    @Test
    fun eachGridItemSendsItsPlaceType() {
        val watch = signInWithWatch(server)
        // Pairs each screen with the type it must save. The F06x screens reuse types that other
        // screens also write, and F063 saves T018.
        val screens: List<Pair<Class<out Activity>, String>> = listOf(
            T001WarnActivity::class.java to "T001", T002WarnActivity::class.java to "T002",
            T003WarnActivity::class.java to "T003", T004WarnActivity::class.java to "T004",
            T005WarnActivity::class.java to "T005", T006WarnActivity::class.java to "T006",
            T007WarnActivity::class.java to "T007", T008WarnActivity::class.java to "T008",
            T009WarnActivity::class.java to "T009", T010WarnActivity::class.java to "T010",
            T011WarnActivity::class.java to "T011", T012WarnActivity::class.java to "T012",
            T013WarnActivity::class.java to "T013", T014WarnActivity::class.java to "T014",
            T015WarnActivity::class.java to "T015", T016WarnActivity::class.java to "T016",
            T017WarnActivity::class.java to "T017", F063WarnActivity::class.java to "T018",
            F064WarnActivity::class.java to "T001", F065WarnActivity::class.java to "T012",
            F066WarnActivity::class.java to "T013", F067WarnActivity::class.java to "T009",
        )
        for ((screen, type) in screens) {
            // Clears the whole sensitive setting, whose key is the watch id, a bar and the setting
            // name. has(type) can then pass only on this screen's own save, even where an earlier
            // screen wrote the same type.
            server.store.watchSettings.remove(watch.id + "|sensitive")
            val warn = openFromGrid(screen, screen.simpleName)
            AppTestSupport.idle()
            // Tapping llItem3 turns the app channel on, and the assertion below reads that from
            // the store.
            warn.findViewById<View>(R.id.llItem3).performClick()
            waitUntil("${screen.simpleName} saving $type") {
                server.store.watchSetting(watch.id, "sensitive").has(type)
            }
            assertTrue(screen.simpleName, stored(watch.id, type)["app"].asBoolean)
            warn.finish()
        }
    }

    @Test
    fun customPlacesAreTypedInOrOnTheirOwnScreen() {
        val watch = signInWithWatch(server)
        val custom = openFromGrid(T099WarnActivity::class.java, "自定义关注")
        AppTestSupport.idle()
        // The fields are stored joined by a bar, so 网吧 and 游戏厅 become 网吧|游戏厅.
        custom.findViewById<EditText>(R.id.etContent1).setText("网吧")
        custom.findViewById<EditText>(R.id.etContent2).setText("游戏厅")
        custom.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("the save") { server.store.watchSetting(watch.id, "sensitive").has("T099") }
        assertEquals("网吧|游戏厅", stored(watch.id, "T099")["customLocationInfo"].asString)
        assertTrue(stored(watch.id, "T099")["app"].asBoolean)
        // Saving the custom list also turns the app channel on, both in the store and on the check
        // box.
        assertTrue(custom.findViewById<CheckBox>(R.id.cbApp1).isChecked)

        custom.findViewById<View>(R.id.llAdd).performClick()
        // The intent is taken now so that the content screen's result can be returned against the
        // same request.
        val started = shadowOf(custom).peekNextStartedActivityForResult().intent
        val places = follow(custom, T099WarnContentActivity::class.java)
        // The content screen shows the stored list joined by commas, and its save turns the commas
        // back into bars.
        waitUntil("the places read back") { places.findViewById<EditText>(R.id.etContent).text.toString() == "网吧,游戏厅" }
        places.findViewById<EditText>(R.id.etContent).setText("网吧,游戏厅,酒吧")
        places.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the places saved") { places.isFinishing }
        assertEquals("网吧|游戏厅|酒吧", stored(watch.id, "T099")["customLocationInfo"].asString)
        // Only the result code goes back, with no data, so the refreshed fields must come from
        // reloading the stored list.
        shadowOf(custom).receiveResult(started, shadowOf(places).resultCode, null)
        waitUntil("the list reloaded") { custom.findViewById<EditText>(R.id.etContent1).text.toString() == "网吧,游戏厅,酒吧" }
        // the saved list is all in the first field: a place added in the third is stored once with it
        assertEquals("", custom.findViewById<EditText>(R.id.etContent2).text.toString())
        custom.findViewById<EditText>(R.id.etContent3).setText("台球厅")
        custom.findViewById<View>(R.id.tvSave).performClick()
        // The expected value is 网吧,游戏厅,酒吧 from field one plus 台球厅 from field three, all stored as
        // parts separated by bars.
        waitUntil("the second save") { stored(watch.id, "T099")["customLocationInfo"].asString == "网吧|游戏厅|酒吧|台球厅" }
        // a place in the second field alone is stored without an empty one before it
        custom.findViewById<EditText>(R.id.etContent1).setText("")
        custom.findViewById<EditText>(R.id.etContent3).setText("")
        custom.findViewById<EditText>(R.id.etContent2).setText("游戏厅")
        custom.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("the third save") { stored(watch.id, "T099")["customLocationInfo"].asString == "游戏厅" }
    }

    @Test
    fun theTriggerConditionsAreSavedAndShownOnTheWarnScreen() {
        val watch = signInWithWatch(server) { addProperty("sensitiveStayRadius", 300) }
        val warn = openFromGrid(T002WarnActivity::class.java, "河边")
        // tvItem1 starts the conditions screen, and follow picks up the activity it started.
        warn.findViewById<View>(R.id.tvItem1).performClick()
        val conditions = follow(warn, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
        // The seek bar loads at the stored radius of 300.
        waitUntil("the conditions loaded") { conditions.findViewById<IndicatorSeekBar>(R.id.seekBar).progress == 300 }
        conditions.findViewById<IndicatorSeekBar>(R.id.seekBar).setProgress(250f)
        // Spinner entry 3 is stored as 60 minutes in milliseconds, as the assertions below expect.
        conditions.findViewById<Spinner>(R.id.spinner2).setSelection(3)
        AppTestSupport.idle()
        conditions.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the save") { conditions.isFinishing }
        assertEquals("保存成功", lastToast())
        // The conditions are kept in the watch's detail, not per place type, and the reopened
        // screen shows them as 250 metres and 60 minutes.
        assertEquals(250, watch.detail["sensitiveStayRadius"].asInt)
        assertEquals(60 * 60 * 1000L, watch.detail["sensitiveStayDuration"].asLong)

        val again = openFromGrid(T002WarnActivity::class.java, "河边")
        waitUntil("the new conditions") { again.findViewById<TextView>(R.id.tvTip2).text.contains("60分钟") }
        assertTrue(again.findViewById<TextView>(R.id.tvTip1).text.contains("250米"))
    }

    @Test
    fun smsAlertsWithoutAPhoneAskForItThenTurnOn() {
        val watch = signInWithWatch(server)
        val warn = openFromGrid(T001WarnActivity::class.java, "水库湖泊")
        AppTestSupport.idle()
        // With no stored phone, tapping SMS leaves the box unchecked. It toasts a prompt and
        // starts the settings screen for a result.
        warn.findViewById<View>(R.id.llItem1).performClick()
        assertEquals("请先填写接收短信提醒的号码", lastToast())
        assertFalse(warn.findViewById<CheckBox>(R.id.cbSms1).isChecked)
        val started = shadowOf(warn).peekNextStartedActivityForResult().intent
        val settings = follow(warn, ReminderSettingsActivity::class.java)
        // Waits for the SMS balance to show, as the sign that the settings screen has loaded.
        waitUntil("the balances") { settings.findViewById<TextView>(R.id.tvSms).text.toString() == "10" }

        // a harmless mistake: a number of the wrong length is refused before anything is sent
        settings.findViewById<EditText>(R.id.etPhoneNotifyNumber).setText("1390000")
        settings.findViewById<View>(R.id.llSubmit).performClick()
        assertEquals("手机号码格式不正确", lastToast())
        // Each entry of requests() holds the path first. The refused number must send nothing to
        // the notice endpoint.
        assertFalse(server.requests().any { it[0] == "/set_sensitive_location_notice" })

        settings.findViewById<EditText>(R.id.etPhoneNotifyNumber).setText("13900000000")
        settings.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the save") { settings.isFinishing }
        // The saved phone is written into the watch's detail.
        assertEquals("13900000000", watch.detail["sensitiveNoticePhone"].asString)
        val result = shadowOf(settings)
        // Handing the result back is what checks the SMS box. The save of the T001 channels
        // follows asynchronously, hence the wait below.
        shadowOf(warn).receiveResult(started, result.resultCode, result.resultIntent)
        assertTrue(warn.findViewById<CheckBox>(R.id.cbSms1).isChecked)
        waitUntil("SMS alerts on") {
            server.store.watchSetting(watch.id, "sensitive").has("T001") && stored(watch.id, "T001")["sms"].asBoolean
        }
    }
}
