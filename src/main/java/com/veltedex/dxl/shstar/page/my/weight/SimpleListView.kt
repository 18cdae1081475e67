package com.veltedex.dxl.shstar.page.my.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView

/**
 * 地图关键字搜索的联想列表：每次搜索结果到达时换上新的适配器，点击一行交给同一个适配器处理。
 */
class SimpleListView : ListView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Shows the rows of [adapter] and routes row clicks to it; null empties the list. */
    fun notifyDataSetChanged(adapter: BindViewAdapterImpl?) {
        this.adapter = adapter
        onItemClickListener = adapter
    }

    /** The rows and the click handling of one search result. */
    abstract class BindViewAdapterImpl : BaseAdapter(), AdapterView.OnItemClickListener {
        override fun getItemId(position: Int): Long = position.toLong()
    }
}
