/*
 * Lists devices with their service expiry extended by `year` years, one row per JsonObject in a
 * Gson JsonArray. Each bind computes the new expiry from the device's stored expiry or the current
 * time, whichever is later. Row clicks are wired once per holder and passed to mListener with the
 * clicked item.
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
import java.math.BigDecimal

class RechargeServiceAdapter(var context: Context, var data: JsonArray) : RecyclerView.Adapter<RechargeServiceAdapter.Holder>()  {

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val deviceNumber: TextView = v.findViewById(R.id.deviceNumber)
        val afterTime: TextView = v.findViewById(R.id.afterTime)
    }

    var mListener: Listener? = null

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
    }

    /**
     * Number of 365-day years added to each expiry. It is read during bind, so a change only
     * appears in rows that are bound again.
     */
    var year = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_pro_recharge_service, parent, false)
        val holder = Holder(view)
        initListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Reads the holder's current adapter position rather than the position argument.
        val position = holder.adapterPosition


        var item = data[position]?.asJsonObject
        if (item == null) {
            item = JsonObject()
        }

        holder.deviceNumber.text = item.get("deviceNumber")?.asString ?: "-"
        // Taking the later of the stored expiry and now means an already expired service is
        // extended from today. For example, with year = 2, a lapsed device shows now plus 730
        // days.
        if (item.get("serviceExpireTime") != null) {
            // BigDecimal keeps the product out of Int range, since 365×24×3600×1000 already
            // exceeds Int.MAX_VALUE. Without serviceExpireTime, afterTime shows "-".
            val oldTime = BigDecimal(maxOf(item.get("serviceExpireTime")?.asLong ?: 0L, TimeUtil.getTimeLong()))
            // Expiry time extended by `year` years (365 days each), in milliseconds
            val timeS = BigDecimal(year).multiply(BigDecimal(365)).multiply(BigDecimal(24))
                .multiply(BigDecimal(3600)).multiply(BigDecimal(1000))
            holder.afterTime.text = TimeUtil.getTimeString(oldTime.add(timeS).toLong())
        } else {
            holder.afterTime.text = "-"
        }
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    /**
     * Attached once per holder, so the click reads the position at click time, and nothing happens
     * while mListener is null.
     */
    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            if (null != mListener) {
                mListener?.onItemClick(data[position].asJsonObject, position)
            }
        }
    }






}
