package com.veltedex.dxl.shstar.page.my

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.HomeTabSupport
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevMoreRepository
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

/** The contacts the watch accepts (grid F004), its newer screen and the SIM number help. */
@RunWith(RobolectricTestRunner::class)
class AddressListActivityTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        // The ICCID is what the number-help screen later shows and copies.
        watch.detail.addProperty("iccid", "89860000000000000001")
        DevMoreRepository.simCardData = JsonParser.parseString("{}").asJsonObject
    }

    @After
    fun stop() {
        // Reset here too, so a merchant set by one test cannot reach the next.
        DevMoreRepository.simCardData = JsonParser.parseString("{}").asJsonObject
        AppTestSupport.stopBackend(server)
    }

    private fun View.row(i: Int): View = (findViewById<ViewGroup>(R.id.llItemAdd)).getChildAt(i)

    private fun View.fillRow(i: Int, name: String, phone: String) {
        row(i).findViewById<EditText>(R.id.etName1).setText(name)
        row(i).findViewById<EditText>(R.id.etPhone1).setText(phone)
    }

    @Test
    fun contactsAndCallBlockingAreSentToTheWatchAndShownNextTime() {
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(AddressListActivity::class.java, "通讯录")
        val root = screen.window.decorView
        // Without an IoT card the screen offers ten contact rows; compare five in the IoT test.
        assertEquals(10, root.findViewById<ViewGroup>(R.id.llItemAdd).childCount)
        root.fillRow(0, "外婆", "13900000004")
        root.findViewById<View>(R.id.llInterceptStrange).performClick()
        root.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the save") { screen.isFinishing }
        assertEquals("保存成功", lastToast())
        // The last command sent to the watch must be the whitelist one.
        assertEquals("白名单", server.store.commands.last()["commandName"].asString)
        assertTrue(watch.detail["interceptCalls"].asBoolean)

        // the home tab reloads the watch; the screen shows what the watch now holds
        AppTestSupport.loadWatches()
        val again = HomeTabSupport.openFromGrid(AddressListActivity::class.java, "通讯录").window.decorView
        assertEquals("13900000004", again.row(0).findViewById<EditText>(R.id.etPhone1).text.toString())
        // The blocking box reflects the stored interceptCalls value.
        assertTrue(again.findViewById<CheckBox>(R.id.checkBox1).isChecked)
    }

    @Test
    fun blockingStrangersWithNoContactIsRefused() {
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(AddressListActivity::class.java, "通讯录")
        val root = screen.window.decorView
        root.findViewById<View>(R.id.llInterceptStrange).performClick()
        root.findViewById<View>(R.id.llSubmit).performClick()
        // Blocking strangers needs at least one number, so the save is refused locally with this
        // toast.
        assertEquals("您已开启拦截陌生来电，需至少设置一个号码", lastToast())
        assertFalse(screen.isFinishing)
        assertTrue(server.requests().none { it[0] == "/whiteListV2" })
    }

    @Test
    fun theNewerScreenSavesTheContactsToo() {
        AppTestSupport.loadWatches()
        val screen = Robolectric.buildActivity(AddressListNewActivity::class.java).setup().get()
        val root = screen.window.decorView
        assertEquals("通讯录", root.findViewById<TextView>(R.id.nav_title_tv).text)
        // Only the second row is filled.
        root.fillRow(1, "舅舅", "13900000005")
        root.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the save") { screen.isFinishing }
        // The saved list's first entry holds the second row's contact, so the empty first row
        // takes no slot.
        assertEquals("13900000005", watch.detail["whiteList"].asJsonArray[0].asJsonObject["phone"].asString)
    }

    @Test
    fun anIotCardShowsFiveRowsAndItsBannerOpensTheNumberHelp() {
        // the home tab's SIM card query found the watch's card is one of the IoT merchants'
        DevMoreRepository.simCardData = JsonParser.parseString("{\"cardMerchant\":\"中亿物联\"}").asJsonObject
        AppTestSupport.loadWatches()
        val screen = HomeTabSupport.openFromGrid(AddressListActivity::class.java, "通讯录")
        val root = screen.window.decorView
        // An IoT card cuts the rows to five.
        assertEquals(5, root.findViewById<ViewGroup>(R.id.llItemAdd).childCount)
        root.findViewById<View>(R.id.ivShx_ljdh_banner2).performClick()
        val help = follow(screen, QueryNumberActivity::class.java)
        val iccid = help.findViewById<TextView>(R.id.tvContent2)
        assertEquals("89860000000000000001", iccid.text)
        help.findViewById<View>(R.id.copy2).performClick()
        val clipboard = help.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the ICCID on the system clipboard as the first item of the primary clip.
        assertEquals("89860000000000000001", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
