/*
 * Shows and saves the T099 stay-reminder setting for the current device: SMS, phone and app notice
 * switches, plus location text spread over three input fields. onCreate wires the views and loads
 * the saved setting through request() only when the device model's "platinumMemberIsExpired" flag
 * is false. Every onStart also fetches SMS and phone balances and the radius and duration shown in
 * the tip lines. Toggles and the save button write the whole setting back through submit() or
 * submit2(), which rebuild the payload from the isSms/isPhone/isApp fields, the wifiInfos array
 * kept from the last load and the merged field text.
 */
package com.veltedex.dxl.shstar.page.remind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.SensitiveLocationAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityT099WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class T099WarnActivity : BaseActivity<ActivityT099WarnBinding>(),View.OnClickListener {


    /**
     * Created once in initView during onCreate, which AndroidX requires to happen before the
     * activity is started; it is null until then, so launches go through ?. and do nothing before
     * registration.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    /**
     * Replaced on each load in request() and sent back unchanged by both submit paths; it stays an
     * empty array when no load ran, for example when the membership flag kept request() from being
     * called.
     */
    var wifiInfos=JsonArray()
    /**
     * These three flags are what the submit paths send; every toggle path sets the checkbox first
     * and then copies its state into the matching flag, so the two agree.
     */
    var isSms=false
    var isPhone=false
    var isApp=false
    override fun getContentLayoutId(): Int {
        return  R.layout.activity_t099_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Runs on every return to the screen, so balances and tip text are refreshed after a child
     * screen closes; the switches and location text are reloaded only through request().
     */
    override fun onStart() {
        super.onStart()
        requestData()
    }
    fun initView(){
        binding?.run {
            header.navTitleTv.text = intent?.getStringExtra("title")
            header.navBackBtn.setOnClickListener {
                finish()
            }
            header.more.visibility=View.GONE
            val clickList: List<View> = listOf(llItem1,llItem2,llItem3,tvItem1,llPhone,tvSave,llAdd)
            clickList.forEach {
                it.setOnClickListener(this@T099WarnActivity)
            }

            val jsonObject = HomePageTabAction.devModel()?:JsonObject()
            // The flag defaults to true when the device model or the key is missing, so the
            // setting is loaded only when the key is present and false; otherwise the fields keep
            // their layout text and layout1 is shown only if all three are empty.
            val isPlatinumMember=jsonObject.get("platinumMemberIsExpired")?.asBoolean?:true
            if (!isPlatinumMember){
                request(true)
            }else{
                val wifiStr1: String = etContent1.getText().toString()
                val wifiStr2: String = etContent2.getText().toString()
                val wifiStr3: String = etContent3.getText().toString()
                if (wifiStr1.isEmpty() && wifiStr2.isEmpty() && wifiStr3.isEmpty()) {
                    layout1.visibility=View.VISIBLE
                } else {
                    layout1.visibility=View.GONE
                }
            }

            // The callback uses isPlatinumMember as read above, so a later change in the device
            // model is not seen by it. RESULT_OK is acted on only when that flag was false, while
            // result code 1001 is handled whatever the flag.
            registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK && !isPlatinumMember) {
                    // The returned "position" picks the follow-up: 0 turns SMS on and saves, 1
                    // turns phone on and saves, and anything else, including a missing result
                    // Intent where position is null, only refreshes the phone row.
                    var position = result.data?.getIntExtra("position",0)
                    if (position == 0){
                        cbSms1.isChecked=true
                        isSms=cbSms1.isChecked
                        submit()
                    }else if (position == 1){
                        cbPhone1.isChecked=true
                        isPhone=cbPhone1.isChecked
                        submit()
                    }else {
                        intUpdate()
                    }
                }
                else if (result.resultCode == 1001){
                    // Reloads the saved setting without a loading dialog.
                    request(false)
                }
            }
        }

    }

    /**
     * For the three toggle rows, a true return from MyAlert.showMemberLevelIdentifier ends the
     * click with nothing changed; otherwise the checkbox is flipped, copied into its flag and the
     * full setting is saved at once. The SMS and phone rows also pass the current state, an index
     * and the shared launcher.
     */
    override fun onClick(v: View?) {
        v ?: return
        val binding = getBinding() ?: return
        when (v.id) {
            R.id.llItem1->{
                if(MyAlert.showMemberLevelIdentifier(this,binding.cbSms1.isChecked,1,registerForActivityResult)){
                    return
                }
                binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                isSms=binding.cbSms1.isChecked
                submit()
            }
            R.id.llItem2->{
                if(MyAlert.showMemberLevelIdentifier(this,binding.cbPhone1.isChecked,2,registerForActivityResult)){
                    return
                }
                binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                isPhone=binding.cbPhone1.isChecked
                submit()
            }
            R.id.llItem3->{
                if(MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                binding.cbApp1.isChecked = !binding.cbApp1.isChecked
                isApp=binding.cbApp1.isChecked
                submit()
            }

            R.id.cbApp1->{
                if(MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                isApp=binding.cbApp1.isChecked
                submit()
            }
            R.id.tvItem1->{
                startActivity(
                    Intent(
                        this,
                        ConditionSettingsForTriggeringStayRemindersActivity::class.java
                    )
                )
            }
            // Goes through the shared launcher, so the child's result reaches the callback in
            // initView; unlike the toggle rows, no membership check is made before launching.
            R.id.llPhone->{
                var intent = Intent(this,ReminderSettingsActivity::class.java)
                intent.putExtra("position",2)
                registerForActivityResult?.launch(intent)
            }
            // Saves with submit2(), which also turns the app notice on whenever any location text
            // is present.
            R.id.tvSave->{
                if(MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                submit2()
            }
            // Launched through the shared launcher, so a returned code of 1001 reloads the setting
            // via request(false).
            R.id.llAdd->{
                if(MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                var intent = Intent(this,T099WarnContentActivity::class.java)
                registerForActivityResult?.launch(intent)
            }
        }
    }

    /**
     * The server returns the setting under "data.T099" as a JSON string that is parsed a second
     * time; a missing member parses as an empty object, so every switch falls back to false and
     * wifiInfos to an empty array.
     */
    fun request(isShowDialog: Boolean){
        val binding = getBinding() ?: return
        val devJson = HomePageTabAction.devModel()?:JsonObject()
        val json = JsonObject()
        json.addProperty("deviceId", devJson.get("id")?.asString?:"")
        json.addProperty("type", "T099")
        SensitiveLocationAction.querySensitiveLocation(json,
            object :HttpResponseListenerImpl<JsonObject>(lifecycle){
                // These hooks are overridden with empty bodies, so the base class bodies for them
                // do not run for this request.
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val rsp = responseData.getmObject()?.get("data")?.asJsonObject?:JsonObject()
                    val settingJson = GsonUtils.fromJson(
                        rsp.get("T099")?.asString ?:"{}",
                        JsonObject::class.java
                    )
                    // Kept only so both submit paths can send it back unchanged.
                    wifiInfos=settingJson.getAsJsonArray("wifiInfos")?: JsonArray()
                    isSms=settingJson["sms"]?.asBoolean?:false
                    binding.cbSms1.isChecked=isSms
                    isPhone=settingJson["phone"]?.asBoolean?:false
                    binding.cbPhone1.isChecked=isPhone
                    isApp=settingJson["app"]?.asBoolean?:false
                    binding.cbApp1.isChecked =isApp
                    val str = settingJson["customLocationInfo"]?.asString?:""
                    // When the stored text is empty the three fields are left as they are, not
                    // cleared.
                    if (str.isNotEmpty()){
                        // Stored locations use "|" as separator and are shown with commas, e.g.
                        // "a|b" becomes "a,b"; the whole list goes into the first field.
                        binding.etContent1.setText(str.replace("|",","))
                        binding.etContent2.setText("")
                        binding.etContent3.setText("")
                    }
                    // Called after the checkboxes are set because intUpdate() reads the checkbox
                    // states rather than the flags.
                    intUpdate()

                    val wifiStr1: String = binding.etContent1.getText().toString()
                    val wifiStr2: String = binding.etContent2.getText().toString()
                    val wifiStr3: String = binding.etContent3.getText().toString()
                    if (wifiStr1.isEmpty() && wifiStr2.isEmpty() && wifiStr3.isEmpty()) {
                        binding.layout1.visibility=View.VISIBLE
                    } else {
                        binding.layout1.visibility=View.GONE
                    }
                }
            }.onStartLoad(this@T099WarnActivity,isShowDialog))
    }

    /**
     * Fetch errors are ignored, so the balance and tip views keep their layout text when the
     * request fails.
     */
    private fun requestData() {
        val binding = getBinding() ?: return
            val jsonObject = HomePageTabAction.devModel()
            val json = JsonObject()
            json.addProperty("deviceId", jsonObject.get("id")?.asString ?: "")
            DevModelRepository.requestDevice(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {

                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val rsp = responseData.getmObject()?:JsonObject()
                    val smsBalance = rsp.get("smsBalance")?.asString?:"0"
                    binding.tvSms.text = smsBalance
                    val phoneBalance = rsp.get("phoneBalance")?.asString?:"0"
                    binding.tvPhone.text = phoneBalance
                    val radius = rsp.get("sensitiveStayRadius")?.asFloat?:400f
                    // The radius is truncated to whole metres, e.g. 400.9 becomes 400; a missing
                    // value gives 400.
                    binding.tvTip1.text="1、附近有自定义关注在停留点附近" + radius.toInt() + "米范围内；"
                    val duration = rsp.get("sensitiveStayDuration")?.asLong?:30*60*1000L
                    // duration is in milliseconds; shown in whole minutes, or whole hours above 60 minutes
                    var timeStr1 = duration/1000/60
                    var timeStr2 = "分钟"
                    var timeStr = ""
                    // Worked examples: 5,400,000 ms is 90 minutes, which is over 60, so 90/60
                    // gives 1 and the hour unit is used; exactly 60 minutes stays "60" with the
                    // minute unit. Long division already truncates, so setScale has no fraction
                    // left to round.
                    if (timeStr1 > 60) {
                        timeStr1 /= 60
                        timeStr = BigDecimal(timeStr1).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                        timeStr2 = "小时"
                    }else{
                        timeStr = BigDecimal(timeStr1.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    }
                    binding.tvTip2.text="2、且在此处停留超过" + timeStr + timeStr2
                }
            }.onStartLoad(this@T099WarnActivity, false))
    }

    /**
     * Sends the whole setting, not only the switch that changed, so every save also rewrites the
     * location text and wifiInfos.
     */
    fun submit(){
        val binding = getBinding() ?: return
        val devJson = HomePageTabAction.devModel()?:JsonObject()
        val json = JsonObject()
        json.addProperty("deviceId", devJson.get("id")?.asString?:"")
        json.addProperty("type", "T099")
        json.addProperty("sms",isSms)
        json.addProperty("phone",isPhone)
        json.addProperty("app",isApp)
        json.add("wifiInfos",wifiInfos)
        var wifiStr1: String = binding.etContent1.text.toString()
        var wifiStr2: String = binding.etContent2.text.toString()
        var wifiStr3: String = binding.etContent3.text.toString()
        var wifiStr = ""
        // Each non-blank field loses one trailing comma and the fields are joined with commas,
        // e.g. "a,b,", "" and "c" give "a,b,c". A field of only spaces is skipped, but other
        // fields are not trimmed, and "a,," keeps one comma.
        if (wifiStr1.trim().isNotEmpty()) {
            if (wifiStr1.lastIndexOf(",") == wifiStr1.length - 1) {
                wifiStr1 = wifiStr1.substring(0, wifiStr1.length - 1)
            }
            wifiStr = wifiStr1
        }
        if (wifiStr2.trim().isNotEmpty()) {
            if (wifiStr2.lastIndexOf(",") == wifiStr2.length - 1) {
                wifiStr2 = wifiStr2.substring(0, wifiStr2.length - 1)
            }
            wifiStr = if (wifiStr.isEmpty()) wifiStr2 else wifiStr + "," + wifiStr2
        }
        if (wifiStr3.trim().isNotEmpty()) {
            if (wifiStr3.lastIndexOf(",") == wifiStr3.length - 1) {
                wifiStr3 = wifiStr3.substring(0, wifiStr3.length - 1)
            }
            wifiStr = if (wifiStr.isEmpty()) wifiStr3 else wifiStr + "," + wifiStr3
        }
        // The limit counts the joined text including separators, e.g. two 20-character fields join
        // to 41 and are rejected with no request sent; a checkbox already flipped by the caller
        // stays flipped.
        if (wifiStr.length > 40){
            ToastUtils.showShort("填写危险或敏感地点不能大于40个字")
            return
        }
        if (wifiStr.isNotEmpty()) {
            // Both ASCII and full-width commas become "|", e.g. "a，b,c" is sent as "a|b|c"; a
            // trailing full-width comma is not trimmed above, so "a，" is sent as "a|".
            wifiStr = wifiStr.replace(",", "|")
            wifiStr = wifiStr.replace("，", "|")
            json.addProperty("customLocationInfo",wifiStr)
        } else {
           // An empty string is sent when no field has text, so the stored location text is
           // cleared.
           json.addProperty("customLocationInfo","")
        }
        SensitiveLocationAction.setSensitiveLocation(json,object :HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // Posted on the default EventBus so subscribers to SchoolFragmentEvent can react
                // to the saved setting.
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")

                val wifiStr1: String = binding.etContent1.getText().toString()
                val wifiStr2: String = binding.etContent2.getText().toString()
                val wifiStr3: String = binding.etContent3.getText().toString()
                // The test uses the merged wifiStr from send time in place of the third field, so
                // layout1 shows only when fields 1 and 2 are empty and the merged text was empty.
                if (wifiStr1.isEmpty() && wifiStr2.isEmpty() && wifiStr.isEmpty()) {
                    binding.layout1.visibility = View.VISIBLE
                } else {
                    binding.layout1.visibility = View.GONE
                }
            }
        }.onStartLoad(this@T099WarnActivity, true))

    }

    /**
     * Same payload as submit(), but any non-empty location text forces the app notice on in the
     * payload and the checkbox. The isApp field is updated to match.
     */
    fun submit2(){
        val binding = getBinding() ?: return
        val devJson = HomePageTabAction.devModel()?:JsonObject()
        val json = JsonObject()
        json.addProperty("deviceId", devJson.get("id")?.asString?:"")
        json.addProperty("type", "T099")
        json.addProperty("sms",isSms)
        json.addProperty("phone",isPhone)
        // Gson's JsonObject replaces a member added again under the same name, so the "app" value
        // set below wins when location text exists.
        json.addProperty("app",isApp)
        json.add("wifiInfos",wifiInfos)

        var wifiStr1: String = binding.etContent1.text.toString()
        var wifiStr2: String = binding.etContent2.text.toString()
        var wifiStr3: String = binding.etContent3.text.toString()
        var wifiStr = ""
        if (wifiStr1.trim().isNotEmpty()) {
            if (wifiStr1.lastIndexOf(",") == wifiStr1.length - 1) {
                wifiStr1 = wifiStr1.substring(0, wifiStr1.length - 1)
            }
            wifiStr = wifiStr1
        }
        if (wifiStr2.trim().isNotEmpty()) {
            if (wifiStr2.lastIndexOf(",") == wifiStr2.length - 1) {
                wifiStr2 = wifiStr2.substring(0, wifiStr2.length - 1)
            }
            wifiStr = if (wifiStr.isEmpty()) wifiStr2 else wifiStr + "," + wifiStr2
        }
        if (wifiStr3.trim().isNotEmpty()) {
            if (wifiStr3.lastIndexOf(",") == wifiStr3.length - 1) {
                wifiStr3 = wifiStr3.substring(0, wifiStr3.length - 1)
            }
            wifiStr = if (wifiStr.isEmpty()) wifiStr3 else wifiStr + "," + wifiStr3
        }
        // Checked before the app checkbox is forced on, so a rejected save leaves the app switch
        // untouched.
        if (wifiStr.length > 40){
            ToastUtils.showShort("填写危险或敏感地点不能大于40个字")
            return
        }
        if (wifiStr.isNotEmpty()) {
            // The checkbox and flag are changed before the request and stay on even if the save
            // then fails.
            binding.cbApp1.isChecked=true
            isApp=binding.cbApp1.isChecked
            json.addProperty("app",binding.cbApp1.isChecked)
            wifiStr = wifiStr.replace(",", "|")
            wifiStr = wifiStr.replace("，", "|")
            json.addProperty("customLocationInfo",wifiStr)
        } else {
            json.addProperty("customLocationInfo","")
        }

        SensitiveLocationAction.setSensitiveLocation(json,object :HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")

                val wifiStr1: String = binding.etContent1.text.toString()
                val wifiStr2: String = binding.etContent2.text.toString()
                val wifiStr3: String = binding.etContent3.text.toString()
                if (wifiStr1.isEmpty() && wifiStr2.isEmpty() && wifiStr.isEmpty()) {
                    binding.layout1.visibility=View.VISIBLE
                } else {
                    binding.layout1.visibility=View.GONE
                }
            }
        }.onStartLoad(this@T099WarnActivity, true))

    }

    /**
     * The phone row is visible only when the device model has no "sensitiveNoticePhone" and the
     * SMS or phone checkbox is checked; e.g. no number and SMS on shows it, while any stored
     * number hides it whatever the switches.
     */
    fun intUpdate(){
        val binding = getBinding() ?: return
        val jsonObject = HomePageTabAction.devModel()?:JsonObject()
        val phone=jsonObject.get("sensitiveNoticePhone")?.asString?:""
        if (phone.isEmpty()&&!binding.cbSms1.isChecked&&!binding.cbPhone1.isChecked){
            binding.llPhone.visibility=View.GONE
        }else if (phone.isEmpty()){
            binding.llPhone.visibility=View.VISIBLE
        }else{
            binding.llPhone.visibility=View.GONE
        }
    }
}
