/*
 * Mutable description of one map marker, filled in by chaining calls. build() makes an empty
 * instance, and each setter assigns one field and returns the same object, so
 * MarkerData.build().lat(30.0).lng(120.0).title("A") yields one configured marker. Fields that are
 * never set keep their defaults: type ONLINE, coordinates 0.0, empty title and iconName, no
 * rotation and no animation.
 */
package com.veltedex.del.map.model

import android.graphics.Bitmap
import android.os.Bundle
import com.veltedex.del.map.utils.MyMapUtils
import java.io.Serializable

class MarkerData : Serializable {
    var icon //maker 图像
            : Bitmap? = null
    var iconLeft //左边图像
            : Int? = null
    var type: MyMapUtils.MarkerType = MyMapUtils.MarkerType.ONLINE
    var tag: Any? = null
    var title = "" //标题
    var iconName = ""
    /**
     * Because both default to 0.0, a marker built without lat and lng sits at 0,0.
     */
    var lat = 0.0
    var lng = 0.0
    var showInfoWindow = false
    var rotate = 0f//旋转角度
    var isAnimation = false
    var b: Bundle? = null

    /**
     * Accepts only non-null values, even though the tag field itself is nullable.
     */
    fun tag(tag: Any): MarkerData {
        this.tag = tag
        return this
    }

    fun icon(icon: Bitmap?): MarkerData {
        this.icon = icon
        return this
    }

    fun iconLeft(iconLeft: Int?): MarkerData {
        this.iconLeft = iconLeft
        return this
    }

    fun type(type: MyMapUtils.MarkerType): MarkerData {
        this.type = type
        return this
    }

    fun title(title: String): MarkerData {
        this.title = title
        return this
    }

    fun iconName(iconName: String): MarkerData {
        this.iconName = iconName
        return this
    }

    fun lat(lat: Double): MarkerData {
        this.lat = lat
        return this
    }

    fun lng(lng: Double): MarkerData {
        this.lng = lng
        return this
    }

    fun showInfoWindow(showInfoWindow: Boolean): MarkerData {
        this.showInfoWindow = showInfoWindow
        return this
    }

    fun rotate(rotate: Float): MarkerData {
        this.rotate = rotate
        return this
    }

    fun isAnimation(animation: Boolean): MarkerData {
        isAnimation = animation
        return this
    }

    /**
     * Stores the given Bundle in b by reference.
     */
    fun setBundle(b: Bundle): MarkerData {
        this.b = b
        return this
    }

    companion object {
        fun build(): MarkerData {
            return MarkerData()
        }
    }
}
