/*
 * Shows a list of devices in a RecyclerView, draws the row whose "id" equals devId as selected,
 * and filters rows by device name or number. The init block picks devId from
 * HomePageTabAction.devModel(), or from the first entry when that has no id. Rows are always bound
 * and counted from mFilterList, which the filter replaces, while mSourceList keeps the full list
 * to search. When a query matches nothing locally, requestDevice asks the server and puts the
 * returned content into mFilterList. A row tap hands that row's JSON object and position to
 * mListener, then redraws every row.
 */
package com.veltedex.dxl.shstar.page.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class DialogSwitchDeviceAdapter(var context: Context, var list: JsonArray, var lifecycle: Lifecycle) :
    RecyclerView.Adapter<DialogSwitchDeviceAdapter.Holder>(), Filterable {

    /**
     * Receives row taps; when null a tap only redraws the rows.
     */
    var mListener: Listener? = null
    /**
     * Full list the filter searches; after init it is the same JsonArray instance as list.
     */
    var mSourceList = JsonArray()
    /**
     * Rows currently shown; replaced by filter results or by the server response.
     */
    var mFilterList = JsonArray()

    /**
     * Id of the row drawn as selected, compared as a string with each row's "id".
     */
    var devId = ""

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query publishes the whole source list; otherwise a row is kept when
             * deviceName or deviceNumber contains the query as a case-sensitive substring, e.g.
             * "A1" matches number "SNA100" but not "sna100".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val result: JsonArray

                if (charString.isEmpty()) {
                    result = mSourceList
                } else {

                    val filteredList = JsonArray()
                    for (i in mSourceList) {
                        // A null entry becomes an empty object whose fields read as "", so it
                        // never matches a non-empty query.
                        val json = i?.asJsonObject ?: JsonObject()
                        val deviceName = json["deviceName"]?.asString ?: ""
                        val deviceNumber = json["deviceNumber"]?.asString ?: ""

                        if (deviceName.contains(charString) || deviceNumber.contains(charString)) {
                            filteredList.add(i)
                        }
                    }

                    // With no local match a server lookup is started and an empty list is
                    // published for now.
                    if (filteredList.size() > 0) {
                        result = filteredList
                    } else {
                        // No local match: search the server by device number
                        requestDevice(charString)
                        result = filteredList
                    }

                }

                val filterResults = FilterResults()
                filterResults.values = result

                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                // Replaces the shown rows with the array built in performFiltering and redraws all
                // of them.
                mFilterList = filterResults.values as JsonArray
                notifyDataSetChanged()
            }
        }
    }

    init {
        devId =""
        // A current device with no "id" yields an empty string, which triggers the fallback below.
        devId = HomePageTabAction.devModel()["id"]?.asString ?: ""
        // Fall back to the first device when no current device is selected
        if (devId.isEmpty() && list.size() > 0) {
            devId = list[0]?.asJsonObject?.get("id")?.asString ?: ""
        }
        mFilterList =list
        mSourceList = list
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_dialog_switch_device, parent, false)
        val vh = Holder(view)
        initListener(vh)
        return vh
    }

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val LLItem: LinearLayout = v.findViewById(R.id.LLItem)
        val tv_1: TextView = v.findViewById(R.id.tv_1)
        val tv_2: TextView = v.findViewById(R.id.tv_2)
        val tv_3: TextView = v.findViewById(R.id.tv_3)
        val ivYse: ImageView = v.findViewById(R.id.ivYse)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The holder's adapter position is used as the index into mFilterList.
        val position_ = holder.adapterPosition
        val model = mFilterList[position_]?.asJsonObject ?: JsonObject()

        holder.tv_1.text = model["deviceName"]?.asString ?: ""
        holder.tv_2.text = "SN:" + (model["deviceNumber"]?.asString ?: "")

        // A row with no "id" matches only when devId is also empty.
        if (devId==(model["id"]?.asString ?: "")) {
            holder.tv_1.setTextColor(context.resources.getColor(R.color.base_color))
            holder.tv_2.setTextColor(context.resources.getColor(R.color.base_color))
            holder.tv_3.setTextColor(context.resources.getColor(R.color.base_color))
            holder.ivYse.visibility = View.VISIBLE
            holder.LLItem.setBackgroundResource(R.drawable.radio_button_mid6)
        } else {
            holder.tv_1.setTextColor(context.resources.getColor(R.color.black))
            holder.tv_2.setTextColor(context.resources.getColor(R.color.black))
            holder.tv_3.setTextColor(context.resources.getColor(R.color.black))
            holder.ivYse.visibility = View.GONE
            holder.LLItem.setBackgroundResource(R.drawable.radio_button_mid7)
        }

        // Setting a background drawable can replace the view's padding with the drawable's, so
        // padding is set after it.
        holder.LLItem.setPadding(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10))
    }

    override fun getItemCount(): Int {
        return mFilterList.size()
    }

    fun initListener(vh: Holder) {
        vh.LLItem.setOnClickListener {
            // The layout position at tap time indexes mFilterList, so the callback gets the row as
            // it is shown now.
            val position = vh.layoutPosition
            if (mListener != null) {
                mListener!!.onItemClick(mFilterList[position].asJsonObject, position)
            }
            notifyDataSetChanged()
        }
    }

    interface Listener {
        fun onItemClick(model: JsonObject, position: Int)
    }

    /**
     * Queries devices sorted by createTime with sortType 1 and the keyword; the listener is bound
     * to lifecycle, and errors are shown as a toast.
     */
    fun requestDevice(deviceNumberKeyword: String){

        val data = JsonObject()
        data.addProperty("sortName", "createTime")
        data.addProperty("sortType", 1)
        data.addProperty("deviceNumberKeyword", deviceNumberKeyword)


        HomePageTabAction.requestQueryDevices(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // A response without a "data" object leaves the shown rows unchanged; a missing
                // "content" array shows no rows.
                val modelData = responseData.getmObject()?.getAsJsonObject("data") ?: return
                val array = modelData.getAsJsonArray("content") ?: JsonArray()

                mFilterList = array

                notifyDataSetChanged()
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
        }.onStartLoad(context, false))

    }
}
