// Stand-in for the Baidu map search service (not served by the registry): a reverse geocode
// answer; the address is null when no known place lies at the point (see StandInPlaces).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {
    private final String address;
    private final LatLng location;

    ReverseGeoCodeResult(String address, LatLng location) {
        this.address = address;
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
