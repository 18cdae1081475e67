package com.veltedex.dxl.shstar.base.adapter

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Serves both RecyclerView and ListView from one backing list and one item layout. RecyclerView is
 * told of changes through notify* calls, while ListView observers are told through
 * mDataSetObservable, so every mutator must call both.
 */
abstract class BaseRecyclerAdapter<T> private constructor(list: MutableList<T>, layoutId: Int) : RecyclerView.Adapter<SmartViewHolder>(), ListAdapter {

    private val mDataSetObservable = DataSetObservable()

    /**
     * The constructors always pass in a new ArrayList, so later changes to the caller's collection
     * do not reach this list.
     */
    private val mList = list

    private val mLayoutId = layoutId

    protected var mListener: AdapterView.OnItemClickListener? = null

    /**
     * Highest position that has already faded in. -1 means none yet, so position 0 is the first to
     * animate.
     */
    private var mLastPosition = -1

    // control ItemView open animation
    private var mOpenAnimationEnable = true

    constructor(layoutId: Int) : this(ArrayList<T>(), layoutId)

    constructor(collection: Collection<T>, layoutId: Int) : this(ArrayList<T>(collection), layoutId)

    constructor(collection: Collection<T>, layoutId: Int, listener: AdapterView.OnItemClickListener?) : this(ArrayList<T>(collection), layoutId) {
        this.setOnItemClickListener(listener)
    }


    init {
        // Items are not matched by id, so RecyclerView tracks changes by position only.
        setHasStableIds(false)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
        return SmartViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: SmartViewHolder, position: Int) {
        // getItemCount can be larger than mList.size, so positions past the end bind null instead
        // of indexing out of range.
        onBindViewHolder(holder, if (position < mList.size) mList[position] else null, position)
    }

    /**
     * Must implement the function to bind your data info to your  view component.
     * NOTE: Don't declare an variable in your implement class to store data item views which are
     * binded your data by general ways.
     *
     * @param holder       ViewHolder instance to adapt to your data item
     * @param model        Data model instance to bind to view component, null past the end of the list
     * @param position item position you want to bind the data to
     */
    protected abstract fun onBindViewHolder(holder: SmartViewHolder, model: T?, position: Int)

    // Always reports two items; positions past the list bind a null model
    override fun getItemCount(): Int {
        return 2
    }

    override fun onViewAttachedToWindow(holder: SmartViewHolder) {
        super.onViewAttachedToWindow(holder)
        this.addAnimate(holder, holder.layoutPosition)
    }

    private fun addAnimate(holder: SmartViewHolder, postion: Int) {
        // Only a position beyond the furthest one seen fades in. Scrolling through 0, 1, 2 fades
        // each row, but coming back to 1 shows it without a fade.
        if (mOpenAnimationEnable && mLastPosition < postion) {
            holder.itemView.alpha = 0f
            holder.itemView.animate().alpha(1f).start()
            mLastPosition = postion
        }
    }

    /**
     * switch on/off the ItemView animation
     *
     * @param enabled control ItemView open animation enable or not.
     */
    fun setOpenAnimationEnable(enabled: Boolean) {
        this.mOpenAnimationEnable = enabled
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        mDataSetObservable.registerObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        mDataSetObservable.unregisterObserver(observer)
    }

    /**
     * Calling this method notify observers of list data set changed.
     */
    fun notifyListDataSetChanged() {
        mDataSetObservable.notifyChanged()
    }

    fun notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated()
    }

    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView carries its SmartViewHolder in its tag; otherwise a new row view is
        // inflated and tagged with its holder.
        val holder = convertView?.tag as? SmartViewHolder
            ?: onCreateViewHolder(parent, getItemViewType(position)).also { it.itemView.tag = it }
        holder.setPosition(position)
        // Goes through the position overload, so ListView rows get the same null-past-end handling
        // as RecyclerView rows.
        onBindViewHolder(holder, position)
        this.addAnimate(holder, position)
        return holder.itemView
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun isEmpty(): Boolean {
        // Uses count (mList.size), not getItemCount, so it is true whenever the backing list is
        // empty.
        return count == 0
    }


    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    override fun getItem(position: Int): T {
        return mList[position]
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    override fun getCount(): Int {
        return mList.size
    }

    operator fun get(index: Int): T {
        return mList[index]
    }

    /**
     * Click event listener for item click
     */
    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?): BaseRecyclerAdapter<T> {
        this.mListener = listener
        return this
    }

    /**
     * Replace the data set, notify the RecyclerView and all list observers,
     * and reset the animation position.
     */
    fun refresh(collection: Collection<T>?): BaseRecyclerAdapter<T> {
        this.mList.clear()
        // A null collection throws here, after the list has already been cleared.
        mList.addAll(collection!!)
        notifyDataSetChanged()
        notifyListDataSetChanged()
        // Reset so the new data fades in again from the top.
        this.mLastPosition = -1
        return this
    }

    /**
     * Load more data to the end of this adapter and update UI if your data set changed.
     */
    fun loadMore(collection: Collection<T>?): BaseRecyclerAdapter<T> {
        // A null collection throws before anything is added.
        mList.addAll(collection!!)
        notifyDataSetChanged()
        notifyListDataSetChanged()
        return this
    }

    /**
     * insert data to adapter and update UI if your data set changed.
     */
    fun insert(collection: Collection<T>): BaseRecyclerAdapter<T> {
        mList.addAll(0, collection)
        // Only the inserted range is announced, so existing rows shift without a full rebind.
        // mLastPosition is left unchanged.
        notifyItemRangeInserted(0, collection.size)
        notifyListDataSetChanged()
        return this
    }
}
