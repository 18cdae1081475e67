/*
 * Holds one group made by AlgorithmUtil, pairing the position its marker is drawn at with the
 * items it covers.
 */
package com.veltedex.del.map.baidumap.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * Items drawn as one marker, at the mean of their positions.
 */
public class Cluster<T extends ClusterItem> {
    private final LatLng position;
    private final Collection<T> items;

    public Cluster(LatLng position, Collection<T> items) {
        this.position = position;
        this.items = items;
    }

    public LatLng getPosition() {
        return position;
    }

    public Collection<T> getItems() {
        return items;
    }

    /**
     * Counts items, not sub-items; ClusterManager sums getSize over the items for the number it
     * shows.
     */
    public int getSize() {
        return items.size();
    }
}
