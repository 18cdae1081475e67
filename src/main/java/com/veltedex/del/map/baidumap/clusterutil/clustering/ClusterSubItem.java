/*
 * Lets a grouped marker be drawn alone and reported on click without ClusterManager knowing its
 * data type.
 */
package com.veltedex.del.map.baidumap.clusterutil.clustering;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;

/**
 * One marker grouped under a {@link ClusterItem}: the data a click on it reports, and its icon.
 */
public interface ClusterSubItem {
    Bundle getBundle();

    BitmapDescriptor getBitmapDescriptor();
}
