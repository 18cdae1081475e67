/*
 * Shows an action sheet with three map-app choices for one coordinate, where turning off both
 * cancel flags means only an item choice leads anywhere. Each item passes the coordinate to
 * MapManagerFactory.requestLocation. Only inside the GeoCoderResultListener callback does it check
 * whether that item's map package is installed. If it is, MapUtil opens the app with the returned
 * point and address. Otherwise a toast is shown. No state is kept between calls, and each
 * showDialog call builds a new dialog.
 */
package com.veltedex.dxl.shstar.components

import android.content.Context
import android.content.pm.PackageManager

import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.utils.MapUtil
import com.veltedex.dxl.shstar.utils.ToastUtils

class ChooseMapDialog {
    companion object {
        /**
         * If any argument is null, this returns without showing anything, so the caller gets no
         * feedback. Past this check the three values are smart-cast to non-null for the closures
         * below.
         */
        fun showDialog(context: Context?, lat: Double?, lng: Double?) {
            if (context == null || lat == null || lng == null) return
            ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(
                    context.getString(R.string.choose_map_dialog_baidu),
                    ActionSheetDialog.SheetItemColor.Blue
                ) { _ ->
                    MapManagerFactory.requestLocation(false,context,lat,lng,object : GeoCoderResultListener{
                        // These lng and lat parameters shadow the showDialog arguments, so the app
                        // opens at the point the geocoder returns rather than at the one passed
                        // in. Note that the callback gives lng before lat.
                        override fun onAddress(
                            lng: Double,
                            lat: Double,
                            address: String
                        ) {
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // not installed, so that case ends in the catch below. The catch
                                // shows the install toast but does not call the install helper.
                                val info = context.packageManager.getPackageInfo("com.baidu.BaiduMap", PackageManager.GET_ACTIVITIES)
                                info?.run {
                                    // The first three arguments are fixed at 0.0, 0.0 and null,
                                    // and the geocoded lat, lng and address follow them.
                                    MapUtil.openBaiDuNavi(context, 0.0, 0.0, null, lat, lng, address)
                                } ?: kotlin.run {
                                    // This branch runs only if getPackageInfo returns null instead
                                    // of throwing.
                                    ToastUtils.showShort(context.getString(R.string.choose_map_dialog_baidu_install))
                                    MapUtil.installBaiduNavi(context)
                                }
                            } catch (e:Exception) {
                                ToastUtils.showShort(context.getString(R.string.choose_map_dialog_baidu_install))
                                // Any exception from the opener or the install helper also lands
                                // here and shows the same install toast, so a failed launch looks
                                // like a missing app.
                                e.printStackTrace()
                            }
                        }
                    })
                }
                .addSheetItem(
                    context.getString(R.string.choose_map_dialog_tencent),
                    ActionSheetDialog.SheetItemColor.Blue
                ) {
                    // This item repeats the first item's flow with its own package name, opener
                    // and toast string.
                    MapManagerFactory.requestLocation(false,context,lat,lng,object : GeoCoderResultListener{
                        override fun onAddress(
                            lng: Double,
                            lat: Double,
                            address: String
                        ) {
                            try {
                                val info = context.packageManager.getPackageInfo("com.tencent.map", PackageManager.GET_ACTIVITIES)
                                info?.run {
                                    MapUtil.openTencentMap(context, 0.0, 0.0, null, lat, lng, address)
                                } ?: kotlin.run {
                                    ToastUtils.showShort(context.getString(R.string.choose_map_dialog_tencent_install))
                                    MapUtil.installTencentNavi(context)
                                }
                            } catch (e:Exception) {
                                ToastUtils.showShort(context.getString(R.string.choose_map_dialog_tencent_install))
                                e.printStackTrace()
                            }
                        }
                    })
                }
                .addSheetItem(
                    context.getString(R.string.choose_map_dialog_gaode),
                    ActionSheetDialog.SheetItemColor.Blue
                ) {
                    // The third item repeats the same flow with its own package name, opener and
                    // toast string.
                    MapManagerFactory.requestLocation(false,context,lat,lng,object : GeoCoderResultListener{
                        override fun onAddress(
                            lng: Double,
                            lat: Double,
                            address: String
                        ) {
                            try {
                                val info = context.packageManager.getPackageInfo("com.autonavi.minimap", PackageManager.GET_ACTIVITIES)
                                info?.run {
                                    MapUtil.openGaoDeNavi(context, 0.0, 0.0, null, lat, lng, address)
                                } ?: kotlin.run {
                                    ToastUtils.showShort(context.getString(R.string.choose_map_dialog_gaode_install))
                                    MapUtil.installTencentNavi(context)
                                }
                            } catch (e:Exception) {
                                ToastUtils.showShort(context.getString(R.string.choose_map_dialog_gaode_install))
                                e.printStackTrace()
                            }
                        }
                    })
                }
                .show()
        }
    }
}
