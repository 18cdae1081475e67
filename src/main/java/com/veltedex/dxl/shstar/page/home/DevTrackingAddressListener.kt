/*
 * Writes each geocoder address result into the tracking screen's address label, prefixed with
 * "地址：".
 */
package com.veltedex.dxl.shstar.page.home

import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.dxl.shstar.databinding.ActivityProDevMoreTrackingBinding

class DevTrackingAddressListener(
    private val binding:ActivityProDevMoreTrackingBinding,
) : GeoCoderResultListener {

    override fun onAddress(lng: Double, lat: Double, address: String) {
        //定位类型地址
        if(address.isNotEmpty()){
            binding.locTypeAddressTv.text = "地址："+address
        }else{
            binding.locTypeAddressTv.text = ""
        }
    }
}
