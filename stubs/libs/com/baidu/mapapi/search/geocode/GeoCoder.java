// Stand-in for the Baidu map search service (not served by the registry): the geocoder. A reverse
// geocode answers at once, through the listener, with the known place at the point (StandInPlaces).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.StandInPlaces;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener == null || option.location == null) return false;
        StandInPlaces.Place place = StandInPlaces.nearest(option.location);
        listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(place != null ? place.name : null, option.location));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
