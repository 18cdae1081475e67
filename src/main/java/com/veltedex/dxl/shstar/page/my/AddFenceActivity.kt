/*
 * Lets the user place a circular fence on a map and saves it as a create or update request.
 * initView reads the intent, and in edit mode restores the centre, radius, name, type and alarm
 * flags from the model JSON. It then adds or reuses the map fragment and wires the seek bar and
 * map listeners. Centre and radius live in center and mDistance. Taps, the search list and the
 * seek bar change them, and drawCircle and fitZoom render them, but only once loadFinished is set
 * 300 ms after the map reports it has loaded. A successful save or delete posts a
 * SchoolFragmentEvent on EventBus and finishes with RESULT_OK.
 */
package com.veltedex.dxl.shstar.page.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.SearchResultInfo
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityAddFenceBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.my.weight.SimpleListView
import com.veltedex.dxl.shstar.utils.PermissionUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

/**
 * Screen for a circle fence: the centre is where the map is tapped (or the place picked from the
 * search list, or the first location fix), the radius comes from the seek bar and its -/+ buttons.
 * It is in edit mode when the "fenceId" extra is non-empty; the "model" extra then holds the row.
 */
class AddFenceActivity : BaseActivity<ActivityAddFenceBinding>(), View.OnClickListener {
    /**
     * Assigned only in initView, which runs only after location permission is granted. Every map
     * call in this class runs after that assignment.
     */
    lateinit var bmapManager: IMapManager
    /**
     * A non-empty value means edit mode, and it is sent with the update and delete requests.
     */
    var fenceId: String? = null
    var model: JsonObject? = null
    /**
     * Holds at most the one deviceId extra and is sent as deviceIds only when creating.
     */
    var deviceIdList: JsonArray = JsonArray()
    /**
     * Empty until initView sets it. In edit mode it holds whatever the model carries, possibly
     * empty, and trySave refuses an empty value.
     */
    var flag: String = ""
    /** Fence centre; null until one is chosen. */
    private var center: LatLng? = null
    /** Radius in metres. */
    var mDistance = 500
    /**
     * The single circle on the map; drawCircle removes it before adding the next, so circles never
     * pile up.
     */
    var overlay: Overlay? = null
    /**
     * Set 300 ms after onMapLoaded, and until then drawCircle and fitZoom do nothing.
     */
    private var loadFinished = false
    /**
     * Assigned in initListener, so the safe calls on it do nothing before that.
     */
    var mSugListView: SimpleListView? = null

