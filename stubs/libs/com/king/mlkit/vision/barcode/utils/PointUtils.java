// Stand-in for the MLKit barcode module's PointUtils, which the registry does not serve: maps a
// point of the analysed image onto a view that shows the image centre-cropped (as the camera
// preview does).
package com.king.mlkit.vision.barcode.utils;

import android.graphics.Point;

public final class PointUtils {

    private PointUtils() {
    }

    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new Point(x, y);
        }
        float scale = Math.max((float) destWidth / srcWidth, (float) destHeight / srcHeight);
        float offsetX = (destWidth - srcWidth * scale) / 2f;
        float offsetY = (destHeight - srcHeight * scale) / 2f;
        return new Point(Math.round(x * scale + offsetX), Math.round(y * scale + offsetY));
    }
}
