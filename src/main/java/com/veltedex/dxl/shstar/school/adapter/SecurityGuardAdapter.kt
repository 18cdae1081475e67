/*
 * Lists fences from a JSON array. Each row's text depends on "fenceType", a status icon is chosen
 * from "flag", and the checkbox reflects "isEnable". Handlers are attached once per holder and
 * send three kinds of events to the optional mListener: a row click, a checkbox toggle carrying
 * its new state, and a tap on the delete icon, which is reported through onNavClick. The adapter
 * never changes data itself, so the caller must update the array and notify the adapter.
 */
package com.veltedex.dxl.shstar.school.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R

//电子围栏
class SecurityGuardAdapter(var context: Context, var data: JsonArray) :
    RecyclerView.Adapter<SecurityGuardAdapter.Holder>() {
    var mListener: Listener? = null


    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val content1: TextView
        val content2: TextView
        val ivDel: ImageView
        val ivAqsh: ImageView
        /**
         * Shows whether the fence is enabled and reports toggles to the listener.
         */
        val checkBox1: CheckBox

        init {
            content1 = v.findViewById(R.id.content1)
            content2 = v.findViewById(R.id.content2)
            ivDel = v.findViewById(R.id.ivDel)
            ivAqsh = v.findViewById(R.id.ivAqsh)
            checkBox1 = v.findViewById(R.id.checkBox1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_security_guard, parent, false)
        val vh = Holder(view)
        initListener(vh)
        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val position = holder.adapterPosition
        val item = data[position]?.asJsonObject ?: JsonObject()
        // The radius comes from the nested "circleFence" object; if it is absent, an empty object
        // makes the radius text empty.
        val routeFence = item.get("circleFence")?.asJsonObject ?: JsonObject()
        val coordinate = routeFence.get("coordinate")?.asJsonObject ?: JsonObject()
        // A missing type counts as 0. Type 0 shows the name followed by the radius in metres, e.g.
        // name "A" with radius 200 gives "A（半径200米）". Type 1 shows the name alone. Any other value
        // leaves both texts as they were.
        when (item.get("fenceType")?.asInt ?: 0) {
            0 -> {
                holder.content1.text = "${item.get("fenceName")?.asString ?: ""}（半径${
                    routeFence.get("radius")?.asString ?: ""
                }米）"
                holder.content2.text = item.get("fenceAddress")?.asString ?: ""

            }

            1 -> {
                holder.content1.text = item.get("fenceName")?.asString ?: ""
                holder.content2.text = item.get("fenceAddress")?.asString ?: ""

            }
        }
        // Only "0" selects the other icon. "1", a missing flag or any other value all show the
        // same icon.
        val flag = item.get("flag")?.asString ?: ""
        if (flag == "1") {
            holder.ivAqsh.setImageResource(R.mipmap.shx_dzwl_anquan1)
        } else {
            if (flag == "0") {
                holder.ivAqsh.setImageResource(R.mipmap.shx_dzwl_weixian1)
            }else{
                holder.ivAqsh.setImageResource(R.mipmap.shx_dzwl_anquan1)
            }
        }

        // A missing "isEnable" shows the box unchecked.
        holder.checkBox1.isChecked = item.get("isEnable")?.asBoolean ?: false

    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            // The size check stops a click from indexing into an empty array.
            if (data.size() > 0) {
                mListener?.run {
                    onItemClick(data[position].asJsonObject, position)
                }
            }
        }

        vh.itemView.setOnLongClickListener {
            val position = vh.adapterPosition
            true
        }
        // A CheckBox toggles before its click listener runs, so isChecked here is already the new
        // state.
        vh.checkBox1.setOnClickListener {
            val position = vh.adapterPosition
            mListener?.apply {
                onSwitchClick(data[position].asJsonObject, position, vh.checkBox1.isChecked)
            }
        }
        // Taps on the delete icon are reported through onNavClick.
        vh.ivDel.setOnClickListener {
            val position = vh.adapterPosition
            mListener?.apply {
                onNavClick(data[position].asJsonObject, position)
            }
        }
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onNavClick(model: JsonObject, position: Int)
        fun onSwitchClick(model: JsonObject, position: Int, isChecked: Boolean)
    }
}
