/*
 * Shows a JSON array of per-device recharge entries, with each row giving a device number and a
 * formatted afterTime. The row click handler is set once per holder in onCreateViewHolder. It
 * reports the element at the holder's current position to mListener and skips taps while the
 * holder has no position.
 */
package com.veltedex.dxl.shstar.page.recharge.adapter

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

class RechargeOrderDetailsAdapter(var context: Context, var data: JsonArray) :
        RecyclerView.Adapter<RechargeOrderDetailsAdapter.Holder>() {

    var jsonObj = JsonObject()
    var mListener: Listener? = null

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val deviceNumber: TextView = v.findViewById(R.id.deviceNumber)
        val afterTime: TextView = v.findViewById(R.id.afterTime)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recharge_order_details, parent, false)
        val vh = Holder(view)
        initListener(vh)
        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val position = holder.adapterPosition

        // A null element binds as an empty object, so both texts fall back to their defaults.
        val item = data.get(position)?.asJsonObject
                ?: JsonObject()

        // 绑定数据
        holder.deviceNumber.text = item.get("deviceNumber")?.asString ?: "-"
        // A missing afterTime is passed as 0, and "-" shows only when TimeUtil returns null.
        holder.afterTime.text =
                TimeUtil.getTimeString(item.get("afterTime")?.asLong ?: 0L)
                        ?: "-"
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(vh: Holder) {
        // 点击跳转详情
        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            // NO_POSITION comes up while a row is being removed or before a data change is laid
            // out, and indexing the array with it would fail.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mListener?.onItemClick(
                data.get(position).asJsonObject,
                position
            )
        }
    }

    interface Listener {
        public fun onItemClick(model: JsonObject, position: Int)

    }

}
