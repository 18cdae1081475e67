/*
 * Renders a JSON array of recharge orders as list rows and turns taps into listener callbacks or
 * payment calls. Each holder gets its click handlers once, in onCreateViewHolder through
 * initListener. The handlers read the holder's current adapter position at tap time, so they
 * follow the row when it moves. onBindViewHolder maps each order's fields to text, converts the
 * amount, and picks the visible buttons and state icon from orderState. Row and abandon-payment
 * taps go to mListener, while the pay tap dispatches on wayCode to Payment or a toast.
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

class RechargeOrderAdapter(var context: Context, var data: JsonArray) :
        RecyclerView.Adapter<RechargeOrderAdapter.Holder>() {

    /**
     * Receives row and abandon-payment taps; while it is null, those taps are dropped.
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

    /**
     * Listeners are attached here rather than in onBindViewHolder, so each view gets them once
     * however often it is recycled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recharge_order, parent, false)
        val vh = Holder(view)
        initListener(vh)
        return vh
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val position = holder.adapterPosition
        // A missing or JSON-null element binds as an empty object, so every field below falls back
        // to its default.
        val item = data.get(position)?.takeUnless { it.isJsonNull }?.asJsonObject ?: JsonObject()

        // 绑定数据
        holder.payOrderId.text = item.get("payOrderId")?.asString ?: "-"
        holder.paymentContentName.text =  "${item.get("paymentContentId")?.asString}年"
        val priceBigDecimal: BigDecimal = BigDecimal(item.get("amount")?.asDouble ?: 0.0)
        // The amount arrives in fen, and fixing scale 2 first makes the division keep two
        // decimals: 1999 becomes 1999.00 and then 19.99, and 5 becomes 0.05.
        val priceTemp: BigDecimal = priceBigDecimal.setScale(2, BigDecimal.ROUND_DOWN)
        // 金额以分为单位，换算为元
        var price = priceTemp.divide(BigDecimal(100), RoundingMode.HALF_EVEN)
        holder.amount.text = "￥" + price
        holder.payTime.text = TimeUtil.getTimeString(item.get("payTime")?.asLong ?: 0L) ?: "-"


        holder.orderState.text = MapData.orderState(item.get("orderState")?.asInt ?: -1)

        // Visibility is reset on every bind because a recycled holder keeps whatever state the
        // previous order left it in.
        holder.waiverOfPayment.visibility = View.GONE
        holder.payment.visibility = View.GONE
        holder.llView1.visibility = View.VISIBLE
        holder.navBarBottomBorder.visibility = View.VISIBLE
        // 显示可支付按钮
        if (item.get("orderState")?.asInt == 1) {
            holder.waiverOfPayment.visibility = View.VISIBLE
            holder.payment.visibility = View.VISIBLE
        } else {
            holder.llView1.visibility = View.GONE
            holder.navBarBottomBorder.visibility = View.GONE
        }

        val orderStateImg = MapData.orderStateImg(item.get("orderState")?.asInt ?: -1)
        // MapData.orderStateImg returns -1 when a state has no icon, and that includes the -1
        // passed for a missing orderState.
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

    fun initListener(vh: Holder) {
        // 点击跳转详情
        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            mListener?.onItemClick(
                data.get(position).takeUnless { it.isJsonNull }?.asJsonObject ?: return@setOnClickListener,
                position
            )
        }

        // 放弃支付
        vh.waiverOfPayment.setOnClickListener {
            val position = vh.adapterPosition
            mListener?.onItemWaiverOfPaymentClick(
                data.get(position).takeUnless { it.isJsonNull }?.asJsonObject ?: return@setOnClickListener,
                position
            )

        }

        // 按支付方式调用支付
        vh.payment.setOnClickListener {
            val position = vh.adapterPosition
            val itemData = data.get(position).takeUnless { it.isJsonNull }?.asJsonObject ?: return@setOnClickListener
            // A missing wayCode becomes empty, which matches no branch below, so the tap does
            // nothing.
            val wayCode = itemData.get("wayCode")?.asString ?: ""

            // The two in-app ways hand the order object to Payment and need context to be an
            // Activity, or the cast throws. Orders made on the platform or in the mini program
            // only get a toast saying where to pay.
            if (wayCode == "WX_APP") {
                Payment.wxPay(context as Activity, itemData)
            } else if (wayCode == "ALI_APP") {
                Payment.aliPay(context as Activity, itemData)
            } else if (wayCode == "ALI_QR") {
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
            } else if (wayCode == "WX_NATIVE") {
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
            } else if (wayCode == "WX_LITE") {
                ToastUtils.showLong("此订单为小程序创建的订单，需在小程序完成支付")
            }

        }
    }

    /**
     * Both callbacks receive the tapped order object and its adapter position.
     */
    interface Listener {
        public fun onItemClick(model: JsonObject, position: Int)
        public fun onItemWaiverOfPaymentClick(model: JsonObject, position: Int)
    }
}
