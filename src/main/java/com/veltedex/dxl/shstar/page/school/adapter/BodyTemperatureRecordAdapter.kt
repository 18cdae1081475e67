/*
 * Binds a JSON array of temperature records to a RecyclerView, one row per element. Each row shows
 * the temperature in red when the record's abnormal flag is true (black otherwise) and the collect
 * time formatted by TimeUtil. Click handling is attached once per holder and reads the row
 * position at click time, passing that element to the optional Listener. Because data is a public
 * var, callers may replace it or append to it, and must then notify the adapter themselves.
 */
package com.veltedex.dxl.shstar.page.school.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.utils.TimeUtil

class BodyTemperatureRecordAdapter(var context: Context, var data: JsonArray) : RecyclerView.Adapter<BodyTemperatureRecordAdapter.Holder>() {

    /**
     * Optional; while null, item clicks do nothing.
     */
    var mListener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_body_temperature_record, parent, false)
        val holder = Holder(root)
        // Listeners are attached once per holder, not on every bind, and look up the position only
        // when clicked.
        initListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val p = holder.adapterPosition
        // A missing element falls back to an empty object, so every field below uses its default.
        val jsonObject = data.get(p)?.asJsonObject ?: JsonObject()
        // The divider above a row is hidden only for the first row.
        if (p == 0){
            holder.viewLine.visibility = View.GONE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
        // A missing abnormal flag counts as normal. The colour is set in both branches because
        // holders are reused; otherwise a recycled row could stay red.
        val abnormal = jsonObject["abnormal"]?.asBoolean ?: false
        if (abnormal){
            holder.content1.setTextColor(context.resources.getColor(R.color.red))
        }else {
            holder.content1.setTextColor(context.resources.getColor(R.color.black))
        }
        // A missing temperature is shown as "-".
        holder.content1.text = jsonObject["temperature"]?.asString ?: "-"
        // A missing collectTime is formatted as 0L.
        holder.content2.text = TimeUtil.getTimeString( jsonObject["collectTime"]?.asLong ?:0L )

    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(holder: Holder) {
        holder.itemView.setOnClickListener {
            // The position is read at click time, so it matches the row's current place even after
            // the data changes.
            val p = holder.adapterPosition
            mListener?.let {
                val jsonObject = data.get(p).asJsonObject
                it.onItemClick(jsonObject, p)
            }
        }
        // Returning true consumes the long click, so it does not also fire as a normal click.
        holder.itemView.setOnLongClickListener {
            val p = holder.adapterPosition
            true
        }
    }

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val viewLine: View = v.findViewById(R.id.viewLine)
        val content1: TextView = v.findViewById(R.id.content1)
        val content2: TextView = v.findViewById(R.id.content2)

    }


    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
    }
}
