/*
 * Shows device cards (DevBannerBean) in a youth Banner, with the device number, battery level and
 * tracking text. Tapping the detail area reports the bean and its position to mListener.
 * updateData replaces the banner's backing list in place.
 */
package com.veltedex.dxl.shstar.page.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.components.BatteryView
import com.veltedex.dxl.shstar.page.home.model.DevBannerBean
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(
    var context: Context,
    datas: List<DevBannerBean>?
) :
    BannerAdapter<DevBannerBean, ImageAdapter.Holder>(datas) {
    var mListener: Listener? = null

    /**
     * Clears and refills the base class's mDatas, treating null as an empty list. It does not
     * notify the banner itself.
     */
    fun updateData(data: List<DevBannerBean>?) {
        mDatas.clear()
        mDatas.addAll(data?: listOf())
    }

    interface Listener {
        fun onItemClick(model: DevBannerBean, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDeviceName: TextView = view.findViewById(R.id.tvDeviceName)
        val llDevDetail: LinearLayout = view.findViewById(R.id.llDevDetail)
        val batteryView: BatteryView = view.findViewById(R.id.battery_view)
        val tvContent: TextView = view.findViewById(R.id.tvContent)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner, parent, false)
        val holder = Holder(view)
        initListener(holder)

        return holder
    }

    /**
     * Null fields fall back to an empty name, zero battery and empty tracking text.
     */
    override fun onBindView(holder: Holder?, data2: DevBannerBean?, position: Int, size: Int) {
        holder?.tvDeviceName?.text = data2?.deviceNumber?:""
        holder?.batteryView?.setPower(data2?.battery?:0)
        holder?.tvContent?.text = data2?.trackingStr?:""
    }

    fun initListener(vh: Holder) {
        vh.llDevDetail.setOnClickListener {
            // The position is read at click time and used directly as an index into mDatas. A null
            // mListener makes the click do nothing.
            val position = vh.layoutPosition
            mListener?.onItemClick(mDatas[position], position)
        }
    }
}
