/*
 * Shows a JSON array of SIM card recharge payment records as RecyclerView rows, with the order
 * number, order type, amount in yuan, pay time and order state. The waive and pay buttons appear
 * only for orders in state 1. Click handlers are set once per holder when it is created and read
 * the row from data by the holder's current adapter position, so data must still match the shown
 * list when a click arrives. Item and waive clicks go to mListener; the pay button picks a payment
 * path from the row's wayCode.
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

class SimCardRechargeRecordAdapter(
    var context: Context,
    var data: JsonArray
) :
    RecyclerView.Adapter<SimCardRechargeRecordAdapter.Holder>() {

    /**
     * Optional callback; while it is null, item and waive clicks are ignored, but the pay button
     * still works.
     */
    var mListener: Listener? = null

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {

        val payOrderId: TextView = v.findViewById(R.id.payOrderId)
        val paymentContentName: TextView = v.findViewById(R.id.paymentContentName)
        val amount: TextView = v.findViewById(R.id.amount)
        val payTime: TextView = v.findViewById(R.id.payTime)
        val orderState: TextView = v.findViewById(R.id.orderState)
        val waiverOfPayment: TextView = v.findViewById(R.id.waiverOfPayment)
        val payment: TextView = v.findViewById(R.id.payment)
        val ivOrderState: ImageView = v.findViewById(R.id.ivOrderState)
        val llView1: LinearLayout = v.findViewById(R.id.llView1)
        val navBarBottomBorder: View = v.findViewById(R.id.nav_bar_bottom_border)
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
        fun onItemWaiverOfPaymentClick(model: JsonObject, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.item_sim_card_recharge_record,
            parent, false
        )
        val vh = Holder(
            v
        )
        initListener(vh)
        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // Null or JSON-null entries become an empty object so every field below falls back to its
        // default; this local shadows the data field.
        val data = data[holder.adapterPosition]?.takeUnless { it.isJsonNull }?.asJsonObject ?: JsonObject()
        //支付单号
        holder.payOrderId.text = data["payOrderId"]?.asString ?: "-"
        //订单类型
        holder.paymentContentName.text = data["paymentContentName"]?.asString
        //金额
        val amount: BigDecimal = BigDecimal(data["amount"]?.asDouble ?: 0.00)
        // The amount is in cents: 1999 becomes 1999.00 after setScale, and dividing by 100 keeps
        // scale 2, giving ￥19.99. A missing amount shows ￥0.00.
        holder.amount.text = "￥${
            amount.setScale(2, BigDecimal.ROUND_DOWN).divide(
                BigDecimal(100),
                RoundingMode.HALF_EVEN
            )
        }"
        //支付时间
        holder.payTime.text = TimeUtil.getTimeString(data["payTime"]?.asLong ?: 0) ?: "-"
        //订单状态
        val orderState = data["orderState"]?.asInt ?: -1
        holder.orderState.text = MapData.orderState(orderState)
        //操作按钮
        holder.waiverOfPayment.visibility = View.GONE
        holder.payment.visibility = View.GONE

        holder.llView1.visibility = View.VISIBLE
        holder.navBarBottomBorder.visibility =  View.VISIBLE
        // Only state 1 keeps the action bar and its bottom border; every other state, including
        // the default -1, hides both.
        if (orderState==1) {
            holder.waiverOfPayment.visibility = View.VISIBLE
            holder.payment.visibility = View.VISIBLE
        } else {
            holder.llView1.visibility = View.GONE
            holder.navBarBottomBorder.visibility =  View.GONE
        }
        //订单状态图标
        val orderStateImg = MapData.orderStateImg(data["orderState"]?.asInt ?: -1)
        // A result of -1 means there is no icon for this state, so the image view is hidden.
        if (orderStateImg != -1) {
            holder.ivOrderState.setImageResource(orderStateImg)
            holder.ivOrderState.visibility = View.VISIBLE
        } else {
            holder.ivOrderState.visibility = View.GONE
        }


    }

    override fun getItemCount(): Int {
        return this.data.size()
    }

    /**
     * The listeners read vh.adapterPosition at click time rather than capturing a position, so
     * they stay correct after rows move.
     */
    fun initListener(vh: Holder) {

        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            if (mListener != null) {
                val data = data[position].asJsonObject
                mListener?.onItemClick(data, position)
            }
        }

        vh.waiverOfPayment.setOnClickListener {
            val position = vh.adapterPosition
            if (mListener != null) {
                val data = data[position].asJsonObject
                mListener?.onItemWaiverOfPaymentClick(data, position)
            }


        }

        // The context must be an Activity for the casts below. WX_APP and ALI_APP start in-app
        // payment, the other listed codes show a toast saying where to pay, and any other or
        // missing wayCode does nothing.
        vh.payment.setOnClickListener {
            val position = vh.adapterPosition
            val data = data[position].asJsonObject
            if (data["wayCode"]?.asString ?: "" == "WX_APP") {
                Payment.wxPay(context as Activity, data)
            } else if (data["wayCode"]?.asString ?: "" == "ALI_APP") {
                Payment.aliPay(context as Activity, data)
            } else if (data["wayCode"]?.asString ?: "" == "ALI_QR") {
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
            }else if (data["wayCode"]?.asString ?: "" == "WX_NATIVE") {
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
            }else if (data["wayCode"]?.asString ?: "" == "WX_LITE") {
                ToastUtils.showLong("此订单为小程序创建的订单，需在小程序完成支付")
            }


        }


    }


}
