/*
 * Binds a list of DataBean items to banner pages. The banner library asks onCreateHolder for a
 * page view inflated from item_splash, then calls onBindView for each position, which has Glide
 * load the item's imageRes into that page's ivImage.
 */
package com.veltedex.dxl.shstar.page.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.home.model.DataBean
import com.veltedex.dxl.shstar.page.home.model.DevBannerBean
import com.youth.banner.adapter.BannerAdapter

class SplashAdapter(
    var context: Context,
    datas: MutableList<DataBean>,
) : BannerAdapter<DataBean, SplashAdapter.Holder>(datas) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
    }

    var mListener: Listener? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflated with attachToRoot false because the RecyclerView attaches holder views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_splash, parent, false)
        val vh = Holder(view)
        initListener(vh)
        return vh
    }

    fun initListener(vh: Holder) {
    }

    override fun onBindView(holder: Holder, data: DataBean?, position: Int, size: Int) {
        holder?.apply {
            // Glide.with(ivImage) ties the request to the lifecycle around that view, and a null
            // item passes a null model to load.
            Glide.with(ivImage).load(data?.imageRes).into(ivImage)
        }
    }
    interface Listener {
        fun onItemClick(model: DevBannerBean, position: Int)
    }
}
