/*
 * Lets the user pick a school location (type 1) or a home location by panning a map until the spot
 * sits under a fixed centre icon, then hands that point back to the caller. initView reads the
 * intent extras, sets the texts, attaches the map fragment and wires all listeners. When the map
 * loads it centres on either the passed-in coordinates (modify mode) or the device's stored
 * position. Each finished pan stores the map centre in rLatLng and reverse-geocodes it into the
 * address line. A search box fills a suggestion list, and clicking a suggestion moves the map and
 * sets rLatLng, while confirm returns rLatLng with result code 1002.
 */
package com.veltedex.dxl.shstar.page.remind

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.utils.DistanceUtil
import com.google.gson.JsonObject
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.model.SearchResultInfo
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.DialogMapsTips3Binding
import com.veltedex.dxl.shstar.page.my.weight.SimpleListView

/**
 * 设置离家，到达学校弹窗
 */
class AlertMapsReminderLeavingHomeActivity : BaseActivity<DialogMapsTips3Binding>(), View.OnClickListener {

    //1：到达学校  其他：离开家
    var type: Int = 0
    /**
     * Read from the "isModify" extra; when true, the map starts at the "lat"/"lng" extras instead
     * of the device's stored position.
     */
    var isModify: Boolean = false

    /**
     * The chosen point, overwritten by the map-load centring, by every finished pan and by a
     * suggestion click; it stays null until one of these happens.
     */
    var rLatLng: RLatLng? = null
    /**
     * Assigned once in initView before any listener is registered; the search callbacks reach it
     * through the activity reference.
     */
    private  lateinit var  bmapManager: IMapManager
    /**
     * Points at the binding's suggestion list, whose visibility switches between GONE and VISIBLE
     * as the search text changes.
     */
    private var mSugListView: SimpleListView? = null

    override fun getContentLayoutId(): Int = R.layout.dialog_maps_tips3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // Without a binding nothing is set up, so the buttons have no click handling.
        val b = getBinding() ?: return
        listOf(b.tvCancel, b.tvConfirm).forEach {
            it.setOnClickListener(this)
        }
        // Any value other than 1, including a missing extra, selects the home texts and icon.
        type = intent.getIntExtra("type", 0)
        isModify = intent.getBooleanExtra("isModify", false)
        // The if-expression sets the title, tip and icon and also yields the label that is put in
        // front of the geocoded address.
        val tvAddress = if (type == 1) {
            b.tvTitle.text = "请把图标移动到学校的位置"
            b.tvTip.text = "把上面的图标移动到学校的位置"
            b.ivImage.setImageResource(R.mipmap.shx2q_dw_xuexiao)
            "学校地址"
        } else {
            b.tvTitle.text = "请把图标移动到家的位置"
            b.tvTip.text = "把上面的图标移动到家的位置"
            b.ivImage.setImageResource(R.mipmap.sh_dxtx_map_xuexiao)
            "家庭地址"
        }


        bmapManager = MapManagerFactory.getMapManager(false)
        // Reuses a fragment already in the container, such as one restored after recreation, so a
        // second map is not added; commit runs asynchronously, yet the fragment is handed to init
        // straight away.
        var mapFragment = supportFragmentManager.findFragmentById(R.id.mapFlDialog)
        if (mapFragment == null) {
            mapFragment = bmapManager.getMapFragment()
            supportFragmentManager.beginTransaction().add(R.id.mapFlDialog, mapFragment).commit()
        }
        bmapManager.init(this, mapFragment)
        bmapManager.setMapActionListener(object : MapActionListener {
            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                // A null status or target gives 0.0, 0.0 instead of skipping the address lookup.
                val lat = mapStatus?.target?.latitude ?: 0.0
                val lng = mapStatus?.target?.longitude ?: 0.0
                rLatLng = RLatLng(lat, lng)
                MapManagerFactory.requestLocation(false, this@AlertMapsReminderLeavingHomeActivity, rLatLng?.lat!!, rLatLng?.lng!!, object :
                    GeoCoderResultListener {
                    // The coordinates passed back are ignored; an empty address leaves only the
                    // label and colon, for example "家庭地址：".
                    override fun onAddress(lng: Double, lat: Double, address: String) {
                        if (address.isNotEmpty()) {
                            b.tvAddress.text = "${tvAddress}：${address}"
                        } else {
                            b.tvAddress.text = "${tvAddress}："
                        }
                    }

                })


            }

            override fun onMapLoaded() {
                // In modify mode missing extras fall back to 0.0; otherwise a missing positionInfo
                // or coordinate object becomes an empty JsonObject, so both reads give 0.0.
                rLatLng = if (isModify) {
                    RLatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("lng", 0.0))
                } else {
                    val positionInfo = HomePageTabAction.devModel().getAsJsonObject("positionInfo")
                        ?: JsonObject()
                    val coordinate = positionInfo.getAsJsonObject("coordinate") ?: JsonObject()
                    RLatLng(
                        coordinate.get("lat")?.asDouble ?: 0.0, coordinate.get("lng")?.asDouble
                            ?: 0.0
                    )
                }
                // Jumps without animation at zoom level 20.
                bmapManager.moveTo(rLatLng?.lat, rLatLng?.lng, 20.0f, false)
            }

