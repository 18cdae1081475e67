/*
 * Opens the home grid's call-related screens through HomeTabSupport against a BackendStandIn with
 * one signed-in watch, clicks through them as a user would, and checks both the screen and what
 * reached the server's store. Switch screens are opened a second time to show that the value comes
 * back from the store and not from the first screen. withFamilyNumber seeds the watch detail that
 * blocking and auto-answer depend on, and waitUntil covers the network answers posted to the main
 * looper.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.AppTestSupport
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Blocking strange calls, listen-in, auto-answer and SMS collection, from the home grid. */
@RunWith(RobolectricTestRunner::class)
class CallSettingsTest {
    private lateinit var server: BackendStandIn
    /**
     * First watch returned by signIn; tests edit its detail JsonObject directly to seed the state
     * a screen reads.
     */
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /** The watch already has a family number (set on the family number screen). */
    private fun withFamilyNumber() = watch.detail.add("familyList",
        JsonParser.parseString("[{\"name\":\"妈妈\",\"phone\":\"13900000001\",\"sortPhone\":\"\"}]"))

    @Test
    fun blockingStrangeCallsIsConfirmedSentAndShownNextTime() {
        withFamilyNumber()
        // Loads the signed-in watches into the app before the screen opens, as every grid test
        // here does.
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(InterceptStrangeCallsActivity::class.java, "拦截陌生来电")
        // The checkbox takes its state from the last command query, so the test waits for that
        // request and then idles so its answer is applied before isChecked is read.
        waitUntil("the last command's answer") { server.requests().any { it[0] == "/paging_query_device_cmds" } }
        AppTestSupport.idle()
        val box = screen.findViewById<CheckBox>(R.id.checkBox1)
        assertFalse(box.isChecked)
        // Tapping the row only opens a confirmation dialog; the command goes out on its positive
        // button.
        screen.findViewById<View>(R.id.llInterceptStrange).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the switch on") { box.isChecked }
        // The stored detail now carries interceptCalls true, and that is what the reopened screen
        // below reads back.
        assertTrue(watch.detail["interceptCalls"].asBoolean)

        val again = HomeTabSupport.openFromGrid(InterceptStrangeCallsActivity::class.java, "拦截陌生来电")
        waitUntil("the stored switch") { again.findViewById<CheckBox>(R.id.checkBox1).isChecked }
    }

    @Test
    fun listenInSendsTheParentsPhoneToTheWatch() {
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(DevGunardianListenActivity::class.java, "远程监听")
        screen.findViewById<EditText>(R.id.etStudentNumber).setText("13900000001")
        screen.findViewById<View>(R.id.ll_send_instruct).performClick()
        // The screen finishes itself once the command is accepted, so isFinishing marks delivery.
        waitUntil("the command delivered") { screen.isFinishing }
        assertEquals("指令下发成功，设备稍后回拨您的手机，请注意接听来电", lastToast())
        // last() is the command just sent; its phone must be the number typed into the field.
        val command = server.store.commands.last()
        assertEquals("聆听号码", command["commandName"].asString)
        assertEquals("13900000001", command["commandData"].asJsonObject["phone"].asString)
    }

    @Test
    fun autoAnswerIsSwitchedOnAndShownNextTime() {
        withFamilyNumber()
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(AutoAnswerActivity::class.java, "自动接听")
        val box = screen.findViewById<CheckBox>(R.id.checkBox1)
        // Unlike blocking, auto-answer sends on the tap itself, with no dialog in between.
        screen.findViewById<View>(R.id.llInterceptStrange).performClick()
        waitUntil("the switch on") { box.isChecked }
        // The exact content string the watch receives when auto-answer is switched on.
        assertEquals("AUTOANSWER,1,5#", server.store.commands.last()["commandData"].asJsonObject["content"].asString)

        val again = HomeTabSupport.openFromGrid(AutoAnswerActivity::class.java, "自动接听")
        waitUntil("the stored switch") { again.findViewById<CheckBox>(R.id.checkBox1).isChecked }
    }

    @Test
    fun autoAnswerNeedsAContactFirst() {
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(AutoAnswerActivity::class.java, "自动接听")
        // Without withFamilyNumber the tap is refused on the screen with a toast, and no
        // /commonDown request reaches the server.
        screen.findViewById<View>(R.id.llInterceptStrange).performClick()
        assertEquals("需设置通讯录和SOS/亲情号码后才可启用自动接听", lastToast())
        assertTrue(server.requests().none { it[0] == "/commonDown" })
    }

    @Test
    fun smsCollectionListsTheFamilyAndSwitchesItsLabel() {
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(CollectionSettingSMSAnctivity::class.java, "代收短信")
        // the watch's family: its admin, the signed-in parent
        AppTestSupport.waitUntil("the family") { screen.adapter.data.size() == 1 }
        // The family list's only entry is the signed-in parent, BackendStandIn.ACCOUNT, and the
        // empty-state view stays hidden.
        assertEquals(BackendStandIn.ACCOUNT, screen.adapter.data[0].asJsonObject["phoneNo"].asString)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.noData).visibility)
        val label = screen.findViewById<TextView>(R.id.tvSbumit)
        assertEquals("关闭代收短信", label.text)
        // Each tap on the row flips the label between its two texts, starting from the closing
        // one; no request is checked for these taps.
        screen.findViewById<View>(R.id.llItem).performClick()
        assertEquals("开启代收短信", label.text)
        screen.findViewById<View>(R.id.llItem).performClick()
        assertEquals("关闭代收短信", label.text)
    }

    @Test
    fun addingAContactOpens() {
        // Opened without the grid's title extra, yet the nav bar shows the screen's own title.
        val screen = Robolectric.buildActivity(MailListAddActivity::class.java).setup().get()
        assertEquals("添加联系人", screen.findViewById<TextView>(R.id.nav_title_tv).text)
    }
}
