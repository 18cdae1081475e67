// Stand-in for the Baidu map search service (not served by the registry): the POI search. It
// answers at once, through the listener, with the requested page of the known places whose name
// holds the keyword (StandInPlaces).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener == null) return false;
        List<StandInPlaces.Place> hits = StandInPlaces.find(option.keyword, option.city, option.cityLimit);
        List<PoiInfo> page = new ArrayList<>();
        int from = option.pageNum * option.pageCapacity;
        for (int i = from; i < hits.size() && i < from + option.pageCapacity; i++) {
            StandInPlaces.Place p = hits.get(i);
            page.add(new PoiInfo(p.name, p.city, p.district, p.location));
        }
        listener.onGetPoiResult(new PoiResult(page));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
