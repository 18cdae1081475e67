/*
 * Shows alarm records from a Gson JsonArray, one row per element, and lets the user look up a
 * missing address on demand. onBindViewHolder fills each row from the element's fields and takes
 * the title from alarmTypeData, looked up by the alarm type code. Click handlers are attached once
 * per holder in onCreateViewHolder and read the holder's current position when they fire. A tap on
 * the address link reverse-geocodes the element's coordinates, writes the result into that same
 * JsonObject and rebinds the row, so later binds show the address.
 */
package com.veltedex.dxl.shstar.page.msg.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.utils.TimeUtil

class AlarmAdapter(var context: Context, var data: JsonArray) :
    RecyclerView.Adapter<AlarmAdapter.Holder>() {

    /**
     * Receives row taps; while it is null, taps are ignored.
     */
    var mListener: Listener? = null

    /**
     * Maps an alarm type code to an object whose "name" becomes the row title; a missing code or
     * an unknown type gives an empty title.
     */
    var alarmTypeData = JsonObject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_alarm_list, parent, false)
        val vh = Holder(view)
        // Listeners are set once per holder rather than on every bind, so they must look up their
        // row from adapterPosition when they fire.
        initListener(vh)

        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The holder's adapter position is used in place of the position argument.
        var position = holder.adapterPosition

        var item = data.get(position)?.asJsonObject ?: JsonObject()
        holder.title.text = (alarmTypeData.get(item.get("alarmTypeCode")?.asString?:"")?.asJsonObject?:JsonObject()).get("name")?.asString?:""
        // A missing alarmTime is formatted as 0.
        holder.content1.text = "提醒时间：" + TimeUtil.getTimeString(item.get("alarmTime")?.asLong?:0)
        holder.content2.text = "设备名称：" + (item.get("deviceName")?.asString?:"")
        holder.content3.text = "设备编号：" + (item.get("deviceNumber")?.asString?:"")

        // A stored non-empty address is shown as plain text; otherwise the row shows a prompt in
        // another color, which the handler in initListener resolves when tapped.
        if ((item.get("alarmAddress")?.asString?:"").isNotEmpty()){
            holder.tvAlarmAddress.text = item.get("alarmAddress")?.asString?:""
            holder.tvAlarmAddress.setTextColor(Color.parseColor("#333333"))
        }else{
            holder.tvAlarmAddress.text = "查看地址 >>"
            holder.tvAlarmAddress.setTextColor(Color.parseColor("#64D238"))
        }


        // The icon is chosen by alarm type code through MapData.alarmIcon.
        holder.ivImage.setImageResource(MapData.alarmIcon(item.get("alarmTypeCode")?.asString?:""))

    }

    override fun getItemCount(): Int {
        return data.size()
    }

    /**
     * Wires the address link, the row tap and the long press for one holder.
     */
    fun initListener(vh: Holder) {
        vh.tvAlarmAddress.setOnClickListener {
            var position = vh.adapterPosition
            var item = data.get(position)?.asJsonObject ?: JsonObject()
            // Missing positionInfo or coordinate objects become empty objects, so lat and lng fall
            // back to 0.0.
            var positionInfo = item.getAsJsonObject("positionInfo") ?: JsonObject()
            var coordinate = positionInfo ?.getAsJsonObject("coordinate")  ?: JsonObject()
            // Reverse-geocode the alarm location and store the resolved address on the item
            MapManagerFactory.requestLocation(false,context, coordinate.get("lat")?.asDouble ?: 0.0, coordinate.get("lng")?.asDouble ?: 0.0, object :
                GeoCoderResultListener {
                override fun onAddress(lng: Double, lat: Double, address: String) {
                    // Empty results are dropped, so the row keeps the prompt and can be tapped
                    // again.
                    if (address.length > 0) {
                        // item is the element held in data, so the address stays in place for
                        // later rebinds and scrolls.
                        item.addProperty("alarmAddress",address)
                        // Rebinds the row at the position captured when the link was tapped, which
                        // now takes the address branch.
                        notifyItemChanged(position)
                    }
                }
            })
        }
        vh.itemView.setOnClickListener {
            var position = vh.adapterPosition
            var item = data.get(position)?.asJsonObject ?: JsonObject()
            var positionInfo = item.getAsJsonObject("positionInfo") ?: JsonObject()
            // Passes the data element and its position to the listener.
            mListener?.onItemClick(data.get(position).asJsonObject, position)
        }
        // Returning true consumes the long press, so no click follows it.
        vh.itemView.setOnLongClickListener {
            vh.adapterPosition

            true
        }
    }

    /**
     * Holds the row's child views, looked up once when the holder is created.
     */
    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val ivImage: ImageView = v.findViewById(R.id.ivImage)
        val content1: TextView = v.findViewById(R.id.content1)
        val content2: TextView = v.findViewById(R.id.content2)
        val content3: TextView = v.findViewById(R.id.content3)
        val tvAlarmAddress: TextView = v.findViewById(R.id.tvAlarmAddress)
        val llItem: LinearLayout = v.findViewById(R.id.llItem)
    }

    /**
     * Callbacks for row interaction; in this adapter, row taps arrive through onItemClick.
     */
    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
    }
}
