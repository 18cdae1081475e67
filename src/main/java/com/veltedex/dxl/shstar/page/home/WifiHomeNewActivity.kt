/*
 * Lets the user pick a Wi-Fi network from the device's scan results and hands it back to the
 * calling screen. The caller's JSON arrives in the "addressData" extra, and its "ssid" preselects
 * a row. Tapping a row writes that network's SSID and BSSID into the same JSON, under "ssid" and
 * "mac". Pull-to-refresh starts a new scan and reloads the list two seconds later. The send button
 * returns the whole JSON with RESULT_OK, but only once both "ssid" and "mac" are non-empty.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.net.wifi.ScanResult
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.eurigo.wifilib.WifiReceiver
import com.eurigo.wifilib.WifiUtils
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityWifiHomeNewBinding
import com.veltedex.dxl.shstar.page.home.adapter.WifiHomeAdapter
import com.veltedex.dxl.shstar.utils.PermissionUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.dxl.shstar.utils.WifiUtil
import com.scwang.smart.refresh.header.ClassicsHeader

class WifiHomeNewActivity : BaseActivity<ActivityWifiHomeNewBinding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {


    override fun getContentLayoutId(): Int {
        return R.layout.activity_wifi_home_new
    }
    var wifiUtil: WifiUtil? = null
    /**
     * Holds the row the user last tapped; stays null until a tap.
     */
    var scanResult: ScanResult ?= null
    /**
     * Built from the incoming extra in initView, updated by row taps, and serialized back into the
     * result in onClick.
     */
    var addressData = JsonObject()
    var dateLong = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initView calls registerWifiBroadcast; onDestroy calls release on the
        // same instance.
        WifiUtils.getInstance().init(this)
        wifiUtil = WifiUtil(this)

        // initView is reached only from onGranted, so without location permission the list,
        // refresh and selection are never set up.
        PermissionUtil.locationPermission(this, object : PermissionUtil.myOnPermissionCallback {
            override fun onGranted() {
                initView()
            }
        })
    }

    override fun onStart() {
        super.onStart()

    }

    private var adapter: WifiHomeAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        WifiUtils.getInstance().release()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    fun initView() {
        val binding = binding ?: return

        binding.header.navTitleTv.setText("选择家里WiFi")

        binding.header.navBackBtn.setOnClickListener {
            finish()

        }
        binding.header.more.visibility = View.GONE

        val clickViews = listOf(
        binding.llSendInstruct,binding.llRefresh
        )

        for(myView in clickViews) {
            myView.setOnClickListener(this)
        }

        var ssid = ""
        val addressDataString = intent.getStringExtra("addressData")
        // A missing extra is parsed as "{}", which gives an empty object, so ssid becomes "" and
        // no row is preselected.
        addressData = GsonUtils.fromJson(addressDataString ?: "{}", JsonObject::class.java)
        ssid = addressData.get("ssid")?.asString ?: ""

        // The list is read once here; if it is null, the adapter, refresh listener and row-click
        // handling are never installed.
        val wifiList = wifiUtil?.wifiList
        // 开始监听Wifi状态
        WifiUtils.getInstance().registerWifiBroadcast(object : WifiReceiver.WifiStateListener {
            override fun onWifiOpen() {
                Log.i("ztzt","1")


            }
            override fun onWifiClose() {
                Log.i("ztzt","2")
            }
            override fun onHotpotOpen() {
                Log.i("ztzt","3")
            }
            override fun onHotpotOpenError() {
                Log.i("ztzt","4")
            }
            override fun onHotpotClose() {
                Log.i("ztzt","5")
            }
        })
        if(wifiList != null) {

            adapter =
                WifiHomeAdapter(this, wifiList)
            adapter?.SSID = ssid
            binding.swiperefreshlayout.setLayoutManager(LinearLayoutManager(this))
            binding.swiperefreshlayout.setAdapter(adapter)
            binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
            binding.refreshLayout.setOnRefreshListener {

                // The property is read only to start a scan. The delayed block below reads the
                // list again 2000 ms later, on the main looper.
                wifiUtil?.wifiScan

                Handler(Looper.getMainLooper()).postDelayed({

                    val wifiList = wifiUtil?.wifiList
                    if(wifiList != null) {
                        adapter?.data = wifiList
                        adapter?.notifyDataSetChanged()
                    }
                    binding.refreshLayout.finishRefresh()
                    // Whichever outcome the scan has, both refresh and load-more indicators are
                    // closed, the load-more one after 500 ms.
                    binding.refreshLayout.finishLoadMore(500)


                }, 2000)

            }



            // Scroll to the currently saved network
            binding.swiperefreshlayout.post(Runnable {
                // Runs after layout through post(). When no entry matches, index stays 0 and the
                // list scrolls to the top; with an empty ssid that is the usual case.
                var index = 0
                for ((i,item) in wifiList.iterator().withIndex()) {
                    if(item.SSID == ssid) {

                        index = i
                        break
                    }
                }
                binding.swiperefreshlayout.smoothScrollToPosition(index)
                })
            adapter?.mListener = object : WifiHomeAdapter.Listener {
                override fun onItemClick(model: ScanResult, position: Int) {
                    adapter?.SSID = model.SSID

                    scanResult = model
                    adapter?.notifyDataSetChanged()
                    // addProperty overwrites the existing keys, so only the most recent tap is
                    // kept; other keys from the caller are left as they are.
                    addressData.addProperty("ssid",scanResult?.SSID)
                    addressData.addProperty("mac",scanResult?.BSSID)


                }

            }
        }


    }




    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {

            R.id.llRefresh -> {
                // Triggers the listener set in initView; if wifiList was null there, no listener
                // exists and nothing reloads.
                binding.refreshLayout.autoRefresh()
            }
            R.id.ll_send_instruct -> {



                var ssid = ""
                var mac = ""

                    ssid = addressData.get("ssid")?.asString ?: ""
                    mac = addressData.get("mac")?.asString ?: ""




                // mac is filled only by a row tap or by an incoming JSON that already had "mac",
                // so a preselected ssid alone does not pass this check.
                if(ssid.isEmpty() || mac.isEmpty()) {


                    ToastUtils.showShort("请选择一个wifi进行保存")

                    return

                }

                val intent = Intent()


                // Sends back the full object, including any keys the caller supplied beyond ssid
                // and mac.
                intent.putExtra("addressData", GsonUtils.toJson(addressData))
                setResult(RESULT_OK, intent)
                finish()



            }


        }

    }



    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val binding = binding ?: return


    }

}
