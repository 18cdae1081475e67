/*
 * Turns the answer to one reverse-geocode request into a plain address string, keeps found
 * addresses for reuse and reports the result to the caller.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.utils.GeoToLocCacheUtils

/**
 * Receives the address of one reverse geocode started by BaiduMapManager.requestLocation. A found
 * address is cached under the key requestLocation looks up, so the same point is not searched
 * again. The listener always hears back, with "" when no address was found, and the geocoder is
 * released after the one answer.
 */
class GeoCodeListener(
    private val geoCoder: GeoCoder,
    private val latitude: Double,
    private val longitude: Double,
    private val listener: GeoCoderResultListener?
) : OnGetGeoCoderResultListener {

    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        val address = result?.address ?: ""
        // An empty address is not cached, so a later request for the same point searches again;
        // for latitude 39.9 and longitude 116.4 the key is "39.9,116.4".
        if (address.isNotEmpty()) GeoToLocCacheUtils.putData("$latitude,$longitude", address)
        // Longitude is passed before latitude.
        listener?.onAddress(longitude, latitude, address)
        geoCoder.destroy()
    }
}
