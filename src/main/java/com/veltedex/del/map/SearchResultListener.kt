package com.veltedex.del.map

import com.veltedex.del.map.model.SearchResultInfo

/**
 * Receives search results; the list is empty when nothing was found.
 */
interface SearchResultListener {
    fun onResult(results: MutableList<SearchResultInfo>)
}
