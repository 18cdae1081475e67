/*
 * Lets the user pick a frequently used address and a radius on a map, then returns them to the
 * caller. The address JSON arrives in the "addressData" extra, seeds the map position and radius,
 * and is sent back with the new values by trySave. The map manager drives everything through
 * callbacks: map load sets zoom and position, camera moves resize the radius circle and
 * reverse-geocode the centre, and search suggestions move the camera. mDistance is the shared
 * radius in metres that the seek bar, the plus and minus buttons, the circle overlay and the saved
 * result all read or write.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.baidu.mapapi.map.MapStatus
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.SearchResultInfo
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.ActivityMapAddressBinding
import com.veltedex.dxl.shstar.page.my.weight.SimpleListView
import com.veltedex.dxl.shstar.utils.PermissionUtil

/**
 * Handles the clicks for the radius minus and plus buttons and the locate button; onClick is
 * attached in both initView and initSeekBarControler.
 */
class CommonMapAddressActivity : BaseActivity<ActivityMapAddressBinding>(),View.OnClickListener {

    lateinit var bmapManager : IMapManager

    private var loadFinished = false

    var mSugListView: SimpleListView? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_map_address
    }
    /**
     * Nothing is set up until location permission is granted: initView runs only from the
     * onGranted callback, so bmapManager and the listeners exist only after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtil.locationPermission(this,object:PermissionUtil.myOnPermissionCallback{
            override fun onGranted() {
                initView()
            }

        })
    }

    override fun onClick(p0: View?) {
        binding?: return
        when(p0?.id){
            // Steps the progress down by 50 only while it is above 500, so 550 becomes 500 and the
            // next press does nothing. Setting progress from code calls onProgressChanged with
            // fromUser false, which passes the value on to changeRadius.
            R.id.fence_minus->{
                binding?.let { binding->
                    var curProgress = binding.devMoreRailAddInclude.fenceProgress.progress
                    if (curProgress > 500) {
                        binding.devMoreRailAddInclude.fenceProgress.progress = curProgress - 50
                    }
                }
            }
            // Steps the progress up by 50 only while it is below 10000, so 9950 becomes 10000,
            // which equals the seek bar max set in initSeekBarControler.
            R.id.fence_plus->{
                binding?.let { binding->
                    var curProgress = binding.devMoreRailAddInclude.fenceProgress.progress
                    if (curProgress < 10000) {
                        binding.devMoreRailAddInclude.fenceProgress.progress = curProgress + 50
                    }
                }
            }
            // Flips the button's selected look and restarts locating; the fix comes back through
            // onLocationResult.
            R.id.ivLocation->{
                binding?.let { binding->
                    binding.ivLocation.isSelected = !binding.ivLocation.isSelected
                    bmapManager.stopLoc()
                    bmapManager.startLoc()
                }
            }
        }
    }

    fun initView(){
        binding?: return

        binding?.let { binding ->
            binding.header.navTitleTv.text = "设置常用地址"
            binding.header.navBackBtn.setOnClickListener {
                finish()
            }

            listOf(binding.devMoreRailAddInclude.fenceMinus,
                binding.devMoreRailAddInclude.fencePlus,
                binding.ivLocation).forEach {
                it.setOnClickListener(this)
            }

            // Gender and age fall back to -1 when the device model lacks them, and
            // MapData.headPortrait picks the avatar from these values.
            val devInfo = HomePageTabAction.devModel()
            val gender = devInfo["gender"]?.asInt ?: -1
            val age = devInfo["age"]?.asInt ?: -1

            binding.devMoreRailAddIv.setImageResource(
                MapData.headPortrait(1,gender,age))
        }
        var addressDataStr = intent.getStringExtra("addressData")
        // A missing extra is parsed as "{}", so size() is 0 and the default radius of 500 and the
        // empty address text are kept.
        addressData = GsonUtils.fromJson(addressDataStr ?: "{}",JsonObject::class.java)
        var size = addressData.size()
        if(size > 0){
            // The radius is read before initSeekBarControler runs, so the seek bar and the label
            // start at the saved value instead of 500.
            mDistance = addressData.get("radius")?.asInt ?: 500
            binding!!.tvFenceAddress.text = addressData.get("address")?.asString ?: ""
            binding!!.devMoreRailAddTv.text = "${addressData.get("radius")?.asString ?: ""}m"
        }
        initSeekBarControler()
        binding!!.header.more.visibility = View.GONE
        bmapManager = MapManagerFactory.getMapManager(true)
        // After the activity is recreated, the fragment manager already holds the map fragment, so
        // it is reused instead of adding a second one to map_fl.
        var fram = supportFragmentManager.findFragmentById(R.id.map_fl)
        if (fram == null) {
            fram = bmapManager.getMapFragment()
            supportFragmentManager.beginTransaction().add(R.id.map_fl, fram).commit()
        }
        // bmapManager is assigned before initListener, because every callback and watcher
        // registered there calls it.
        bmapManager.init(this, fram)
        initListener()
    }
    fun initListener(){
        binding?: return
        bmapManager.setMapActionListener(object :
            MapActionListener {
            // Runs its work 300 ms after load. It picks a zoom from the radius, enables circle
            // refreshes, centres on the saved point and falls back to locating.
            override fun onMapLoaded() {
                Log.d("TagDevRail","onMapLoaded")
                binding?.let { binding->
                    binding.devMoreRailAddRl.handler?.postDelayed({
                        // Each radius band gets one zoom level: 1200 m falls in the 1500 band and
                        // gives 15, and 600 m gives 16. A radius above 10000 keeps the starting
                        // value of 17.
                        var zoomC = 17f
                        if(mDistance <= 500){
                            zoomC = 17f
                        }else if(mDistance <= 750){
                            zoomC = 16f
                        }else if(mDistance <= 1500){
                            zoomC = 15f
                        }else if(mDistance <= 2900){
                            zoomC = 14f
                        }else if(mDistance <= 5800){
                            zoomC = 13f
                        }else if(mDistance <= 10000){
                            zoomC = 12f
                        }

                        // Until this flag is set, the status-change callbacks skip refresh, so the
                        // circle is not sized before the map has loaded.
                        loadFinished = true
                        var size = addressData.size()
                        if(size > 0){
                            var lat = addressData.get("lat")?.asDouble ?: 0.0
                            var lng = addressData.get("lng")?.asDouble ?: 0.0
                            bmapManager.moveTo(lat,lng,zoomC,false)
                        }
                        var lat = addressData.get("lat")?.asDouble ?: 0.0
                        var lng = addressData.get("lng")?.asDouble ?: 0.0
                        // Locating starts when lat or lng is missing or exactly 0.0, so an address
                        // without coordinates centres on the current position.
                        if (lat != 0.0 && lng != 0.0) {

                        } else {
                            bmapManager.startLoc()
                        }
                    },300)
                }
            }

            override fun onLocationResult(
                latitude: Double?,
                longitude: Double?,
                locType: Int
            ) {
                // Only location type 1 moves the camera, at zoom 17 and 200 ms later; other types
                // are ignored.
                if (locType == 1) {
                    binding?.let { binding-> binding.mapFl.postDelayed({
                        bmapManager.moveTo(latitude, longitude, 17f, false)
                    }, 200)
                        bmapManager.destroy()
                    }
                }
            }

            override fun onMapClick(lat: Double?, lon: Double?) {
            }

            override fun onMarkerClick(clickModel: MapClickModel?) {
            }

            // Resizes the circle on every camera change, so its pixel size follows the zoom while
            // the map is moving.
            override fun onMapStatusChange(status: MapStatus?) {
                if (loadFinished) {
                    refresh()
                }
            }

            // When a move settles, the centre coordinates are reverse-geocoded, and the address is
            // written to tvFenceAddress, which trySave reads as the saved address.
            override fun onMapStatusChangeFinish(status: MapStatus?) {
                if (loadFinished) {
                    refresh()
                    if(status?.target != null){
                        var tv = status.target!!
                        //状态改变结束的时候获取经纬度对应的位置
                        MapManagerFactory.requestLocation(
                            false,
                            BaseApplication.instance(),
                            tv.latitude,
                            tv.longitude,object : GeoCoderResultListener{
                                override fun onAddress(
                                    longitude: Double,
                                    latitude: Double,
                                    address: String
                                ) {
                                    binding!!.tvFenceAddress.text = address
                                }
                            })
                    }
                }
            }
        })

        mSugListView = binding!!.sugList

        // Tapping the search field shows the suggestion list again if it was hidden.
        binding!!.etSearch.setOnClickListener {
            if(mSugListView?.visibility == View.GONE){
                mSugListView?.visibility = View.VISIBLE
            }
        }
        binding?.etSearch?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("etSearch","beforeTextChanged")
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The list is visible exactly when the field has text; empty text also clears the
                // adapter and skips the search.
                var strSize = s.toString().length
                if(strSize == 0){
                    mSugListView?.visibility = View.GONE
                }else{
                    mSugListView?.visibility = View.VISIBLE
                }
                Log.d("etSearch","onTextChanged")
                if(s?.isEmpty() == true){
                    mSugListView?.notifyDataSetChanged(null)
                    return
                }
                bmapManager.searchSuggest(s.toString(), object : SearchResultListener {
                    override fun onResult(result: MutableList<SearchResultInfo>) {
                        // An empty result hides the list, but the code still goes on and binds an
                        // adapter with a count of 0.
                        if(result.size <= 0){
                            mSugListView?.visibility = View.GONE
                        }
                        var editValue = binding?.etSearch?.text.toString()
                        // If the field was cleared before the results arrived, the stale results
                        // are dropped.
                        if(editValue.isEmpty()){
                            return
                        }
                        mSugListView?.notifyDataSetChanged(object :SimpleListView.BindViewAdapterImpl(){
                            override fun getItem(position: Int):SearchResultInfo {
                                return result[position]
                            }

                            override fun getCount(): Int {
                                return result.size
                            }

                            override fun getView(
                                position: Int,
                                convertView: View?,
                                parent: ViewGroup?
                            ): View {
                                // A recycled row is reused; only when there is none is
                                // item_poi_search_layout inflated.
                                var view : View = convertView ?: LayoutInflater.from(this@CommonMapAddressActivity).
                                inflate(R.layout.item_poi_search_layout, null)

                                view.findViewById<TextView>(R.id.sug_key)?.text = getItem(position).key
                                view.findViewById<TextView>(R.id.sug_city)?.text = getItem(position).city
                                view.findViewById<TextView>(R.id.sug_dis)?.text = getItem(position).district
                                return view
                            }

                            override fun onItemClick(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Hides the list and moves the camera to the chosen place at the
                                // current zoom; the move leads to onMapStatusChangeFinish, which
                                // fills in the address text.
                                mSugListView?.visibility = View.GONE
                                var item = getItem(position)
                                bmapManager.getMapStatus()?.target?.lat = item.latitude
                                bmapManager.getMapStatus()?.target?.lng = item.longitude
                                bmapManager.moveTo(item.latitude,item.longitude,bmapManager.getMapStatus()?.zoom,true)
                            }
                        })
                    }

                })
            }
            override fun afterTextChanged(s: Editable?) {
                Log.d("etSearch","afterTextChanged")
            }
        })

        binding!!.tvSave.setOnClickListener {
            trySave()
        }
    }

    /**
     * Radius in metres, 500 by default. changeRadius and the initial address load write it, and
     * refresh and trySave read it.
     */
    private var mDistance = 500
    private fun initSeekBarControler() {
        binding?.let { binding->
            binding.devMoreRailAddInclude.fenceMinus.setOnClickListener(this)
            binding.devMoreRailAddInclude.fencePlus.setOnClickListener(this)

            // The slider runs from 0 to 10000 metres; the 500 minimum is only enforced for drags
            // in onProgressChanged.
            binding.devMoreRailAddInclude.fenceProgress.max = 10000

            binding.devMoreRailAddInclude.fenceProgress.progress = mDistance

            binding.devMoreRailAddTv.text = "${mDistance}m"

            binding.devMoreRailAddInclude.fenceProgress.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // A drag to 300 is reset to 500. That set comes from code, so the callback
                    // runs again with fromUser false and passes 500 on to changeRadius.
                    if (fromUser && progress < 500) {
                        seekBar?.progress = 500
                        return
                    }
                    changeRadius(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }



    }

    /**
     * Redraws the circle 200 ms later as a centred square whose side is twice the radius in
     * pixels. If the manager reports 120.7 px, toInt gives 120 and the view becomes 240 by 240.
     */
    fun refresh(){
        binding?: return
        binding?.let { binding->
            binding.devMoreRailAddRl.postDelayed({
                Log.d("TagDevRail", "refresh:$mDistance")
                var a: Double = bmapManager.getPiexValueByRealDistance(mDistance)
                Log.d("TagDevRail", "a:$a")
                var lLayoutlayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    a.toInt() * 2,
                    a.toInt() * 2
                )
                lLayoutlayoutParams.gravity = Gravity.CENTER
                binding.devMoreRailAddRl.layoutParams = lLayoutlayoutParams
                binding.devMoreRailAddRl.visibility = View.VISIBLE
            }, 200)
        }

    }

    /**
     * Screen width in pixels, which changeRadius uses to set its size limits.
     */
    private fun getWidthPx(): Int {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }
    /**
     * Keeps the circle between one eighth and one third of the screen width. With a width of 1080
     * the limits are 135 and 360 px: a radius over 360 px calls zoomInOrOut(false), one under 135
     * px calls zoomInOrOut(true), and anything between just redraws.
     */
    private fun changeRadius(radius: Int) {
        Log.d("TagDevRail", "changeRadius:$radius")
        binding?: return
        binding?.let { binding->
            binding.devMoreRailAddTv.text = "${radius}m"
            var a = bmapManager.getPiexValueByRealDistance(radius)
            var aa = getWidthPx() / 3
            var bb = getWidthPx() / 8
            // The zoom branches only store the radius and do not call refresh; the circle is
            // resized when the map reports the status change, which calls refresh once
            // loadFinished is set.
            if (aa < a) {
                bmapManager.zoomInOrOut(false)
                mDistance = radius
            } else if (bb > a) {
                bmapManager.zoomInOrOut(true)
                mDistance = radius
            } else {
                // A radius of exactly 500 that falls inside the limits also calls
                // zoomInOrOut(true) before the redraw.
                if (radius == 500) {
                    bmapManager.zoomInOrOut(true)
                }
                mDistance = radius
                refresh()
            }
        }

    }

    /**
     * The saved position is the map centre, not a clicked point, with 0.0 when no status is
     * available. The address is whatever the last reverse geocode or the initial load put in
     * tvFenceAddress.
     */
    private fun trySave(){
        binding?: return
        val status = bmapManager.getMapStatus()
        var gpsLatitude = status?.target?.lat ?: 0.0
        // addProperty overwrites these four keys in the JSON passed in, so any other keys from the
        // caller are returned unchanged.
        addressData.addProperty("lat",gpsLatitude)
        var gpsLongitude = status?.target?.lng ?: 0.0
        addressData.addProperty("lng",gpsLongitude)
        addressData.addProperty("address",binding!!.tvFenceAddress.text.toString())
        addressData.addProperty("radius",mDistance)
        val intent = Intent()
        // The result uses the same "addressData" key as the input extra, so the caller reads it
        // back the same way it sent it.
        intent.putExtra("addressData", GsonUtils.toJson(addressData))
        setResult(RESULT_OK,intent)
        finish()
    }
    /**
     * Starts empty and is replaced in initView by the parsed extra; onMapLoaded and trySave read
     * it after that.
     */
    var addressData = JsonObject()
}
