// Stand-in for the Baidu map search service (not served by the registry): receives POI answers.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
