/*
 * Shows a JSON array of message templates as a selectable list. The row whose index equals
 * mPosition gets the selected icon and background. Each holder gets one click listener when it is
 * created. On a tap, that listener passes the element's text and index to mListener. A click does
 * not change mPosition here, so the selected look moves only after mPosition is set and rows are
 * rebound.
 */
package com.veltedex.dxl.shstar.page.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.veltedex.dxl.shstar.R

class MessageTemplateAdapter(var context: Context, var data: JsonArray) :
    RecyclerView.Adapter<MessageTemplateAdapter.Holder>() {
    var mListener: Listener? = null

    /**
     * Selected row index. At -1 no position matches, so every row binds as unselected.
     */
    var mPosition = -1

    /**

     * 创建ViewHolder

     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        // 给ViewHolder设置布局文件

        val view = LayoutInflater.from(context).inflate(R.layout.item_message_template, parent, false)


        val vh = Holder(view)

        initListener(vh)

        return vh

    }


    /**

     * 数据的绑定显示

     */

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = data[position]
        // A JSON null element shows as empty text instead of reaching asString.
        holder.content1.text = model?.takeUnless { it.isJsonNull }?.asString ?: ""
        // Both branches set the icon and the background, because a recycled holder keeps whatever
        // the previous row drew.
        if (mPosition == position) {
            holder.ivImage.setImageResource(R.mipmap.sh_lytx_lymb_xuanzhong)
            holder.flLayout.setBackgroundResource(R.drawable.radio_button_mid45)
        } else {
            holder.ivImage.setImageResource(R.mipmap.sh_lytx_lymb_weixuan)
            holder.flLayout.setBackgroundResource(R.drawable.radio_button_mid46)
        }
    }

    /**

     * 获取数据的数量

     */

    override fun getItemCount() = data.size()


    /**

     * 自定义的ViewHolder，持有每个Item的的所有界面元素

     */

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {

        val content1: TextView = v.findViewById(R.id.content1)
        val ivImage: ImageView = v.findViewById(R.id.ivImage)
        val flLayout: FrameLayout = v.findViewById(R.id.flLayout)

    }

    fun initListener(vh: MessageTemplateAdapter.Holder) {

        vh.itemView.setOnClickListener {

            // Read at tap time rather than captured at creation, since the holder is reused for
            // other rows.
            val position = vh.adapterPosition

            //安全检验

            if (position == RecyclerView.NO_POSITION || data.size() <= 0)

                return@setOnClickListener


            // Null elements are passed as an empty string, matching what the row displays.
            mListener?.onItemClick(data[position]?.takeUnless { it.isJsonNull }?.asString ?: "",position)
        }

    }

    interface Listener {

        fun onItemClick(model: String, position: Int)

    }

}
