/*
 * Hosts a Baidu MapView inside a Fragment and passes its BaiduMap to a registered callback once
 * the view exists. A fragment built with newInstance(options) creates its MapView from those
 * options; otherwise the default MapView is used. The callback must be set with getMapAsync before
 * onViewCreated runs, because that is the only point where it is invoked. onResume, onPause and
 * onDestroyView forward to the MapView, which exists only from onCreateView on.
 */
package com.veltedex.del.map.baidumap

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.MapView

class BaiduMapFragment : Fragment {
    /**
     * Set only by the private constructor, so a null value means the default MapView is built.
     */
    private var options: BaiduMapOptions? = null
    private var mapView: MapView? = null
    private var callback: OnMapReadyCallback? = null

    constructor()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Stays null until onCreateView has built mapView.
     */
    private val baiduMap: BaiduMap?
        get() = mapView?.map

    //是否初始化
    fun isOptionInit(): Boolean {
        return options != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mapView = if (isOptionInit()) {
            MapView(activity, options!!)
        } else {
            MapView(activity)
        }
        return mapView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A callback registered after this point is stored but never invoked.
        if (callback != null) {
            callback!!.onMapReady(baiduMap, mapView)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Relies on onCreateView having already set mapView, which comes before onResume in the
        // Fragment lifecycle.
        mapView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed together with the fragment's view, not in onDestroy.
        mapView!!.onDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        this.callback = callback
    }

    /**
     * Private, so option-based fragments can only be made through newInstance(options).
     */
    private constructor(options: BaiduMapOptions) {
        this.options = options
    }

    companion object {
        private val TAG = BaiduMapFragment::class.java.simpleName
        fun newInstance(): BaiduMapFragment {
            return BaiduMapFragment()
        }

        fun newInstance(options: BaiduMapOptions): BaiduMapFragment {
            return BaiduMapFragment(options)
        }
    }

    interface OnMapReadyCallback {
        fun onMapReady(baiduMap: BaiduMap?, mapView: MapView?)
    }
}
