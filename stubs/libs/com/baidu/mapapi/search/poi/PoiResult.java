// Stand-in for the Baidu map search service (not served by the registry): one page of places found.
package com.baidu.mapapi.search.poi;

import java.util.List;

public class PoiResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
