// Stand-in for the Baidu map SDK (not served by the registry): makes marker icons from bitmaps.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    /** A null bitmap gives an icon that draws as a plain dot. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /** A texture from the app's assets: polylines here draw a texture as their colour, so the image is not read. */
    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(null);
    }
}
