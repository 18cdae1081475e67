/*
 * Holds the items ClusterManager passes in and rebuilds every group on each getClusters call; no
 * grouping is kept between calls.
 */
package com.veltedex.del.map.baidumap.clusterutil.clustering.algo;

import com.baidu.mapapi.model.LatLng;
import com.veltedex.del.map.baidumap.clusterutil.clustering.Cluster;
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Groups items that would lie close together on the screen at a zoom level. Taking the items in
 * the order they were added, each item not yet grouped starts a cluster that takes every later
 * free item within DISTANCE_PX pixels of it on both axes. One degree spans 256 * 2^zoom / 360
 * pixels, the map's scale at that zoom, so a higher zoom splits clusters apart.
 */
public class AlgorithmUtil<T extends ClusterItem> {
    private static final double DISTANCE_PX = 80;
    private final List<T> items = new ArrayList<>();

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    public Set<Cluster<T>> getClusters(double zoom) {
        // Converts the pixel distance to degrees: at zoom 10 a degree spans 256 * 1024 / 360 ≈ 728
        // px, so reach is 80 / 728 ≈ 0.11 degrees.
        double reach = DISTANCE_PX / (256 * Math.pow(2, zoom) / 360);
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        boolean[] taken = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            if (taken[i]) continue;
            LatLng first = items.get(i).getPosition();
            List<T> members = new ArrayList<>();
            double lat = 0, lng = 0;
            // Starting at i puts the anchor itself in the group, so members is never empty and the
            // mean below never divides by zero.
            for (int j = i; j < items.size(); j++) {
                LatLng p = items.get(j).getPosition();
                // Distance is measured from the anchor, not from the growing group, so two members
                // can lie up to twice reach apart.
                if (taken[j] || Math.abs(p.latitude - first.latitude) > reach
                        || Math.abs(p.longitude - first.longitude) > reach) continue;
                taken[j] = true;
                members.add(items.get(j));
                lat += p.latitude;
                lng += p.longitude;
            }
            // An empty item list gives an empty set; the set keeps the order clusters were made
            // in.
            clusters.add(new Cluster<>(new LatLng(lat / members.size(), lng / members.size()), members));
        }
        return clusters;
    }
}
