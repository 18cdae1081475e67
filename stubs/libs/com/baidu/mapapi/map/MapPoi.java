// Stand-in for the Baidu map SDK (not served by the registry): a point of interest printed on the
// base map. The stand-in's base map is blank, so none is ever clicked.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A point here carries only a position, whereas the SDK's also gives a name and uid.
 */
public class MapPoi {
    private final LatLng position;

    MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