            // Only the load and pan-finish events are used; the remaining callbacks exist to
            // satisfy the interface and do nothing.
            override fun onMapStatusChange(mapStatus: MapStatus?) {

            }

            override fun onMarkerClick(model: MapClickModel?) {

            }

            override fun onLocationResult(lat: Double?, lng: Double?, index: Int) {

            }

            override fun onMapClick(lat: Double?, lng: Double?) {

            }

        })

        mSugListView = b.sugList
        // Tapping the field reopens a hidden list without starting a search.
        b.etSearch.setOnClickListener {
            mSugListView?.apply {
                if (visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
            }
        }
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.d("etSearch", "afterTextChanged")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("etSearch", "beforeTextChanged")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the list while there is text and hides it when the field is cleared.
                if (s.toString().isNotEmpty() == true) {
                    mSugListView?.visibility = View.VISIBLE
                } else {
                    mSugListView?.visibility = View.GONE
                }
                Log.d("etSearch", "onTextChanged")
                // Cleared text empties the list and skips the suggestion request entirely.
                if (s?.isEmpty() == true) {
                    mSugListView?.notifyDataSetChanged(null)
                    return
                }
                this@AlertMapsReminderLeavingHomeActivity.bmapManager.searchSuggest(s.toString(), object : SearchResultListener {
                    override fun onResult(mutableList: MutableList<SearchResultInfo>) {
                        // An empty result hides the list, but the adapter below is still replaced
                        // with one of zero rows.
                        if (mutableList.isEmpty() || mutableList.size <= 0) {
                            mSugListView?.visibility = View.GONE
                        }
                        // A result that arrives after the field was cleared is dropped, so it
                        // cannot fill the list again.
                        if (b.etSearch.text.toString().isEmpty()) return
                        val simpleListView = this@AlertMapsReminderLeavingHomeActivity.mSugListView
                        simpleListView?.notifyDataSetChanged(object : SimpleListView.BindViewAdapterImpl() {
                            override fun getItem(position: Int): SearchResultInfo {
                                return mutableList[position]
                            }

                            override fun getCount(): Int {
                                return mutableList.size
                            }

                            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

                                // Reuses a row view when one is offered; each row shows the
                                // suggestion's key, city and district.
                                val conView =
                                    convertView ?: LayoutInflater.from(this@AlertMapsReminderLeavingHomeActivity)
                                        .inflate(R.layout.item_poi_search_layout, null)
                                conView.findViewById<TextView>(R.id.sug_key)?.text = getItem(position).key
                                conView.findViewById<TextView>(R.id.sug_city)?.text = getItem(position).city
                                conView.findViewById<TextView>(R.id.sug_dis)?.text = getItem(position).district

                                return conView
                            }

                            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                val simpleListView = this@AlertMapsReminderLeavingHomeActivity.mSugListView
                                simpleListView?.visibility = View.GONE
                                // Hides the list, moves the map to the suggestion at the current
                                // zoom with animation, and stores the point in rLatLng directly,
                                // so confirming before the pan finishes still returns the
                                // suggestion.
                                val searchResultInfo = getItem(position)
                                this@AlertMapsReminderLeavingHomeActivity.bmapManager.getMapStatus()?.target?.lat = searchResultInfo.latitude
                                this@AlertMapsReminderLeavingHomeActivity.bmapManager.getMapStatus()?.target?.lng = searchResultInfo.longitude
                                this@AlertMapsReminderLeavingHomeActivity.bmapManager.moveTo(searchResultInfo.latitude, searchResultInfo.longitude, this@AlertMapsReminderLeavingHomeActivity.bmapManager.getMapStatus()?.zoom, true)
                                rLatLng = RLatLng(searchResultInfo.latitude, searchResultInfo.longitude)
                            }
                        })
                    }
                })
            }
        })



    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches neither branch.
        val id = view?.id
        when (id) {
            R.id.tvCancel -> finish()
            R.id.tvConfirm -> {
                val json = HomePageTabAction.devModel().getAsJsonObject("positionInfo") ?: JsonObject()
                val coordinate = json.getAsJsonObject("coordinate") ?: JsonObject()

                DistanceUtil.getDistance(
                    com.baidu.mapapi.model.LatLng(
                        coordinate.get("lat")?.asDouble ?: 0.0, coordinate.get("lng")?.asDouble ?: 0.0
                    ), com.baidu.mapapi.model.LatLng(rLatLng?.lat ?: 0.0, rLatLng?.lng ?: 0.0)
                )
                returnSelectedPoint()
            }
        }
    }


    //返回选中位置的点
    private fun returnSelectedPoint() {
        // Returns result code 1002 with "lat" and "lng" extras taken from rLatLng, then closes the
        // screen.
        val intent = Intent()
        intent.putExtra("lat", rLatLng?.lat)
        intent.putExtra("lng", rLatLng?.lng)
        setResult(1002, intent)
        finish()
    }
}
