/*
 * Shows a Gson JsonArray of accounts as rows of name and phone, read field by field from each
 * JsonObject. Click listeners are attached once per holder in onCreateViewHolder and look up the
 * row by its position at click time, so a recycled holder always reports the row it now shows.
 * setData only replaces the array, so the caller has to notify the adapter for the rows to change.
 */
package com.veltedex.dxl.shstar.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R

/**
 * Lists the consumer accounts an admin account may sign in as. A tap on the row goes to
 * onItemClick, a tap on the arrow to onNavClick, each with the row's JSON.
 */
class UserAdapter(var context: Context, private var list: JsonArray) :
    RecyclerView.Adapter<UserAdapter.Holder>() {

    /**
     * Only one listener is kept; while it is null, taps do nothing.
     */
    private var mListener: Listener? = null

    val data: JsonArray
        get() = list

    fun setData(data: JsonArray) {
        list = data
    }

    fun setMListener(listener: Listener?) {
        mListener = listener
    }

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tvName)
        val tvPhone: TextView = v.findViewById(R.id.tvPhone)
        val ivNav: View = v.findViewById(R.id.ivNav)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false)
        val vh = Holder(view)
        vh.itemView.setOnClickListener {
            // bindingAdapterPosition is -1 (NO_POSITION) while the row is being removed or is not
            // yet laid out, hence the check before indexing the list.
            val position = vh.bindingAdapterPosition
            if (position >= 0) mListener?.onItemClick(list[position].asJsonObject, position)
        }
        vh.ivNav.setOnClickListener {
            val position = vh.bindingAdapterPosition
            if (position >= 0) mListener?.onNavClick(list[position].asJsonObject, position)
        }
        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = list[position]?.asJsonObject ?: JsonObject()
        // A missing or JSON-null field shows as empty text; calling asString on a JsonNull would
        // throw.
        holder.tvName.text = model["username"]?.takeUnless { it.isJsonNull }?.asString ?: ""
        holder.tvPhone.text = model["phoneNumber"]?.takeUnless { it.isJsonNull }?.asString ?: ""
    }

    override fun getItemCount(): Int = list.size()

    interface Listener {
        fun onNavClick(model: JsonObject, position: Int)
        fun onItemClick(model: JsonObject, position: Int)
    }
}
