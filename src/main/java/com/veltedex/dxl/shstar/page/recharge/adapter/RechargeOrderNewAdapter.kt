/*
 * Lists recharge orders from a Gson JsonArray, one row per JsonObject showing the content name,
 * amount, pay time and a state icon, plus waiver and pay buttons for orders in state 1. Click
 * handlers are attached once per holder in onCreateViewHolder through initListener, and each reads
 * the holder's current position when clicked. Row and waiver clicks are passed to mListener. The
 * pay button starts WeChat or Alipay payment through Payment, or shows a toast, depending on the
 * order's wayCode.
 */
package com.veltedex.dxl.shstar.page.recharge.adapter

import android.app.Activity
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
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import java.math.BigDecimal
import java.math.RoundingMode

class RechargeOrderNewAdapter(var context: Context, var data: JsonArray) : RecyclerView.Adapter<RechargeOrderNewAdapter.Holder>()  {

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val payOrderId: TextView = v.findViewById(R.id.payOrderId)
        val amount: TextView = v.findViewById(R.id.amount)
        val payTime: TextView = v.findViewById(R.id.payTime)
        val waiverOfPayment: TextView = v.findViewById(R.id.waiverOfPayment)
        val payment: TextView = v.findViewById(R.id.payment)
        val ivOrderState: ImageView = v.findViewById(R.id.ivOrderState)
        val llView1: LinearLayout = v.findViewById(R.id.llView1)
        val navBarBottomBorder: View = v.findViewById(R.id.nav_bar_bottom_border)
    }

    /**
     * When null, row and waiver clicks are ignored, but the pay button still works because it does
     * not go through the listener.
     */
    var mListener: Listener? = null


    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onItemWaiverOfPaymentClick(model: JsonObject, position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_recharge_order_new, parent, false)
        val holder = Holder(view)
        initListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Uses the holder's current adapter position rather than the position argument.
        val position = holder.adapterPosition


        // A missing element becomes an empty object, so every field below falls back to its
        // placeholder or default.
        var item = data[position]?.asJsonObject
        if (item == null) {
            item = JsonObject()
        }

        holder.payOrderId.text = item.get("paymentContentName")?.asString ?: "-"
        // unitPrice is treated as cents. For example, 1999 becomes 1999.00, and dividing by 100
        // keeps scale 2, which gives "￥19.99". A missing unitPrice shows "￥0.00".
        val odb = BigDecimal(item.get("unitPrice")?.asDouble ?: 0.0)
        holder.amount.text = "￥" + odb.setScale(2, BigDecimal.ROUND_DOWN)
            .divide(BigDecimal(100), RoundingMode.HALF_EVEN)

        holder.payTime.text = TimeUtil.getTimeString(item.get("payTime")?.asLong ?: 0)?:"--"

        val orderState = item.get("orderState")?.asInt ?: -1
        // Visibility is reset on every bind because holders are recycled and may still carry the
        // previous row's state.
        holder.waiverOfPayment.visibility = View.GONE
        holder.payment.visibility = View.GONE
        holder.llView1.visibility = View.VISIBLE
        holder.navBarBottomBorder.visibility = View.VISIBLE
        // Only state 1 shows the waiver and pay buttons. Any other state, including a missing one
        // (-1), hides the button bar and its bottom border.
        if (orderState == 1) {
            holder.waiverOfPayment.visibility = View.VISIBLE
            holder.payment.visibility = View.VISIBLE
        }else{
            holder.llView1.visibility = View.GONE
            holder.navBarBottomBorder.visibility = View.GONE
        }
        val orderStateImg = MapData.orderStateImgNew(item.get("orderState")?.asInt ?: -1)
        // A result of -1 means there is no icon for this state, so the image view is hidden.
        if (orderStateImg != -1) {
            holder.ivOrderState.setImageResource(orderStateImg)
            holder.ivOrderState.visibility = View.VISIBLE
        } else {
            holder.ivOrderState.visibility = View.GONE
        }


    }

    override fun getItemCount(): Int {
        return data.size()
    }

    /**
     * Runs once per holder, so each handler looks up adapterPosition at click time instead of
     * keeping the position from a bind.
     */
    fun initListener(vh: Holder) {
        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            if (null != mListener) {
                mListener?.onItemClick(data[position].asJsonObject, position)
            }
        }
        vh.waiverOfPayment.setOnClickListener {
            val position = vh.adapterPosition
            if (null != mListener) {
                mListener?.onItemWaiverOfPaymentClick(data[position].asJsonObject, position)
            }
        }
        // Dispatches on wayCode. App payments need the context to be an Activity. Orders created
        // on the platform or in the mini program only get a toast telling the user where to pay.
        // An unknown or missing wayCode does nothing.
        vh.payment.setOnClickListener {
            val position = vh.adapterPosition
            val itemData = data[position].asJsonObject
            val wayCode = itemData.get("wayCode")?.asString ?: ""
            if (wayCode == "WX_APP") {
                Payment.wxPay(context as Activity, itemData)
                return@setOnClickListener
            }
            if (itemData.get("wayCode")?.asString ?: "" == "ALI_APP") {
                Payment.aliPay(context as Activity, itemData)
                return@setOnClickListener
            }
            if (itemData.get("wayCode")?.asString ?: "" == "ALI_QR") {
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
                return@setOnClickListener
            }
            if (itemData.get("wayCode")?.asString ?: "" == "WX_NATIVE") {
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
                return@setOnClickListener
            }

            if (itemData.get("wayCode")?.asString ?: "" == "WX_LITE") {
                ToastUtils.showLong("此订单为小程序创建的订单，需在小程序完成支付")
                return@setOnClickListener
            }


        }
    }


}
