/*
 * Shows one alarm on a map screen inside a LocFragment in WARN state. initView runs from onCreate,
 * and from onNewIntent after setIntent, so each new intent rebuilds the screen from its own
 * extras. An "extras" JSON string holding alarmId starts a chain: fetch the alarm type table into
 * alarmTypeCode, fetch the alarm record, reverse-geocode its coordinates, and only then build the
 * fragment. Without extras, the fragment is built straight from the intent. The back key and the
 * header back button share one rule: finish if MainTabBarActivity or UserListActivity roots a
 * running task, otherwise open MainTabBarActivity on index 1.
 */
package com.veltedex.dxl.shstar.page.msg

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.baidu.location.LocationClient
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.MsgPageAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityYouthDetailContainBinding
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.page.home.fragment.LocFragment
import com.veltedex.dxl.shstar.page.home.manager.LocManager
import com.veltedex.dxl.shstar.page.login.UserListActivity
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class MsgDetailActivity : BaseActivity<ActivityYouthDetailContainBinding>() ,View.OnClickListener{
    /**
     * Alarm type table taken from queryAlarmTypeInfo's data object, keyed by alarm type code, with
     * each value an object holding a name. It stays empty until that call returns and is read only
     * when building the fragment in onAddress.
     */
    var alarmTypeCode = JsonObject()
    override fun getContentLayoutId(): Int {
        return R.layout.activity_youth_detail_contain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed so that the intent reads in initView see the new extras rather than
        // those of the intent that first created the activity.
        setIntent(intent)
        initView()
    }

    /**
     * Returning true consumes the back key, so default back handling never runs. When neither root
     * activity is found, MainTabBarActivity is started with index 1 and this activity is not
     * finished.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.setClassName(packageName, MainTabBarActivity::class.java.name)
            intent.putExtra("index", 1)
            if (!isExistMainActivity()) {
                startActivity(intent)
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initView() {
        val b = binding ?: return
        // Sets the Baidu LocationClient privacy-agreement flag on every initView run, ahead of the
        // location request made in requestData.
        LocationClient.setAgreePrivacy(true)
        b.header.navTitleTv.text = intent.getStringExtra("deviceName")
        b.header.navBackBtn.setOnClickListener {
            val intent = Intent()
            intent.setClassName(packageName, MainTabBarActivity::class.java.name)
            intent.putExtra("index", 1)
            if (!isExistMainActivity()) {
                startActivity(intent)
            } else {
                finish()
            }
        }
        val extras = intent.getStringExtra("extras")
        if (!extras.isNullOrEmpty()) {
            // Gson parses the extras string into a JsonObject tree, and a string that is not valid
            // JSON makes fromJson throw.
            val jsonObj = Gson().fromJson<JsonObject>(
                extras,
                object : TypeToken<JsonObject?>() {
                }.type
            )
            val deviceNumber = jsonObj.get("deviceNumber")
            val alarmId = jsonObj.get("alarmId")?.asString
            if (alarmId!=null) {
                // The type table request sends an empty body. requestData is started inside its
                // success callback, so no alarm record is fetched if this call fails, and
                // alarmTypeCode falls back to an empty object when the response has no data.
                MsgPageAction.queryAlarmTypeInfo(JsonObject(),object : HttpResponseListener<JsonObject> {
                    override fun onResult(data: ResponseData<JsonObject>) {
                        requestData(alarmId)
                        alarmTypeCode = data.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    }

                    override fun onError(msg: String) {
                        ToastUtils.showShort(msg)
                    }
                })
            }else {
                finish()
            }
        } else {
            // With no extras, the caller supplies the alarm type name and the serialised alarm
            // item directly, so the fragment is built without any network call.
            val manager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = manager.beginTransaction()
            val fragment = LocFragment()
            val bundle = Bundle()
            bundle.putInt("pateState", LocManager.stateToInt(LocManager.LocPageState.WARN))
            bundle.putString("alarmTypeName", intent.getStringExtra("alarmTypeName"))
            bundle.putString("devMsgAlarmItem", intent.getStringExtra("devMsgAlarmItem"))
            fragment.setArguments(bundle)
            transaction.replace(R.id.dev_more_path_fl, fragment)
            transaction.commit()
        }
    }

    /**
     * Checks two classes and returns true at the first task reported by getRunningTasks (up to 10)
     * whose base activity equals either resolved component. An unresolved class gives null, which
     * never equals a base activity.
     */
    private fun isExistMainActivity(): Boolean {
        val intent = Intent(this, MainTabBarActivity::class.java)
        val intent2 = Intent(this, UserListActivity::class.java)
        val cmpName = intent.resolveActivity(packageManager)
        val cmpName2 = intent2.resolveActivity(packageManager)
        if (cmpName != null || cmpName2 != null) { // 说明系统中存在这样一个activity
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val taskInfoList = am.getRunningTasks(10)
            val info: ActivityManager.RunningTaskInfo = taskInfoList[0]
            val size: Int = taskInfoList[0].numActivities
            for (taskInfo in taskInfoList) {
                if (taskInfo.baseActivity?.equals(cmpName) == true) {
                    return true //说明它已经启动了
                }
                if (taskInfo.baseActivity?.equals(cmpName2) == true) {
                    return true //说明它已经启动了
                }
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        when(v?.id) {

        }
    }

    /**
     * Fetches one alarm record by alarmId. The fragment is built only once reverse geocoding of
     * the record's coordinates calls back, so nothing is shown when the request fails or both
     * coordinates are missing.
     */
    fun requestData(alarmId: String) {
        val b = binding ?: return
        var json = JsonObject()
        json.addProperty("alarmId", alarmId)
        val action = MsgPageAction
        action.getAlarmInfo(json,object : HttpResponseListenerImpl<JsonObject>(
            lifecycle,
        ) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(data: ResponseData<JsonObject>) {
                // Serialising the data object and parsing it again gives a separate JsonObject, so
                // the alarmAddress added later does not touch the response's own tree.
                val jsonObj = Gson().fromJson<JsonObject>(
                    Gson().toJson(data.getmObject()?.getAsJsonObject("data") ?: JsonObject()),
                    object : TypeToken<JsonObject>() {}.type
                )
                val positionInfo: JsonObject? = jsonObj.getAsJsonObject("positionInfo")
                val coordinate: JsonObject = positionInfo?.getAsJsonObject("coordinate") ?: JsonObject()
                // Nothing is shown only when both lat and lng are absent or empty; if just one is
                // missing or empty it becomes 0.0 below.
                if (coordinate.get("lat")?.asString.isNullOrEmpty()
                    && coordinate.get("lng")?.asString.isNullOrEmpty()
                )
                    return
                MapManagerFactory.requestLocation(
                    false, this@MsgDetailActivity,
                    coordinate.get("lat")?.asString?.toDoubleOrNull() ?: 0.0, coordinate.get("lng")?.asString?.toDoubleOrNull() ?: 0.0,
                    object : GeoCoderResultListener {
                        // Adds alarmAddress only for a non-empty address, so an empty geocode
                        // result leaves any address already in the record unchanged.
                        override fun onAddress(lng: Double, lat: Double, address: String) {
                            if (address.length > 0) {
                                jsonObj.addProperty("alarmAddress", address)
                            }
                            b.header.navTitleTv.text = jsonObj.get("deviceName")?.asString ?: ""
                            val manager: FragmentManager = supportFragmentManager
                            val transaction: FragmentTransaction = manager.beginTransaction()
                            val fragment = LocFragment()
                            val bundle = Bundle()
                            // Looks up the record's alarmTypeCode in the type table. For example,
                            // code "A1" with table {"A1":{"name":"Fence"}} gives "Fence", while a
                            // missing code, entry or name gives an empty string.
                            val alarmTypeName = alarmTypeCode.get(jsonObj.get("alarmTypeCode")?.asString?: "")?.asJsonObject?.get("name")?.asString?: ""
                            bundle.putInt("pateState", LocManager.stateToInt(LocManager.LocPageState.WARN))
                            bundle.putString("alarmTypeName", alarmTypeName)
                            bundle.putString("devMsgAlarmItem", GsonUtils.toJson(jsonObj))
                            fragment.setArguments(bundle)
                            // replace, not add, so a repeated callback or a new intent swaps the
                            // fragment instead of stacking another one.
                            transaction.replace(R.id.dev_more_path_fl, fragment)
                            transaction.commit()
                        }
                    }
                )
            }
        }.onStartLoad(this,true))
    }
}
