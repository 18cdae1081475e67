/*
 * Renders share-application records held in a Gson JsonArray as cards in a RecyclerView, one card
 * per array element. For each item, onBindViewHolder first recomputes the adapter-wide state by
 * comparing LoginData.userId with the item's deviceBinderId. That state picks one of two label and
 * field layouts; the item's status then picks the icon and which action rows are shown. Click
 * handlers are attached once per holder in onCreateViewHolder and pass the clicked JSON object and
 * its position to mListener. The array is read directly, so callers that change it must notify the
 * adapter themselves.
 */
package com.veltedex.dxl.shstar.page.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.utils.TimeUtil

/**
 * The state argument only seeds the field, because every bind overwrites it with 0 or 1.
 */
class ShareApplicactionAdapter(var context: Context, var data: JsonArray, var state:Int) :
    RecyclerView.Adapter<ShareApplicactionAdapter.Holder>() {
    /**
     * While this is null, taps on the action buttons do nothing.
     */
    var mListener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        var v =
            LayoutInflater.from(this.context).inflate(R.layout.item_share_applicaction, parent, false)
        var vh = Holder(v)
        // Handlers are bound once per holder, not per bind. They read the holder's position when
        // tapped, so a recycled holder reports the row it currently shows.
        initListener(vh)
        return vh
    }

    /**
     * 手机脱敏
     */
    fun mobileEncrypt(mobile: String): String {
        // 需要隐私保护的信息
        val PHONE_BLUR_REGEX = "(\\d{3})\\d{4}(\\d{4})"
        val PHONE_BLUR_REPLACE_REGEX = "$1****$2"
        // Only strings exactly 11 characters long are masked, and only if all 11 are digits;
        // anything else comes back unchanged. For example, "13812345678" becomes "138****5678",
        // while a 10-digit number is returned as given.
        return if (mobile.isEmpty() || mobile.length != 11 ) mobile else PHONE_BLUR_REGEX.toRegex().replace(mobile,PHONE_BLUR_REPLACE_REGEX)
    }
    override fun onBindViewHolder(holder: Holder, position: Int) {
        var index = holder.adapterPosition
        var item = data.get(index)?.asJsonObject ?: JsonObject()
        // The elvis binds tighter than == and !=, so a missing deviceBinderId counts as "1" and a
        // missing status counts as "1". State becomes 0 when the user is not the binder and status
        // is "0", "1" or "2"; otherwise it is 1. For example, userId "5", binder "7" and status
        // "2" give state 0.
        if (LoginData.userId != item.get("deviceBinderId")?.asString ?: "1"
            && item.get("status")?.asString ?: "1" == "0") {
            state = 0
        }else if (LoginData.userId != item.get("deviceBinderId")?.asString ?: "1"
            && item.get("status")?.asString ?: "1" == "1") {
            state = 0
        } else if (LoginData.userId != item.get("deviceBinderId")?.asString ?: "1"
            && item.get("status")?.asString ?: "1" == "2") {
            state = 0
        }else{
            state = 1
        }
        // These labels are reset on every bind because holders are reused across rows; the state 0
        // branch replaces them.
        holder.tv_1.text = "申请账号:"
        holder.tv_2.text = "申请时间:"
        holder.tv_3.text = "绑定设备名称:"
        holder.tv_4.text = "绑定设备SN:"
        when(state){
            // This layout shows the requestor's name and masked account, the creation time and the
            // device fields in their labelled order.
            1,-1 ->{
                //申请人
                holder.title.text = item.get("requestorName")?.asString ?: ""
                holder.tvRequestorUsername.text = mobileEncrypt( item.get("requestorUsername")?.asString ?: "")
                holder.tvCreateTime.text = TimeUtil.getTimeString(item.get("createTime")?.asLong ?: 0)
                holder.tvDeviceName.text = item.get("deviceName")?.asString ?: ""
                holder.tvDeviceNumber.text = item.get("deviceNumber")?.asString ?: ""
                // A missing status is read as 0 (pending), which shows the approve/reject row.
                when (item.get("status")?.asInt ?: 0) {
                    0 -> {
                        holder.ivStatus.setImageResource(R.mipmap.shz)
                        holder.itemLayout.visibility = View.VISIBLE
                        holder.itemLayout2.visibility = View.GONE
                    }
                    1 -> {
                        holder.ivStatus.setImageResource(R.mipmap.yty)
                        holder.itemLayout.visibility = View.GONE
                        holder.itemLayout2.visibility = View.GONE
                    }
                    2 -> {
                        holder.ivStatus.setImageResource(R.mipmap.yjj)
                        holder.itemLayout.visibility = View.GONE
                        // The reapply row is shown only when the current user is not the device
                        // binder.
                        if(LoginData.userId != item.get("deviceBinderId")?.asString){
                            holder.itemLayout2.visibility = View.VISIBLE
                        }else{
                            holder.itemLayout2.visibility = View.GONE
                        }
                    }
                }
            }
            //审批人
            0 ->{
                // The state 0 layout shifts every value up one row. Time, device name and SN fill
                // the first three rows, and the fourth shows the binder's masked phone.
                holder.tv_1.text = "申请时间:"
                holder.tv_2.text = "绑定设备名称:"
                holder.tv_3.text = "绑定设备SN:"
                holder.tv_4.text = "审批人员:"
                holder.tvRequestorUsername.text = TimeUtil.getTimeString(item.get("createTime")?.asLong ?: 0)
                holder.tvCreateTime.text = item.get("deviceName")?.asString ?: ""
                holder.tvDeviceName.text = item.get("deviceNumber")?.asString ?: ""
                holder.tvDeviceNumber.text = mobileEncrypt(item.get("deviceBinderPhone")?.asString ?: "")
                when (item.get("status")?.asInt ?: 0) {
                    0 -> {
                        holder.title.text = "您的共享申请管理员正在审核中"
                        holder.ivStatus.setImageResource(R.mipmap.shz)
                        holder.itemLayout.visibility = View.GONE
                        holder.itemLayout2.visibility = View.GONE
                    }
                    1 -> {
                        holder.title.text = "您的共享申请已被同意"
                        holder.ivStatus.setImageResource(R.mipmap.yty)
                        holder.itemLayout.visibility = View.GONE
                        holder.itemLayout2.visibility = View.GONE
                    }
                    2 -> {
                        holder.title.text = "您的共享申请已被拒绝"
                        holder.ivStatus.setImageResource(R.mipmap.yjj)
                        holder.itemLayout.visibility = View.GONE
                        // Under state 0 the user is normally not the binder, so a rejected request
                        // shows the reapply row here.
                        if(LoginData.userId != item.get("deviceBinderId")?.asString){
                            holder.itemLayout2.visibility = View.VISIBLE
                        }else{
                            holder.itemLayout2.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    fun initListener(vh: Holder) {
        // Disagree reports agree=false and agree reports true; reapply uses the two-argument
        // overload.
        vh.tvDisagree.setOnClickListener {
            var pos = vh.layoutPosition
            mListener?.onItemClick(data.get(pos).asJsonObject, pos,false)
        }
        vh.tvAgree.setOnClickListener {
            var pos = vh.layoutPosition
            mListener?.onItemClick(data.get(pos).asJsonObject, pos,true)
        }
        vh.tvReapply.setOnClickListener {
            var pos = vh.layoutPosition
            mListener?.onItemClick(data.get(pos).asJsonObject, pos)
        }
    }

    /**
     * The views are looked up once when the holder is created and then reused on every bind.
     */
    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val tvRequestorUsername: TextView = v.findViewById(R.id.tvRequestorUsername)
        val tvCreateTime: TextView = v.findViewById(R.id.tvCreateTime)
        val tvDeviceName: TextView = v.findViewById(R.id.tvDeviceName)
        val tvDeviceNumber: TextView = v.findViewById(R.id.tvDeviceNumber)
        val ivStatus: ImageView = v.findViewById(R.id.ivStatus)
        val tvDisagree: TextView = v.findViewById(R.id.tvDisagree)
        val tvAgree: TextView = v.findViewById(R.id.tvAgree)
        val tvReapply: TextView = v.findViewById(R.id.tvReapply)
        val tv_1: TextView = v.findViewById(R.id.tv_1)
        val tv_2: TextView = v.findViewById(R.id.tv_2)
        val tv_3: TextView = v.findViewById(R.id.tv_3)
        val tv_4: TextView = v.findViewById(R.id.tv_4)
        val itemLayout: LinearLayout = v.findViewById(R.id.itemLayout)
        val itemLayout2: LinearLayout = v.findViewById(R.id.itemLayout2)
    }

    /**
     * The three-argument overload carries the approve or reject choice; the two-argument one is
     * used for reapply.
     */
    interface Listener {
        fun onItemClick(model:JsonObject, position: Int,agree:Boolean)
        fun onItemClick(model:JsonObject,position: Int)
    }

}
