/*
 * Adapts one MarkerData to the sub-item contract, letting ClusterManager draw and report a device
 * marker that sits inside a cluster.
 */
package com.veltedex.del.map.baidumap

import android.os.Bundle
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterSubItem
import com.veltedex.del.map.model.MarkerData

/**
 * One device marker inside a cluster item. A click on it reports the data bundle of its
 * MarkerData; its icon is drawn by the manager the same way as a marker added alone.
 */
class MarkerSubItem(private val markerData: MarkerData, private val manager: BaiduMapManager) : ClusterSubItem {

    override fun getBundle(): Bundle? = markerData.b

    /**
     * Null when makeIcon returns no bitmap; ClusterManager then falls back to its numbered circle.
     */
    override fun getBitmapDescriptor(): BitmapDescriptor? =
        manager.makeIcon(markerData)?.let { BitmapDescriptorFactory.fromBitmap(it) }
}
