/*
 * Sets out what ClusterManager needs from a point to group it, draw it and report clicks on it.
 */
package com.veltedex.del.map.baidumap.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A point that ClusterManager groups with its neighbours; it stands for its sub-items.
 */
public interface ClusterItem {
    LatLng getPosition();

    /** The icon shown when the item is drawn alone, or null to use its sub-item's icon. */
    BitmapDescriptor getBitmapDescriptor();

    /**
     * Only a one-entry list lets a lone item be clicked as a single marker.
     */
    List<ClusterSubItem> getSubItems();

    String getTitle();

    /** How many sub-items the item stands for. */
    int getSize();
}
