/*
 * Shows a location map for the current device in a LocFragment once location permission is
 * granted. The grant builds the view, places a new fragment in the container and posts one map
 * refresh. onStart also refreshes the map whenever a fragment already exists. A location query is
 * sent only when the device id has no entry in Api.isListJson. After a successful query the id is
 * recorded there, so later opens skip the query. Devices whose networkStatus is not 1 are never
 * queried.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.baidu.location.LocationClient
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityProDetailContainBinding
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.page.home.fragment.LocFragment
import com.veltedex.dxl.shstar.utils.PermissionUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class DevListActivity: BaseActivity<ActivityProDetailContainBinding>(), View.OnClickListener {


    var fragment: LocFragment? = null
    lateinit var returnData: JsonObject

    override fun getContentLayoutId(): Int {
        return R.layout.activity_pro_detail_contain
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = this.binding ?: return
        // Sets privacy consent on the location client before the permission request and any
        // location work.
        LocationClient.setAgreePrivacy(true)
        PermissionUtil.locationPermission(this,object : PermissionUtil.myOnPermissionCallback {
            override fun onGranted() {
                initView()
                // Posting defers the refresh until the container has been laid out; by then
                // initView has assigned the fragment.
                binding.devMorePathFl.post {
                    if (fragment != null) {
                        fragment?.refreshMap(false)
                    }
                }
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // On the first start the fragment is still null, because it is only created after
        // permission is granted, so this does nothing then.
        fragment?.refreshMap(false)
    }



    private fun initView() {
        val binding = this.binding ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }



        updateData()
        val dev = HomePageTabAction.devModel()
        val listJson = Api.isListJson()
        // Looks up the current device id in the JSON record; if the device or the entry is missing
        // the result is an empty string, which triggers the query.
        val id = listJson.get(dev?.asJsonObject?.get("id")?.asString ?: "")?.asString ?: ""
        if (id.isEmpty()){
            requestLoction();
        }

    }
    private fun requestLoction(){
        val dev = HomePageTabAction.devModel()

        // A missing networkStatus defaults to 2, which counts as offline, so no query is sent.
        val networkStatus = dev?.get("networkStatus")?.asInt ?: 2
        if (networkStatus != 1){ //没有网络 终止数据请求
            return
        }
        val data = JsonObject()
        val deviceIds = JsonArray()
        deviceIds.add(dev?.get("id")?.asString ?: "")
        data.add("deviceIds",deviceIds)
        // Query errors are ignored silently, and the loading flag is false.
        HomePageTabAction.queryLocation(data,object: HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                //记录该设备已获取过定位
                val listJson = Api.isListJson()
                // Stores the device id as both key and value, so the next lookup in initView finds
                // a non-empty entry and skips the query.
                listJson.addProperty(dev?.asJsonObject?.get("id")?.asString ?: "",dev?.asJsonObject?.get("id")?.asString ?: "")
            }

        }.onStartLoad(this, false))
    }

    private fun updateData() {
        if (binding == null) return
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val r = R.id.dev_more_path_fl
        // Each call builds a new fragment and replaces whatever the container held, and the field
        // points to this new instance.
        fragment = LocFragment()
        transaction.replace(r, fragment as LocFragment)
        transaction.commit()
    }
    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}
