/*
 * Tests the health tabs screen, opened straight at its second tab through the index extra, with a
 * watch that start signs in and loads for each test. The height and weight list shows a seeded
 * record, refuses an empty entry from the add dialog, and then shows a valid entry first. The
 * steps tab shows a seeded step count. In Robolectric a RecyclerView has no view holders to read
 * until it is measured and laid out by hand, which row() and the steps check do before reading
 * rows.
 */
package com.veltedex.dxl.shstar.page.school

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.school.frament.HeightAndWeightFragment
import com.veltedex.dxl.shstar.school.frament.StepRecordFragment
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The height and weight log in the health tabs (opened by its intent, on its second tab); the steps tab. */
@RunWith(RobolectricTestRunner::class)
class HealthManagementTabActivityTest {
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

    @Test
    fun theLogAndANewHeightAndWeight() {
        server.store.addRecord(server.store.heightWeights, watch.id, JsonObject().apply {
            // Dated one day back (86,400,000 ms), so the entry added later is expected above it,
            // in row 0.
            addProperty("height", 118); addProperty("weight", 22); addProperty("createTime", System.currentTimeMillis() - 86_400_000L)
        })
        server.store.addRecord(server.store.steps, watch.id, JsonObject().apply {
            addProperty("steps", 3456); addProperty("updateTime", System.currentTimeMillis())
        })
        // Built directly with index 1, which opens the height and weight tab rather than the first
        // tab.
        val tabs = Robolectric.buildActivity(HealthManagementTabActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HealthManagementTabActivity::class.java).putExtra("index", 1))
            .setup().get()
        // single() fails unless exactly one height and weight fragment is attached.
        val page = tabs.supportFragmentManager.fragments.filterIsInstance<HeightAndWeightFragment>().single().requireView()
        val list = page.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        fun row(i: Int): View {
            // Measures and lays out on every call, because the adapter may have changed since the
            // last pass and holders only exist after layout.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        waitUntil("the log") { list.adapter?.itemCount == 1 }
        assertEquals("118", row(0).findViewById<TextView>(R.id.content1).text)

        page.findViewById<View>(R.id.ivAdd).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming with both fields empty is refused with a toast, and the same dialog stays in
        // use for the next input.
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertEquals("请输入身高/体重", lastToast())
        dialog.findViewById<EditText>(R.id.etContent1).setText("120")
        dialog.findViewById<EditText>(R.id.etContent2).setText("23.5")
        // The decimal weight 23.5 is expected in the row exactly as typed.
        dialog.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the new entry") { list.adapter?.itemCount == 2 }
        assertEquals("添加成功", lastToast())
        assertEquals("120", row(0).findViewById<TextView>(R.id.content1).text)
        assertEquals("23.5", row(0).findViewById<TextView>(R.id.content2).text)
        // Exactly one add request reached the server, because the refused attempt sent none.
        assertEquals(1, server.requests().count { it[0] == "/add_height_weight_data" })

        // the steps tab: the watch's step counts
        tabs.findViewById<View>(R.id.tab3).performClick()
        val steps = tabs.supportFragmentManager.fragments.filterIsInstance<StepRecordFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the step counts") { steps.adapter?.itemCount == 1 }
        steps.measure(0, 0); steps.layout(0, 0, 1000, 2000)
        assertEquals("3456", steps.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.content1).text)
    }
}
