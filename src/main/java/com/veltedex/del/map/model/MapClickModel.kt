/*
 * Carries what the app needs after a map marker click. It converts to and from a Bundle under the
 * keys deviceId, locId, lat, lng and markerType.
 */
package com.veltedex.del.map.model

import android.os.Bundle
import com.veltedex.del.map.utils.MyMapUtils

data class MapClickModel(
        val deviceNumber: String?,//设备编号
        val locIndex: Int?,//坐标点下标
        val lat: Double?,
        val lng: Double?,
        val markerType: MyMapUtils.MarkerType,//坐标点类型
        var tag: Any?
) {
    companion object {

        /**
         * Missing keys come back as Bundle defaults: null for strings, 0 for ints and 0.0 for
         * doubles. The tag is always null here.
         */
        fun bundleToObj(bundle: Bundle): MapClickModel {
            return MapClickModel(
                    bundle.getString("deviceId"),
                    bundle.getInt("locId"),
                    bundle.getDouble("lat"),
                    bundle.getDouble("lng"),
                    MyMapUtils.strToMarkerType(bundle.getString("markerType")),
                    null
            )
        }

        /**
         * A null locIndex, lat or lng is stored as 0 or 0.0, and tag is not stored at all. A round
         * trip therefore turns these nulls into zeros and drops the tag.
         */
        fun objToBundle(model: MapClickModel): Bundle {
            val args = Bundle()
            args.putString("deviceId", model.deviceNumber)
            args.putInt("locId", model.locIndex ?: 0)
            args.putString("markerType", MyMapUtils.markerTypeToStr(model.markerType))
            args.putDouble("lat", model.lat ?: 0.0)
            args.putDouble("lng", model.lng ?: 0.0)
            return args
        }
    }
}
