/*
 * Receives the address text resolved for a given longitude and latitude pair.
 */
package com.veltedex.del.map

interface GeoCoderResultListener {
    /**
     * 根据经纬度获取地址回调
     */
    fun onAddress(lng: Double, lat: Double, address: String)
}
