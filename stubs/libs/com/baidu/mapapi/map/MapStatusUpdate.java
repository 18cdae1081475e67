// Stand-in for the Baidu map SDK (not served by the registry): a change of the map's status,
// worked out against the status and view size at the moment it is applied.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    interface Change {
        MapStatus apply(MapStatus current, int width, int height);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }
}
