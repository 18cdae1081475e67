package com.veltedex.del.map

import com.veltedex.del.map.model.SearchResultInfo

/**
 * Receives search results. The list may be null as well as empty, so handle both.
 */
interface SearchResultListener {
    fun onResult(results: List<SearchResultInfo>?)
}
