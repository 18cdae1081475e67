/*
 * Shows messages from a Gson JsonArray as rows holding a title, the creator with a formatted
 * creation time, and the content. Each holder gets its click handlers once in onCreateViewHolder.
 * When they fire, they read the holder's current adapter position and hand the matching JsonObject
 * to mListener.
 */
package com.veltedex.dxl.shstar.page.msg.adapter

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

class MsgAdapter(var context: Context, var data: JsonArray) :
    RecyclerView.Adapter<MsgAdapter.Holder>() {

    /**
     * Receives row taps; while it is null, taps are ignored.
     */
    var mListener: Listener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_msg_list, parent, false)
        val vh = Holder(view)
        // Listeners are bound once per holder, not on every bind.
        initListener(vh)

        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        var position = holder.adapterPosition

        var item = data.get(position)?.asJsonObject ?: JsonObject()
        holder.title.text = item.get("title")?.asString?:""
        // Joins the creator name and the time with three spaces; a missing createTime is formatted
        // as 0.
        holder.content1.text = (item.get("creatorName")?.asString?:"") + "   " +TimeUtil.getTimeString(item.get("createTime")?.asLong?:0)
        holder.content2.text = item.get("content")?.asString?:""
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            var position = vh.adapterPosition
            // The position is read at tap time, so a recycled holder reports the row it currently
            // shows.
            mListener?.onItemClick(data.get(position).asJsonObject, position)
        }
        // Returning true consumes the long press, so no click follows it.
        vh.itemView.setOnLongClickListener {
            vh.adapterPosition

            true
        }
    }

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val content1: TextView = v.findViewById(R.id.content1)
        val content2: TextView = v.findViewById(R.id.content2)
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
    }
}
