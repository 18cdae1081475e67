/*
 * Opens a device's position view once location permission is granted, filling the container with a
 * LocFragment set to the device-list position state. The title and device model come from the
 * launching intent's "title" and "model" extras and are passed on unchanged. If permission is
 * never granted, no view setup runs.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityProDetailContainBinding
import com.veltedex.dxl.shstar.page.home.fragment.LocFragment
import com.veltedex.dxl.shstar.page.home.manager.LocManager
import com.veltedex.dxl.shstar.utils.PermissionUtil

class DevViewPositionActivity:BaseActivity<ActivityProDetailContainBinding>(),View.OnClickListener {

    lateinit var returnData: JsonObject
    override fun getContentLayoutId(): Int {
        return R.layout.activity_pro_detail_contain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs only from onGranted, so the header and fragment are set up only after
        // location access is granted.
        PermissionUtil.locationPermission(this,object :PermissionUtil.myOnPermissionCallback {
            override fun onGranted() {
                initView()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        val binding = getBinding() ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        updateData()
    }

    private fun updateData() {
        val binding = getBinding() ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        val fragmentManager = supportFragmentManager
        // 开启事务
        val fragmentTransaction = fragmentManager.beginTransaction()
        val locFragment = LocFragment()
        val bundle = Bundle()
        // The enum is converted to an Int so it can go into the Bundle with putInt. The fragment
        // receives it under the key "pateState", spelled exactly as here.
        bundle.putInt("pateState", LocManager.stateToInt(LocManager.LocPageState.DEVLIST_VIEW_POSITION))
        bundle.putString("model", intent.getStringExtra("model"))
        locFragment.arguments = bundle
        // replace removes any fragment already in dev_more_path_fl, so a repeated call swaps the
        // fragment instead of stacking another one.
        fragmentTransaction.replace(R.id.dev_more_path_fl, locFragment)
        fragmentTransaction.commit()
    }

    override fun onClick(v: View?) {
        when(v?.id){

        }
    }
}
