/*
 * Lists reminders held as JSON records, each row showing its content plus either a weekly schedule
 * or a one-off date, followed by a time. One-off reminders whose moment has already passed are
 * flagged. Binding converts the comma-separated weekday codes and a possibly colon-less time into
 * display text. For one-off dates, it then parses the displayed string back into a timestamp and
 * compares it with now. Taps on the row and on the delete icon are forwarded to a Listener
 * attached once per holder.
 */
package com.veltedex.dxl.shstar.page.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.utils.TimeUtil

class DailyReminderAdapter(
    var context: Context,
    var data: JsonArray
) : RecyclerView.Adapter<DailyReminderAdapter.Holder>() {

    var mListener: DailyReminderAdapter.Listener? = null

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val content1: TextView = v.findViewById(R.id.content1)
        val content2: TextView = v.findViewById(R.id.content2)
        val content3: TextView = v.findViewById(R.id.content3)
        val ivDel: ImageView = v.findViewById(R.id.ivDel)
        val layout1: LinearLayout = v.findViewById(R.id.layout1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        var holder: Holder = Holder(
            LayoutInflater.from(context).inflate(R.layout.item_daily_reminder, parent, false)
        )
        initListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val index = holder.adapterPosition
        val item: JsonObject = data[index]?.asJsonObject ?: JsonObject()
        holder.content1.text = item["content"]?.asString ?: ""
        val date = item["date"]?.asString ?: ""//周1：1；周2：2；周3：3；周4：4；周5：5；周6：6；周7：7；
        var dateWeek = ""
        if (date.isNotEmpty()) {
            // Each code maps to an "every <weekday>" label with a trailing space, and unknown
            // codes add nothing. For example "1,3" becomes the Monday and Wednesday labels, and
            // "7" is Sunday.
            date.split(",").forEach { str ->
                dateWeek += when (str) {
                    "1" -> "每周一 "
                    "2" -> "每周二 "
                    "3" -> "每周三 "
                    "4" -> "每周四 "
                    "5" -> "每周五 "
                    "6" -> "每周六 "
                    "7" -> "每周日 "
                    else -> ""
                }
            }
        }
        val singleDate = item["singleDate"]?.asString ?: ""
        var time = item["time"]?.asString ?: "" //11:11
        if(time.isNotEmpty() && time.indexOf(":") < 0){//时间缺少冒号，每两位后插入冒号
            //11:11
            time = time.replace("(.{2})".toRegex(),"$1:")
            time = time.substring(0,time.length-1)
        }
        // Both expiry views are hidden before the check because holders are recycled; otherwise an
        // expired row's markers would remain on a later, unexpired row.
        holder.content3.visibility = View.GONE
        holder.layout1.visibility = View.GONE
        if (singleDate.isEmpty()) {

            holder.content2.text = dateWeek + time
        } else {
            // The yyyyMMdd date is formatted with the time text placed in the pattern. That same
            // displayed string is then parsed back with yyyy-MM-dd HH:mm, so the expiry check
            // compares exactly what the row shows against the current time.
            val stringToDate = TimeUtil.stringToDate(singleDate,"yyyyMMdd")
            holder.content2.text = TimeUtil.getTimeString(stringToDate.time,"yyyy-MM-dd $time")
            //判断时间是否已过期  返回时间戳
            val toDate =TimeUtil.getTimeLong("yyyy-MM-dd HH:mm", holder.content2.text.toString())
            val curDate = TimeUtil.getTimeLong()
            if (curDate > toDate) {
                holder.content3.visibility = View.VISIBLE
                holder.layout1.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val index = vh.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // The size check skips the callback when the array has been emptied.
            if (data.size() > 0) mListener?.onItemClick(data.get(index).asJsonObject, index)

        }
        vh.itemView.setOnLongClickListener {
            val index = vh.adapterPosition
            true
        }
        vh.ivDel.setOnClickListener {
            val index = vh.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            mListener?.onNavClick(data.get(index).asJsonObject, index)
        }
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
    }
}
