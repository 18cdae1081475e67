package com.veltedex.dxl.shstar.page.school

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

/** The sleep and get-up times of the day and the night's sleep (the screen nothing starts). */
@RunWith(RobolectricTestRunner::class)
class SleepRecordActivityTest {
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

    /** A night that ends with a get-up on the day given (days back from today). */
    private fun night(daysBack: Long, sleepAt: Int, getUpAt: Int) {
        val day = LocalDate.now().minusDays(daysBack)
        // Epoch milliseconds for that hour in the system zone, so the hours line up with what the
        // screen shows in the same zone.
        fun at(date: LocalDate, hour: Int) = date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        for ((type, time) in listOf(0 to at(day.minusDays(1), sleepAt), 1 to at(day, getUpAt))) {
            server.store.addRecord(server.store.sleeps, watch.id, JsonObject().apply {
                addProperty("type", type); addProperty("time", time); addProperty("dateOfGetUp", at(day, 0))
            })
        }
    }

    @Test
    fun todaysSleepAndGetUpAndTheNightBefore() {
        // Yesterday's night runs from 23:00 the day before yesterday to 06:00 yesterday, 7 hours,
        // and it must not be what the title reports.
        night(1, 23, 6)
        // Today's night runs from 21:00 yesterday to 06:00 today, 9 hours, which is the length the
        // title is expected to give.
        night(0, 21, 6)
        val sleep = Robolectric.buildActivity(SleepRecordActivity::class.java).setup().get()
        val list = sleep.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        val title = sleep.findViewById<TextView>(R.id.tvTitle)
        // Polls the rows and the title together, so that neither is read before it has loaded.
        waitUntil("the day's records") { list.adapter?.itemCount == 2 && title.text.endsWith("小时") }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The get-up at 06:00 today is listed above the sleep at 21:00 yesterday, so the later
        // event comes first.
        assertEquals(listOf("起床", "睡觉"), (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.content1).text.toString()
        })
        assertEquals("前一晚睡眠时长：9小时", title.text)
    }
}
