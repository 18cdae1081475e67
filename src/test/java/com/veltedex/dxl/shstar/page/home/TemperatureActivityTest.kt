/*
 * Checks the temperature screen, opened with the intent the home grid builds, together with its
 * threshold and records screens and the manual entry dialog. start signs in one watch and stores
 * one normal reading of 36.5 taken now. openRecords moves from the temperature screen to the
 * record list and waits until the list has rows. row lays the list out so that a row's content1
 * text can be read. After the threshold is saved, the activity is cycled through stop and restart
 * so it shows the new value.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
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

/** The last body temperature, the threshold, the records and a manual entry (grid item F006). */
@RunWith(RobolectricTestRunner::class)
class TemperatureActivityTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        AppTestSupport.loadWatches()
        // One normal reading taken now; it is the last temperature and the only record before the
        // manual entry.
        server.store.addRecord(server.store.temperatures, watch.id, JsonObject().apply {
            addProperty("temperature", 36.5); addProperty("abnormal", false)
            addProperty("collectTime", System.currentTimeMillis())
        })
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    // the intent the home grid's F006 item builds
    private fun openTemperature() = Robolectric.buildActivity(TemperatureActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TemperatureActivity::class.java)
            .putExtra("title", "体温").putExtra("index", 0)).setup()

    /**
     * measure(0, 0) passes UNSPECIFIED specs of size 0, then layout gives a 1000 by 2000 area so
     * the rows are bound; the !! throws if row i is not laid out.
     */
    private fun RecyclerView.row(i: Int): TextView {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.content1)
    }

    private fun openRecords(temperature: TemperatureActivity): RecyclerView {
        temperature.findViewById<View>(R.id.llItem2).performClick()
        val records = follow(temperature, TemperatureRecordAnctivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        // The adapter can still be null while the screen loads, which ?: 0 treats as no rows.
        waitUntil("the records") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun theLastTemperatureANewThresholdAndAManualEntryAboveIt() {
        val controller = openTemperature()
        val temperature = controller.get()
        waitUntil("the last temperature") { temperature.findViewById<TextView>(R.id.tvTemperature).text == "36.5℃" }
        // 37.2 is the threshold shown before the test changes it.
        assertEquals("温度阈值：37.2℃", temperature.findViewById<TextView>(R.id.tvTemperatureThreshold).text)

        temperature.findViewById<View>(R.id.llItem1).performClick()
        val threshold = follow(temperature, TemperatureThresholdActivity::class.java)
        assertEquals("37.2", threshold.findViewById<EditText>(R.id.etTemperatureThreshold).text.toString())
        threshold.findViewById<EditText>(R.id.etTemperatureThreshold).setText("37.5")
        threshold.findViewById<View>(R.id.ll_send_instruct).performClick()
        waitUntil("the threshold saved") { threshold.isFinishing }
        assertEquals("体温阈值修改成功", lastToast())
        // A delta of 0.0 requires the stored value to be exactly 37.5.
        assertEquals(37.5, watch.detail.get("temperatureThreshold").asDouble, 0.0)
        controller.pause().stop().restart().start().resume()
        assertEquals("温度阈值：37.5℃", temperature.findViewById<TextView>(R.id.tvTemperatureThreshold).text)

        val list = openRecords(temperature)
        assertEquals("36.5", list.row(0).text)
        (list.rootView.findViewById<View>(R.id.ivAdd)).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent1).setText("38.0")
        dialog.findViewById<View>(R.id.confirm).performClick()
        // Two rows: the seeded reading and the new one.
        waitUntil("the new record") { list.adapter!!.itemCount == 2 }
        assertEquals("体温数据添加成功", lastToast())
        assertFalse(dialog.isShowing)
        // above the threshold: red, as the backend marks it abnormal
        assertEquals("38.0", list.row(0).text)
        assertEquals(list.context.getColor(R.color.red), list.row(0).currentTextColor)
        assertTrue(server.store.temperatures.last().get("abnormal").asBoolean)
    }

    @Test
    fun anEmptyTemperatureIsRefusedBeforeAnyRequest() {
        val list = openRecords(openTemperature().get())
        list.rootView.findViewById<View>(R.id.ivAdd).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirm).performClick()
        // The dialog refuses an empty entry, stays open and sends no /add_temperature_data
        // request.
        assertEquals("请输入体温数据", lastToast())
        assertTrue(dialog.isShowing)
        assertFalse(server.requests().any { it[0] == "/add_temperature_data" })
    }
}
