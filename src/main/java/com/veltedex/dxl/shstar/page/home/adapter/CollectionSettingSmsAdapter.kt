/*
 * Renders a list of JSON records as rows whose title carries an "SMS from" label with phoneNo and
 * name. Row taps and delete-area taps are reported to a Listener. Listeners are wired once per
 * holder at creation and resolve the record through the holder's current adapter position. This
 * keeps them pointing at the right record after items are inserted, removed or moved and the
 * adapter is notified.
 */
package com.veltedex.dxl.shstar.page.home.adapter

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

class CollectionSettingSmsAdapter(
    var context: Context,
    var data: JsonArray
) : RecyclerView.Adapter<CollectionSettingSmsAdapter.Holder>() {
    var bool:Boolean = false

    var mListener: CollectionSettingSmsAdapter.Listener? = null

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        val tvStatus: TextView = v.findViewById(R.id.tvStatus)
        val tvPhone: TextView = v.findViewById(R.id.tvPhone)
        val llDel: LinearLayout = v.findViewById(R.id.llDel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        var holder: Holder = Holder(
            LayoutInflater.from(context).inflate(R.layout.item_collection_setting_sms, parent, false)
        )
        initListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val index = holder.adapterPosition
        val item: JsonObject = data[index]?.asJsonObject ?: JsonObject()
        // phoneNo is followed directly by name with no separator, and a record without name shows
        // the phone number alone.
        holder.tvTitle.text = "短信来自于：${item.get("phoneNo")?.asString}" + (item.get("name")?.asString?:"")
        holder.tvPhone.text = "短信内容：${item.get("phoneNo")?.asString}"

    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val index = vh.adapterPosition
            // NO_POSITION means the holder is no longer bound to an item, for example one removed
            // but still animating out, so the tap is ignored rather than indexing into data.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            mListener?.onItemClick(data.get(index).asJsonObject, index)

        }
        // Only the llDel area reports onDelClick; a tap elsewhere on the row reports onItemClick.
        vh.llDel.setOnClickListener {
            val index = vh.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            mListener?.onDelClick(data.get(index).asJsonObject, index)

        }
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onllUnbindClick(model: JsonObject, position: Int)
        fun onSignOutClick(model: JsonObject, position: Int)
        fun onDelClick(model: JsonObject, position: Int)
    }
}
