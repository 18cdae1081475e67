/*
 * Binds a JSON array of days to a RecyclerView, one row per day with a date title and one inflated
 * sub row for each entry in that day's "records" array. Click handlers are attached once per
 * holder when it is created, and they read the holder's adapter position when the click happens,
 * so the reported item is the one the holder currently shows. Clicks reach the caller only through
 * the optional mListener.
 */
package com.veltedex.dxl.shstar.school.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.utils.TimeUtil

class AttendanceRecordAdapter(var context: Context, var data: JsonArray) :
    RecyclerView.Adapter<AttendanceRecordAdapter.Holder>() {
    /**
     * Set by the caller; while it is null, row clicks do nothing.
     */
    var mListener: Listener? = null


    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView
        val llView: LinearLayout

        init {
            title = v.findViewById(R.id.tvTitle)
            llView = v.findViewById(R.id.llView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_attendance_record, parent,false)
        val vh = Holder(view)
        initListener(vh)
        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val position = holder.adapterPosition
        // A null element falls back to an empty object, so every field read below takes its
        // default.
        val day = data[position]?.asJsonObject ?: JsonObject()

        // A missing "dateOf" passes 0L to the formatter with the day-only pattern.
        holder.title.text = "${TimeUtil.getTimeString(day.get("dateOf")?.asLong ?: 0L, "yyyy-MM-dd")} 考勤数据"
        val records = day.get("records")?.asJsonArray ?: JsonArray()
        // Recycled holders still carry the sub views of their previous item
        holder.llView.removeAllViews()
        for (element in records) {
            // Inflated without a parent, so the sub layout's root layout attributes are dropped
            // and llView supplies default layout params on addView.
            val view = LayoutInflater.from(context).inflate(R.layout.item_attendance_record_sub_module, null)
            val tvContent1: TextView = view.findViewById(R.id.content1)
            val tvContent2: TextView = view.findViewById(R.id.content2)
            val item = element?.asJsonObject ?: JsonObject()
            tvContent1.text = item.get("machineName")?.asString ?: ""
            // No pattern is given here, so TimeUtil's default format applies.
            tvContent2.text = TimeUtil.getTimeString(item.get("time")?.asLong ?: 0L)
            holder.llView.addView(view)
        }
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    /**
     * Called once per holder, so handlers survive rebinding without being reattached.
     */
    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            mListener?.apply {
                onItemClick(data[position].asJsonObject,position)
            }
        }

        // Returning true consumes the long press, so it is not passed on as a click.
        vh.itemView.setOnLongClickListener {
            val position = vh.adapterPosition
            true
        }
    }

    interface Listener {
        fun onItemClick(model: JsonObject,position: Int)
        fun onNavClick(model: JsonObject,position: Int)
    }
}
