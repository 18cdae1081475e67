package com.veltedex.del.map.googlemap.clustering;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A map marker that can stand for a group; its position, text and icon come from the
 * implementation.
 */
public interface ClusterItem {


    /**
     * Entries grouped under this marker; whether the list may be empty is left to implementations.
     */
    List<ClusterSubItem> getSubItems();

    /**
     * The position of this marker.
     */
    LatLng getPosition();

    /**
     * The title of this marker.
     */
    String getTitle();

    /**
     * The snippet of this marker.
     */
    String getSnippet();
    int getSize();

    /**
     * The bitmap descriptor of this marker.
     */
    BitmapDescriptor getBitmapDescriptor();
}
