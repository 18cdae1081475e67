/*
 * Builds one NetTraceView row per trace from the shared IDataPoolHandleImpl pool, sorted by time,
 * inside the llItem layout when the screen is created. NetWorkUtils turns each trace's event map
 * into the detail data its row shows.
 */
package com.veltedex.lib.net.ui

import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.veltedex.lib.net.R
import com.veltedex.lib.net.data.IDataPoolHandleImpl
import com.veltedex.lib.net.data.NetworkTraceBean
import com.veltedex.lib.net.utils.NetWorkUtils

class NetMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_main)
        val traceModelMap = IDataPoolHandleImpl.getInstance().traceModelMap
        val traceList: MutableList<NetworkTraceBean> = ArrayList()
        // With no map, traceList stays empty and no rows are added.
        if (traceModelMap != null) {
            traceList.addAll(traceModelMap.values)
            try {
                // Ascending by time: 100 sorts before 250 because 100 − 250 is negative. If
                // sorting throws, the error is only printed and the list keeps its current order.
                traceList.sortWith(Comparator { o1: NetworkTraceBean, o2: NetworkTraceBean ->
                    (o1.time - o2.time).toInt()
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        for (ntb in traceList) {
            val traceDetailView = NetTraceView(this)
            val stringLongLinkedHashMap =
                NetWorkUtils.transformToTraceDetail(ntb.networkEventsMap)
            traceDetailView.addTraceDetail(stringLongLinkedHashMap)
            findViewById<LinearLayout>(R.id.llItem).addView(traceDetailView)

        }
    }
}
