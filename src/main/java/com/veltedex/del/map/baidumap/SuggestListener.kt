/*
 * Converts the answer of a keyword suggestion search into map-independent results for the caller.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.model.SearchResultInfo

/**
 * Hands the suggestions for a keyword (BaiduMapManager.searchSuggest) to the listener as
 * SearchResultInfo. Suggestions without a position cannot be shown on the map and are left out;
 * a failed search gives an empty list.
 */
class SuggestListener(
    private val listener: SearchResultListener?,
    private val manager: BaiduMapManager
) : OnGetSuggestionResultListener {

    override fun onGetSuggestionResult(result: SuggestionResult?) {
        // A null result or null list becomes an empty list, so the listener is always called once.
        val infos = result?.allSuggestions.orEmpty().filter { it.pt != null }.mapTo(mutableListOf()) {
            // The suggestion's key fills the name and its district the area; null texts become
            // empty strings.
            SearchResultInfo(it.key ?: "", it.city ?: "", it.district ?: "", it.pt.latitude, it.pt.longitude)
        }
        listener?.onResult(infos)
    }
}
