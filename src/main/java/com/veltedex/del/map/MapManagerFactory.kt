/*
 * Chooses the map backend from an isGoogleMap flag. It initializes the SDK, hands out IMapManager
 * instances and forwards reverse-geocoding requests.
 */
package com.veltedex.del.map

import android.content.Context
import com.veltedex.del.map.baidumap.BaiduMapManager

class MapManagerFactory {

    companion object {
        /**
         * SDK initialization runs only when isGoogleMap is false. Any exception is printed and
         * swallowed so that startup continues.
         */
        fun initMapSDK(context: Context, isGoogleMap: Boolean) {
            if (!isGoogleMap) {
                try {
                    BaiduMapManager.initMapSDK(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        fun getMapManager(isGoogleMap: Boolean): IMapManager {
            return if (isGoogleMap) {
                BaiduMapManager()
            } else {
                BaiduMapManager()
            }
        }

        fun requestLocation(
            isGoogleMap: Boolean,
            context: Context,
            latitude: Double,
            longitude: Double,
            listener: GeoCoderResultListener
        ) {
            // When isGoogleMap is true, nothing is requested and the listener is never called.
            if (!isGoogleMap) {
                BaiduMapManager.requestLocation(context, latitude, longitude, listener)
            }
        }
    }


}
