/*
 * Drives the schedule, message template, homework and student card screens against the
 * BackendStandIn server. Each test signs in a watch through signInWithWatch, whose optional block
 * seeds the watch's detail. It then opens the screen through openFromGrid with its grid label,
 * fills fields and saves. Results are checked in three places: the last toast, the watch's detail
 * in the store and the commandName of the last command the store recorded. Refused input is
 * checked by toast and, where the request path is known, by its absence from the request log.
 */
package com.veltedex.dxl.shstar.page.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.HomeTabSupport.openFromGrid
import com.veltedex.dxl.shstar.page.remind.RemindTestSupport.pick
import com.veltedex.dxl.shstar.page.remind.RemindTestSupport.signInWithWatch
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Schedule reminders (the watch's to-do list) and the student card. */
@RunWith(RobolectricTestRunner::class)
class SchoolScheduleTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    @Test
    fun aOneTimeReminderIsAddedToTheWatchAndListed() {
        // No block is given, so the watch starts without to-dos and the list must show its empty
        // state.
        val watch = signInWithWatch(server)
        val schedule = openFromGrid(ScheduleReminderActivity::class.java, "日程提醒")
        waitUntil("the empty list") { schedule.findViewById<View>(R.id.noData).visibility == View.VISIBLE }

        schedule.findViewById<View>(R.id.ll_save).performClick()
        val add = follow(schedule, ScheduleReminderAddActivity::class.java)
        // a harmless mistake first: no text
        add.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("请填写留言内容", lastToast())

        add.findViewById<EditText>(R.id.etContent).setText("带上水杯")
        // Next year keeps the chosen date in the future on whatever day the test runs.
        val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1
        add.findViewById<View>(R.id.ll_mdr6).performClick()
        // Month 3 and day 15 come back below as 0315 after the year, so the month here counts from
        // 1.
        pick(add, nextYear, 3, 15)
        // a date without a time is refused
        add.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("请选择提醒时间", lastToast())
        add.findViewById<View>(R.id.ll_mdr5).performClick()
        // 7 and 40 are stored as the zero-padded time 0740.
        pick(add, 7, 40)
        add.findViewById<View>(R.id.ll_save).performClick()
        // The add screen finishing is the sign that the server answered the save.
        waitUntil("the command delivered") { add.isFinishing }
        assertEquals("留言提醒操作成功", lastToast())
        val item = watch.detail.getAsJsonArray("toDoLists").single().asJsonObject
        // The first to-do on an empty list gets seq 1.
        assertEquals(1, item["seq"].asInt)
        assertEquals("带上水杯", item["content"].asString)
        assertEquals("0740", item["time"].asString)
        assertEquals("${nextYear}0315", item["singleDate"].asString)
        assertEquals("设置待办", server.store.commands.last()["commandName"].asString)

        // back on the list, the reminder is shown
        org.robolectric.Robolectric.buildActivity(ScheduleReminderActivity::class.java, schedule.intent).setup().get().let { again ->
            waitUntil("the reminder listed") { again.findViewById<RecyclerView>(R.id.swiperefreshlayout).adapter!!.itemCount == 1 }
            // The second instance, built from the same intent, loaded the list itself, so the
            // empty-state view must now be gone.
            assertEquals(View.GONE, again.findViewById<View>(R.id.noData).visibility)
        }
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 so that the RecyclerView binds its
     * rows; without layout findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aTemplateStartsAReminderAndAListedOneIsDeleted() {
        // The block seeds one to-do with seq 1, so the list starts with one row.
        val watch = signInWithWatch(server) {
            add("toDoLists", JsonArray().apply {
                add(JsonObject().apply { addProperty("seq", 1); addProperty("content", "喝水"); addProperty("time", "0930"); addProperty("date", "1,2,3") })
            })
        }
        // One template group with two messages; the schedule screen must show one entry for it in
        // llItemAdd.
        server.store.messageTemplates.add(JsonObject().apply {
            addProperty("title", "学习"); add("messages", JsonArray().apply { add("按时完成作业"); add("早点睡觉") })
        })
        val schedule = openFromGrid(ScheduleReminderActivity::class.java, "日程提醒")
        val list = schedule.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the list and the templates") {
            list.adapter!!.itemCount == 1 && schedule.findViewById<android.view.ViewGroup>(R.id.llItemAdd).childCount == 1
        }
        assertEquals("喝水", list.row(0).findViewById<TextView>(R.id.content1).text.toString())

        schedule.findViewById<android.view.ViewGroup>(R.id.llItemAdd).getChildAt(0).performClick()
        val templates = follow(schedule, MessageTemplateActivity::class.java)
        val messages = templates.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        // Row 1 is the group's second message, so the prefilled text proves the tapped row was
        // used, not a default first one.
        assertEquals("早点睡觉", messages.row(1).findViewById<TextView>(R.id.content1).text.toString())
        messages.row(1).performClick()
        val add = follow(templates, ScheduleReminderAddActivity::class.java)
        assertEquals("早点睡觉", add.findViewById<EditText>(R.id.etContent).text.toString())
        // Closing the add screen without saving leaves the seeded to-do as the only one.
        add.finish()

        list.row(0).findViewById<View>(R.id.ivDel).performClick()
        // The cast fails if the latest dialog is not an AndroidX AlertDialog.
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the delete") { lastToast() == "删除成功" }
        assertEquals(0, list.adapter!!.itemCount)
        // The deletion must reach the watch's detail, not only the list on screen.
        assertEquals(0, watch.detail.getAsJsonArray("toDoLists").size())
        assertEquals("删除待办", server.store.commands.last()["commandName"].asString)
    }

    @Test
    fun theHomeworkReminderIsReadBackAndSentAgainWithTheChildsName() {
        val watch = signInWithWatch(server) {
            add("toDoLists", JsonArray().apply {
                add(JsonObject().apply {
                    // seq 10 rather than 1, so the assertion below shows that saving keeps the
                    // loaded entry's seq.
                    addProperty("seq", 10); addProperty("content", "写作业"); addProperty("time", "1900"); addProperty("date", "1,2,3,4,5")
                })
            })
        }
        server.store.homeworkTemplates.addAll(listOf("先写数学作业", "背诵课文"))
        val homework = openFromGrid(HomeworkReminderActivity::class.java, "作业提醒")
        // The stored time 1900 is shown as 19:00.
        waitUntil("the reminder loaded") { homework.findViewById<TextView>(R.id.mdr5_tv).text.toString() == "19:00" }
        // The date list 1,2,3,4,5 is shown as five weekday labels, each followed by a space, the
        // trailing one included.
        assertEquals("每周一 每周二 每周三 每周四 每周五 ", homework.findViewById<TextView>(R.id.set3_tv).text.toString())

        homework.findViewById<View>(R.id.flItem8).performClick()
        val templates = follow(homework, WorkTemplateActivity::class.java)
        waitUntil("the templates") { templates.findViewById<RecyclerView>(R.id.swiperefreshlayout).adapter!!.itemCount == 2 }
        // Only the template count is checked; closing without a choice leaves the loaded content
        // in place, as the next assertion shows.
        templates.finish()

        assertEquals("写作业", homework.findViewById<EditText>(R.id.etContent).text.toString())
        // a preset voice for the child's name instead of the custom text
        homework.findViewById<View>(R.id.flItem2).performClick()
        homework.findViewById<EditText>(R.id.etName).setText("小明")
        homework.findViewById<View>(R.id.llSave).performClick()
        waitUntil("the command delivered") { homework.isFinishing }
        assertEquals("作业提醒操作成功", lastToast())
        val item = watch.detail.getAsJsonArray("toDoLists").single().asJsonObject
        // Seq, time and date come from the loaded entry; only the content is replaced.
        assertEquals(10, item["seq"].asInt)
        assertEquals("1900", item["time"].asString)
        assertEquals("1,2,3,4,5", item["date"].asString)
        assertEquals("小明，该做数学作业啦！", item["content"].asString)
    }

    @Test
    fun theStudentCardIsReadAndSentToTheWatch() {
        val watch = signInWithWatch(server) {
            // Seeds both fields that the card screen shows.
            addProperty("className", "三年级二班"); addProperty("studentName", "小明")
        }
        val card = openFromGrid(IdCardActivity::class.java, "学生证")
        waitUntil("the card loaded") { card.findViewById<EditText>(R.id.etStudentName).text.toString() == "小明" }
        assertEquals("三年级二班", card.findViewById<EditText>(R.id.etClassName).text.toString())

        // a harmless mistake: the name cleared
        card.findViewById<EditText>(R.id.etStudentName).setText("")
        card.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("请输入姓名", lastToast())
        // The empty name is refused locally: no /set_student_info request reaches the server.
        assertFalse(server.requests().any { it[0] == "/set_student_info" })

        card.findViewById<EditText>(R.id.etStudentName).setText("小红")
        card.findViewById<EditText>(R.id.etClassName).setText("四年级一班")
        card.findViewById<View>(R.id.ll_save).performClick()
        waitUntil("the command delivered") { card.isFinishing }
        assertEquals("保存成功", lastToast())
        // Both edited fields must reach the watch's detail.
        assertEquals("小红", watch.detail["studentName"].asString)
        assertEquals("四年级一班", watch.detail["className"].asString)
        assertEquals("学生信息", server.store.commands.last()["commandName"].asString)
    }
}