    override fun getContentLayoutId(): Int = R.layout.activity_add_fence

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As in the polygon editor, the screen is set up once location permission is granted.
        PermissionUtil.locationPermission(this, object : PermissionUtil.myOnPermissionCallback {
            override fun onGranted() {
                initView()
            }
        })
    }

    override fun onClick(view: View?) {
        val b = binding ?: return
        val progress = b.devMoreRailAddInclude.fenceProgress
        when (view?.id) {
            // Steps of 50 m, down to 500 m and up to the bar's maximum of 10000 m.
            R.id.fence_minus -> if (progress.progress > 500) progress.progress = progress.progress - 50
            R.id.fence_plus -> if (progress.progress < 10000) progress.progress = progress.progress + 50
        }
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = "添加圆形围栏"
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.more.visibility = View.GONE

        // A missing extra gives null and a blank one gives empty, and both take the create branch.
        fenceId = intent?.getStringExtra("fenceId")
        if (!fenceId.isNullOrEmpty()) {
            b.header.navTitleTv.text = "编辑围栏"
            // Missing keys fall back to the defaults below: radius 500, empty name and type, and
            // both alarms off.
            model = GsonUtils.fromJson(intent.getStringExtra("model"), JsonObject::class.java)
            val circle = model?.get("circleFence")?.asJsonObject ?: JsonObject()
            val coordinate = circle.get("coordinate")?.asJsonObject ?: JsonObject()
            val lat = coordinate.get("lat")?.asDouble ?: 0.0
            val lng = coordinate.get("lng")?.asDouble ?: 0.0
            // A stored (0, 0) centre, or none at all, counts as unset, so the first location fix
            // supplies the centre instead.
            if (lat != 0.0 || lng != 0.0) {
                center = LatLng(lat, lng)
            }
            mDistance = circle.get("radius")?.asInt ?: 500
            b.deviceFenceName.setText(model?.get("fenceName")?.asString ?: "")
            // "1" is the safe area and "0" the dangerous area, as in the polygon editor.
            flag = model?.get("flag")?.asString ?: ""
            if (flag == "1") {
                // These buttons are checked before the change listener is attached further down,
                // so restoring the type does not overwrite the stored alarm flags.
                b.tabLayout1.radioButtonTest001.isChecked = true
            } else if (flag == "0") {
                b.tabLayout1.radioButtonTest002.isChecked = true
            }
            b.deviceFenceAlarmIn.isChecked = model?.get("inAlarm")?.asBoolean ?: false
            b.deviceFenceAlarmOut.isChecked = model?.get("outAlarm")?.asBoolean ?: false

            b.header.tvRight.text = "删除"
            b.header.tvRight.setOnClickListener {
                AlertDialog.Builder(this)
                    .setMessage("您确定要删除吗？")
                    .setPositiveButton("确定") { dialog, which ->
                        val queryMap = JsonObject().apply {
                            // The delete request sends only fenceId.
                            addProperty("fenceId", fenceId)
                        }
                        UserModelRepository.fenceDelete(queryMap, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                // Same outcome as a successful save: the event is posted,
                                // RESULT_OK is set and the screen finishes.
                                EventBus.getDefault().post(SchoolFragmentEvent())
                                setResult(Activity.RESULT_OK, Intent())
                                this@AddFenceActivity.finish()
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
            // New fences start as a safe area that alarms on leaving.
            flag = "1"
            b.tabLayout1.radioButtonTest001.isChecked = true
            b.deviceFenceAlarmIn.isChecked = false
            b.deviceFenceAlarmOut.isChecked = true
        }
        val id = intent?.getStringExtra("deviceId")
        if (!id.isNullOrEmpty()) {
            // Only the create request sends deviceIds. An update request carries fenceId instead.
            deviceIdList.add(id)
        }

        b.tabLayout1.radioButtonTest001.text = "安全区域"
        b.tabLayout1.radioButtonTest002.text = "危险区域"
        // Switching type resets both alarm boxes to that type's default: a safe area alarms on
        // leaving and a dangerous one on entering. The boxes can still be changed by hand
        // afterwards.
        b.tabLayout1.radioGroupTest.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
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

        bmapManager = MapManagerFactory.getMapManager(true)
        // Reuses a map fragment already attached to map_fl instead of adding a second one.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fl)
            ?: bmapManager.getMapFragment().also {
                supportFragmentManager.beginTransaction().add(R.id.map_fl, it).commit()
            }
        // init receives whichever fragment is attached, the reused one or the newly added one.
        bmapManager.init(this, mapFragment)

        // initSeekBar runs after mDistance may have been read from the model, so the bar starts at
        // the stored radius.
        initSeekBar()
        initListener()
    }

    private fun initSeekBar() {
        val b = binding ?: return
        b.devMoreRailAddInclude.fenceMinus.setOnClickListener(this)
        b.devMoreRailAddInclude.fencePlus.setOnClickListener(this)
        // The bar value is the radius in metres.
        b.devMoreRailAddInclude.fenceProgress.max = 10000
        // Set before the listener is attached, so this first value neither draws nor gets clamped.
        b.devMoreRailAddInclude.fenceProgress.progress = mDistance
        b.devMoreRailAddInclude.fenceProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user are clamped. Dragging to 320 sets 500, which calls back
                // again with fromUser false and is then taken as the radius. The early return
                // keeps 320 from ever reaching mDistance.
                if (fromUser && progress < 500) {
                    seekBar?.progress = 500
                    return
                }
                mDistance = progress
                drawCircle()
                fitZoom()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun initListener() {
        val b = binding ?: return
        bmapManager.setMapActionListener(object : MapActionListener {
            override fun onMapLoaded() {
                // loadFinished is set only inside this delayed block, so circle drawing stays off
                // for 300 ms after the map reports it has loaded.
                b.mapFl.postDelayed({
                    loadFinished = true
                    val c = center
                    if (c != null) {
                        // Edit mode: show the stored circle at a zoom that fits its radius.
                        bmapManager.moveTo(c.latitude, c.longitude, zoomFor(mDistance), false)
                        // moveCenter redraws now that loadFinished is true, and it refreshes the
                        // address line.
                        moveCenter(c)
                    } else {
                        // With no stored centre the map asks for a location, and the centre then
                        // comes from onLocationResult.
                        bmapManager.startLoc()
                    }
                }, 300)
            }
            override fun onLocationResult(lat: Double?, lng: Double?, index: Int) {
                // Only the first fix moves the camera; it becomes the centre while none is chosen.
                if (index == 1 && lat != null && lng != null) {
                    b.mapFl.postDelayed({
                        bmapManager.moveTo(lat, lng, 17f, false)
                        // A centre already picked by a tap or a search is kept, and only the
                        // camera moves.
                        if (center == null) moveCenter(LatLng(lat, lng))
                    }, 200)
                }
            }
            override fun onMapClick(lat: Double?, lng: Double?) {
                if (lat == null || lng == null) return
                // A map tap hides the suggestion list and sets a new centre at the tapped point.
                mSugListView?.visibility = View.GONE
                moveCenter(LatLng(lat, lng))
            }
            override fun onMapStatusChange(status: MapStatus?) {
            }
            override fun onMapStatusChangeFinish(status: MapStatus?) {
            }
            override fun onMarkerClick(model: MapClickModel?) {
            }
        })

        // 关键字查询列表
        mSugListView = b.sugList
        // Tapping the box reopens a hidden list with its last results, for example after a map tap
        // hid it.
        b.etSearch.setOnClickListener {
            if (mSugListView?.visibility == View.GONE) {
                mSugListView?.visibility = View.VISIBLE
            }
        }
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mSugListView?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Empty input clears the suggestion list and skips the search.
                if (s.isNullOrEmpty()) {
                    mSugListView?.notifyDataSetChanged(null)
                    return
                }
                bmapManager.searchSuggest(s.toString(), object : SearchResultListener {
                    override fun onResult(mutableList: MutableList<SearchResultInfo>) {
                        // An empty result hides the list but still binds an empty adapter below.
                        if (mutableList.size <= 0) {
                            mSugListView?.visibility = View.GONE
                        }
                        // Results that arrive after the box was cleared are dropped.
                        if (b.etSearch.text.toString().isEmpty()) {
                            return
                        }
                        mSugListView?.notifyDataSetChanged(object : SimpleListView.BindViewAdapterImpl() {
                            override fun getItem(position: Int): SearchResultInfo = mutableList[position]

                            override fun getCount() = mutableList.size

                            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                                // Reuses convertView when one is given, and new rows are inflated
                                // without a parent.
                                val view = convertView ?: LayoutInflater.from(this@AddFenceActivity)
                                    .inflate(R.layout.item_poi_search_layout, null)
                                view.findViewById<TextView>(R.id.sug_key)?.text = getItem(position).key
                                view.findViewById<TextView>(R.id.sug_city)?.text = getItem(position).city
                                view.findViewById<TextView>(R.id.sug_dis)?.text = getItem(position).district
                                return view
                            }

                            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                mSugListView?.visibility = View.GONE
                                val item = getItem(position)
                                // The picked place becomes the centre; the zoom stays as it is.
                                bmapManager.moveTo(item.latitude, item.longitude, bmapManager.getMapStatus()?.zoom, true)
                                moveCenter(LatLng(item.latitude, item.longitude))
                            }
                        })
                    }
                })
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Save creates a fence when there is no fenceId and updates the existing fence otherwise.
        b.tvSave.setOnClickListener {
            trySave()
        }
    }

    /**
     * Sets the centre, redraws the circle and shows the centre's address.
     */
    private fun moveCenter(latLng: LatLng) {
        // center is set before drawCircle, so the circle follows the new point regardless of the
        // address lookup.
        center = latLng
        drawCircle()
        MapManagerFactory.requestLocation(false, this, latLng.latitude, latLng.longitude,
            object : GeoCoderResultListener {
                override fun onAddress(longitude: Double, latitude: Double, address: String) {
                    // The address arrives in a callback, and binding?. skips the write if the
                    // binding is gone by then.
                    binding?.tvFenceAddress?.text = address
                }
            })
    }

    /**
     * Replaces the circle overlay with one at the current centre and radius. Nothing is drawn
     * before the map has loaded or while no centre is chosen.
     */
    fun drawCircle() {
        val c = center ?: return
        if (!loadFinished) return
        overlay?.remove()
        overlay = bmapManager.LocalCircle(c, mDistance)
    }

    /**
     * Keeps the circle between an eighth and a third of the screen width by zooming one level.
     */
    private fun fitZoom() {
        if (!loadFinished) return
        // On a 1080-px-wide screen the thresholds are 360 and 135 px, so a 400-px radius zooms one
        // way and a 100-px radius the other, while anything from 135 to 360 leaves the zoom as it
        // is. A non-positive pixel value never zooms.
        val px = bmapManager.getPiexValueByRealDistance(mDistance)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        if (px > dm.widthPixels / 3) {
            bmapManager.zoomInOrOut(false)
        } else if (px > 0 && px < dm.widthPixels / 8) {
            bmapManager.zoomInOrOut(true)
        }
    }

    /** A zoom level that shows the whole circle, e.g. 1200 m gives 15. */
    private fun zoomFor(radius: Int): Float = when {
        radius <= 500 -> 17f
        radius <= 750 -> 16f
        radius <= 1500 -> 15f
        radius <= 2900 -> 14f
        radius <= 5800 -> 13f
        else -> 12f
    }

    /**
     * Checks run in order: name, type, at least one alarm direction, then the centre. The first
     * failing check shows a toast and returns.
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
        val c = center
        if (c == null) {
            ToastUtils.showShort("请点击地图选择围栏中心")
            return
        }
        val fenceArea = JsonObject().apply {
            // Sent under fenceArea as lat, lng and radius in metres, which is a different shape
            // from the circleFence and coordinate layout read in initView.
            addProperty("lat", c.latitude)
            addProperty("lng", c.longitude)
            addProperty("radius", mDistance)
        }
        val data = JsonObject().apply {
            addProperty("fenceName", b.deviceFenceName.text.toString())
            // fenceRemark is always empty and isEnable always true, on create and update alike.
            addProperty("fenceRemark", "")
            addProperty("flag", flag)
            addProperty("isEnable", true)
            addProperty("inAlarm", b.deviceFenceAlarmIn.isChecked)
            addProperty("outAlarm", b.deviceFenceAlarmOut.isChecked)
            add("fenceArea", fenceArea)
        }
        // Decided once here and captured by the listener, so the toast matches the request that
        // was actually sent.
        val isEdit = !fenceId.isNullOrEmpty()
        val rl = object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // Nothing happens when binding is null by the time the reply arrives.
                if (binding == null) return
                ToastUtils.showShort(if (isEdit) "围栏修改成功" else "围栏创建成功")
                EventBus.getDefault().post(SchoolFragmentEvent())
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            // The load callbacks are overridden with empty bodies, so for this request they do
            // nothing.
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }
            override fun doOnFinishLoad() {
            }
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
        }.onStartLoad(this, true)
        if (isEdit) {
            data.addProperty("fenceId", fenceId)
            UserModelRepository.requestUpdateToCircleFence(data, rl)
        } else {
            // deviceIdList is sent even when it is empty, which happens when no deviceId extra was
            // given.
            data.add("deviceIds", deviceIdList)
            UserModelRepository.requestCreateCircleFence(data, rl)
        }
    }
}
