/*
 * Shows a JSON array of sleep events as RecyclerView rows, labelling each row as sleeping or
 * getting up from its "type" and showing its "time" through TimeUtil. Click handling is attached
 * once per holder when it is created. A tap reads the holder's current adapter position and passes
 * that element to mListener, if one is set. Because binding and clicks both read the data array
 * directly, replacing or changing it needs an adapter notification from the caller.
 */
package com.veltedex.dxl.shstar.school.adapter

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

class SleepRecordAdapter(var context: Context, var data: JsonArray) : RecyclerView.Adapter<SleepRecordAdapter.Holder>() {

    /**
     * Set by the host screen; while it is null, taps are ignored.
     */
    var mListener: Listener? = null

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
    }

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val content1: TextView = v.findViewById(R.id.content1)
        val content2: TextView = v.findViewById(R.id.content2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_sleep_record, parent, false)
        val vh = Holder(v)

        initListener(vh)
        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val adapterPosition = holder.adapterPosition
        // A null element falls back to an empty object, so both columns show their placeholders.
        val model = (data.get(adapterPosition)?.asJsonObject) ?: JsonObject()
        // Type 0 gives the sleep label and 1 gives the getting-up label; any other or missing type
        // shows "-".
        if (model.get("type")?.asInt == 0) {
            holder.content1.text = "睡觉"
        } else if (model.get("type")?.asInt == 1) {
            holder.content1.text = "起床"
        } else {
            holder.content1.text = "-"
        }
        // A missing "time" passes 0L to TimeUtil rather than skipping the row.
        holder.content2.text = TimeUtil.getTimeString(model.get("time")?.asLong ?: 0L)
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    /**
     * Runs once per holder from onCreateViewHolder, so a recycled holder keeps a single listener.
     * The position is read at tap time rather than captured here, which keeps it correct after
     * items move.
     */
    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val adapterPosition = vh.adapterPosition
            mListener?.run {
                onItemClick(data.get(adapterPosition).asJsonObject, adapterPosition)
            }
        }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        vh.itemView.setOnLongClickListener {
            vh.adapterPosition
            true
        }
    }
}
