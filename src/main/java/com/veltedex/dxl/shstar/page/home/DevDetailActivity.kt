/*
 * Hosts a LocFragment in info mode for one device. Location permission is requested first, and
 * initView runs only from the onGranted callback, so without that callback the title and fragment
 * are never set. updateData forwards the page state and the intent's model string as fragment
 * arguments.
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

class DevDetailActivity() : BaseActivity<ActivityProDetailContainBinding>(), View.OnClickListener {

    lateinit var returnData: JsonObject;

    override fun getContentLayoutId(): Int {
        return R.layout.activity_pro_detail_contain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         PermissionUtil.locationPermission(this, object : PermissionUtil.myOnPermissionCallback {
            override fun onGranted() {
                initView()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        updateData()
    }

    private fun updateData() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val locFragment = LocFragment().apply {
            arguments = Bundle().apply {
                // The enum state is passed as an int through LocManager.stateToInt, and model is
                // forwarded as it is, or null if the intent lacks it.
                putInt("pateState", LocManager.stateToInt(LocManager.LocPageState.INFO))
                putString("model", intent.getStringExtra("model"))
            }
        }
        // replace removes any fragment already in the container, so a repeated call does not stack
        // fragments.
        ft.replace(R.id.dev_more_path_fl, locFragment).commit()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
        }
    }

}
