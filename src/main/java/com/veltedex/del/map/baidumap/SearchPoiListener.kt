/*
 * Converts the answer of a keyword place search into map-independent results for the caller.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiResult
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.model.SearchResultInfo

/**
 * Hands the places found for a keyword (BaiduMapManager.searchPoi) to the listener as
 * SearchResultInfo: name, city, area and position. Places without a position are left out; a
 * failed search gives an empty list.
 */
class SearchPoiListener(private val listener: SearchResultListener?) : OnGetPoiSearchResultListener {

    override fun onGetPoiResult(result: PoiResult?) {
        // orEmpty makes a null result or null list empty, so the listener is still called once; a
        // null name, city or area becomes an empty string.
        val infos = result?.allPoi.orEmpty().filter { it.location != null }.mapTo(mutableListOf()) {
            SearchResultInfo(it.name ?: "", it.city ?: "", it.area ?: "", it.location.latitude, it.location.longitude)
        }
        listener?.onResult(infos)
    }
}
