/*
 * Shows footprint records held in a Gson JsonArray, one row each with a position type label, a
 * formatted time and an address. Click handlers are attached once per holder when it is created,
 * and they look up the holder's current adapter position at click time. Tapping the address first
 * reports the record to mListener, then asks MapManagerFactory to turn the record's coordinate
 * into an address. A non-empty result is written back into that same JsonObject inside data, and
 * the row is rebound, so the next bind shows the resolved address instead of the prompt text.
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
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.utils.TimeUtil

class DevFootprintRecordAdapter(
    var context: Context,
    var data: JsonArray
) :
    RecyclerView.Adapter<DevFootprintRecordAdapter.Holder>()
{
    /**
     * Optional callback. When it is null, tapping an address still starts the address lookup, but
     * nobody is told about the click.
     */
    var mListener: Listener? = null

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
    }

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val address: TextView = v.findViewById(R.id.address)
        val positionType: TextView = v.findViewById(R.id.positionType)
        val time: TextView = v.findViewById(R.id.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_pro_dev_footprint_record, parent, false)
        val holder = Holder(v)
        initListener(holder)

        return holder
    }

    /**
     * Reads the record through holder.adapterPosition. Missing fields fall back to defaults: a
     * positionType of -1, a time of 0L, and an empty address. An empty address shows the
     * tap-to-view prompt, which is replaced once a lookup has stored an address in the record.
     */
    override fun onBindViewHolder(holder: Holder, position1: Int) {
        val position = holder.adapterPosition
        val data1 = data[position]?.asJsonObject?:JsonObject()
        val positionTypeInt = data1.get("positionType")?.asInt?:-1
        holder.positionType.text = MapData.positionType(positionTypeInt)
        val timeLong = data1.get("time")?.asLong?:0L
        holder.time.text = TimeUtil.getTimeString(timeLong)
        val addressStr = data1.get("address")?.asString?:""
        if (addressStr.isNotEmpty()) {
            holder.address.text = data1.get("address")?.asString?:""
        }else {
            holder.address.text = "查看地址 >>"
        }
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    /**
     * Called once per holder from onCreateViewHolder, so the lambdas must resolve the position
     * when they run rather than capture it.
     */
    fun initListener(vh: Holder) {
        vh.address.setOnClickListener {
            val position = vh.adapterPosition
            // NO_POSITION means the holder no longer maps to an item, for example while it is
            // being removed, so indexing data would be invalid.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val data1 = data[position]?.asJsonObject?:JsonObject()
            // A record with no coordinate object becomes an empty one, so lat and lng both become
            // 0.0 and the lookup is still requested.
            val cData = data1.getAsJsonObject("coordinate")?:JsonObject()
            mListener?.onItemClick(data1, position)
            val lat = cData.get("lat")?.asDouble?:0.0
            val lng = cData.get("lng")?.asDouble?:0.0
            // Resolve the coordinate to an address and refresh the row once it is known
            MapManagerFactory.requestLocation(
                false,
                context,
                lat,
                lng,
                object : GeoCoderResultListener {
                    // position was captured at click time, so the refresh targets the row that was
                    // tapped. An empty address leaves both the record and the row unchanged.
                    override fun onAddress(lng: Double, lat: Double, address: String) {
                        if (address.isNotEmpty()) {
                            data1.addProperty("address", address)
                            notifyItemChanged(position)
                        }
                    }
                }
            )
        }

        // Returning true marks the long press as handled, so it does not fall through to other
        // touch handling.
        vh.itemView.setOnLongClickListener {
            val position = vh.adapterPosition
            true
        }
    }
}
