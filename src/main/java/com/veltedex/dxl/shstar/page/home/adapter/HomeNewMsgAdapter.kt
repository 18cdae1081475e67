/*
 * Binds message entries (DataMsgBean) into the rows of a youth Banner. Each title is split into
 * two two-character lines. The message type then chooses the title colour and whether the time
 * text and the logo are shown.
 */
package com.veltedex.dxl.shstar.page.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.home.model.DataMsgBean
import com.veltedex.dxl.shstar.page.home.model.DevBannerBean
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.youth.banner.adapter.BannerAdapter

class HomeNewMsgAdapter(
    var context: Context,
    datas: List<DataMsgBean>
) :
    BannerAdapter<DataMsgBean, HomeNewMsgAdapter.Holder>(datas) {
    var mListener: Listener? = null

    interface Listener {
        fun onItemClick(model: DevBannerBean, position: Int)
    }

    /**
     * A static holder class, so it cannot reach adapter state. Click wiring goes through
     * initListener instead.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvContent: TextView = view.findViewById(R.id.tvContent)
        val tvContent2: TextView = view.findViewById(R.id.tvContent2)
        val ivLogo: ImageView = view.findViewById(R.id.ivLogo)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.top_line_item2, parent, false)
        val holder = Holder(view)
        initListener(holder)

        return holder
    }

    override fun onBindView(holder: Holder, data2: DataMsgBean?, position: Int, size: Int) {
        // The title is split into two lines. For example, "ABCDEF" becomes "AB\nCD". A title
        // shorter than four characters makes substring throw. A null bean or title makes each half
        // print as "null".
        val str1 = data2?.title?.substring(0,2)
        val str2 = data2?.title?.substring(2,4)
        holder.tvTitle.text = "$str1\n$str2"
        holder.tvContent.text = data2?.content
        // Only types "1", "2" and "3" are handled. Any other or null type leaves the colour and
        // visibility that the recycled holder had from its previous bind.
        when(data2?.type) {
            "1" -> {
                holder.tvTitle.setTextColor(Color.parseColor("#FF6363"))
                holder.ivLogo.visibility = View.GONE
                holder.tvContent2.visibility = View.GONE
            }
            "2" -> {
                holder.tvTitle.setTextColor(Color.parseColor("#FF6363"))
                holder.tvContent2.visibility = View.VISIBLE
                holder.tvContent2.text = TimeUtil.getTimeFormat(data2?.time)
                // The logo serves as an unread marker. It is hidden only when isRead is exactly
                // true, so a null flag still shows it.
                holder.ivLogo.visibility = if (data2?.isRead == true) View.GONE else View.VISIBLE
            }
            "3" -> {
                holder.tvTitle.setTextColor(Color.parseColor("#FF6363"))
                holder.ivLogo.visibility = View.VISIBLE
                holder.tvContent2.visibility = View.VISIBLE
                // The time text is set only when time is positive. Otherwise tvContent2 stays
                // visible with whatever text the holder already had.
                if (data2?.time?:0L > 0L) {
                    holder.tvContent2.text = TimeUtil.getTimeFormat(data2?.time)
                }
            }
        }
    }

    fun initListener(vh: Holder) {

    }
}
