/*
 * Shows height and weight entries from a JSON array, one row per entry with height, weight and
 * creation time, and a divider above every row except the first. Click handlers are attached once
 * per holder when it is created, and they read the adapter position at click time before calling
 * the optional mListener.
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

// 身高体重
class HeightAndWeightAdapter(var context: Context, var data: JsonArray) :
    RecyclerView.Adapter<HeightAndWeightAdapter.Holder>() {
    /**
     * Set by the caller; while it is null, row clicks do nothing.
     */
    var mListener: Listener? = null

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val content1: TextView
        val content2: TextView
        val content3: TextView
        /**
         * Divider separating this row from the one above it.
         */
        val viewLine: View

        init {
            content1 = v.findViewById(R.id.content1)
            content2 = v.findViewById(R.id.content2)
            content3 = v.findViewById(R.id.content3)
            viewLine = v.findViewById(R.id.viewLine)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_height_and_weight, parent, false)
        val vh = Holder(view)
        initListener(vh)
        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val position = holder.adapterPosition
        val item = data[position]?.asJsonObject ?: JsonObject()
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 and reused at position 3 would otherwise keep its divider hidden.
        if (position == 0) {
            holder.viewLine.visibility = View.GONE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
        // asString also returns the text of a JSON number, so numeric heights and weights display
        // as-is; a missing field shows "-".
        holder.content1.text = item.get("height")?.asString ?: "-"
        holder.content2.text = item.get("weight")?.asString ?: "-"
        // A missing "createTime" passes 0L to the formatter's default pattern.
        holder.content3.text = TimeUtil.getTimeString(item.get("createTime")?.asLong ?: 0L)
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            mListener?.apply {
                onItemClick(data[position].asJsonObject, position)
            }
        }

        // Returning true consumes the long press, so it is not passed on as a click.
        vh.itemView.setOnLongClickListener {
            val position = vh.adapterPosition
            true
        }
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
    }
}
