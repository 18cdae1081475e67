/*
 * Connects row clicks in either list widget to one AdapterView-style listener.
 */
package com.veltedex.dxl.shstar.base.adapter

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of BaseRecyclerAdapter for both RecyclerView and ListView. It sits in the row's tag
 * (getView reads it back from there), and a click on the row reaches the adapter's
 * OnItemClickListener with the row's position.
 */
class SmartViewHolder(itemView: View, private val mListener: AdapterView.OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    // Set by ListView's getView; RecyclerView rows use the adapter position instead.
    private var mPosition = -1

    init {
        itemView.tag = this
        if (mListener != null) {
            // With no listener the row gets no click handler from this holder.
            itemView.setOnClickListener(this)
        }
    }

    fun setPosition(position: Int) {
        mPosition = position
    }

    override fun onClick(v: View) {
        // A ListView position set through setPosition wins; otherwise bindingAdapterPosition,
        // which is -1 once the row is unbound or removed, so the check below drops such clicks.
        val position = if (mPosition >= 0) mPosition else bindingAdapterPosition
        if (position >= 0) {
            mListener?.onItemClick(null, v, position, itemId)
        }
    }
}
