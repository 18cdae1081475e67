// Stand-in for the Baidu map search service (not served by the registry): one place found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    private final String name, city, area;
    private final LatLng location;

    PoiInfo(String name, String city, String area, LatLng location) {
        this.name = name;
        this.city = city;
        this.area = area;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public LatLng getLocation() {
        return location;
    }
}
