/*
 * Shows the current device's reminder list and lets the user add, edit and delete reminders or
 * open a message template. onCreate first wires the views and adapter in initView, which also
 * loads the template grid, and then fetches the list with request. onStart fetches the list again
 * each time the screen comes to the front, for example after returning from the add or edit
 * screen. Adding, editing and template taps each start another activity with JSON extras. Deleting
 * calls the server first, then removes the row locally and broadcasts a SchoolFragmentEvent. The
 * isShow field keeps the template grid collapsed to four cells until the user expands it.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityDailyReminderBinding
import com.veltedex.dxl.shstar.databinding.ViewLeaveMessageBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.home.adapter.DailyReminderAdapter
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class ScheduleReminderActivity : BaseActivity<ActivityDailyReminderBinding>() {
    /**
     * Assigned in initView before any listener or network callback that reads it can run. The
     * network callbacks replace its data array wholesale.
     */
    lateinit var adapter: DailyReminderAdapter
    /**
     * True while the template grid is collapsed. The "查看更多模板" cell sets it to false, and nothing
     * sets it back to true.
     */
    var isShow = true

    override fun getContentLayoutId(): Int {
        return R.layout.activity_daily_reminder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        request(true)
    }

    override fun onStart() {
        super.onStart()
        // Skips the refresh when no binding exists; request would also return early on a null
        // binding.
        if (binding == null) return
        request(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener {
            finish()
        }

        b.header.more.visibility = View.GONE


        b.llSave.setOnClickListener {
            // When the caller passed isVip as true, MyAlert.showMemberLevelIdentifier is
            // consulted, and a true result aborts the add.
            val isVip = intent.getBooleanExtra("isVip", false)
            if (isVip) {
                val showMemberLevelIdentifier =
                    MyAlert.showMemberLevelIdentifier(this@ScheduleReminderActivity)
                if (showMemberLevelIdentifier) return@setOnClickListener
            }
            // At most 9 reminders are allowed, which matches the slot numbers 1 to 9 searched
            // below.
            if (adapter.data.size() >= 9) {
                ToastUtils.showShort("最多可添加9个提醒")
                return@setOnClickListener
            }
            // Pick the first free slot number from 1 to 9
            var seq = -1
            // Reserializes the whole list on every pass and looks for the text "seq":i, so a slot
            // counts as taken only when its number is followed by a comma. Example: with seq 1 and
            // 2 present, the first free value is i = 3.
            for (i in 1 until 10) {
                val json = GsonUtils.toJson(adapter.data)
                if (json.indexOf("\"seq\":$i,") == -1) {
                    seq = i
                    val intent = Intent(
                        this@ScheduleReminderActivity,
                        ScheduleReminderAddActivity::class.java
                    )
                    intent.putExtra("seq", seq)
                    startActivity(intent)
                    return@setOnClickListener
                }
            }

            // Reached only when all nine patterns were found; the add screen then receives seq -1.
            val intent = Intent(
                this@ScheduleReminderActivity,
                ScheduleReminderAddActivity::class.java
            )
            intent.putExtra("seq", seq)
            startActivity(intent)
        }
        // Starts empty; request fills it once the device data arrives.
        adapter = DailyReminderAdapter(this@ScheduleReminderActivity, JsonArray())
        b.swiperefreshlayout.layoutManager = LinearLayoutManager(this@ScheduleReminderActivity)
        b.swiperefreshlayout.adapter = adapter
        adapter.mListener = object : DailyReminderAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
                val isVip = intent.getBooleanExtra("isVip", false)
                if (isVip) {
                    val showMemberLevelIdentifier =
                        MyAlert.showMemberLevelIdentifier(this@ScheduleReminderActivity)
                    if (showMemberLevelIdentifier) return
                }
                val intent = Intent(
                    this@ScheduleReminderActivity,
                    ScheduleReminderAddActivity::class.java
                )
                // Editing passes the whole reminder as JSON instead of a seq, so the add screen
                // works from the existing entry.
                intent.putExtra("model", GsonUtils.toJson(model))
                startActivity(intent)
            }

            override fun onNavClick(model: JsonObject, position: Int) {
                val activity = this@ScheduleReminderActivity
                AlertDialog.Builder(this@ScheduleReminderActivity)
                    .setTitle("提示")
                    .setMessage("确定要删除留言提醒吗")
                    .setPositiveButton("确定") { dialog, which ->
                        val dev = HomePageTabAction.devModel()
                        val json = JsonObject()
                        // The device id comes from HomePageTabAction.devModel(). A missing id or
                        // seq is sent as an empty string rather than skipping the call.
                        json.addProperty("deviceId", dev.get("id")?.asString ?: "")
                        json.addProperty("seq", model.get("seq")?.asString ?: "")
                        CommandIssuingAction.delToDoList(json,
                            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                    // The local row is removed only after the server reports
                                    // success, using the position captured when the row was
                                    // clicked; no refetch follows.
                                    adapter.data.remove(position)
                                    adapter.notifyDataSetChanged()
                                    ToastUtils.showShort("删除成功")
                                    // Lets other EventBus subscribers refresh after a reminder is
                                    // deleted.
                                    EventBus.getDefault().post(SchoolFragmentEvent())
                                }

                                override fun doOnError(msg: String) {
                                    // The special message "stop" is handed to
                                    // HomePageTabAction.timerStopCommandRevoke instead of being
                                    // shown as a toast.
                                    if (msg == "stop") {
                                        HomePageTabAction.timerStopCommandRevoke()
                                    } else {
                                        ToastUtils.showShort(msg)
                                    }
                                }
                            }.onStartLoad(activity, true, true)
                        )
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        dialog?.dismiss()
                    }.show()
            }
        }
        queryMessageTemplate()
    }

    /**
     * Rebuilds the whole template grid on every call, because removeAllViews clears the previous
     * cells. The method runs again when the user expands the grid, and the isShow field then
     * selects the layout.
     */
    fun queryMessageTemplate() {
        val b = binding ?: return
        DevModelRepository.queryMessageTemplate(
            JsonObject(),
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // A missing "data" array yields an empty grid.
                    val jsonObj = responseData.getmObject().getAsJsonArray("data") ?: JsonArray()
                    b.llItemAdd.removeAllViews()
                    jsonObj.forEachIndexed { index, content ->
                        val obj = content?.asJsonObject ?: JsonObject()
                        val view: ViewLeaveMessageBinding = DataBindingUtil.inflate(
                            layoutInflater, R.layout.view_leave_message,
                            null, false
                        )
                        view.tvName.text = obj.get("title")?.asString ?: ""
                        // A weight of 1 in both row and column specs makes each cell take an equal
                        // share of the grid.
                        view.root.layoutParams = GridLayout.LayoutParams(
                            GridLayout.spec(
                                GridLayout.UNDEFINED,
                                1,
                                1f
                            ),
                            GridLayout.spec(
                                GridLayout.UNDEFINED,
                                1,
                                1f
                            )
                        )
                        // In collapsed mode only indices 0 to 3 are added, and index 3 becomes the
                        // expand cell. Example: with 7 templates, the collapsed grid shows
                        // templates 0 to 2 plus "查看更多模板", and the expanded grid shows all 7.
                        if (index < 4 && isShow) {
                            view.root.setOnClickListener {
                                // Decided by the label text. Because index 3's own title is
                                // overwritten, that template can only be opened after expanding.
                                if (view.tvName.text.toString() == "查看更多模板" && isShow) {
                                    isShow = false
                                    queryMessageTemplate()
                                } else {
                                    // The target activity receives the template's messages, the
                                    // isVip flag, the current reminder list as JSON and the
                                    // template title.
                                    val isVip = intent.getBooleanExtra("isVip", false)
                                    val intent = Intent(
                                        this@ScheduleReminderActivity,
                                        MessageTemplateActivity::class.java
                                    )
                                    intent.putExtra(
                                        "messages",
                                        GsonUtils.toJson(obj.get("messages")?.asJsonArray
                                            ?: JsonArray())
                                    )
                                    intent.putExtra("isVip", isVip)
                                    intent.putExtra("list", GsonUtils.toJson(adapter.data))
                                    intent.putExtra("title", obj.get("title").asString ?: "")
                                    startActivity(intent)
                                }

                            }
                            // Gives the fourth cell a trailing drop-down icon, with bounds set to
                            // its minimum size, and replaces its title with the expand label.
                            if (index == 3) {
                                val drawable: Drawable = resources.getDrawable(
                                    R.mipmap.sh_lytx_xiala,
                                    null
                                )
                                drawable.setBounds(
                                    0, 0,
                                    drawable.getMinimumWidth(), drawable.getMinimumHeight()
                                )
                                view.tvName.setCompoundDrawables(null, null, drawable, null)
                                view.tvName.text = "查看更多模板"
                            }
                            b.llItemAdd.addView(view.root)
                        } else if (!isShow) {
                            view.root.setOnClickListener {
                                val isVip = intent.getBooleanExtra("isVip", false)
                                val intent = Intent(
                                    this@ScheduleReminderActivity,
                                    MessageTemplateActivity::class.java
                                )
                                intent.putExtra(
                                    "messages",
                                    GsonUtils.toJson(obj.get("messages")?.asJsonArray
                                        ?: JsonArray())
                                )
                                intent.putExtra("isVip", isVip)
                                intent.putExtra("list", GsonUtils.toJson(adapter.data))
                                intent.putExtra("title", obj.get("title").asString ?: "")
                                startActivity(intent)

                            }
                            b.llItemAdd.addView(view.root)
                        }
                    }
                }

                // Failures are ignored, so the grid keeps whatever cells it already had.
                override fun doOnError(msg: String) {
                }
            }.onStartLoad(this@ScheduleReminderActivity, false)
        )
    }

    /**
     * The parameter shadows the isShow field and is only forwarded to onStartLoad: onCreate passes
     * true and onStart passes false.
     */
    fun request(isShow: Boolean) {
        val dev = HomePageTabAction.devModel()
        val b = binding ?: return
        DevModelRepository.requestDevice(
            JsonObject().apply {
                addProperty("deviceId", dev.get("id")?.asString ?: "")
            },
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {}

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val jsonObj = responseData.getmObject() ?: JsonObject()
                    val toDoLists = jsonObj.getAsJsonArray("toDoLists") ?: JsonArray()
                    val toDoListsObj = JsonArray()
                    val listOld = JsonArray()
                    toDoLists.forEach {
                        val obj = it?.asJsonObject ?: JsonObject()
                        // Entries with seq 10 are dropped in both branches below and never reach
                        // the adapter.
                        val seq = obj.get("seq")?.asInt ?: -1
                        val singleDate = obj.get("singleDate")?.asString ?: ""
                        // Reminders with a singleDate are split into upcoming and past ones.
                        // Reminders without a singleDate always count as upcoming.
                        if (singleDate.isNotEmpty()) {
                            var time = obj.get("time")?.asString ?: ""
                            // Times that already contain a colon are used as they are.
                            if (time.indexOf(":") < 0) {
                                // Turn "HHmm" into "HH:mm"
                                time = time.replace("(.{2})".toRegex(), "$1:")
                                time = time.dropLast(1)
                            }
                            // The time text is spliced into the format pattern, where its digits
                            // and colon pass through as literals. The result is a "yyyy-MM-dd
                            // HH:mm" string that is parsed back to milliseconds.
                            val date = TimeUtil.stringToDate(singleDate, "yyyyMMdd")
                            val timeString =
                                TimeUtil.getTimeString(date.time, "yyyy-MM-dd $time")

                            val timeLong = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm", timeString)
                            if (seq != 10) {
                                // A one-off reminder whose moment is earlier than the current time
                                // goes to the past group.
                                if (TimeUtil.getTimeLong() > timeLong) {
                                    listOld.add(obj)
                                } else {
                                    toDoListsObj.add(obj)
                                }
                            }
                        } else {
                            if (seq != 10) {
                                toDoListsObj.add(obj)
                            }
                        }
                    }
                    // Past one-off reminders are placed after all upcoming and repeating ones, and
                    // each group keeps the server's order.
                    toDoListsObj.addAll(listOld)
                    adapter.data = toDoListsObj
                    adapter.notifyDataSetChanged()
                    // The empty-state view is shown only when the filtered list has no entries.
                    if (adapter.data.size() == 0) {
                        b.noData.visibility = View.VISIBLE
                    } else {
                        b.noData.visibility = View.GONE

                    }

                }
            }.onStartLoad(this@ScheduleReminderActivity, isShow)
        )
    }
}
