/*
 * Lets the user pick a home Wi-Fi network from a scanned list and returns it to the caller as
 * JSON. onCreate sets up the Wi-Fi helpers, builds the list in initView and starts a main-thread
 * poll that updates the current-connection row every second until onDestroy removes it. The
 * incoming "addressData" JSON is parsed once and shown as the saved SSID. It later gets "ssid" and
 * "mac" from the tapped ScanResult before being sent back with RESULT_OK. Pull-to-refresh reads
 * wifiScan, then rereads the list after a fixed two-second wait.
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
import com.veltedex.dxl.shstar.databinding.ActivityWifiHomeBinding
import com.veltedex.dxl.shstar.page.home.adapter.WifiHomeAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.dxl.shstar.utils.WifiUtil
import com.scwang.smart.refresh.header.ClassicsHeader

class WifiHomeActivity : BaseActivity<ActivityWifiHomeBinding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    override fun getContentLayoutId() = R.layout.activity_wifi_home

    /**
     * Holds the row the user last tapped; it stays null until a tap, and the save button refuses
     * to finish while it is null.
     */
    var scanResult: ScanResult? = null
    var wifiUtil: WifiUtil? = null

    private val mHandler = Handler(Looper.getMainLooper())

    var dateLong = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WifiUtils.getInstance().init(this)
        wifiUtil = WifiUtil(this)
        initView()
        // The first poll is posted rather than run directly, so it runs after onCreate and
        // initView have returned.
        mHandler.postDelayed(requestRunnable, 1)
    }



    private val requestRunnable: Runnable = object : Runnable {
        override fun run() {
            // Returning here skips the repost below, so a missing binding ends the polling loop
            // for good.
            val b = binding ?: return

            if (wifiUtil?.isWifiEnabled == true) {
                b.llLayout2.visibility = View.VISIBLE
                val wifiInfo = wifiUtil?.wifiInfo
                // WifiInfo reports the SSID wrapped in double quotes; they are stripped, so
                // "\"Home\"" is shown as Home.
                b.tvTitle2.text = wifiInfo?.ssid?.replace("\"", "") ?: ""
            } else {
                b.llLayout2.visibility = View.GONE
            }
            // 每隔一秒查询一次
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        WifiUtils.getInstance().release()
        // Without this the self-reposting runnable would keep firing every second after the screen
        // is destroyed.
        mHandler.removeCallbacks(requestRunnable)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    private var adapter: WifiHomeAdapter? = null
    var addressData = JsonObject()
    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = "选择家里WiFi"
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.more.visibility = View.GONE

        listOf(
            b.llSendInstruct,
            b.llRefresh,
        ).forEach {
            it.setOnClickListener(this)
        }

        val dataStr = intent.getStringExtra("addressData")
        // A missing extra is parsed as "{}", giving an empty object whose ssid reads as "", which
        // hides the saved-network row.
        addressData = GsonUtils.fromJson(dataStr ?: "{}", JsonObject::class.java)
        val ssid = addressData.get("ssid")?.asString ?: ""
        if (ssid.isEmpty()) {
            b.llLayout1.visibility = View.GONE
            b.tvTitle1.text = ""
        } else {
            b.tvTitle1.text = ssid
            b.llLayout1.visibility = View.VISIBLE
        }

        // The list is read once here; if it is null, no adapter, refresh listener or item click
        // handler is set up, and the list stays empty.
        val data = wifiUtil?.wifiList

        WifiUtils.getInstance().registerWifiBroadcast(object : WifiReceiver.WifiStateListener {
            override fun onWifiOpen() {
                Log.i("ztzt", "1")
            }

            override fun onWifiClose() {
                Log.i("ztzt", "2")
            }

            override fun onHotpotOpen() {
                Log.i("ztzt", "3")
            }

            override fun onHotpotOpenError() {
                Log.i("ztzt", "4")
            }

            override fun onHotpotClose() {
                Log.i("ztzt", "5")
            }
        })

        if (data != null) {
            adapter = WifiHomeAdapter(this, data)

            b.swiperefreshlayout.layoutManager = LinearLayoutManager(this)
            b.swiperefreshlayout.adapter = adapter

            b.refreshLayout.setRefreshHeader(ClassicsHeader(this))
            b.refreshLayout.setOnRefreshListener {
                wifiUtil?.wifiScan
                // The list is reread after a fixed 2000 ms. It is replaced only when non-null, but
                // finishRefresh always runs, so the spinner stops either way.
                Handler(Looper.getMainLooper()).postDelayed({
                    val data = wifiUtil?.wifiList
                    if (data != null) {
                        adapter?.data = data
                        adapter?.notifyDataSetChanged()
                    }

                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore(500)

                }, 2000)

            }

            adapter?.mListener = object : WifiHomeAdapter.Listener {
                override fun onItemClick(model: ScanResult, position: Int) {
                    // Giving the adapter the chosen SSID lets it mark the selected row; the full
                    // notify redraws every row so the old mark is cleared.
                    adapter?.SSID = model.SSID
                    scanResult = model
                    adapter?.notifyDataSetChanged()
                }
            }

        }
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        when (v?.id) {
            R.id.llRefresh -> {
                if (wifiUtil?.isWifiEnabled == true) {
                    b.llLayout2.visibility = View.VISIBLE
                    val wifiInfo = wifiUtil?.wifiInfo
                    b.tvTitle2.text = wifiInfo?.ssid?.replace("\"", "") ?: ""
                } else {
                    b.llLayout2.visibility = View.GONE
                }

                // This repeats the poll's check for an immediate update, then starts the refresh
                // listener, which exists only if the first list read was non-null.
                b.refreshLayout.autoRefresh()
            }
            R.id.ll_send_instruct -> {
                if (scanResult == null) {
                    ToastUtils.showShort("请选择一个wifi进行保存")
                    return
                }

                // Only ssid and mac are overwritten, so any other fields the caller passed in are
                // returned unchanged.
                addressData.addProperty("ssid", scanResult?.SSID)
                addressData.addProperty("mac", scanResult?.BSSID)
                val intent = Intent()
                intent.putExtra("addressData", GsonUtils.toJson(addressData))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }
}
