/*
 * Links each map marker kind to a string tag, a mipmap resource and a decoded bitmap, and derives
 * vertical pixel offsets for markers and their info windows. The tag and type convert both ways
 * through markerTypeToStr and strToMarkerType. initMarkerIcon must run with a Context before
 * typeToMarkIcon returns anything but null. Until then the offset helpers return 0, because the
 * bitmaps start null. They live in singleton fields shared by every caller, and the offsets are
 * read from the decoded pixel heights.
 */
package com.veltedex.del.map.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ConvertUtils
import com.veltedex.del.map.R

object MyMapUtils {

    /**
     * Key names for a location id, device id and marker-type tag; nothing in this object reads
     * them.
     */
    const val locIdKey = "locId"
    const val deviceIdKey = "deviceId"
    const val markerTypekey = "markerType"

    /**
     * The when blocks in markerTypeToStr, markerTypeToRes and typeToMarkIcon are exhaustive, so a
     * new constant will not compile until each of those mappings handles it.
     */
    enum class MarkerType {
        ONLINE,
        OFFLINE,
        CLICKED,
        WARN,
        START,
        TRACK,
        END,
        MY,
        NODE,
        CURRENT,
        RECHARGE,
        FENCE,
        ROUGH_POSITIONING
    }

    /**
     * Filled by initMarkerIcon; null until it runs, and replaced on every later call.
     */
    var mOnLineIcon: Bitmap? = null
    var mOfflineIcon: Bitmap? = null
    var mClickedIcon: Bitmap? = null
    var mWarnIcon: Bitmap? = null
    var mStartIcon: Bitmap? = null
    var mEndIcon: Bitmap? = null
    var mMyIcon: Bitmap? = null
    var mNodeIcon: Bitmap? = null
    var mCurrentIcon: Bitmap? = null
    var mRecharge: Bitmap? = null
    var mFence: Bitmap? = null
    var mRoughPositioning: Bitmap? = null

    /**
     * Each tag here must match the one strToMarkerType expects, or a round trip lands on ONLINE.
     */
    fun markerTypeToStr(type: MarkerType): String {
        return when (type) {
            MarkerType.ONLINE -> "online"
            MarkerType.OFFLINE -> "offline"
            MarkerType.CLICKED -> "clicked"
            MarkerType.WARN -> "warn"
            MarkerType.START -> "start"
            MarkerType.TRACK -> "track"
            MarkerType.END -> "end"
            MarkerType.MY -> "my"
            MarkerType.NODE -> "node"
            MarkerType.CURRENT -> "current"
            MarkerType.RECHARGE -> "recharge"
            MarkerType.FENCE -> "fence"
            MarkerType.ROUGH_POSITIONING -> "roughPositioning"
        }
    }

    fun strToMarkerType(str: String?): MarkerType {
        // Null or unknown input, such as "Online" with a capital letter, falls back to ONLINE
        // instead of throwing.
        return when (str) {
            "online" -> MarkerType.ONLINE
            "offline" -> MarkerType.OFFLINE
            "clicked" -> MarkerType.CLICKED
            "warn" -> MarkerType.WARN
            "start" -> MarkerType.START
            "track" -> MarkerType.TRACK
            "end" -> MarkerType.END
            "my" -> MarkerType.MY
            "node" -> MarkerType.NODE
            "current" -> MarkerType.CURRENT
            "recharge" -> MarkerType.RECHARGE
            "fence" -> MarkerType.FENCE
            "roughPositioning" -> MarkerType.ROUGH_POSITIONING
            else -> MarkerType.ONLINE
        }
    }

    /**
     * Returns a mipmap resource id; TRACK and CURRENT share one image here.
     */
    fun markerTypeToRes(type: MarkerType) = when (type) {
        MarkerType.ONLINE -> R.mipmap.loc_dot_normal
        MarkerType.OFFLINE -> R.mipmap.loc_dot_offline
        MarkerType.CLICKED -> R.mipmap.loc_dot_clicked
        MarkerType.WARN -> R.mipmap.loc_dot_warn
        MarkerType.START -> R.mipmap.loc_dot_start
        MarkerType.TRACK -> R.mipmap.loc_dot_current
        MarkerType.END -> R.mipmap.loc_dot_end
        MarkerType.MY -> R.mipmap.loc_dot_my
        MarkerType.NODE -> R.mipmap.loc_dot_line
        MarkerType.CURRENT -> R.mipmap.loc_dot_current
        MarkerType.RECHARGE -> R.mipmap.qc_loc_qc1
        MarkerType.FENCE -> R.mipmap.qc_loc_weilan11
        MarkerType.ROUGH_POSITIONING -> R.mipmap.loc_dot_clicked
    }

    /**
     * Decodes each icon from the context's resources; decodeResource yields null for an image it
     * cannot decode, leaving that field null.
     */
    fun initMarkerIcon(context: Context) {
        mOnLineIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.ONLINE))

        mOfflineIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.OFFLINE))

        mClickedIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.CLICKED))

        mWarnIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.WARN))

        mStartIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.START))

        mEndIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.END))

        mMyIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.MY))

        mNodeIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.NODE))

        mCurrentIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.CURRENT))

        mRecharge =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.RECHARGE))

        mFence =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.FENCE))
        mRoughPositioning =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.NODE))
    }

    /**
     * Returns the cached bitmap for the type, or null before initMarkerIcon has run.
     */
    fun typeToMarkIcon(type: MarkerType): Bitmap? {
        return when (type) {
            MarkerType.ONLINE -> mOnLineIcon
            MarkerType.OFFLINE -> mOfflineIcon
            MarkerType.CLICKED -> mClickedIcon
            MarkerType.WARN -> mWarnIcon
            MarkerType.START -> mStartIcon
            MarkerType.TRACK -> mStartIcon
            MarkerType.END -> mEndIcon
            MarkerType.MY -> mMyIcon
            MarkerType.NODE -> mNodeIcon
            MarkerType.CURRENT -> mCurrentIcon
            MarkerType.RECHARGE -> mRecharge
            MarkerType.FENCE -> mFence
            MarkerType.ROUGH_POSITIONING -> mRoughPositioning
        }
    }

    /**
     * Returns 0 when the icon is not loaded. MY and NODE get half the icon height, so a 40 px icon
     * gives 20. Other types get 1 dp in pixels, e.g. 3 px at 3x density.
     */
    fun typeToMarkerOffsetY(type: MarkerType) = typeToMarkIcon(type)?.run {
        when (type) {
            // The !! relies on the outer ?.run having already seen a non-null bitmap for the same
            // type.
            MarkerType.MY, MarkerType.NODE -> typeToMarkIcon(type)!!.height / 2
            else -> ConvertUtils.dp2px(1f)
        }
    } ?: 0

    /**
     * Lifts the window above the marker: minus half the height for MY and NODE, minus the full
     * height otherwise, then adds 4 dp back. A 40 px icon at 3x density gives -40 + 12 = -28 for
     * ONLINE and -20 + 12 = -8 for MY; an unloaded icon gives 0.
     */
    fun typeToWindowOffsetY(type: MarkerType): Int {
        return typeToMarkIcon(type)?.run {
            when (type) {
                MarkerType.MY, MarkerType.NODE -> -typeToMarkIcon(type)!!.height / 2
                else -> -typeToMarkIcon(type)!!.height
            } + ConvertUtils.dp2px(4f)
        } ?: 0
    }
}
