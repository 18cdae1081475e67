/*
 * Shows a map and switches its behaviour on a page state (mState) read from the fragment
 * arguments, handing the work to one helper per state: DevMap for the device-list states,
 * Trajector for PATH and Warn for WARN. initView must run first, because it creates the map
 * manager, wires every click to onClick and builds the helper for the starting state. Map
 * callbacks reach mapListener, which branches on mState, and clicks are branched by view id. In
 * the three device-list states a main-looper Handler reruns requestRunnable every 15 seconds
 * between onResume and onStop. A LocFragmentEvent, which alertDialog posts after a phone update,
 * rebuilds the current state through onEvent.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.baidu.mapapi.map.MapStatus
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.components.ChooseMapDialog
import com.veltedex.dxl.shstar.databinding.FragmentProLocBinding
import com.veltedex.dxl.shstar.event.LocFragmentEvent
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.page.home.DevGunardianListenActivity
import com.veltedex.dxl.shstar.page.home.DevLocationFrequencyActivity
import com.veltedex.dxl.shstar.page.home.DevPathActivity
import com.veltedex.dxl.shstar.page.home.DevTrackingActivity
import com.veltedex.dxl.shstar.page.home.manager.DevMap
import com.veltedex.dxl.shstar.page.home.manager.LocManager
import com.veltedex.dxl.shstar.page.home.manager.Trajector
import com.veltedex.dxl.shstar.page.home.manager.Warn
import com.veltedex.dxl.shstar.page.my.SecurityGuardActivity
import com.veltedex.dxl.shstar.page.recharge.VipRechargeServiceActvity
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import java.math.BigDecimal
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//定位接口复杂点儿
class LocFragment : BaseFragment<FragmentProLocBinding>(), View.OnClickListener {

    /**
     * Assigned only in initView; onDestroy, showPage, refreshMap, onClick and the map callbacks
     * all read it, so calling any of them before initView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bmapManager: IMapManager

    /**
     * Starts as DEFAULT and is replaced in initView by the argument value; refreshMap and showPage
     * later force it to DEVLIST. Polling, click handling and every map callback branch on it.
     */
    private var mState =
        LocManager.LocPageState.DEFAULT

    /**
     * Stays an empty JsonObject unless the "model" argument holds a JSON string.
     */
    private var devModelItem = JsonObject()

    /**
     * Created only by refreshPageDataByState in PATH state; it stays null in other states, so the
     * ?. calls on it do nothing there.
     */
    var trajector: Trajector? = null
    /**
     * Created in initView only for DEVLIST, DEFAULT and DEVLIST_VIEW_POSITION; in any other
     * starting state it stays null.
     */
    var devMap: DevMap? = null

    /**
     * Built only in WARN state; each refreshPageDataByState call in that state replaces it with a
     * new instance.
     */
    var warn: Warn? = null


    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_pro_loc
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check lets onCreate run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Polling runs only in the three device-list states. Removing the callback first leaves at
        // most one pending run after repeated resumes; the first run comes 15 * 1000 = 15000 ms
        // after resume.
        if (mState == LocManager.LocPageState.DEVLIST
            || mState == LocManager.LocPageState.DEFAULT
            || mState == LocManager.LocPageState.DEVLIST_VIEW_POSITION
        ) {
            mHandler.removeCallbacks(requestRunnable)
            mHandler.postDelayed(requestRunnable, 15 * 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        // Uses the same state test as onResume, so polling started there stops while the fragment
        // is not visible.
        if (mState == LocManager.LocPageState.DEVLIST
            || mState == LocManager.LocPageState.DEFAULT
            || mState == LocManager.LocPageState.DEVLIST_VIEW_POSITION
        ) {
            mHandler.removeCallbacks(requestRunnable)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The manager is destroyed before its overlays are cleared.
        bmapManager.destroy()
        bmapManager.clearAllOverlay()
    }

    override fun initView(rootView: View?) {
        // With no binding the method returns at once, so bmapManager, the click listeners and the
        // helpers are all left unset.
        val b = binding ?: return
        //初始化地图
        bmapManager = MapManagerFactory.getMapManager(false)
        // Reuses a map fragment already attached at R.id.map (for example, one restored by the
        // child fragment manager) instead of adding a second one; only when none exists is the
        // manager's fragment added. commit() runs the add asynchronously.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) ?: bmapManager.getMapFragment().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.map, it)
                    .commit()
            }

        // The listener is set before init, so callbacks such as onMapLoaded already reach
        // mapListener.
        bmapManager.setMapActionListener(mapListener)
        bmapManager.init(context,mapFragment)

        // Every view in this list sends its clicks to onClick, which branches on the view id.
        listOf(
            b.locTypeAddressTv,
            b.play,
            b.speed,
            b.devMoreRailAddIncludeMapcontral.layerMapBtn,
            b.devMoreRailAddIncludeMapcontral.idZoomIn,
            b.devMoreRailAddIncludeMapcontral.idZoomOut,
            b.devMoreRailAddIncludeMapcontral.ivNav,
            b.devMoreRailAddIncludeMapcontral.tvElectronicFence,
            b.devMoreRailAddIncludeMapcontral.tvDevTracking,
            b.devMoreRailAddIncludeMapcontral.tvLocationFrequency,
            b.devMoreRailAddIncludeMapcontral.ivGunardianListen,
            b.devMoreRailAddIncludeMapcontral.idLocation,
            b.devMoreRailAddIncludeMapcontral.idLocation2,
            b.ivFootprint,
            b.devMoreRailAddIncludeMapcontral.ivPhone,
            b.aaDwSx1,
            b.iconGjShezhi,
            b.devMoreRailAddIncludeMapcontral.ivShx2qDwLijidingwei,
            b.devMoreRailAddIncludeMapcontral.ivSatellite,
            b.devMoreRailAddIncludeMapcontral.ibDeviceLocation,
            b.llSave,
            b.llClose,
            b.tvSignal,
            b.tvBackStep,
            b.tvNextStep,
            b.llMsgBut,
            b.butRecharge,
            b.devMoreRailAddIncludeMapcontral.ibZoomIn,
            b.devMoreRailAddIncludeMapcontral.ibZoomOut
        ).forEach {
            it.setOnClickListener(this)
        }

        arguments?.let {
            if (it.getString("model") != null) {
                // parseString throws on malformed JSON, and asJsonObject throws when the value is
                // not a JSON object.
                devModelItem = JsonParser.parseString(it.getString("model")).asJsonObject
            }
        }

        // Reads the "pateState" key and defaults to DEVLIST's int when the key is missing; when
        // arguments is null, null is passed to LocManager.intToState.
        mState = LocManager.intToState(
            arguments?.getInt(
                "pateState",
                LocManager.stateToInt(LocManager.LocPageState.DEVLIST)
            )
        )

        if (mState == LocManager.LocPageState.DEVLIST
            || mState == LocManager.LocPageState.DEFAULT
            || mState == LocManager.LocPageState.DEVLIST_VIEW_POSITION
        ) {
            // Only these states get a DevMap, so devMap calls in later code do nothing in WARN,
            // PATH or STAY.
            devMap = DevMap(b, context, bmapManager, lifecycle)
        }

        // Sets up the views and the helper for the starting state; the map itself may not have
        // loaded yet, so mapListener.onMapLoaded does the state work that needs the map.
        refreshPageState(mState)

    }

    /**
     * The manager is destroyed before the binding check, so it happens even when the view is gone;
     * the device list is then requested and the state becomes DEVLIST.
     */
    override fun showPage() {
        bmapManager.destroy()
        val b = binding ?: return
        devMap?.requestDevList(false, true)
        mState = LocManager.LocPageState.DEVLIST
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        val mFullBut = b.devMoreRailAddIncludeMapcontral.layerMapBtn
        when (v?.id) {
            //定位
            R.id.idLocation -> {
                // The selected flag records whether locating is active. Example: the first tap
                // sees false, sets it to true and calls startLoc; the result returns through
                // onLocationResult. The next tap calls backToInitStatus.
                val activeState = b.devMoreRailAddIncludeMapcontral!!.idLocation.isSelected
                b.devMoreRailAddIncludeMapcontral.idLocation.isSelected = !activeState
                if (activeState) {
                    bmapManager.backToInitStatus()
                } else {
                    bmapManager.startLoc()
                }
            }

            //当前设备定位
            R.id.ibDeviceLocation -> {
                warn?.refreshMapMsg()
            }


            //设备列表
            R.id.idLocation2 -> {
                devMap?.requestDevList(false, true)
            }

            //地图类型切换
            R.id.layer_map_btn, R.id.ivSatellite -> {
                // Both buttons toggle the same layerMapBtn flag, so the two stay in step. Example:
                // unselected goes to selected and calls setMapType(2); the next press calls
                // setMapType(1).
                val state = mFullBut.isSelected
                mFullBut.isSelected = !state
                if (mFullBut.isSelected) {
                    bmapManager.setMapType(2)
                } else {
                    bmapManager.setMapType(1)
                }
            }

            //放大
            R.id.id_zoom_in, R.id.ibZoomIn -> {
                bmapManager.zoomInOrOut(true)
            }

            //缩小
            R.id.id_zoom_out, R.id.ibZoomOut -> {
                bmapManager.zoomInOrOut(false)
            }

            //获取当前位置
            R.id.aa_dw_sx1 -> {
                // Spins the view about its centre; with repeatCount 1 the 800 ms turn plays twice,
                // about 1.6 s in all, after a 1 ms offset. The location request is sent at the
                // same time.
                val rotate = RotateAnimation(
                    0.0f,
                    360.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                val lin = LinearInterpolator()
                rotate.interpolator = lin
                rotate.duration = 800 //设置动画持续时间
                rotate.repeatCount = 1 //设置重复次数
                rotate.startOffset = 1
                b.aaDwSx1.startAnimation(rotate)
                devMap?.requestLoction()
            }

            //导航
            R.id.ivNav -> {
                // Coordinates come from positionInfo.coordinate on the current device model. A
                // missing object or field gives 0.0, so the dialog still opens, with (0.0, 0.0); a
                // positionInfo that is not an object makes asJsonObject throw.
                val lat: Double?
                val lng: Double?
                val device = HomePageTabAction.devModel()
                val positionInfo =
                    device.get("positionInfo")?.run { asJsonObject } ?: JsonObject()
                val coordinate = positionInfo?.get("coordinate")?.run { asJsonObject } ?: JsonObject()
                lat = coordinate.get("lat")?.run { asDouble } ?: 0.0
                lng = coordinate.get("lng")?.run { asDouble } ?: 0.0
                ChooseMapDialog.showDialog(context, lat, lng)
            }

            //足迹
            R.id.ivFootprint -> {
                // The id stays "" when the device has no "id"; the whole device object also goes
                // to DevPathActivity as JSON.
                var id = ""
                val device = HomePageTabAction.devModel()
                val intent = Intent(context, DevPathActivity::class.java)
                device.get("id")?.run { id = asString }
                intent.putExtra("deviceId", id)
                intent.putExtra("jsonObjItemData", GsonUtils.toJson(device))
                startActivity(intent)
            }

            //拨打电话
            R.id.ivPhone -> {
                // A stored number opens the dialler with "tel:<number>" (ACTION_DIAL only fills in
                // the number); an empty or missing one opens alertDialog so the user can enter it.
                var phone = ""
                val device = HomePageTabAction.devModel()
                device?.get("phoneNo")?.run { asString }?.let {
                    phone = it
                }
                if (phone.isNotEmpty()) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data =
                        Uri.parse("tel:$phone")
                    startActivity(intent)
                } else {
                    alertDialog()
                }
            }

            //播放轨迹
            R.id.play -> {
                trajector?.play()
            }


            R.id.speed -> {
                trajector?.speed()
            }

            //回放设置
            R.id.icon_gj_shezhi -> {
                // The three boxes start from the checkBoxBool fields, so choices last between
                // openings while the fragment lives. setCancelable(false) means only the two
                // buttons close the dialog.
                val builder = AlertDialog.Builder(context)
                val dialog = layoutInflater.inflate(R.layout.dialog_youth_location, null)
                val cancel = dialog.findViewById<TextView>(R.id.cancel)
                val confirm = dialog.findViewById<TextView>(R.id.confirm)
                val checkBox1 = dialog.findViewById<CheckBox>(R.id.checkBox1)
                val checkBox2 = dialog.findViewById<CheckBox>(R.id.checkBox2)
                val checkBox3 = dialog.findViewById<CheckBox>(R.id.checkBox3)
                checkBox1.isChecked = checkBoxBool1
                checkBox2.isChecked = checkBoxBool2
                checkBox3.isChecked = checkBoxBool3
                builder.setView(dialog)
                builder.setCancelable(false)
                val alertDialog = builder.show()
                // A transparent window background lets the inflated layout's own background show.
                alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                cancel.setOnClickListener {
                    alertDialog.dismiss()
                }
                confirm.setOnClickListener {
                    // At least one box must be checked; otherwise a toast appears, the dialog
                    // stays open and the stored choices stay as they were.
                    if (checkBox1.isChecked || checkBox2.isChecked || checkBox3.isChecked) {
                        checkBoxBool1 = checkBox1.isChecked
                        checkBoxBool2 = checkBox2.isChecked
                        checkBoxBool3 = checkBox3.isChecked
                        alertDialog.dismiss()
                        // A fresh array is built on each confirm. Box 1 adds 2, box 2 adds 1 and
                        // box 3 adds 3; example: boxes 1 and 3 give [2, 3].
                        trajector?.positionTypes = JsonArray()
                        if (checkBoxBool1) {
                            trajector?.positionTypes?.add(2)
                        }
                        if (checkBoxBool2) {
                            trajector?.positionTypes?.add(1)
                        }
                        if (checkBoxBool3) {
                            trajector?.positionTypes?.add(3)
                        }
                        trajector?.isShow = false
                        // Reloads history over the trajector's stored time range; the !! throws
                        // when trajector or either time is null.
                        trajector?.requestHisLocListByDateSelector(
                            trajector?.startTimeSet!!,
                            trajector?.endTimeSet!!
                        )
                    } else {
                        ToastUtils.showShort("请最少选择一种定位方式")
                    }

                }
            }

            R.id.tvElectronicFence -> {
                val intent = Intent(activity,SecurityGuardActivity::class.java)
                startActivity(intent)
            }

            R.id.tvDevTracking -> {
                startActivity(Intent(activity,DevTrackingActivity::class.java))
            }

            R.id.tvLocationFrequency -> {
                startActivity(Intent(activity,DevLocationFrequencyActivity::class.java))
            }

            R.id.ivGunardianListen -> {
                startActivity(Intent(activity,DevGunardianListenActivity::class.java))
            }

            R.id.butRecharge -> {
                val intent = Intent(context, VipRechargeServiceActvity::class.java)
                // Only vipType 1 adds the "index" extra; any other value starts the recharge page
                // without it.
                if (HomePageTabAction.vipType() == 1) {
                    intent.putExtra("index", 1)
                }
                context?.startActivity(intent)
            }

            R.id.ll_save -> {
                activity?.finish()
            }

            // Hides the tip, passes false to Api.setFullPositionInfoClose and clears the
            // trajector's isShow flag.
            R.id.llClose -> {
                b.llViewTip.visibility = View.GONE
                Api.setFullPositionInfoClose(false)
                trajector?.isShow = false
            }

            R.id.tvSignal -> {
                // In PATH it requests all three position types [3, 2, 1] over the current range
                // and sets checkBoxBool3, so the settings dialog next opens with box 3 checked;
                // checkBoxBool1 and checkBoxBool2 are left as they were.
                if (mState == LocManager.LocPageState.PATH) {
                    val typeArr = JsonArray()
                    typeArr.add(3)
                    typeArr.add(2)
                    typeArr.add(1)
                    trajector?.positionTypes = typeArr
                    trajector?.requestHisLocListByDateSelector(
                        trajector?.startTimeSet!!,
                        trajector?.endTimeSet!!
                    )
                    b.llViewTip.visibility = View.GONE
                    checkBoxBool3 = true

                } else {
                    // Outside PATH it enables the DevMap animation, sets Api.setShowLBS(true),
                    // then refreshes the map data, the device list (with "-1") and tracking, in
                    // that order.
                    devMap?.setAnimation(true)
                    b.llViewTip.visibility = View.GONE
                    Api.setShowLBS(true)
                    devMap?.refreshPageDataByState()

                    devMap?.refreshDevList(context, "-1")
                    devMap?.requestTracking()
                }
            }

            //信息列表
            R.id.llMsgBut -> {
                warn?.llMsgBut()
            }

            else -> {}
        }
    }


    /**
     * Routes each map callback by mState; states without a branch ignore the callback.
     */
    private val mapListener = object : MapActionListener {
        override fun onMapLoaded() {
            when (mState) {
                LocManager.LocPageState.DEVLIST_VIEW_POSITION -> {
                    // In DEVLIST_VIEW_POSITION the device is redrawn once the map has loaded.
                    devMap?.refreshDev()
                }
                LocManager.LocPageState.WARN -> {
                    // Runs refreshPageState again once the map has loaded, which builds a new Warn
                    // that replaces the one made in initView.
                    refreshPageState(mState)
                }
                LocManager.LocPageState.PATH -> {
                    // Builds today's range in local time: start at 00:00:00 and end at 23:59:59,
                    // on the current date.
                    val startC = Calendar.getInstance()
                    startC.set(Calendar.HOUR_OF_DAY,0)
                    startC.set(Calendar.MINUTE,0)
                    startC.set(Calendar.SECOND,0)
                    val endC = Calendar.getInstance()
                    endC.set(Calendar.HOUR_OF_DAY,23)
                    endC.set(Calendar.MINUTE,59)
                    endC.set(Calendar.SECOND,59)
                    trajector?.requestHisLocListByDateSelector(startC.timeInMillis,endC.timeInMillis)
                }
                else -> {}
            }
        }

        override fun onMapStatusChange(status: MapStatus?) {
            when (mState) {
                LocManager.LocPageState.PATH -> {
                    // Only PATH forwards camera changes, to the trajector.
                    trajector?.onMapStatusChange(status)
                }
                else -> {}
            }
        }

        override fun onMapStatusChangeFinish(status: MapStatus?) {
        }

        override fun onLocationResult(lat: Double?, lng: Double?, index: Int) {
            when (mState) {
                LocManager.LocPageState.DEFAULT -> {
                    // All three branches do the same thing: move to the fix at zoom 18 and store
                    // it in LocManager.latLng, with a null coordinate stored as 0.0.
                    bmapManager.moveTo(lat, lng, 18f, true)
                    LocManager.latLng = RLatLng(lat ?: 0.0, lng ?: 0.0)
                }
                LocManager.LocPageState.DEVLIST -> {
                    bmapManager.moveTo(lat, lng, 18f, true)
                    LocManager.latLng = RLatLng(lat ?: 0.0, lng ?: 0.0)
                }
                LocManager.LocPageState.DEVLIST_INFO -> {
                    bmapManager.moveTo(lat, lng, 18f, true)
                    LocManager.latLng = RLatLng(lat ?: 0.0, lng ?: 0.0)
                }
                else -> {}
            }
        }

        override fun onMapClick(lat: Double?, lng: Double?) {
            when (mState) {
                LocManager.LocPageState.DEFAULT -> {
                }
                LocManager.LocPageState.DEVLIST -> {
                }
                else -> {}
            }
        }

        override fun onMarkerClick(model: MapClickModel?) {
            when (mState) {
                LocManager.LocPageState.DEVLIST -> {
                    // Stops tracking only when devMap reports showMarkerClick; the !! throws when
                    // devMap is null.
                    if (devMap?.showMarkerClick!!) {
                        devMap?.requestStopTracking()
                    }
                }
                LocManager.LocPageState.DEVLIST_INFO -> {
                    if (devMap?.showMarkerClick!!) {
                        devMap?.requestStopTracking()
                    }
                }
                LocManager.LocPageState.WARN -> {
                    warn?.onMarkerClick(model)
                }
                //停留点的地图点击
                LocManager.LocPageState.STAY -> {
                    // Each marker tap flips the info-window flag and redraws the stay marker. This
                    // needs stayList to hold an element at stayListPosition, or JsonArray.get
                    // throws.
                    isShowStay = !isShowStay
                    refreshMapStayStatisticsDetail(stayList.get(stayListPosition)?.asJsonObject ?: JsonObject())
                }
                else -> {}
            }
        }
    }

    /**
     * Bound to the main looper, so requestRunnable can touch views.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    private var requestRunnable = object : Runnable {
        override fun run() {
            // When the binding is gone, the method returns before re-posting, which ends the
            // 15-second chain until onResume posts it again.
            val b = binding ?: return
            if (mState == LocManager.LocPageState.DEVLIST_VIEW_POSITION) {
                // DEVLIST_VIEW_POSITION polls the sketchy device list; other states spin the
                // refresh icon and call refreshMap, which acts only in DEVLIST or DEFAULT.
                devMap?.requestSketchyDevList(false)
            } else {
                val rotate = RotateAnimation(
                    0.0f,
                    360.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                val lin = LinearInterpolator()
                rotate.interpolator = lin
                rotate.duration = 800 //设置动画持续时间
                rotate.repeatCount = 1 //设置重复次数
                rotate.startOffset = 1
                b.aaDwSx1.startAnimation(rotate)

                refreshMap(false)
            }
            // Re-posts itself, so one post in onResume gives a run every 15000 ms until onStop
            // removes it.
            mHandler.postDelayed(this, 15 * 1000)
        }
    }

    fun refreshMap(tipBoolean: Boolean) {
        // Only DEVLIST and DEFAULT refresh. Location is stopped and the manager destroyed before
        // the binding check; the device list is requested with tipBoolean passed through, and the
        // state is pinned to DEVLIST.
        if (mState == LocManager.LocPageState.DEVLIST || mState == LocManager.LocPageState.DEFAULT) {
            bmapManager.stopLoc()
            bmapManager.destroy()
            val b = binding ?: return
            devMap?.requestDevList(tipBoolean, false)
            mState = LocManager.LocPageState.DEVLIST
        }
    }

    private fun refreshPageState(state: LocManager.LocPageState) {
        // mState is set first because both refresh methods read it, not the parameter; the views
        // are set before the data.
        this.mState = state
        refreshPageUIByState()
        refreshPageDataByState()
    }

    private fun refreshPageUIByState() {
        val s = mState
        val b = binding ?: return
        // Each branch changes only the visibility it names; other states keep the inflated layout.
        when (s) {
            LocManager.LocPageState.WARN -> {
                b.dragLayout1.visibility = View.GONE
                b.devMoreRailAddIncludeMapcontral.idZoom.visibility = View.INVISIBLE
                b.devMoreRailAddIncludeMapcontral.llItem.visibility = View.INVISIBLE
                b.devMoreRailAddIncludeMapcontral.llItem1.visibility = View.INVISIBLE
                b.devMoreRailAddIncludeMapcontral.llItem2.visibility = View.VISIBLE
            }

            LocManager.LocPageState.PATH -> {
                b.dragLayout1.visibility = View.GONE
                b.layoutItem3.visibility = View.GONE
                b.pathFl.visibility = View.VISIBLE
                b.iconGjShezhi.visibility = View.VISIBLE
            }

            LocManager.LocPageState.DEVLIST_VIEW_POSITION -> {
                b.dragLayout3.visibility = View.GONE
                b.llSave.visibility = View.VISIBLE
                b.llTip.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /***
     * @description 按照状态刷新地图标注
     */
    private fun refreshPageDataByState() {
        // Each call builds a new helper for WARN or PATH and replaces the reference, so a repeat
        // call (as onEvent makes) starts that helper afresh.
        when (mState) {
            LocManager.LocPageState.STAY -> {
            }

            //智能预警
            LocManager.LocPageState.WARN -> {
                val b = binding ?: return
                val bundle = arguments
                warn = Warn(
                    b,
                    context,
                    activity,
                    bundle!!,
                    bmapManager,
                    lifecycle,
                )
            }
            //轨迹回放
            LocManager.LocPageState.PATH -> {
                val b = binding ?: return
                trajector = Trajector(b, context, activity, bmapManager, lifecycle)
            }

            //默认展示，多设备展示
            LocManager.LocPageState.DEFAULT -> {
                val map = binding ?: return
                devMap?.refreshPageDataByState()
            }
            LocManager.LocPageState.DEVLIST -> {

                val map = binding ?: return

                devMap?.refreshPageDataByState()
            }
            else -> {}
        }
    }



    /**
     * Passed to showInfoWindow for the stay marker; STAY marker taps flip it.
     */
    var isShowStay = true

    /**
     * Read by the STAY branch of onMarkerClick together with stayListPosition, which must be a
     * valid index into it.
     */
    var stayList = JsonArray()
    var stayListPosition = 0

    /***
     * @description 添加停留点图标,信息弹框
     */
    private fun refreshMapStayStatisticsDetail(jsonObj: JsonObject) {
        // All overlays are cleared first, so only this stay marker is left. "startTime", "endTime"
        // and "duration" must be present, since get() returns null and the as-calls then throw;
        // "deviceNumber" and "detailedAddress" fall back to "".
        bmapManager.clearAllOverlay()
        var deviceNumber = ""

        jsonObj.get("deviceNumber")?.run { asString }.let {
            deviceNumber = it ?: ""
        }
        val startTime = "开始时间：" + TimeUtil.getTimeString(
            jsonObj.get("startTime").asLong,
            "yyyy-MM-dd HH:mm:ss"
        )
        val endTime = "结束时间：" + TimeUtil.getTimeString(
            jsonObj.get("endTime").asLong,
            "yyyy-MM-dd HH:mm:ss"
        )

        var detailedAddress = ""
        jsonObj.get("detailedAddress")?.run { asString }.let {
            detailedAddress = it ?: ""
        }

        // Milliseconds to minutes. Example: 5,400,000 ms gives 90 minutes.
        val duration = jsonObj.get("duration").asDouble / 1000 / 60

        var type = "分钟"
        var stay : String
        // Above 60 minutes the value shows as hours rounded half-up to two decimals (90 min gives
        // "1.50" hours); otherwise as whole minutes (150,000 ms gives 2.5, shown as "3"). Exactly
        // 60 stays "60" minutes.
        if (duration > 60) {
            val sc = duration / 60
            type = "小时"
            stay = BigDecimal(sc).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        } else {
            stay = BigDecimal(duration).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
        }

        val map = BitmapFactory.decodeResource(
            context?.resources,
            R.mipmap.shx2q_dw_lnn_zx
        )

                // The title joins device number, stay length, start, end and address with commas;
                // the bundle carries the same device number and point, with a missing lat or lng
                // read as 0.0.
                val marker = MarkerData.build().showInfoWindow(isShowStay)
                    .lat(jsonObj.get("lat")?.run { asDouble } ?: 0.0)
                    .lng(jsonObj.get("lng")?.run { asDouble } ?: 0.0)
                    .icon(map)
                    .type(MyMapUtils.MarkerType.ROUGH_POSITIONING)
                    .title("设备号：" + deviceNumber + "," + stay + type + "," + startTime + "," + endTime + ",停留地址：" + detailedAddress)
                    .setBundle(
                        MapClickModel.objToBundle(
                            MapClickModel(
                            deviceNumber,
                            0,
                                jsonObj.get("lat")?.run { asDouble } ?: 0.0,
                                jsonObj.get("lng")?.run { asDouble } ?: 0.0,
                            markerType = MyMapUtils.MarkerType.ROUGH_POSITIONING, tag = null
                        )))

        bmapManager.addMarker(marker)
        // Centres on the stay point at zoom 18 after adding the marker.
        bmapManager.moveTo(jsonObj.get("lat")?.run { asDouble } ?: 0.0,
            jsonObj.get("lng")?.run { asDouble } ?: 0.0,18f, true)
    }

    /**
     * Asks for the device's phone number. The window background is set between create and show,
     * and setCancelable(false) leaves only the two buttons to close it.
     */
    fun alertDialog(){
        val builder = AlertDialog.Builder(context)
        val alertDialog= builder.create()
        var dialog = layoutInflater.inflate(R.layout.dialog_student_phone, null)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        alertDialog.setView(dialog)
        alertDialog.setCancelable(false)
        alertDialog.show()
        val layoutParams: WindowManager.LayoutParams? =
            alertDialog.window?.attributes
        alertDialog.window?.setAttributes(layoutParams)
        val confirm = dialog.findViewById<TextView>(R.id.confirm)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        val etPhone = dialog.findViewById<EditText>(R.id.etPhone)
        confirm.setOnClickListener(View.OnClickListener {
            val phone = etPhone.text.toString()
            val text = etPhone.text
            // Checks run in order: empty input, then a length other than 11, then a first digit
            // other than "1". Example: "12345678901" passes, while "02345678901" fails the last
            // check.
            if (text.length == 0){
                Toast.makeText(context ,"请输入手机号" ,Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            if (phone.length != 11) {
                Toast.makeText(context ,"手机号格式不正确" ,Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            val preNum = phone.substring(0, 1)
            if (preNum != "1") {
                Toast.makeText(context ,"手机号格式不正确" ,Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            // The update payload copies the current device's id, name, use-range code and remark,
            // each "" when missing, together with the new number.
            val dev = HomePageTabAction.devModel()
            val jsonObject = JsonObject()
            jsonObject.addProperty("deviceId",dev?.get("id")?.asString ?:"")
            jsonObject.addProperty("deviceName",dev?.get("deviceName")?.asString ?:"")
            jsonObject.addProperty("phoneNo",etPhone.text.toString())

            jsonObject.addProperty("useRangeCode",dev?.get("useRangeCode")?.asString ?: "")
            jsonObject.addProperty("remark",dev?.get("remark")?.asString ?:"")

            // On error a toast shows and the dialog stays open for a retry. On success the cached
            // device's phoneNo is updated in place, so the ivPhone branch dials it next time, and
            // LocFragmentEvent is posted, which this fragment's onEvent handles.
            UserModelRepository.updateDevice(jsonObject, object: HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    ToastUtils.showShort("更新设备成功")
                    dev?.addProperty("phoneNo",etPhone.text.toString())
                    EventBus.getDefault().post(LocFragmentEvent())
                    alertDialog.dismiss()
                }
            }.onStartLoad(context, true))
        })

        cancel.setOnClickListener (View.OnClickListener {
            alertDialog.dismiss()
        })
    }

    /**
     * Initial state of the three replay-settings boxes: the first two checked and the third not,
     * which maps to position types 2 and 1.
     */
    var checkBoxBool1 = true
    var checkBoxBool2 = true
    var checkBoxBool3 = false
    /**
     * Delivered on the main thread. It rebuilds the current state's views and helper, then, while
     * the binding exists, reloads the device list without a tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LocFragmentEvent?) {
        refreshPageState(mState)
        val b = binding ?: return
        devMap?.requestDevList(false, false)
    }
}
