/*
 * Shows a list of JSON records as RecyclerView rows, each row displaying a device number and an
 * ICCID, and forwards taps to a Listener. Click handlers are attached once per holder in
 * onCreateViewHolder. When a handler fires, it looks up the holder's current adapter position, so
 * the record passed to the Listener is the one at that position in data at click time. Taps do
 * nothing until mListener is assigned.
 */
package com.veltedex.dxl.shstar.page.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R

class CardRechargeAdapter(
    var context: Context,
    var data: JsonArray
) : RecyclerView.Adapter<CardRechargeAdapter.Holder>() {

    var mListener: CardRechargeAdapter.Listener? = null

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val content1: TextView = v.findViewById(R.id.tvContent1)
        val content2: TextView = v.findViewById(R.id.tvContent2)
        val content3: TextView = v.findViewById(R.id.tvContent3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        var holder: Holder = Holder(
            LayoutInflater.from(context).inflate(R.layout.item_card_recharge, parent, false)
        )
        initListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val index = holder.adapterPosition
        // A null element falls back to an empty object, and absent keys yield empty strings, so a
        // recycled row never keeps the previous record's text.
        val item: JsonObject = data[index]?.asJsonObject ?: JsonObject()
        holder.content1.text = item["deviceNumber"]?.asString ?: ""
        holder.content2.text = item["iccid"]?.asString ?: ""

    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val index = vh.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            mListener?.onItemClick(data.get(index).asJsonObject, index)

        }
        vh.content3.setOnClickListener {
            val index = vh.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            mListener?.onNavClick(data.get(index).asJsonObject, index)
        }
        // Returning true consumes the long press, so a long press on a row does not also trigger
        // onItemClick.
        vh.itemView.setOnLongClickListener {
            val index = vh.adapterPosition
            true
        }
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
    }
}
