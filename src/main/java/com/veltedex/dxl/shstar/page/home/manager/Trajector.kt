/*
 * Replays a device's recorded track on a map. requestHisLocListByDateSelector clears the map and,
 * after a short delay, fetches the location points for a time range into devPathList.
 * refreshHisLocList then draws the route with start and end markers, and a second request decides
 * whether to show a signal tip. play() starts moveLooper, which animates a marker one segment at a
 * time on a new background thread per segment and updates the seek bar and the info panel as it
 * goes. indexOfLocModel, startStop, playGen, mMoveMarker and the speed fields are shared by the UI
 * callbacks and those threads; dragging the seek bar pauses playback and repositions the marker
 * through initMapView.
 */
package com.veltedex.dxl.shstar.page.home.manager

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.FragmentProLocBinding
import com.veltedex.dxl.shstar.page.home.FootprintRecordActivity
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.LoadingDialogBuilder
import com.veltedex.lib.net.ResponseData
import java.util.ArrayList
import kotlin.concurrent.thread

/**
 * Takes the view binding of the host screen, a nullable context and activity, the map wrapper that
 * draws everything, and the lifecycle handed to each network listener.
 */
class Trajector(
    var b: FragmentProLocBinding,
    var context: Context?, var activity: Activity?, var bmapManager: IMapManager, var lifecycle: Lifecycle
) {

    /**
     * Upper end of the range last sent by requestHisLocList; requestDeviceLocation reuses it.
     */
    var endTimeSet:Long = 0L

    /**
     * Lower end of the range last sent by requestHisLocList; requestDeviceLocation reuses it.
     */
    var startTimeSet:Long = 0L

    /**
     * Holds the drawable shown on the play button and also acts as the play state: play() treats
     * R.mipmap.suspend as "currently playing".
     */
    var playBut = R.mipmap.play

    /**
     * Position-type filter sent with the track request. When it is empty it defaults to [2, 1].
     * Whether it contains 3 decides if the extra type-3 request runs.
     */
    var positionTypes: JsonArray = JsonArray()

    /**
     * Track points returned by the server. Each entry is read for coordinate.lat and
     * coordinate.lng, time and positionType.
     */
    var devPathList: JsonArray = JsonArray()

    var mileageKm = ""//里程

    /**
     * True while playback should keep running; the walking loops check it after each step and
     * return once it is false.
     */
    var startStop = true

    /**
     * Index of the point where the current segment starts; the segment runs from this point to the
     * next one.
     */
    private var indexOfLocModel = 0
    /**
     * Generation counter. Each moveLooper call increments it, and a thread keeps running only
     * while its captured value still matches, so starting a new loop makes older threads exit at
     * their next check.
     */
    @Volatile private var playGen = 0
    /**
     * Milliseconds slept between animation steps. It starts at 80 and is overwritten by
     * speedControl.
     */
    private var TIME_INTERVAL: Long = 80
    /**
     * Step length passed to the map wrapper's move-distance helpers. It starts at 0.004 until
     * speedControl sets a mode value.
     */
    var DISTANCE = 0.004
    /**
     * Speed mode, from 1 to 3; speed() cycles it and speedControl turns it into DISTANCE and
     * TIME_INTERVAL.
     */
    var speedNub = 2

    /**
     * Cleared by empty() and when playback reaches the end; refreshHisLocList builds its own local
     * list of the same name.
     */
    var latLngList: MutableList<LatLng> = ArrayList()

    /**
     * Current device JSON, or an empty object when none is selected. It supplies the request id,
     * the displayed name, deviceNumber and the fields that pick the marker icon.
     */
    var dev = JsonObject()
    var loadingDialog: Dialog? = null
    /**
     * Set once construction finishes; requestDeviceLocation only updates the tip while it is true.
     */
    var isShow = false
    init {
        loadingDialog = LoadingDialogBuilder(context).build()
        dev = HomePageTabAction.devModel() ?: JsonObject()
        b.progressBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            // Touching the seek bar pauses playback: the walking loop returns at its next
            // startStop check and the button reverts to the play icon.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                startStop = false
                playBut = R.mipmap.play

            }

            // The seek bar's max equals the point count, so progress can equal the size, which is
            // one past the last index. Example: with 10 points, progress 10 becomes index 9.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                indexOfLocModel = seekBar?.progress?:0
                if (indexOfLocModel > 0) {
                    if (indexOfLocModel == devPathList.size()) {
                        indexOfLocModel = (seekBar?.progress?:0) - 1
                    }
                }

                // Because startStop was cleared when the touch began, initMapView moves the marker
                // and camera to the chosen point and returns after its first step.
                initMapView()
                b.play.setBackgroundResource(playBut)

            }

        })
        isShow = true
    }

    /**
     * Opens the footprint record screen with request code 100, passing the device, the date, the
     * two time strings and the position-type filter as JSON. An empty filter is replaced with [2,
     * 1] first.
     */
    fun navRightBtn(deviceId: String, dateStr: String, time1: String, time2: String) {
        if (positionTypes.size() <= 0) {
            positionTypes = JsonArray()
            positionTypes.add( 2)
            positionTypes.add( 1)
        }
        var intent = Intent(activity, FootprintRecordActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("dateStr", dateStr)

        intent.putExtra("time1", time1)
        intent.putExtra("time2", time2)
        intent.putExtra("positionTypes", GsonUtils.toJson(positionTypes))
        activity?.startActivityForResult(intent, 100)

    }

    /**
     * Removes the moving marker and all overlays and resets the seek bar and button. It leaves
     * devPathList and indexOfLocModel untouched, so callers reset the index themselves.
     */
    fun empty() {
        mMoveMarker?.remove()
        mMoveMarker = null
        bmapManager.clearAllOverlay()
        latLngList.clear()
        b.progressBar2.progress = 0
        b.play.setBackgroundResource(R.mipmap.play)
        playBut = R.mipmap.play

    }

    /**
     * Does nothing but show a toast when there is no track. While playing (suspend icon), clearing
     * startStop lets the running thread stop at its next check. Otherwise it starts a new loop
     * from the current indexOfLocModel.
     */
    fun play() {

        if (devPathList.size() <= 0) {
            ToastUtils.showLong("暂无轨迹")
            return
        }

        if (playBut == R.mipmap.suspend) {
            playBut = R.mipmap.play
            startStop = false
        }
        else {
            playBut = R.mipmap.suspend
            startStop = true
            moveLooper()
        }

        b.play.setBackgroundResource(playBut)

    }

    /**
     * Cycles the speed mode 2 → 1 → 3 → 2 and swaps the icon. The new mode only changes step size
     * and interval the next time speedControl runs.
     */
    fun speed() {
        if (speedNub == 1) {
            speedNub = 3
            b.speed.setBackgroundResource(R.mipmap.b_2)
        }
        else if (speedNub == 2) {
            speedNub = 1
            b.speed.setBackgroundResource(R.mipmap.a_1)
        }
        else if (speedNub == 3) {
            speedNub = 2
            b.speed.setBackgroundResource(R.mipmap.c_3)
        }
    }

    /**
     * Mode 1 moves 0.00003 every 10 ms (0.003 per second), mode 2 moves 0.000009 every 60 ms
     * (0.00015 per second) and mode 3 moves 0.000002 every 90 ms (about 0.000022 per second).
     * Other speedNub values leave both fields as they were.
     */
    fun speedControl(zoom: Float) {

        when(speedNub) {
            1 -> {
                DISTANCE = 0.00003
                TIME_INTERVAL = 10L
            }
            2 -> {
                DISTANCE = 0.000009
                TIME_INTERVAL = 60L
            }
            3 -> {
                DISTANCE = 0.000002
                TIME_INTERVAL = 90L
            }
        }
    }


    /**
     * Runs on every map status change, which is when a speed mode picked in speed() takes effect.
     */
    fun onMapStatusChange(mapStatus: MapStatus?) {
        speedControl(mapStatus?.zoom?:0f)
    }

    /**
     * Animates one segment from indexOfLocModel to the next point. At the end it advances the
     * index and calls itself, so each segment gets a new thread and a new generation.
     */
    fun moveLooper() {
        val gen = ++playGen
        object : Thread() {
            override fun run() {

                if (devPathList.size() <= 0) {
                    return
                }
                try {
                    // Sleeps before starting the segment; if play was toggled again or another
                    // loop started meanwhile, the gen check makes this thread quit.
                    sleep(TIME_INTERVAL)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                if (gen != playGen) return

                val pathDataStart = devPathList.get(indexOfLocModel)?.asJsonObject
                val locStart = pathDataStart?.get("coordinate")?.asJsonObject
                val startY = locStart?.get("lat")?.asDouble ?: 0.0
                val startX = locStart?.get("lng")?.asDouble ?: 0.0

                // Reaching the last point ends playback: the button reverts to play, and on the UI
                // thread the index and seek bar go back to 0 so the next play starts from the
                // beginning.
                if (indexOfLocModel >= devPathList.size() - 1) {
                    b.progressBar2.max = (devPathList.size())
                    b.progressBar2.progress = (indexOfLocModel)
                    indexOfLocModel = indexOfLocModel
                    refreshPathInfo()
                    playBut = R.mipmap.play
                    latLngList.clear()
                    activity?.runOnUiThread {
                        indexOfLocModel = 0
                        b.progressBar2.progress  = 0
                        b.play.setBackgroundResource(playBut)
                    }
                    return
                }

                val pathDataEnd = devPathList.get(indexOfLocModel + 1)?.asJsonObject

                val locEnd = pathDataEnd?.get("coordinate")?.asJsonObject
                val endY = locEnd?.get("lat")?.asDouble ?: 0.0
                val endX = locEnd?.get("lng")?.asDouble ?: 0.0


                val startPoint = LatLng(startY, startX)
                val endPoint = LatLng(endY, endX)

                var device = dev
                // Icon state comes from the device: networkStatus defaults to 2 and is forced to 0
                // whenever stationarySeconds is present; MapData.headPortrait maps these values,
                // with gender and age, to a drawable.
                var networkStatus = device.get("networkStatus")?.asInt ?: 2
                if (device.get("stationarySeconds")?.asInt != null) {
                    networkStatus = 0
                }
                var gender = device.get("gender")?.asInt ?: -1
                var age = device.get("age")?.asInt ?: -1

                var bitmap = BitmapFactory.decodeResource(context?.resources,
                    MapData.headPortrait(networkStatus, gender, age))

                // The marker is created once and reused for every later segment until empty()
                // removes it.
                if (mMoveMarker == null) {
                    val mBitmapCar = BitmapDescriptorFactory.fromBitmap(bitmap)
                    mMoveMarker = bmapManager.let { it.trackIconMarker(startPoint, mBitmapCar) }

                }
                mMoveMarker?.position = startPoint
                activity?.runOnUiThread {
                    mMoveMarker?.setRotate(0f)
                }

                // The segment is walked along the straight line given by the slope and intercept
                // from the map wrapper.
                val k: Double = bmapManager.getSlope(startPoint, endPoint)

                // The flags record the direction of travel: yflag is true when latitude decreases
                // along the segment and xflag when longitude decreases, which makes the subtracted
                // deltas move toward the end point.
                var yflag = startPoint.latitude > endPoint.latitude
                var xflag = startPoint.longitude > endPoint.longitude

                val intercept = bmapManager.getInterception(k, startPoint)

                val originX = startPoint.longitude
                val originY = startPoint.latitude
                var moveX = originX
                var moveY = originY

                while(true) {
                    // Stops once the walker passes the end point on either axis. Example: from
                    // latitude 30.0 toward 29.9, yflag is true, and the xor stays false while
                    // moveY is above 29.9 but becomes true once moveY drops to 29.9 or lower.
                    if (yflag xor (moveY > endPoint.latitude) || xflag xor (moveX > endPoint.longitude)) {
                        break
                    }

                    val deltaX = if (xflag) bmapManager.getXMoveDistance(k, DISTANCE) else -1 * bmapManager.getXMoveDistance(k, DISTANCE)
                    val deltaY = if (yflag) bmapManager.getYMoveDistance(k, DISTANCE) else -1 * bmapManager.getYMoveDistance(k, DISTANCE)

                    // A slope of Double.MAX_VALUE steps only latitude and a slope of 0.0 steps
                    // only longitude. Any other slope steps latitude and derives longitude from
                    // the line as (y - intercept) / k. The first and last cases yield the point
                    // before stepping; the 0.0 case yields it after.
                    val trackPoint = if (k == Double.MAX_VALUE) {
                        //经度不变
                        val point = LatLng(moveY, moveX)
                        moveY -= deltaY
                        point
                    } else if (k == 0.0) {
                        //纬度不变
                        moveX -= deltaX
                        LatLng(moveY, moveX)
                    } else {
                        val calX: Double = (moveY - intercept) / k
                        val point = LatLng(moveY, calX)
                        moveY -= deltaY
                        point
                    }

                    // A (0, 0) point is not drawn, but the coordinates have already advanced, so
                    // the walk goes on.
                    if (trackPoint.latitude == 0.0 && trackPoint.longitude == 0.0) {
                        continue
                    }

                    // The marker is moved on the UI thread and the camera follows each step
                    // through moveTo.
                    activity?.runOnUiThread {
                        mMoveMarker!!.position = trackPoint
                        mMoveMarker!!.setPositionWithInfoWindow(trackPoint)
                    }
                    bmapManager.moveTo(trackPoint.latitude, trackPoint.longitude, null, true)

                    // Checked after every step, so a pause or a newer loop ends this thread within
                    // one interval.
                    if (!startStop || gen != playGen) {
                        return
                    }
                    try {
                        sleep(TIME_INTERVAL)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }

                // After a full segment the seek bar and the info panel show the segment's start
                // point. The next segment only starts if playback is still on and this loop is
                // still the current generation.
                b.progressBar2.max = devPathList.size()
                b.progressBar2.progress = indexOfLocModel
                refreshPathInfo()
                if (startStop && gen == playGen) {
                    indexOfLocModel++
                    moveLooper()
                }

            }
        }.start()
    }

    /**
     * Walks the same segment as moveLooper, but on the calling thread with no sleeps and no
     * generation check. At the last point the end index is clamped, so start and end are the same
     * point.
     */
    fun initMapView() {
        if (devPathList.size() <= 0) return

        val pathDataStart = devPathList.get(indexOfLocModel)?.asJsonObject
        val locStart = pathDataStart?.get("coordinate")?.asJsonObject
        val startY = locStart?.get("lat")?.asDouble ?: 0.0
        val startX = locStart?.get("lng")?.asDouble ?: 0.0

        val endOfIndex = if (indexOfLocModel >= devPathList.size() - 1) {indexOfLocModel} else {indexOfLocModel + 1}
        val pathDataEnd = devPathList.get(endOfIndex)?.asJsonObject

        val locEnd = pathDataEnd?.get("coordinate")?.asJsonObject
        val endY = locEnd?.get("lat")?.asDouble ?: 0.0
        val endX = locEnd?.get("lng")?.asDouble ?: 0.0


        val startPoint = LatLng(startY, startX)
        val endPoint = LatLng(endY, endX)

        var device = dev
        var gender = device.get("gender")?.asInt ?: -1
        var age = device.get("age")?.asInt ?: -1
        var networkStatus = device.get("networkStatus")?.asInt ?: 2
        if (device.get("stationarySeconds")?.asInt != null) {
            networkStatus = 0
        }

        var bitmap = BitmapFactory.decodeResource(context?.resources,
            MapData.headPortrait(networkStatus, gender, age))

        if (mMoveMarker == null) {
            val mBitmapCar = BitmapDescriptorFactory.fromBitmap(bitmap)
            mMoveMarker = bmapManager.let { it.trackIconMarker(startPoint, mBitmapCar) }

        }
        mMoveMarker?.position = startPoint
        activity?.runOnUiThread {
            mMoveMarker?.setRotate(0f)
        }

        val k: Double = bmapManager.getSlope(startPoint, endPoint)

        var yflag = startPoint.latitude > endPoint.latitude
        var xflag = startPoint.longitude > endPoint.longitude

        val intercept = bmapManager.getInterception(k, startPoint)

        val originX = startPoint.longitude
        val originY = startPoint.latitude
        var moveX = originX
        var moveY = originY

        while(true) {
            if (yflag xor (moveY > endPoint.latitude) || xflag xor (moveX > endPoint.longitude)) {
                break
            }

            val deltaX = if (xflag) bmapManager.getXMoveDistance(k, DISTANCE) else -1 * bmapManager.getXMoveDistance(k, DISTANCE)
            val deltaY = if (yflag) bmapManager.getYMoveDistance(k, DISTANCE) else -1 * bmapManager.getYMoveDistance(k, DISTANCE)

            val trackPoint = if (k == Double.MAX_VALUE) {
                //经度不变
                val point = LatLng(moveY, moveX)
                moveY -= deltaY
                point
            } else if (k == 0.0) {
                //纬度不变
                moveX -= deltaX
                LatLng(moveY, moveX)
            } else {
                val calX: Double = (moveY - intercept) / k
                val point = LatLng(moveY, calX)
                moveY -= deltaY
                point
            }

            if (trackPoint.latitude == 0.0 && trackPoint.longitude == 0.0) {
                continue
            }

            activity?.runOnUiThread {
                mMoveMarker!!.position = trackPoint
                mMoveMarker!!.setPositionWithInfoWindow(trackPoint)
            }
            bmapManager.moveTo(trackPoint.latitude, trackPoint.longitude, null, true)

            // When playback is paused, this returns after the first step, before the seek bar and
            // info panel are refreshed.
            if (!startStop) {
                return
            }

        }
        b.progressBar2.progress = indexOfLocModel
        refreshPathInfo()

    }

    var mMoveMarker: Marker? = null
    var mythread: Thread? = null

    /**
     * When there is no track, only the "no track" view is shown. Otherwise it shows the device
     * name, the formatted time and the position type of the point at indexOfLocModel. The texts
     * are posted to the UI thread because the walking threads call this too.
     */
    private fun refreshPathInfo() {
        if (devPathList.size() <= 0) {
            b.pathTvName.visibility = View.INVISIBLE
            b.pathTvAddress.visibility = View.GONE
            b.pathTvTime.visibility = View.INVISIBLE
            b.pathIvLocType.visibility = View.INVISIBLE
            b.pathIvLocText.visibility = View.INVISIBLE
            b.pathTvNo.visibility = View.VISIBLE
            return
        }
        b.pathTvName.visibility = View.VISIBLE
        b.pathTvAddress.visibility = View.GONE
        b.pathTvTime.visibility = View.VISIBLE
        b.pathIvLocType.visibility = View.VISIBLE
        b.pathTvNo.visibility = View.GONE
        b.pathIvLocText.visibility = View.VISIBLE

        val locModel: JsonObject? = devPathList.get(indexOfLocModel)?.asJsonObject
        activity?.runOnUiThread {
            b.pathTvName.text = (dev.get("deviceName")?.asString ?: "")
            b.pathTvTime.text = activity?.getString(R.string.path_time_format)?.let { String.format(it,
                TimeUtil.getTimeString(locModel?.get("time")?.asLong?:0L)) }
            b.pathIvLocText.text = "定位方式：" + MapData.positionType(locModel?.get("positionType")?.asInt ?: -1)
        }


    }

    /**
     * Stops playback and rewinds to the first point, then clears the map and requests the new
     * range 200 ms later. That delay exceeds the longest step interval (90 ms), so a running loop
     * normally reaches its startStop check first.
     */
    fun requestHisLocListByDateSelector(startTime: Long, endTime: Long) {

        startStop = false

        indexOfLocModel = 0

        b.play.postDelayed({
            empty()

            requestHisLocList(startTime, endTime)

        }, 200)

    }



    /**
     * Saves the range for requestDeviceLocation and asks for GCJ02 coordinates with the current
     * filter, which defaults to [2, 1].
     */
    private fun requestHisLocList(startTime: Long, endTime: Long) {
        startTimeSet = startTime
        endTimeSet = endTime
        val jsonData = JsonObject()
        jsonData.addProperty("startTime", startTime)
        jsonData.addProperty("endTime", endTime)
        jsonData.addProperty("coordinateSystem", "GCJ02")
        jsonData.addProperty("deviceId", dev.get("id")?.asString ?: "")

        if (positionTypes.size() <= 0) {
            positionTypes = JsonArray()
            positionTypes.add( 2)
            positionTypes.add( 1)
            jsonData.add("positionTypes", positionTypes)
        } else {
            jsonData.add("positionTypes", positionTypes)
        }

        // The key listener consumes every key, so Back cannot close the loading dialog. It is
        // dismissed on error, on an empty result, or when refreshHisLocList finishes.
        loadingDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                return true
            }
        })
        loadingDialog?.show()

        DevModelRepository.requestDeviceLocation(jsonData,
        object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            // Replaces the track and sizes the seek bar to the point count. A non-empty result
            // resets the index, shows the path panel, draws the route and fills the info panel.
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                devPathList = responseData.getmObject().getAsJsonArray("data") ?: JsonArray()
                b.progressBar2.max = devPathList.size()

                // Checks the filter's JSON text for "3"; for example, "[2,1]" has none, so the
                // type-3 count is requested to decide on the tip.
                val pt = positionTypes.toString()
                if (pt.indexOf("3") < 0) {
                    //positionTypes中不包含类型3
                    requestDeviceLocation()
                } else {
                    b.llViewTip.visibility = View.GONE
                }

                if (devPathList.size() <= 0) {
                    loadingDialog?.dismiss()
                    refreshPathInfo()
                    return
                }
                indexOfLocModel = (0)
                b.pathFl.visibility = View.VISIBLE
                refreshHisLocList()
                refreshPathInfo()

            }

            override fun doOnError(msg: String) {
                loadingDialog?.dismiss()
                ToastUtils.showShort(msg)
            }

        }.onStartLoad(context, false)

        )


    }

    /**
     * Counts type-3 points over the same saved range to decide whether to show the signal tip;
     * errors from this request are ignored.
     */
    fun requestDeviceLocation() {
        val jsonData2 = JsonObject()
        jsonData2.addProperty("startTime", startTimeSet)
        jsonData2.addProperty("endTime", endTimeSet)
        jsonData2.addProperty("coordinateSystem", "GCJ02")
        jsonData2.addProperty("deviceId", dev.get("id")?.asString ?: "")

        val positionTypes = JsonArray()
        //只请求类型3
        positionTypes.add(3)
        jsonData2.add("positionTypes", positionTypes)

        DevModelRepository.requestDeviceLocation(jsonData2,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    var locList = responseData.getmObject().getAsJsonArray("data")
                    if (locList == null) { locList = JsonArray() }

                    if (locList.size() > 0 && devPathList.size() > 0 && isShow) {
                        // Ratio of type-3 points to track points. Example: 3 type-3 points against
                        // 10 track points gives 0.3, which is above 0.2, so the tip shows the
                        // count 3.
                        val bs = locList.size().toDouble() / devPathList.size()
                        if (bs > 0.2 || (bs > 0 && devPathList.size() == 0)) {
                            b.tvSignal.text = Html.fromHtml(
                                context?.getString(R.string.tip5_html)?.let {
                                    String.format(it,
                                        locList.size().toString())
                                }
                            )
                            b.llViewTip.visibility = View.VISIBLE
                        } else {
                            b.llViewTip.visibility = View.GONE
                        }
                    } else if (locList.size() > 0 && devPathList.size() <= 0 && isShow) {
                        b.tvSignal.text = Html.fromHtml(
                            context?.getString(R.string.tip5_html)?.let { String.format(it, locList.size().toString()) }
                        )
                        b.llViewTip.visibility = View.VISIBLE
                    } else {
                        b.llViewTip.visibility = View.GONE
                    }
                }

            }.onStartLoad(context, false)

        )
    }

    /**
     * Redraws the route on a worker thread kept in mythread. Points with a missing or zero lat or
     * lng are skipped.
     */
    private fun refreshHisLocList() {
        mythread = thread {

            bmapManager.clearAllOverlay()
            val latLngList = ArrayList<LatLng>()

            var latlngs = ArrayList<RLatLng>()

            try {

                if (devPathList != null) {
                    for ((index, pathData) in devPathList.withIndex()) {
                        var loc: JsonObject? = pathData?.asJsonObject?.get("coordinate")?.asJsonObject
                        if (loc == null) { loc = JsonObject() }

                        if (loc.get("lat") == null || loc.get("lng") == null || loc.get("lat")
                                .asDouble == 0.0 || loc.get("lng").asDouble == 0.0
                        ) {
                            continue
                        }
                        latLngList.add(LatLng(loc.get("lat")?.asDouble ?: 0.0, loc.get("lng").asDouble))

                        latlngs.add(RLatLng(loc.get("lat")?.asDouble ?: 0.0, loc.get("lng")?.asDouble ?: 0.0))

                        // Start and end markers go only on the first and last raw entries of
                        // devPathList. If either entry was skipped as invalid, that end gets no
                        // marker.
                        if (index == 0) {
                            val type = MyMapUtils.MarkerType.START
                            val icon = MyMapUtils.mStartIcon
                            val b = Bundle()
                            val markerData = MarkerData.build()
                                .showInfoWindow(false)
                                .lat(loc.get("lat")?.asDouble ?: 0.0).lng(loc.get("lng")?.asDouble ?: 0.0)
                                .type(type)
                                .icon((icon)!!)
                                .setBundle(
                                    MapClickModel.objToBundle(
                                        MapClickModel(
                                            (dev.get("deviceNumber")?.asString) ?: "",
                                            index,
                                            loc.get("lat")?.asDouble ?: 0.0,
                                            loc.get("lng")?.asDouble ?: 0.0,type,null
                                        )
                                    )
                                )
                            bmapManager.addMarker(markerData)
                            b.putSerializable("markerData", markerData)
                        } else if (index == devPathList.size() - 1) {
                            val type = MyMapUtils.MarkerType.END
                            val icon = MyMapUtils.mEndIcon
                            val b = Bundle()
                            val markerData = MarkerData.build()
                                .showInfoWindow(false)
                                .lat(loc.get("lat")?.asDouble ?: 0.0).lng(loc.get("lng")?.asDouble ?: 0.0)
                                .type(type)
                                .icon((icon)!!)
                                .setBundle(
                                    MapClickModel.objToBundle(
                                        MapClickModel(
                                            (dev.get("deviceNumber")?.asString) ?: "",
                                            index,
                                            loc.get("lat")?.asDouble ?: 0.0,
                                            loc.get("lng")?.asDouble ?: 0.0,type,null
                                        )
                                    )
                                )
                            bmapManager.addMarker(markerData)
                            b.putSerializable("markerData", markerData)
                        }
                    }

                }

                // The route is drawn with the arrow texture only when at least one valid point
                // exists.
                if (latLngList.size > 0) {
                    val mGreenTexture: BitmapDescriptor = BitmapDescriptorFactory
                        .fromAsset("Icon_road_green_arrow.png")

                    bmapManager.drawPolyLine(latLngList, mGreenTexture)

                }



                // Every valid point is handed to moveToRList, and the loading dialog is dismissed
                // whether drawing succeeds or throws.
                bmapManager.moveToRList(latlngs)

                loadingDialog?.dismiss()
            } catch (e: Exception) {
                loadingDialog?.dismiss()
                e.printStackTrace()
            }


        }
    }

}
