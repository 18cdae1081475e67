/*
 * Covers the family-number and SOS-number screens reached from the home grid. Filled name and
 * phone rows are sent to the watch and stored, and reopening shows the stored values. A phone
 * without a name is refused on its own row before any request. Each screen is opened with the tip
 * text the grid passes as `tvTips`.
 */
package com.veltedex.dxl.shstar.page.my

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The family numbers (grid F009) and the SOS numbers (grid F023). */
@RunWith(RobolectricTestRunner::class)
class FamilyNumberActivityTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        AppTestSupport.loadWatches()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /**
     * Types into an EditText found anywhere under this view.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun familyNumbersAreSentToTheWatchAndShownNextTime() {
        val tip = RuntimeEnvironment.getApplication().getString(R.string.tip_sos1)
        val screen = HomeTabSupport.openFromGrid(FamilyNumberActivity::class.java, "亲情号", "tvTips" to tip)
        assertEquals("亲情号", screen.findViewById<TextView>(R.id.nav_title_tv).text)
        val root = screen.window.decorView
        root.type(R.id.etName1, "妈妈")
        root.type(R.id.etPhone1, "13900000001")
        root.type(R.id.etName2, "爸爸")
        root.type(R.id.etPhone2, "13900000002")
        root.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the save") { screen.isFinishing }
        assertEquals("保存成功", lastToast())
        val command = server.store.commands.last()
        assertEquals("亲情号", command["commandName"].asString)
        // familyNumbers keeps row order, so index 1 is the second row's phone.
        assertEquals("13900000002", command["commandData"].asJsonObject["familyNumbers"].asJsonArray[1].asJsonObject["phone"].asString)

        val again = HomeTabSupport.openFromGrid(FamilyNumberActivity::class.java, "亲情号")
        waitUntil("the stored numbers") { again.findViewById<EditText>(R.id.etPhone2).text.toString() == "13900000002" }
        assertEquals("妈妈", again.findViewById<EditText>(R.id.etName1).text.toString())
    }

    @Test
    fun sosNumbersAreSentToTheWatch() {
        val tip = RuntimeEnvironment.getApplication().getString(R.string.tip_sos2)
        val screen = HomeTabSupport.openFromGrid(FamilyNumberSOSActivity::class.java, "SOS号码", "tvTips" to tip)
        val root = screen.window.decorView
        root.type(R.id.etName1, "奶奶")
        root.type(R.id.etPhone1, "13900000003")
        root.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the save") { screen.isFinishing }
        // The SOS screen's save lands in the watch detail's familyList.
        assertEquals("13900000003", watch.detail["familyList"].asJsonArray[0].asJsonObject["phone"].asString)
    }

    @Test
    fun aNumberWithoutANameIsRefusedOnItsRow() {
        val screen = HomeTabSupport.openFromGrid(FamilyNumberActivity::class.java, "亲情号")
        val root = screen.window.decorView
        root.type(R.id.etName1, "妈妈")
        root.type(R.id.etPhone1, "13900000001")
        root.type(R.id.etPhone2, "13900000002")
        root.findViewById<View>(R.id.llSubmit).performClick()
        // Row 2's own error line shows, because that row has a phone but no name.
        val error = root.findViewById<TextView>(R.id.tvFormat2)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("请输入姓名/称呼", error.text)
        assertFalse(screen.isFinishing)
        // The refusal is local: no /familyNumber request was made.
        assertTrue(server.requests().none { it[0] == "/familyNumber" })
    }
}
