package com.veltedex.dxl.shstar.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Route planning in the phone's map apps through their URI schemes, and their store pages. A start
 * of 0.0, 0.0 leaves the start to the app (the user's own position). Coordinates are GCJ-02.
 */
object MapUtil {

    fun openBaiDuNavi(context: Context, slat: Double, slon: Double, sname: String?, dlat: Double, dlon: Double, dname: String) {
        val origin = if (hasStart(slat, slon)) "origin=latlng:$slat,$slon|name:${enc(sname)}&" else ""
        open(
            context,
            "baidumap://map/direction?${origin}destination=latlng:$dlat,$dlon|name:${enc(dname)}" +
                    "&coord_type=gcj02&mode=driving&src=${context.packageName}"
        )
    }

    fun openGaoDeNavi(context: Context, slat: Double, slon: Double, sname: String?, dlat: Double, dlon: Double, dname: String) {
        val start = if (hasStart(slat, slon)) "slat=$slat&slon=$slon&sname=${enc(sname)}&" else ""
        open(
            context,
            "amapuri://route/plan/?${start}dlat=$dlat&dlon=$dlon&dname=${enc(dname)}&dev=0&t=0",
            "com.autonavi.minimap"
        )
    }

    fun openTencentMap(context: Context, slat: Double, slon: Double, sname: String?, dlat: Double, dlon: Double, dname: String) {
        val from = if (hasStart(slat, slon)) "from=${enc(sname)}&fromcoord=$slat,$slon&" else ""
        open(
            context,
            "qqmap://map/routeplan?type=drive&${from}to=${enc(dname)}&tocoord=$dlat,$dlon&referer=${context.packageName}"
        )
    }

    fun installBaiduNavi(context: Context) = open(context, "market://details?id=com.baidu.BaiduMap")

    fun installTencentNavi(context: Context) = open(context, "market://details?id=com.tencent.map")

    private fun hasStart(lat: Double, lon: Double) = lat != 0.0 || lon != 0.0

    private fun enc(text: String?) = Uri.encode(text ?: "")

    private fun open(context: Context, uri: String, pkg: String? = null) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        pkg?.let { intent.setPackage(it) }
        context.startActivity(intent)
    }
}
