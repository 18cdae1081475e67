/*
 * Describes one search result, passed in lists to SearchResultListener.onResult. All of its fields
 * are mutable and non-null.
 */
package com.veltedex.del.map.model

class SearchResultInfo(
        var key: String, var city: String,
        var district: String, var latitude: Double, var longitude: Double
)
