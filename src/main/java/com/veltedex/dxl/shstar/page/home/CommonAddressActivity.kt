/*
 * Shows and edits a device's home location and home Wi-Fi, then sends both to the device as one
 * command. On create, request() loads the device's bound Wi-Fi record into addressData, renaming
 * the server keys lon and name to lng and ssid, and reverse-geocodes the coordinates into an
 * address label. The Wi-Fi and map rows open editor screens that receive addressData as JSON, and
 * one shared result callback replaces addressData with whatever comes back. The send row checks
 * ssid, mac and coordinates, maps the keys back to server names and closes the screen on success.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.databinding.ActivityCommonAddressBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.TimeUtil

class CommonAddressActivity() : BaseActivity<ActivityCommonAddressBinding>(), View.OnClickListener {
    /**
     * Shared state for every screen action, using keys lat, lng, mac, ssid, radius and address;
     * request() fills it, the result callback replaces it, and the send action reads it.
     */
    var addressData = JsonObject()
    /**
     * One launcher serves both editor screens; it is registered at construction because the
     * Activity Result API needs registration before the activity starts.
     */
    private val registerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val binding = binding ?: return@registerForActivityResult
            if (result.resultCode == RESULT_OK) {
                val resultData = result.data
                val jsonStr =
                    resultData?.getStringExtra("addressData")
                        ?: "{}"
                // The whole object is replaced, so a result with no addressData extra parses "{}"
                // and clears every field that request() loaded.
                addressData =
                    GsonUtils.fromJson(jsonStr, JsonObject::class.java)
                // A missing key shows the placeholder text instead of failing.
                binding.tvAddress.text = addressData.get("address")?.asString ?: "未设置"
                binding.tvWifi.text = addressData.get("ssid")?.asString ?: "未设置"
            }
        }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_common_address
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // request() also needs the binding, so both steps do nothing if it is absent.
        initView()
        request()
    }

    fun initView() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE
        // Only these three rows get the listener, and onClick tells them apart by view id.
        val btnList = arrayListOf(
            binding.llSendInstruct,// 发送指令
            binding.llItem3, // 家庭坐标
            binding.llItem4 // 家庭WIFI
        )
        btnList.forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llItem4 -> { // 家庭WIFI
                val intent = Intent(this@CommonAddressActivity, WifiHomeNewActivity::class.java)
                // The editor gets the current data under the same extra key the result callback
                // reads back.
                intent.putExtra("addressData", GsonUtils.toJson(addressData))
                registerForActivityResult.launch(intent)
            }

            R.id.llItem3 -> { // 常用地点 - 家庭
                val intent = Intent(this@CommonAddressActivity, CommonMapAddressActivity::class.java)
                intent.putExtra("addressData", GsonUtils.toJson(addressData))
                registerForActivityResult.launch(intent)
            }

            R.id.ll_send_instruct -> { // 发送指令
                // Empty and zero defaults make missing keys fail the checks below rather than
                // throw.
                val ssid = addressData.get("ssid")?.asString ?: ""
                val mac = addressData.get("mac")?.asString ?: ""
                val lat = addressData.get("lat")?.asDouble ?: 0.0
                val lng = addressData.get("lng")?.asDouble ?: 0.0
                if (ssid.isEmpty()) {
                    ToastUtils.showShort("请设置家里wifi")
                    return
                }
                if (mac.isEmpty()) {
                    ToastUtils.showShort("未能获取到MAC")
                    return
                }
                // Exactly 0.0 on either axis counts as unset, so lat 31.2 with lng 0.0 is
                // rejected.
                if ((lat == 0.0 || lng == 0.0)) {
                    ToastUtils.showShort("请设置家庭地址")
                    return
                }
                val json = JsonObject()
                val dev = HomePageTabAction.devModel()
                // The request targets a single device whose number comes from
                // HomePageTabAction.devModel(); it is an empty string if deviceNumber is missing.
                json.add("imeis", JsonArray().apply { add(dev.get("deviceNumber")?.asString ?: "") })
                // Radius falls back to 500 when no value has been stored.
                json.addProperty("radius", addressData.get("radius")?.asInt ?: 500)
                val wifiParams = JsonArray()
                wifiParams.add(JsonObject().apply {
                    addProperty("createTime", TimeUtil.getTimeLong())
                    if (lat != 0.0 && lng != 0.0) {
                        // The local keys lng and ssid are sent as lon and name, the reverse of the
                        // mapping in request().
                        addProperty("lat", addressData.get("lat")?.asDouble ?: 0.0)
                        addProperty("lon", addressData.get("lng")?.asDouble ?: 0.0)
                    }
                    addProperty("mac", addressData.get("mac")?.asString ?: "")
                    addProperty("name", addressData.get("ssid")?.asString ?: "")
                })
                json.add("wifiParams", wifiParams)
                CommandIssuingAction.createDeviceBindWifi(
                    json,
                    object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                        override fun doOnError(msg: String) {
                            // An error message of "stop" is passed to timerStopCommandRevoke
                            // instead of being shown as a toast.
                            if (msg == "stop") {
                                HomePageTabAction.timerStopCommandRevoke()
                            } else {
                                ToastUtils.showShort(msg)
                            }
                        }

                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            val commandData:JsonObject = responseData.getmObject()?.get("commandData")?.asJsonObject ?: JsonObject()
                            val respondContent = commandData.get("respondContent")?.asString ?: ""
                            // Only a respondContent containing FAIL counts as failure; missing or
                            // empty content is treated as success and closes the screen.
                            if (respondContent.indexOf("FAIL") >= 0) {
                                ToastUtils.showShort("指令执行失败")
                            } else {
                                ToastUtils.showShort("发送成功")
                                finish()
                            }
                        }
                    }.onStartLoad(this@CommonAddressActivity, true, true)
                )
            }
        }
    }

    fun request() {
        val binding = binding ?: return
        val json = JsonObject()
        val dev = HomePageTabAction.devModel()
        json.add("imeis", JsonArray().apply { add(dev.get("deviceNumber")?.asString ?: "") })
        HomePageTabAction.listDeviceBindWifi(json,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // Only the first entry is used; an empty or missing data array leaves
                    // addressData as it was.
                    val dataArray = responseData.getmObject()?.getAsJsonArray("data") ?: JsonArray()
                    if (dataArray.size() > 0) {
                        val data = dataArray.get(0)?.asJsonObject ?: JsonObject()
                        addressData.run {
                            // Server keys lon and name are stored as lng and ssid, the names the
                            // editors and the send action read.
                            addProperty("lat", data.get("lat")?.asDouble ?: 0.0)
                            addProperty("lng", data.get("lon")?.asDouble ?: 0.0)
                            addProperty("mac", data.get("mac")?.asString ?: "")
                            addProperty("ssid", data.get("name")?.asString ?: "")
                            addProperty("radius", data.get("radius")?.asInt ?: 500)
                        }
                    }
                    // The placeholder stays visible until the geocoder answers.
                    binding.tvAddress.text = "未设置"
                    MapManagerFactory.requestLocation(
                        false,
                        BaseApplication.instance(),
                        addressData.get("lat")?.asDouble ?: 0.0,
                        addressData.get("lng")?.asDouble ?: 0.0,
                        object : GeoCoderResultListener {
                            override fun onAddress(lng: Double, lat: Double, address: String) {
                                // The address is accepted only when both coordinates are positive,
                                // so a result at zero or negative longitude or latitude keeps the
                                // placeholder.
                                if (address.isNotEmpty() && lng > 0 && lat > 0) {
                                    binding.tvAddress.text = address
                                    // Storing the address lets the editor screens receive it
                                    // inside the JSON they are passed.
                                    addressData.addProperty("address", address)
                                } else {
                                    binding.tvAddress.text = "未设置"
                                }
                            }
                        }
                    )
                    // Both a missing ssid and an empty ssid end up showing the placeholder.
                    var ssid = addressData.get("ssid")?.asString
                    if (ssid == null) {
                        ssid = "未设置"
                    }
                    if (ssid?.isEmpty() == true) {
                        binding.tvWifi.text = "未设置"
                    } else {
                        binding.tvWifi.text = ssid
                    }
                }
            }.onStartLoad(this, true))
    }
}
