/*
 * Lists the members bound to a device, treating bindRole 0 (or missing) as admin and any other
 * value as family member. Which action buttons a row shows (unbind, sign out, delete) depends on
 * the row's role and on whether LoginData.userId belongs to an admin entry in data. Each tap on a
 * row or one of its buttons passes that row's JSON object and position to mListener.
 */
package com.veltedex.dxl.shstar.page.my.adapter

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
import com.veltedex.dxl.shstar.data.LoginData

class MemberManagementAdapter(var context: Context, var data: JsonArray) :
    RecyclerView.Adapter<MemberManagementAdapter.Holder>() {

    /**
     * When null, taps on rows and buttons are ignored.
     */
    var mListener: Listener? = null

    /**
     * This is set true once an admin row whose userId equals LoginData.userId is bound. Nothing
     * here clears it. Member rows do not read it; at bind time they check data for such an admin
     * row.
     */
    var bool = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_member_management_list, parent, false)
        val vh = Holder(view)
        initListener(vh)
        return vh
    }

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        val tvStatus: TextView = v.findViewById(R.id.tvStatus)
        val tvPhone: TextView = v.findViewById(R.id.tvPhone)

        val llUnbind: LinearLayout = v.findViewById(R.id.llUnbind)
        val llSignOut : LinearLayout = v.findViewById(R.id.llSignOut)
        val llDel : LinearLayout = v.findViewById(R.id.llDel)


    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val adapterPosition = holder.adapterPosition
        // A null entry becomes an empty object, which shows as an admin row with blank name and
        // phone since a missing bindRole counts as 0.
        val model = data[adapterPosition]?.asJsonObject ?: JsonObject()

        holder.tvTitle.text = model["name"]?.asString ?: ""


        // Admin rows never show sign out or delete; unbind stays visible only when the admin is
        // the logged-in user.
        if ((model["bindRole"]?.asInt ?: 0) == 0) {
            holder.tvStatus.text = "管理员"
            holder.llUnbind.visibility = View.VISIBLE
            holder.llSignOut.visibility = View.GONE
            holder.llDel.visibility = View.GONE
            val s : String = (model["userId"]?.asString ?: "")
            if (s==LoginData.userId )
            {
                bool =  true
            }else{
                holder.llUnbind.visibility = View.GONE
            }
        } else {
            // For an admin viewer every member row offers only delete.
            if (isCurrentUserAdmin()){
                holder.tvStatus.text = "家族成员"
                holder.llUnbind.visibility = View.GONE
                holder.llSignOut.visibility = View.GONE
                holder.llDel.visibility = View.VISIBLE
            }else{
                // For a non-admin viewer only their own row gets an action: the second llSignOut
                // line overrides the first, so sign out ends visible.
                val s : String = (model["userId"]?.asString ?: "")
                if (s==LoginData.userId )
                {
                    holder.tvStatus.text = "家族成员"
                    holder.llUnbind.visibility = View.GONE
                    holder.llSignOut.visibility = View.GONE
                    holder.llSignOut.visibility = View.VISIBLE
                }else{
                    // Other members' rows show no action for a non-admin viewer.
                    holder.tvStatus.text = "家族成员"
                    holder.llUnbind.visibility = View.GONE
                    holder.llSignOut.visibility = View.GONE
                    holder.llDel.visibility = View.GONE
                }
            }

        }

        holder.tvPhone.text = model["phoneNo"]?.asString ?:""
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    /**
     * Scans all of data on every member-row bind; e.g. data [{bindRole 0, userId "u1"}, {bindRole
     * 1, userId "u2"}] with LoginData.userId "u1" gives true, so the second row shows delete.
     */
    private fun isCurrentUserAdmin(): Boolean = data.any { e ->
        e != null && e.isJsonObject &&
            (e.asJsonObject["bindRole"]?.asInt ?: 0) == 0 &&
            (e.asJsonObject["userId"]?.asString ?: "") == LoginData.userId
    }

    /**
     * Each handler reads adapterPosition when tapped, so it indexes data with the row's current
     * position.
     */
    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener{
            val position = vh.adapterPosition
            mListener?.onItemClick(data[position].asJsonObject,position)
        }
        vh.llUnbind.setOnClickListener{
            val position = vh.adapterPosition
            mListener?.onllUnbindClick(data[position].asJsonObject,position)
        }
        vh.llSignOut.setOnClickListener{
            val position = vh.adapterPosition
            mListener?.onSignOutClick(data[position].asJsonObject,position)
        }
        vh.llDel.setOnClickListener{
            val position = vh.adapterPosition
            mListener?.onDelClick(data[position].asJsonObject,position)
        }
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onllUnbindClick(model: JsonObject, position: Int)
        fun onSignOutClick(model: JsonObject, position: Int)
        fun onDelClick(model: JsonObject, position: Int)
    }
}
