/*
 * Checks the steps screen, opened with the intent the home grid builds, together with its goal and
 * weekly history screens. start signs in one watch and loads the watch list before each test.
 * steps adds dated step records to the store for that watch. The first test saves a new goal and
 * then cycles the activity through stop and restart so it loads again. It also reads the history
 * chart's single data set.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.components.CircleProgressBar
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Today's steps against the daily goal, the goal, the week's history (grid item F005). */
@RunWith(RobolectricTestRunner::class)
class StepsActivityTest {
    private lateinit var server: BackendStandIn
    /**
     * The first watch that signIn returns; records and goal checks use its id and detail.
     */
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
     * Adds one record with a step count and an epoch millisecond time to the store's steps list
     * for the watch.
     */
    private fun steps(count: Int, time: Long) = server.store.addRecord(server.store.steps, watch.id,
        JsonObject().apply { addProperty("steps", count); addProperty("updateTime", time) })

    // the intent the home grid's F005 item builds
    private fun openSteps() = Robolectric.buildActivity(StepsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StepsActivity::class.java).putExtra("title", "计步"))
        .setup()

    @Test
    fun todaysStepsTheNewGoalAndTheWeeksHistory() {
        // 86,400,000 ms is one day, so this record falls on yesterday and the next one on today.
        steps(1200, System.currentTimeMillis() - 86_400_000L)
        steps(3456, System.currentTimeMillis())
        val controller = openSteps()
        val steps = controller.get()
        val circle = steps.findViewById<CircleProgressBar>(R.id.color_progress_view)
        // 5000 is the goal shown before the test changes it.
        waitUntil("today's steps") { circle.description == "目标：5000步" }
        assertEquals("计步", steps.findViewById<TextView>(R.id.nav_title_tv).text)

        steps.findViewById<View>(R.id.llItem1).performClick()
        val goal = follow(steps, TargetStepsPerDayActivity::class.java)
        goal.findViewById<EditText>(R.id.etProgress).setText("8000")
        goal.findViewById<View>(R.id.ll_send_instruct).performClick()
        waitUntil("the goal saved") { goal.isFinishing }
        assertEquals("目标步数修改成功", lastToast())
        assertEquals(8000, watch.detail.get("movingTarget").asInt)
        // Takes the activity through stop and restart so the screen loads again; the wait below
        // then expects the saved goal.
        controller.pause().stop().restart().start().resume()
        waitUntil("the new goal") { circle.description == "目标：8000步" }

        steps.findViewById<View>(R.id.llItem2).performClick()
        val history = follow(steps, SportsHistoryActivity::class.java)
        val chart = history.findViewById<LineChart>(R.id.chart1)
        // The chart is read only once its data is set; tvSteps shows today's total, 3456.
        waitUntil("the week") { chart.data != null }
        assertEquals("3456", history.findViewById<TextView>(R.id.tvSteps).text.toString())
        // slot 7 is today, slot 6 yesterday
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 1200f, 3456f), chart.data.getDataSetByIndex(0).values.map { it.y })
    }

    @Test
    fun aGoalOfZeroIsRefusedBeforeAnyRequest() {
        val steps = openSteps().get()
        steps.findViewById<View>(R.id.llItem1).performClick()
        val goal = follow(steps, TargetStepsPerDayActivity::class.java)
        goal.findViewById<EditText>(R.id.etProgress).setText("0")
        goal.findViewById<View>(R.id.ll_send_instruct).performClick()
        // Zero is refused before any request: the screen stays open and no /update_device call is
        // logged.
        assertEquals("目标步数必须大于0", lastToast())
        assertFalse(goal.isFinishing)
        assertFalse(server.requests().any { it[0] == "/update_device" })
    }
}
