// Stand-in for the Baidu map search service (not served by the registry): the places the
// stand-in's searches know. There is no map service to ask, so the geocoder, POI and suggestion
// searches answer only from the places given here (by a test's call),
// nothing made up: a reverse geocode names the nearest given place within 100 m, the keyword
// searches return the given places whose name holds the keyword.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public final class StandInPlaces {
    private static final double NEAR_M = 100;
    private static final List<Place> places = new ArrayList<>();

    public static final class Place {
        public final String name, city, district;
        public final LatLng location;

        Place(String name, String city, String district, LatLng location) {
            this.name = name;
            this.city = city;
            this.district = district;
            this.location = location;
        }
    }

    public static synchronized void add(String name, String city, String district, double lat, double lng) {
        places.add(new Place(name, city, district, new LatLng(lat, lng)));
    }

    public static synchronized void clear() {
        places.clear();
    }

    /** The given place nearest to the point, if one lies within 100 m; else null. */
    public static synchronized Place nearest(LatLng point) {
        Place best = null;
        double bestM = NEAR_M;
        for (Place p : places) {
            double m = DistanceUtil.getDistance(point, p.location);
            if (m <= bestM) {
                best = p;
                bestM = m;
            }
        }
        return best;
    }

    /** The given places whose name holds the keyword, in the city when cityLimit is set. */
    public static synchronized List<Place> find(String keyword, String city, boolean cityLimit) {
        List<Place> hits = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return hits;
        for (Place p : places) {
            if (p.name.contains(keyword) && (!cityLimit || p.city.equals(city))) hits.add(p);
        }
        return hits;
    }
}
