/*
 * Provides a BaseAdapter that turns a Gson JsonArray of module objects into grid cells, each with
 * an icon, a 13sp label and a small ImageView badge. getView reuses cells through a ViewHolder
 * kept in the view tag, reads the module's id and name, then chooses the icon from MapData and
 * decides badge visibility from a per-id rule. Those rules read shared state on every bind:
 * HomePageTabAction.devModel(), SoundRecordingRepository.voiceData, the no-disturb and night-mode
 * dialog flags, and the JsonObjects held in the nested Tn object. A change to any of these sources
 * only shows in a cell after that cell is bound again.
 */
package com.veltedex.dxl.shstar.page.home.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SoundRecordingRepository
import com.veltedex.dxl.shstar.components.AlertDialogDontoDisturb
import com.veltedex.dxl.shstar.components.AlertDialogNightModel
import com.veltedex.dxl.shstar.data.MapData

/**
 * Holds the module array, the context used to inflate cells, and a title that selects between two
 * icon sets. When title equals 金刚区, a cell gets only an icon from MapData.gridItemJgId and skips
 * every rule in the first id switch. The membership-gated badge rules further down still run for
 * every title.
 */
class GridViewAdpater(
    var mData: JsonArray?,
    var mContext: Context,
    var title: String
) : BaseAdapter() {

    /**
     * 数据源数量
     */
    override fun getCount(): Int {
        // A null array yields zero cells, so the grid renders empty instead of failing.
        return mData?.size() ?: 0
    }

    /**
     * 获取某个位置的数据
     *
     * @param position
     * 指定的数据位置
     * @return 返回数据条目内容
     */
    override fun getItem(position: Int): Any {
        // Indexes mData directly, so this relies on mData being non-null. With a null array
        // getCount is 0, which leaves the grid no position to ask for.
        return mData!![position]
    }

    /**
     * 获取某个位置数据条目所在的id
     *
     * @param position
     * 数据条目所在的位置
     */
    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so an id follows whatever element currently sits at that
        // index.
        return position.toLong()
    }

    /**
     * @param position itemIndex
     * @param v        子view
     * @param parent   整个view
     */
    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        var convertView: View? = null
        val holder: ViewHolder

        // A null v means no recycled cell is available. A new cell is inflated, and its three
        // child views are looked up once and cached in a holder.
        if (v == null) {
            holder = ViewHolder()
            // Inflates without a parent, so the layout params of the XML root are not applied and
            // the grid supplies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview, null)
            holder.img_icon =
                convertView!!.findViewById<View>(R.id.modularIcon) as ImageView?
            holder.name = convertView!!.findViewById<View>(R.id.modularText) as TextView?
            holder.ivImage = convertView!!.findViewById<View>(R.id.ivImage) as ImageView?
            // 把Holder对象存储在item视图中.
            convertView.tag = holder
        } else {
            // A recycled cell already carries the holder set in its tag when it was first
            // inflated. Its badge visibility and icon background can still be the ones set for the
            // module it showed before; each branch below overwrites only what it touches.
            convertView = v
            holder = v.tag as ViewHolder
        }

        // A missing or null element falls back to an empty object. That gives an empty id, which
        // matches none of the cases below, and an empty name.
        val module = mData?.get(position)?.asJsonObject ?: JsonObject() // 模块对象
        val id = module.get("id")?.asString ?: "" // 模块id



        if (title == "金刚区"){
            // Cells under this title use the separate gridItemJgId icon table, and this branch
            // sets no badge.
            holder.img_icon?.let { holder ->
                holder.setImageResource(MapData.gridItemJgId(id))
            }
        }else{
            // Each case decides the badge from one status source and then sets the icon. Ids not
            // listed fall to the else branch, which only sets the image from MapData.gridItemId.
            when (id) {
                "F008" -> {
                    // F008 shows its badge whenever Tn.fenceRequestList has at least one entry;
                    // the entries themselves are not inspected.
                    if (Tn.fenceRequestList.size() > 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                    holder.img_icon?.let { holder ->
                    holder.setImageResource(MapData.gridItemId(id))
                }
            }
                "F014" -> { //勿扰模式
                    // For F014 the icon is drawn as a background, not an image. When no-disturb is
                    // on and the device model's networkStatus is exactly 1, the background becomes
                    // the play_anim4 animation and is started; otherwise it is the static MapData
                    // icon. A missing networkStatus compares as null and counts as off.
                    val devModel = HomePageTabAction.devModel()
                    if (AlertDialogDontoDisturb.isNoDisturbs()) {
                        val opened: Boolean = devModel.get("networkStatus")?.asInt == 1
                        if (opened) {
                            holder.img_icon?.let { holder ->
                                holder.setBackgroundResource(R.drawable.play_anim4)
                            }
                            // The cast expects play_anim4 to inflate as an AnimationDrawable,
                            // which is what lets start() run its frames.
                            val anim = holder.img_icon?.background as AnimationDrawable
                            anim.start()
                        } else {
                            holder.img_icon?.let { holder ->
                                holder.setBackgroundResource(MapData.gridItemId(id))
                            }
                        }
                    } else {
                        // With no-disturb off, the static icon is used whatever networkStatus
                        // says.
                        holder.img_icon?.let { holder ->
                            holder.setBackgroundResource(MapData.gridItemId(id))
                        }
                    }
                }
                "F015" -> { //闹钟提醒
                    // F015 shows its badge when the device model's alarmClock array has any
                    // element. A missing array is treated as empty and hides the badge.
                    var devModel = HomePageTabAction.devModel()
                    var alarmClockIs = devModel.getAsJsonArray("alarmClock") ?: JsonArray()
                    if (alarmClockIs.size() > 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                    holder.img_icon?.let { holder ->
                        holder.setImageResource(MapData.gridItemId(id))
                    }
                }
                "F016" -> { //待办事项
                    // F016 counts to-do entries while setting aside one marked with seq 10. The
                    // marker is found by searching the serialized JSON for the exact text "seq":10
                    // followed by a comma, so a seq of 10 written as an object's last field is not
                    // detected. Without the marker, one entry is enough to show the badge; with
                    // it, at least two are needed. Example: entries with seq 3 and seq 10 give
                    // size 2 plus a match, so the badge shows; a lone seq 10 entry gives size 1
                    // and hides it.
                    val devModel = HomePageTabAction.devModel()
                    val dataArr = devModel.getAsJsonArray("toDoLists") ?: JsonArray()
                    val listStr = GsonUtils.toJson(dataArr)
                    if (listStr.indexOf("\"seq\":10,") < 0 && dataArr.size() > 0) {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.VISIBLE
                        }
                    } else if (listStr.indexOf("\"seq\":10,") >= 0 && dataArr.size() > 1) {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.GONE
                        }
                    }
                    holder.img_icon?.let { holder ->
                        holder.setImageResource(MapData.gridItemId(id))
                    }
                }
                "F017" -> { //定时开关机
                    // F017 reads a start and an end time joined by an asterisk. The badge is
                    // hidden first and shown only when the string is exactly 9 characters long and
                    // is not 0000*0000. For example, 0730*2200 passes, while an empty or missing
                    // value fails on length. split always returns at least one element, so the
                    // isNotEmpty test never decides the outcome.
                    var startUpRegularly: String =
                        HomePageTabAction.devModel().get("startUpRegularly")?.asString ?: ""
                    val startEnd: List<String> = startUpRegularly.split("*")
                    holder.ivImage?.let { holder ->
                        holder.visibility = View.GONE
                    }
                    if (startEnd.isNotEmpty() && startUpRegularly != "0000*0000" && startUpRegularly.length == 9) {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.VISIBLE
                        }
                    }
                    holder.img_icon?.let { holder ->
                        holder.setImageResource(MapData.gridItemId(id))
                    }
                }
                "F018" -> { //自动接听
                    // F018 follows the autoAnswer flag directly and hides the badge when the key
                    // is missing.
                    val reminder: Boolean = HomePageTabAction.devModel().get("autoAnswer")?.asBoolean ?: false
                    if (reminder) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                    holder.img_icon?.let { holder ->
                        holder.setImageResource(MapData.gridItemId(id))
                    }
                }
                "F024" -> {
                    // 启动夜间模式
                    if (AlertDialogNightModel.isNightModel()) {
                        // When night mode is on, the background is swapped for the play_anim5
                        // animation and started. Like F014 and F026, this case never sets ivImage,
                        // so the badge keeps whatever visibility the view already had.
                        holder.img_icon?.let { holder ->
                            holder.setBackgroundResource(R.drawable.play_anim5)
                        }

                        // 启动动画(夜间模式)
                        val anim = holder.img_icon?.background as AnimationDrawable
                        anim.start()
                    } else {
                        holder.img_icon?.let { holder ->
                            holder.setBackgroundResource(MapData.gridItemId(id))
                        }
                    }
                }
                "F026" -> { // 录音
                    // 启动动画
                    val voiceStatus: Int =
                        SoundRecordingRepository.voiceData.get("voiceStatus")?.asInt
                            ?: 0
                    // Voice status 2 or 3 plays the play_anim3 animation. Any other value,
                    // including a missing key read as 0, shows the static icon.
                    when (voiceStatus) {
                        2, 3 -> {
                            holder.img_icon?.let { holder ->
                                holder.setBackgroundResource(R.drawable.play_anim3)
                            }
                            val anim = holder.img_icon?.background as AnimationDrawable
                            anim.start()
                        }
                        else -> {
                            holder.img_icon?.let { holder ->
                                holder.setBackgroundResource(MapData.gridItemId(id))
                            }
                        }
                    }
                }
                "F054" -> {
                    val devModel = HomePageTabAction.devModel()
                    val dataArr = devModel.getAsJsonArray("toDoLists") ?: JsonArray()
                    val listStr = GsonUtils.toJson(dataArr)
                    if (listStr.indexOf("\"seq\":10,") < 0 && dataArr.size() > 0) {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.VISIBLE
                        }
                    } else if (listStr.indexOf("\"seq\":10,") >= 0 && dataArr.size() > 1) {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.GONE
                        }
                    }

                    holder.img_icon?.let { holder ->
                        holder.setImageResource(MapData.gridItemId(id))
                    }
                }
                else -> {
                    holder.img_icon?.let { holder ->
                        holder.setImageResource(MapData.gridItemId(id))
                    }
                }
            }
        }
        // Membership gates the second group of badges. A missing platinumMemberIsExpired key
        // defaults to expired, so these ids get no badge change here unless the device model
        // explicitly reports an active membership.
        val devModel = HomePageTabAction.devModel()
        val platinumMemberIsExpired: Boolean =
            devModel.get("platinumMemberIsExpired")
                ?.asBoolean ?: true

        if (!platinumMemberIsExpired) { //白金会员小红点
            // Ids pair with typeData keys as follows: F031 to F046 with T001 to T016, F049 with
            // T017, F063 with T018 and F030 with T099. F064, F065, F066 and F067 reuse T001, T012,
            // T013 and T009, so each shows the same badge as F031, F042, F043 and F039
            // respectively.
            when (id) {
                "F030" -> {
                    // Each typeData rule shows the badge when the string contains true anywhere,
                    // so a value such as "true,false" also counts. A missing key becomes an empty
                    // string and hides the badge.
                    val reminder: String =
                        Tn.typeData.get("T099")?.asString ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F031" -> {
                    val reminder =
                        Tn.typeData.get("T001")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F032" -> {
                    val reminder =
                        Tn.typeData.get("T002")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F033" -> {
                    val reminder =
                        Tn.typeData.get("T003")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F034" -> {
                    val reminder =
                        Tn.typeData.get("T004")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F035" -> {
                    val reminder =
                        Tn.typeData.get("T005")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F036" -> {
                    val reminder =
                        Tn.typeData.get("T006")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F037" -> {
                    val reminder =
                        Tn.typeData.get("T007")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F038" -> {
                    val reminder =
                        Tn.typeData.get("T008")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F039" -> {
                    val reminder =
                        Tn.typeData.get("T009")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F040" -> {
                    val reminder =
                        Tn.typeData.get("T010")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F041" -> {
                    val reminder =
                        Tn.typeData.get("T011")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F042" -> {
                    val reminder =
                        Tn.typeData.get("T012")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F043" -> {
                    val reminder =
                        Tn.typeData.get("T013")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F044" -> {
                    val reminder =
                        Tn.typeData.get("T014")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F045" -> {
                    val reminder =
                        Tn.typeData.get("T015")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F046" -> {
                    val reminder =
                        Tn.typeData.get("T016")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F049" -> {
                    // F049 takes T017. The ids between F046 and F049 have no case here, so their
                    // badge is left as it was.
                    val reminder =
                        Tn.typeData.get("T017")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F051" -> {
                    // F051 is the other side of the seq-10 rule: it shows its badge only when the
                    // to-do list contains an entry matching the same seq-10 text, however many
                    // other entries there are. It reuses the devModel fetched above.
                    val dataArr = devModel.getAsJsonArray("toDoLists") ?: JsonArray()
                    val listStr = GsonUtils.toJson(dataArr)
                    if (listStr.indexOf("\"seq\":10,") >= 0) {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let { holder ->
                            holder.visibility = View.GONE
                        }
                    }
                }
                "F052" -> { //放学提醒
                    // The whole reminder object is serialized and searched for the text true. A
                    // true value at any depth, or any key or string containing those letters,
                    // turns the badge on; an empty object serializes to {} and hides it.
                    val listStr = GsonUtils.toJson(Tn.listOverSchoolReminderData)
                    if (listStr.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F059" -> { //上学提醒
                    // Uses the same whole-object text search as F052, applied to the go-to-school
                    // reminder data.
                    val listStr = GsonUtils.toJson(Tn.listGoToSchoolReminderData)
                    if (listStr.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F060" -> { //到校提醒
                    // Reads three nested reminder objects; any that is missing becomes empty. lat
                    // and lng default to 0.0 when absent.
                    val noon: JsonObject =
                        Tn.listArrivalSchoolReminderData.get("noonReminder")
                            ?.asJsonObject
                            ?: JsonObject()
                    val afternoon: JsonObject =
                        Tn.listArrivalSchoolReminderData.get("afternoonReminder")
                            ?.asJsonObject
                            ?: JsonObject()
                    val other: JsonObject =
                        Tn.listArrivalSchoolReminderData.get("otherReminder")
                            ?.asJsonObject
                            ?: JsonObject()
                    val lat: Double = Tn.listArrivalSchoolReminderData.get("lat")?.asDouble ?: 0.0
                    val lng: Double = Tn.listArrivalSchoolReminderData.get("lng")?.asDouble ?: 0.0
                    // Removes the model entry from the shared Tn object before serializing, so a
                    // true inside it cannot switch the badge on. The entry is not put back, so it
                    // stays removed for every later reader of listArrivalSchoolReminderData.
                    Tn.listArrivalSchoolReminderData.remove("model")
                    val listStr = GsonUtils.toJson(Tn.listArrivalSchoolReminderData)
                    val noonStr = GsonUtils.toJson(noon)
                    val afternoonStr = GsonUtils.toJson(afternoon)
                    val otherStr = GsonUtils.toJson(other)
                    // The badge shows only when three tests pass: the remaining object contains
                    // true, at least one of the noon, afternoon and other reminders contains true,
                    // and both lat and lng are positive. A serialized object starts with a brace,
                    // so indexOf never returns 0 here and each <= 0 test means that part has no
                    // true. Example: a noon reminder holding a true value with lat 22.5 and lng
                    // 114.0 shows the badge; the same data with lng 0.0 hides it.
                    if (listStr.indexOf("true") >= 0) {
                        if (noonStr.indexOf("true") <= 0 && afternoonStr.indexOf("true") <= 0 && otherStr.indexOf(
                                "true"
                            ) <= 0
                        ) {
                            holder.ivImage?.let {
                                it.visibility = View.GONE
                            }
                        } else {
                            // Both coordinates must be strictly positive. A negative latitude or
                            // longitude, or either one left at the 0.0 default, hides the badge.
                            if (lat > 0.0 && lng > 0.0) {
                                holder.ivImage?.let {
                                    it.visibility = View.VISIBLE
                                }
                            } else {
                                holder.ivImage?.let {
                                    it.visibility = View.GONE
                                }
                            }
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F061" -> { //到家提醒
                    // Applies the same rule as F060 to the arrival-home data. It too removes model
                    // from its shared object without restoring it.
                    val noon: JsonObject =
                        Tn.listArrivalHomeReminderData.get("noonReminder")
                            ?.asJsonObject
                            ?: JsonObject()
                    val afternoon: JsonObject =
                        Tn.listArrivalHomeReminderData.get("afternoonReminder")
                            ?.asJsonObject
                            ?: JsonObject()
                    val other: JsonObject =
                        Tn.listArrivalHomeReminderData.get("otherReminder")
                            ?.asJsonObject
                            ?: JsonObject()
                    val lat: Double = Tn.listArrivalHomeReminderData.get("lat")?.asDouble ?: 0.0
                    val lng: Double = Tn.listArrivalHomeReminderData.get("lng")?.asDouble ?: 0.0
                    Tn.listArrivalHomeReminderData.remove("model")
                    val listStr = GsonUtils.toJson(Tn.listArrivalHomeReminderData)
                    val noonStr = GsonUtils.toJson(noon)
                    val afternoonStr = GsonUtils.toJson(afternoon)
                    val otherStr = GsonUtils.toJson(other)
                    if (listStr.indexOf("true") >= 0) {
                        if (noonStr.indexOf("true") <= 0 && afternoonStr.indexOf("true") <= 0 && otherStr.indexOf(
                                "true"
                            ) <= 0
                        ) {
                            holder.ivImage?.let {
                                it.visibility = View.GONE
                            }
                        } else {
                            if (lat > 0.0 && lng > 0.0) {
                                holder.ivImage?.let {
                                    it.visibility = View.VISIBLE
                                }
                            } else {
                                holder.ivImage?.let {
                                    it.visibility = View.GONE
                                }
                            }
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F062" -> { //设置常驻地
                    // F062 reads model.enable before taking the model entry out, serializes the
                    // rest of the object, and then adds the removed entry back, so the shared
                    // object keeps its model after this bind.
                    val model: JsonObject = Tn.queryResidencyModelData.get("model")?.asJsonObject ?: JsonObject()
                    val lat: Double = Tn.queryResidencyModelData.get("lat")?.asDouble ?: 0.0
                    val lng: Double = Tn.queryResidencyModelData.get("lng")?.asDouble ?: 0.0
                    val enable: Boolean = model.get("enable")?.asBoolean ?: false
                    val removedModel = Tn.queryResidencyModelData.remove("model")
                    val listStr = GsonUtils.toJson(Tn.queryResidencyModelData)
                    // Re-adding only happens when a model entry existed. If there was none, the
                    // object is left exactly as it was.
                    if (removedModel != null) Tn.queryResidencyModelData.add("model", removedModel)
                    // The badge shows only when the rest of the object contains true, model.enable
                    // is true and both coordinates are positive. A failure at any step hides it.
                    if (listStr.indexOf("true") >= 0) {
                        if (enable) {
                            if (lat > 0.0 && lng > 0.0) {
                                holder.ivImage?.let {
                                    it.visibility = View.VISIBLE
                                }
                            } else {
                                holder.ivImage?.let {
                                    it.visibility = View.GONE
                                }
                            }
                        } else {
                            holder.ivImage?.let {
                                it.visibility = View.GONE
                            }
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F063" -> {
                    val reminder =
                        Tn.typeData.get("T018")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F064" -> {
                    val reminder =
                        Tn.typeData.get("T001")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F065" -> {
                    val reminder =
                        Tn.typeData.get("T012")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F066" -> {
                    val reminder =
                        Tn.typeData.get("T013")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
                "F067" -> {
                    val reminder =
                        Tn.typeData.get("T009")?.asString
                            ?: ""
                    if (reminder.indexOf("true") >= 0) {
                        holder.ivImage?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivImage?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // 获取显示文本
        val name = module.get("name")?.asString ?: ""

        // Every label is forced to 13sp (setTextSize with a float uses sp units), which overrides
        // any size set in the layout.
        holder.name?.let { holder ->
            holder.textSize = 13f
        }

        holder.name?.let { holder ->
            holder.text = name
        }
        // Non-null here because it was either inflated above or taken from v.
        return convertView!!
    }

    /**
     * 对一个Item的所有控件的Holder对象
     */
    inner class ViewHolder {
        /**
         * Icon view from modularIcon. Depending on the module, some cases set its image and others
         * set its background.
         */
        var img_icon: ImageView? = null
        /**
         * Label view from modularText, filled with the module's name.
         */
        var name: TextView? = null
        /**
         * Badge view from ivImage, switched between VISIBLE and GONE by the status rules in
         * getView.
         */
        var ivImage: ImageView? = null
    }

    /**
     * Holds process-wide status objects that getView reads on every bind. The fields are vars, so
     * other code can replace them whole or fill them in place; the adapter reads them directly and
     * only changes them by removing model from the arrival reminders. Each starts as an empty
     * object or array, so every rule that reads them hides its badge until data arrives.
     */
    object Tn {
        // 模块状态
        var typeData: JsonObject = JsonObject()
        // 新增放学提醒
        var listOverSchoolReminderData: JsonObject = JsonObject()
        // 新增上学提醒
        var listGoToSchoolReminderData: JsonObject = JsonObject()
        // 新增到校提醒
        var listArrivalSchoolReminderData: JsonObject = JsonObject()
        // 新增到家提醒
        var listArrivalHomeReminderData: JsonObject = JsonObject()
        // 设置常驻地
        var queryResidencyModelData: JsonObject = JsonObject()
        /**
         * A non-empty array shows the F008 badge; only its size is read here.
         */
        var fenceRequestList: JsonArray = JsonArray()
    }
}
