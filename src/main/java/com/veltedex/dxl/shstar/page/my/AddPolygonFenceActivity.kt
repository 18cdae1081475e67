/*
 * Lets the user draw a polygon fence on a map and create, update or delete it on the server. Each
 * map tap appends a lat/lng JSON object to `points` and a marker to `pointsMarker`. Once there are
 * three or more points, a polygon overlay is built from all of them. Undo and clear edit those two
 * lists together. In edit mode, the existing points are drawn in bulk on a delayed background
 * thread. Save validates the form, then sends the points with the name, type and alarm flags to
 * the create or update endpoint, depending on whether a `fenceId` was passed in.
 */
package com.veltedex.dxl.shstar.page.my

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.baidumap.BaiduMapManager
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.SearchResultInfo
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityAddPolygonFenceBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.my.weight.SimpleListView
import com.veltedex.dxl.shstar.utils.PermissionUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.LoadingDialogBuilder
import com.veltedex.lib.net.ResponseData
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus

/**
 * Screen setup runs only after location permission is granted. Until then `bmapManager` is
 * unassigned and the buttons have no listeners.
 */
class AddPolygonFenceActivity :
    BaseActivity<ActivityAddPolygonFenceBinding>(),
    View.OnClickListener {
    /**
     * Assigned in initView, so no click or map callback can reach it before permission is granted.
     */
    lateinit var bmapManager: IMapManager
    var fenceId: String? = null
    var model: JsonObject? = null
    var overlay: Overlay? = null
    /**
     * Filled only from the "deviceId" extra, with at most one entry, and sent only when creating a
     * fence.
     */
    var deviceIdList: JsonArray = JsonArray()
    /**
     * Ordered fence vertices, each a JSON object with "lat" and "lng". This is the value sent to
     * the server as fenceArea.points.
     */
    var points: JsonArray = JsonArray()
    /**
     * "1" or "0", matching the first and second radio buttons. An empty value blocks saving.
     */
    var flag: String = ""
    /**
     * Kept parallel to `points`: marker i belongs to point i. Undo relies on this when it removes
     * the same index from both lists.
     */
    var pointsMarker: java.util.ArrayList<Overlay> = java.util.ArrayList()
    private var loadFinished = false
    /**
     * Shown only while the existing fence loads in edit mode. It is dismissed from the polygon
     * callback.
     */
    var loadingDialog: Dialog? = null
    /**
     * Set to false by the clear button and read in onMarkerClick.
     */
    var alertBool: Boolean = true
    var mSugListView: SimpleListView? = null

    override fun getContentLayoutId(): Int = R.layout.activity_add_polygon_fence

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtil.locationPermission(this, object : PermissionUtil.myOnPermissionCallback {
            override fun onGranted() {
                initView()
            }
        })
    }

    /**
     * Handles the undo and clear buttons. Both refresh the tip text and hide the zoom control once
     * no points remain.
     */
    override fun onClick(view: View?) {
        val b = binding ?: return
        when(view?.id) {
            R.id.ibRetract -> {
                // Ignores rapid repeated taps, so one tap removes only one point.
                if (BaseUtils.isDoubleClick()) return
                if (points.size()>0) {
                    // 围栏点数小于3不够绘制面要移除Overlay
                    if (points.size()<4) {
                        overlay?.remove()
                    }
                    // 删除最后坐标
                    val index = points.size() -1
                    // Removes the marker at the same index as the point, on the assumption that
                    // both lists have the same length.
                    if (pointsMarker.size>0) {
                        pointsMarker.get(index).remove()
                        pointsMarker.removeAt(index)
                    }
                    points.remove(index)
                    // 重新绘制围栏
                    if (points.size()>0) {
                        b.tvTips.setText("已选择${points.size()}个点")
                    } else {
                        b.tvTips.setText("请点击地图选择围栏的边界点，至少3个")
                    }

                    // Redraws the polygon from the shortened list. This does nothing when fewer
                    // than 3 points remain.
                    face(false)
                } else {
                    b.tvTips.setText("请点击地图选择围栏的边界点，至少3个")
                }
                // Hides the zoom control once the last point is gone, whether or not anything was
                // removed.
                if (points.size() <= 0) {
                    b.idZoom.visibility = View.GONE
                }
            }
            // Replaces `points` with a new empty array instead of clearing it, so the JSON array
            // taken from the edit model is left untouched.
            R.id.ibEmpty -> {
                if (BaseUtils.isDoubleClick()) return
                alertBool = false
                points = JsonArray()
                pointsMarker.clear()
                // Removes every marker and the polygon overlay from the map in one call. After
                // that, `pointsMarker` and `points` both start empty.
                bmapManager.clearAllOverlay()
                b.tvTips.text = "请点击地图选择围栏的边界点，至少3个"
                if (points.size() <= 0) {
                    b.idZoom.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * Runs once permission is granted. It fills the form from the intent, decides between edit and
     * create, attaches the map fragment and listeners, and starts drawing any existing points.
     */
    fun initView(){
        val b = binding ?: return
        b.header.navTitleTv.text = "添加多边形围栏"
        b.header.navBackBtn.setOnClickListener { finish() }
        listOf(b.ibEmpty, b.ibRetract).forEach { btn ->
            btn.setOnClickListener(this)
        }

        b.tvTips.text = "请点击地图选择围栏的边界点，至少3个"

        // 判断是新增还是修改
        fenceId = intent?.getStringExtra("fenceId")
        // A non-empty "fenceId" extra means edit mode. The "model" extra is then expected to hold
        // the fence JSON.
        if (!fenceId.isNullOrEmpty()) {
            b.header.navTitleTv.text = "编辑围栏"
            model = GsonUtils.fromJson(intent.getStringExtra("model"), JsonObject::class.java)
            // 边界点列表
            points = model?.getAsJsonObject("polygonFence")?.getAsJsonArray("points") ?: JsonArray()
            if (points.size()>0) {
                b.tvTips.text = "已选择${points.size()}个点"
            }
            // 围栏名称
            b.deviceFenceName.setText(model?.get("fenceName")?.asString ?: "")
            // 围栏类型
            flag = model?.get("flag")?.asString ?: ""
            // Checks the radio button that matches the stored flag. Any other value leaves both
            // unchecked and `flag` set to what was read.
            if (flag=="1") {
                b.tabLayout1.radioButtonTest001.isChecked = true
            } else if (flag == "0") {
                b.tabLayout1.radioButtonTest002.isChecked = true
            }
            // 触发报警类型
            b.deviceFenceAlarmIn.isChecked = model?.get("inAlarm")?.asBoolean ?: false
            b.deviceFenceAlarmOut.isChecked = model?.get("outAlarm")?.asBoolean ?: false

            b.header.tvRight.text = "删除"
            // The right header button deletes the fence after confirmation. On success it posts
            // SchoolFragmentEvent so other screens refresh, then closes this screen. On failure it
            // only shows the error message.
            b.header.tvRight.setOnClickListener {
                AlertDialog.Builder(this)
                    .setMessage("您确定要删除吗？")
                    .setPositiveButton("确定") { dialog, which ->
                        val queryMap = JsonObject().apply {
                            addProperty("fenceId", fenceId)
                        }
                        UserModelRepository.fenceDelete(queryMap, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                EventBus.getDefault().post(SchoolFragmentEvent())
                                this@AddPolygonFenceActivity.finish()
                            }
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }
                        }.onStartLoad(this, false))
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        dialog?.dismiss()
                    }
                    .show()
            }
        } else {
            // New fences default to flag "1" with only the out-of-area alarm checked. This matches
            // what selecting the first radio button does below.
            flag = "1"
            b.tabLayout1.radioButtonTest001.isChecked = true
            b.deviceFenceAlarmIn.isChecked = false
            b.deviceFenceAlarmOut.isChecked = true
        }
        val id = intent?.getStringExtra("deviceId")
        if (!id.isNullOrEmpty()) {
            deviceIdList.add(id)
        }
        b.header.more.visibility = View.GONE

        // Reuses a map fragment already attached to map_fl, for example after the activity is
        // recreated. Only if none is found is a new one created and added, which avoids stacking
        // two maps.
        bmapManager = MapManagerFactory.getMapManager(true)
        val mapFlFragment = supportFragmentManager.findFragmentById(R.id.map_fl)
        val mapFragment = mapFlFragment ?: bmapManager.getMapFragment().also {
            supportFragmentManager.beginTransaction().add(R.id.map_fl, it).commit()
        }
        bmapManager.init(this, mapFragment)

        b.tabLayout1.radioButtonTest001.text = "安全区域"
        b.tabLayout1.radioButtonTest002.text = "危险区域"

        initListener()

        // 绘制围栏
        if (points.size()>0) {
            // In edit mode, shows a loading dialog and draws all stored points. The dialog is
            // dismissed from the polygon callback in drawPolygonMore.
            loadingDialog = LoadingDialogBuilder(this).build()
            loadingDialog?.show()
            drawPolygonMore(true)
            b.idZoom.visibility = View.VISIBLE
        }

        // tabLayout Change
        b.tabLayout1.radioGroupTest.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Switching the type also resets the alarm checkboxes. "1" checks only the out
                // alarm, and "0" checks only the in alarm.
                R.id.radio_button_test_001 -> {
                    flag = "1"
                    b.deviceFenceAlarmIn.isChecked = false
                    b.deviceFenceAlarmOut.isChecked = true
                }
                R.id.radio_button_test_002 -> {
                    flag = "0"
                    b.deviceFenceAlarmIn.isChecked = true
                    b.deviceFenceAlarmOut.isChecked = false
                }
            }
        }

    }

    /**
     * Wires map callbacks, place search and the save button. It must run after bmapManager is
     * initialised in initView.
     */
    fun initListener(){
        val b = binding ?: return
        bmapManager.setMapActionListener(object : MapActionListener {
            override fun onMapLoaded() {
                // 加载完毕后，没有围栏点时开始定位
                if (points.size()<=0) {
                    // Starts locating 300 ms after the map loads, but only when there are no
                    // points. An existing fence keeps its own view instead of jumping to the user.
                    b.mapFl.postDelayed({
                        bmapManager.startLoc()
                    }, 300)
                }
            }
            override fun onLocationResult(lat: Double?, lng: Double?, index: Int) {
                // Moves the camera only for location result index 1, at zoom 17, after a 200 ms
                // delay.
                if (index == 1) {
                    b.mapFl.postDelayed({
                        bmapManager.moveTo(lat, lng, 17f, false)
                    }, 200)
                }
            }
            // Each map tap appends a vertex, updates the count shown in the tip, and draws a
            // marker for that point. The polygon is redrawn once the count reaches 3.
            override fun onMapClick(lat: Double?, lng: Double?) {
                var josn = JsonObject().apply {
                    addProperty("lat", lat)
                    addProperty("lng", lng)
                }
                // Points are appended in tap order. That order is the order of the polygon's edges
                // and the order undo removes them in.
                points.add(josn)
                if (points.size()<=0) {
                    b.idZoom.visibility = View.GONE
                    b.tvTips.text = "请点击地图选择围栏的边界点，至少3个"
                } else {
                    b.idZoom.visibility = View.VISIBLE
                    b.tvTips.text = "已选择${points.size()}个点"
                }

                drawPolygon(false)
            }
            override fun onMapStatusChange(status: MapStatus?) {
            }
            override fun onMapStatusChangeFinish(status: MapStatus?) {
            }
            override fun onMarkerClick(model: MapClickModel?) {
                if (!fenceId.isNullOrEmpty() && points.size()>0) {
                    if (alertBool) {
                    }
                }
            }
        })

        // 关键字查询列表
        mSugListView = b.sugList

        // 搜索框
        b.etSearch.setOnClickListener {
            // Tapping the search box reopens the suggestion list if it was hidden.
            if (mSugListView != null && mSugListView?.getVisibility() == View.GONE) {
                mSugListView?.setVisibility(View.VISIBLE)

            }
        };

        // 搜索框输入监听
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("etSearch", "beforeTextChanged")
            }
            // Shows or hides the suggestion list based on text length. It then requests
            // suggestions for non-empty text. Empty text clears the list's adapter and sends no
            // request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val contentNumber = s.toString().length;
                if (contentNumber==0) {
                    mSugListView?.setVisibility(View.GONE)
                } else {
                    mSugListView?.setVisibility(View.VISIBLE)
                }
               Log.d("etSearch", "onTextChanged");
                if (s.isNullOrEmpty()) {
                    mSugListView?.notifyDataSetChanged(null)
                    return
                }
                // Suggestions arrive asynchronously. An empty result hides the list, but the list
                // is still rebound below.
                bmapManager.searchSuggest(s.toString(), object :SearchResultListener {
                    override fun onResult(mutableList: MutableList<SearchResultInfo>) {
                        if (mutableList.size>0) {

                        } else {
                            mSugListView?.setVisibility(View.GONE)
                        }
                        // If the box was emptied while the request was in flight, the late result
                        // is dropped and not shown.
                        val seachContent: String = b.etSearch.getText().toString()
                        if (seachContent.isEmpty()) {
                            return
                        }
                        // Binds the result list directly as the adapter. Each row shows the
                        // suggestion's key, city and district, and a newly inflated view is used
                        // only when convertView is null.
                        mSugListView?.notifyDataSetChanged(object : SimpleListView.BindViewAdapterImpl() {
                            override fun getItem(position: Int): SearchResultInfo {
                                return mutableList.get(position)
                            }

                            override fun getCount() = mutableList.size

                            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                                var convertView = convertView

                                if (convertView == null) {
                                    convertView =
                                        LayoutInflater.from(this@AddPolygonFenceActivity).inflate(R.layout.item_poi_search_layout, null);
                                }
                                convertView?.findViewById<TextView>(R.id.sug_key)?.setText(getItem(position).key)
                                convertView?.findViewById<TextView>(R.id.sug_city)?.setText(getItem(position).city)
                                convertView?.findViewById<TextView>(R.id.sug_dis)?.setText(getItem(position).district)
                                return convertView!!
                            }

                            // Choosing a suggestion hides the list and animates the map to that
                            // place. The current zoom is kept, and no fence point is added.
                            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                mSugListView?.setVisibility(View.GONE)
                                val searchResultInfo = getItem(position)
                                bmapManager.getMapStatus()?.target?.lat = searchResultInfo.latitude
                                bmapManager.getMapStatus()?.target?.lng = searchResultInfo.longitude

                                bmapManager.moveTo(searchResultInfo.latitude, searchResultInfo.longitude, bmapManager.getMapStatus()?.zoom, true)
                            }

                        })
                    }
                })
            }
            override fun afterTextChanged(s: Editable?) {
                Log.d("etSearch", "afterTextChanged");
            }
        })

        // The same button creates a fence when no fenceId was passed in, and updates it otherwise.
        b.tvSave.setOnClickListener {
            // 新增保存  修改更新
            if (fenceId.isNullOrEmpty()) {
                trySave()
            } else {
                tryUpdate()
            }
        }
    }

    /**
     * Validates in order: name, type, alarm choice, then at least 3 points. The first failure
     * shows a toast and stops. For example, a named fence with 2 points fails on the last check
     * and is not sent.
     */
    private fun trySave() {
        val b = binding ?: return
        if (b.deviceFenceName.text.isEmpty()) {
            ToastUtils.showShort("请填写区域名称")
            return
        }
        if (flag.isEmpty()) {
            ToastUtils.showShort("请选择围栏类型")
            return
        }
        if (!b.deviceFenceAlarmIn.isChecked && !b.deviceFenceAlarmOut.isChecked) {
            ToastUtils.showShort("请选择触发报警类型")
            return
        }
        val data = JsonObject()
        var fenceArea = JsonObject()
        if (points.size()<3) {
            ToastUtils.showShort("最少以3个点划分一个围栏区域")
            return
        }
        // Sends `points` as stored, in tap order, with no closing repeat of the first vertex.
        fenceArea.add("points", points)
        data.add("fenceArea", fenceArea)
        data.addProperty("fenceName", b.deviceFenceName.text.toString())
        data.addProperty("fenceRemark", "")
        data.addProperty("flag", flag)
        data.addProperty("isEnable", true)
        data.addProperty("inAlarm", b.deviceFenceAlarmIn.isChecked)
        data.addProperty("outAlarm", b.deviceFenceAlarmOut.isChecked)
        data.add("fenceArea", fenceArea)
        // Attaches the bound device ids, which may be an empty array when no "deviceId" extra was
        // given.
        data.add("deviceIds", deviceIdList)
        // On success, notifies listeners through EventBus and finishes with RESULT_OK. The empty
        // load hooks mean the base listener's loading behaviour is not used here.
        UserModelRepository.createPolygonFence(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                if (binding == null) return
                ToastUtils.showShort("围栏创建成功")
                EventBus.getDefault().post(SchoolFragmentEvent())
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }
            override fun doOnFinishLoad() {
            }
            override fun doOnError(msg: String) {
               ToastUtils.showShort(msg)
            }
        }.onStartLoad(this, true))
    }
    /**
     * Same checks as trySave. The request carries fenceId instead of deviceIds, so device binding
     * is left as it was.
     */
    private fun tryUpdate() {
        val b = binding ?: return
        if (b.deviceFenceName.text.isEmpty()) {
            ToastUtils.showShort("请填写区域名称")
            return
        }
        if (flag.isEmpty()) {
            ToastUtils.showShort("请选择围栏类型")
            return
        }
        if (!b.deviceFenceAlarmIn.isChecked && !b.deviceFenceAlarmOut.isChecked) {
            ToastUtils.showShort("请选择触发报警类型")
            return
        }
        val data = JsonObject().apply {
            addProperty("fenceName", b.deviceFenceName.text.toString())
            addProperty("fenceRemark", "")
            addProperty("flag", flag)
            addProperty("isEnable", true)
            addProperty("inAlarm", b.deviceFenceAlarmIn.isChecked)
            addProperty("outAlarm", b.deviceFenceAlarmOut.isChecked)
            addProperty("fenceId", fenceId)
        }
        // 围栏区域
        var fenceArea = JsonObject()
        if (points.size()<3) {
            ToastUtils.showShort("最少以3个点划分一个围栏区域")
            return
        }
        fenceArea.add("points", points)
        data.add("fenceArea", fenceArea)
        // On success, posts the same refresh event and returns RESULT_OK. Errors only show a
        // toast, and the screen stays open.
        UserModelRepository.updateToPolygonFence(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                if (binding == null) return
                ToastUtils.showShort("围栏修改成功")
                EventBus.getDefault().post(SchoolFragmentEvent())
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }
            override fun doOnFinishLoad() {
            }
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
        }.onStartLoad(this, true))
    }

    /**
     * Used for loading an existing fence. It draws one marker per stored point, then one polygon
     * if there are at least 3 points. `bool` is passed through unchanged to searchDistrict.
     */
    fun drawPolygonMore(bool: Boolean){
        val b = binding ?: return
        val mapFl = b.mapFl
        if (points.size()>0) {
            // Waits 200 ms, then builds everything on a new thread. This keeps parsing and marker
            // creation off the calling frame, which can matter for long point lists.
            mapFl.postDelayed({
                thread {
                    var innerPoints = mutableListOf<LatLng>()
                    var polygonPoints = mutableListOf<MutableList<LatLng>>()

                    points.forEach {
                        val openData = it.asJsonObject ?: JsonObject()
                        val markerData = MarkerData.build().showInfoWindow(false)
                            .lat(openData.get("lat")?.asDouble ?: .0)
                            .lng(openData.get("lng")?.asDouble ?: .0)
                            .icon(BitmapFactory.decodeResource(
                                resources,
                                com.veltedex.del.map.R.mipmap.loc_offline
                            ))
                            .type(MyMapUtils.MarkerType.WARN)
                        // Appends markers in the same order as `points`, keeping the index pairing
                        // that undo depends on.
                        pointsMarker.add(bmapManager.addMarker(markerData).tag as Overlay)
                        val latLng = LatLng(
                            openData.get("lat")?.asDouble ?: .0,
                            openData.get("lng")?.asDouble ?: .0
                        )
                        innerPoints.add(latLng)
                    }
                    // With fewer than 3 points, only markers are drawn and no polygon is
                    // requested.
                    if (points.size()>=3) {
                        polygonPoints.add(innerPoints)
                        // The callback dismisses the loading dialog opened in initView. Points
                        // missing lat or lng were mapped to 0.0 above.
                        overlay = bmapManager.searchDistrict(polygonPoints, object : BaiduMapManager.OnDistrictSearchListener {
                            override fun onDistrictSearchResult() {
                                loadingDialog?.dismiss()
                            }
                        }, bool)
                    }
                }

            }, 200)
        }
    }

    /**
     * Called after each tap. It adds a marker only for the newest point, the last element of
     * `points`, then lets face() rebuild the whole polygon.
     */
    fun drawPolygon(bool: Boolean) {
        if (binding == null) {
            return
        }
        if (points.size()>0) {
            val innerPoints = points.get(points.size()-1)?.asJsonObject ?: JsonObject()
            val markerData = MarkerData.build()
                .showInfoWindow(false)
                .lat(innerPoints.get("lat")?.asDouble ?: .0)
                .lng(innerPoints.get("lng")?.asDouble ?: .0)
                .icon(BitmapFactory.decodeResource(
                    resources,
                    com.veltedex.del.map.R.mipmap.loc_offline
                ))
                .type(MyMapUtils.MarkerType.WARN)
            pointsMarker.add(bmapManager.addMarker(markerData).tag as Overlay)
            face(bool)
        }
    }

    /**
     * Rebuilds the polygon from every point and stores the new overlay in `overlay`. Below 3
     * points it does nothing. For example, the third tap draws a triangle, and the fourth draws a
     * quadrilateral through all four taps in order.
     */
    fun face(bool: Boolean) {
        var innerPoints: MutableList<LatLng> = mutableListOf()
        var polygonPoints = mutableListOf<MutableList<LatLng>>()
        // 绘制面
        if (points.size()>=3) {
            points.forEach {
                val innerPoint = it.asJsonObject ?: JsonObject()
                val latLng = LatLng(
                    innerPoint.get("lat")?.asDouble ?: .0,
                    innerPoint.get("lng")?.asDouble ?: .0
                )
                innerPoints.add(latLng)
            }
            polygonPoints.add(innerPoints)
            // searchDistrict receives a single ring as a one-element list. The returned overlay is
            // kept so undo can remove it when fewer than 3 points are left.
            overlay = bmapManager.searchDistrict(polygonPoints, object :BaiduMapManager.OnDistrictSearchListener{
                override fun onDistrictSearchResult() {
                    loadingDialog?.dismiss()
                }
            }, bool)
        }
    }
}
