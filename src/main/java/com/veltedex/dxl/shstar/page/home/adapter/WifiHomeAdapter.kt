/*
 * Lists Wi-Fi scan results by SSID and marks the one whose SSID equals the SSID field with a
 * highlighted background and a visible check image. Binding that match also stores its position in
 * index. Taps forward the ScanResult and its position to mListener, and the marking is not changed
 * here.
 */
package com.veltedex.dxl.shstar.page.home.adapter

import android.content.Context
import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.shstar.R

class WifiHomeAdapter(var context: Context, var data: List<ScanResult>) :
    RecyclerView.Adapter<WifiHomeAdapter.Holder>() {
    var mListener: Listener? = null
    /**
     * Position of the last bound row whose SSID matched. It stays 0 until a match is bound and
     * keeps its old value when no row matches.
     */
    var index = 0
    var SSID:String=""

    /**

     * 创建ViewHolder

     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        // 给ViewHolder设置布局文件

        val view = LayoutInflater.from(context).inflate(R.layout.item_wifi_home, parent, false)


        val vh = Holder(view)

        initListener(vh)

        return vh

    }


    /**

     * 数据的绑定显示

     */

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val positions=holder.adapterPosition
        val model = data[positions]

        if(model.SSID==SSID){
            holder.tvTitle.text=model.SSID
            holder.llImage.setBackgroundResource(R.drawable.radio_button_mid8)
            holder.tvOk.visibility=View.VISIBLE
            index=positions
        }else{
            // Clearing to 0 removes a highlight that a recycled holder may still carry from a
            // matched row.
            holder.llImage.setBackgroundResource(0)
            holder.tvOk.visibility=View.GONE
        }
        holder.tvTitle.text = model.SSID
    }

    /**

     * 获取数据的数量

     */

    override fun getItemCount() = data.size


    /**

     * 自定义的ViewHolder，持有每个Item的的所有界面元素

     */

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {

        val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        val tvOk: ImageView = v.findViewById(R.id.tvOk)
        val llImage: LinearLayout = v.findViewById(R.id.llImage)

    }

    fun initListener(vh: Holder) {

        vh.itemView.setOnClickListener {

            val position = vh.adapterPosition
            // A holder that has been removed or is not yet laid out reports NO_POSITION. The tap
            // is then ignored instead of indexing data with -1.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            mListener?.onItemClick(data[position],position)
        }

    }

    interface Listener {

        fun onItemClick(model: ScanResult,position:Int)

    }

}
