/*
 * Shows the device's family-number page: up to three rows of name, phone and short number that the
 * user edits and saves for the current device. initView sets up listeners, picks a SIM or normal
 * mode from the card merchant string and calls request, which fills the rows from the device
 * record. submit turns the rows into a JSON body, checks each row and marks the first bad one
 * through viewError, then may ask about short numbers before familyNumber sends the body. The
 * isEdit and isSim fields tie these steps together: isEdit decides whether leaving asks to save,
 * and isSim picks the validation rules and row backgrounds.
 */
package com.veltedex.dxl.shstar.page.my

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityFamilyNumberBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class FamilyNumberActivity : BaseActivity<ActivityFamilyNumberBinding>(), View.OnClickListener, View.OnFocusChangeListener {
    companion object{
        var isShow = true
        var isShow2 = true
    }
    /**
     * Set by focusing any name or phone field or by toggling agreement1; loading rows in request
     * does not set it, so a page that is only viewed closes without a save prompt.
     */
    var isEdit = false
    /**
     * True when the card merchant matches one of the three substrings in initView; submit then
     * checks only name and phone, and viewError uses the dhm_bg_2 and dhm_bg_3 images instead of
     * dhm_bg_1 and dhm_bg.
     */
    var isSim = false
    override fun getContentLayoutId(): Int {
        return R.layout.activity_family_number
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.llSubmit->{
                submit()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(hasFocus) {
            isEdit = true
        }
    }

    /**
     * Handles back on key up and returns true, so the default handling that would finish the
     * activity at once does not run and onBack can decide.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK->{
                onBack()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Offers to save only when something was edited and the device model's networkStatus is 1;
     * "save" runs submit, which finishes only after a successful send, and "don't save" finishes
     * at once.
     */
    fun onBack(){
        val b = HomePageTabAction.devModel()
        if(isEdit && b.get("networkStatus")?.asInt == 1) {
            MyAlertDialog(this).apply {
                show("提示","检测到内容已修改，是否保存？","保存","不保存")
                mListener = object : MyAlertDialog.Listener(){
                    override fun onConfirm() {
                        this@FamilyNumberActivity.submit()
                    }

                    override fun onClose() {
                        this@FamilyNumberActivity.finish()
                    }
                }
            }
        }else{
            finish()
        }
    }

    fun initView(){
        val _b = binding ?: return
        _b.header.navTitleTv.text = intent.getStringExtra("title")
        _b.header.navBackBtn.setOnClickListener{ onBack() }
        listOf(_b.llSubmit).forEach{ it.setOnClickListener(this) }
        listOf(_b.etName1,_b.etPhone1,_b.etName2,_b.etPhone2,_b.etName3,_b.etPhone3).forEach{ it.onFocusChangeListener = this }
        val b = HomePageTabAction.devModel()
        val cardMerchant = DevMoreRepository.simCardData.get("cardMerchant")?.asString ?: ""
        // indexOf matches anywhere in the merchant string, so a longer name that contains one of
        // these substrings also selects SIM mode; a missing cardMerchant becomes an empty string
        // and falls to the else branch.
        if(cardMerchant.indexOf("侠君") >= 0 || cardMerchant.indexOf("中亿") >= 0 || cardMerchant.indexOf("量讯") >= 0){
            _b.ivShx2qSosqqhBanner.setImageResource(R.mipmap.shx2q_sosqqh_banner2)
            // The banner opens QueryNumberActivity with the merchant string and the device iccid,
            // sent as an empty string when the model has none.
            _b.ivShx2qSosqqhBanner.setOnClickListener{
                val intent = Intent(this, QueryNumberActivity::class.java)
                intent.putExtra("cardMerchant", cardMerchant)
                intent.putExtra("iccid", b?.get("iccid")?.asString ?: "")
                startActivity(intent)
            }
            // SIM mode hides the three short-number rows and the short-number tip, and gives the
            // rows the dhm_bg_3 background, the same image viewError restores when it clears an
            // error in this mode.
            isSim = true
            _b.ivImage1.setImageResource(R.mipmap.dhm_bg_3)
            _b.llItemDhm1.visibility = View.GONE
            _b.ivImage2.setImageResource(R.mipmap.dhm_bg_3)
            _b.llItemDhm2.visibility = View.GONE
            _b.ivImage3.setImageResource(R.mipmap.dhm_bg_3)
            _b.llItemDhm3.visibility = View.GONE
            _b.llTip.visibility = View.GONE
        }else{
            _b.ivShx2qSosqqhBanner.setImageResource(R.mipmap.shx2q_sosqqh_banner)
            isSim = false
        }

        var json = JsonObject()
        json.addProperty("page", 0)
        json.addProperty("pageSize", 1)
        var array = JsonArray()
        array.add(3)


        json.add("commandStatus", array)
        json.addProperty("commandName", "亲情号")
        json.addProperty("deviceId", b?.get("id")?.asString ?: "")
        UserModelRepository.pagingQueryDeviceCmds(json, object: HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                var _json = responseData.getmObject() ?: JsonObject()
                _json.getAsJsonObject("data") ?: JsonObject()
            }
        }.onStartLoad(this, true))

        // Checking agreement1 caps each phone field at 11 characters and unchecking raises the cap
        // to 30; either toggle counts as an edit.
        _b.agreement1.setOnCheckedChangeListener{ _, isChecked ->
            isEdit = true
            if (isChecked) {
                _b.etPhone1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                _b.etPhone2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                _b.etPhone3.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                // A new LengthFilter only limits later input and does not cut text already in the
                // field, so longer text is trimmed by hand, e.g. a 15-character entry keeps only
                // its first 11 characters.
                val text1 = _b.etPhone1.text.toString()
                if(text1.length > 11) _b.etPhone1.setText(text1.substring(0, 11))//初始化时有文字
                val text2 = _b.etPhone2.text.toString()
                if(text2.length > 11) _b.etPhone2.setText(text2.substring(0, 11))//初始化时有文字
                val text3 = _b.etPhone3.text.toString()
                if(text3.length > 11) _b.etPhone3.setText(text3.substring(0, 11))//初始化时有文字
            }else{
                _b.etPhone1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                _b.etPhone2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                _b.etPhone3.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
            }
        }

        _b.llTip.setOnClickListener {
            MyAlertDialog(this).shortNumbersShow()
        }
        // Runs after all listeners are set, so the rows are filled by the device request's result.
        request()
    }


    /**
     * Fetches the device by id and copies familyList into the rows in order: a list of two fills
     * rows one and two and leaves row three as it is, entries past the third are ignored, and any
     * missing field is written as an empty string.
     */
    fun request() {
        val b = HomePageTabAction.devModel()
        val _b = binding ?: return

        var json = JsonObject()
        json.addProperty("deviceId", b?.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(json, object: HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val _json = responseData.getmObject() ?: JsonObject()
                val list = _json.getAsJsonArray("familyList") ?: JsonArray()
                if(list.size() > 0){
                    if(list.size() >= 1) {
                        val phone1 = list[0]?.asJsonObject?.get("phone")?.asString ?: ""
                        val name1 = list[0]?.asJsonObject?.get("name")?.asString ?: ""
                        val sortPhone1 = list[0]?.asJsonObject?.get("sortPhone")?.asString ?: ""
                        _b.etName1.setText(name1)
                        _b.etPhone1.setText(phone1)
                        _b.etSortPhone1.setText(sortPhone1)
                    }
                    if(list.size() >= 2) {
                        val phone2 = list[1]?.asJsonObject?.get("phone")?.asString ?: ""
                        val name2 = list[1]?.asJsonObject?.get("name")?.asString ?: ""
                        val sortPhone2 = list[1]?.asJsonObject?.get("sortPhone")?.asString ?: ""
                        _b.etName2.setText(name2)
                        _b.etPhone2.setText(phone2)
                        _b.etSortPhone2.setText(sortPhone2)
                    }
                    if(list.size() >= 3) {
                        val phone3 = list[2]?.asJsonObject?.get("phone")?.asString ?: ""
                        val name3 = list[2]?.asJsonObject?.get("name")?.asString ?: ""
                        val sortPhone3 = list[2]?.asJsonObject?.get("sortPhone")?.asString ?: ""
                        _b.etName3.setText(name3)
                        _b.etPhone3.setText(phone3)
                        _b.etSortPhone3.setText(sortPhone3)
                    }
                }
            }
        }.onStartLoad(this, true))
    }

    /**
     * The body always holds the device id and all three rows, including empty ones. Each row is
     * cleared of old errors and then checked in order; the first failing row shows its message and
     * the plain return inside forEachIndexed leaves submit itself, so nothing is sent and later
     * rows are not checked.
     */
    fun submit(){
        val _b = binding ?: return

        val b = HomePageTabAction.devModel()

        val json = JsonObject()

        val deviceIds = JsonArray()
        deviceIds.add(b?.get("id")?.asString ?: "")
        json.add("deviceIds", deviceIds)

        val familyNumbers = JsonArray()

        val familyNumber1 = JsonObject()
        val phone1 = _b.etPhone1.text.toString()
        val phone2 = _b.etPhone2.text.toString()
        val phone3 = _b.etPhone3.text.toString()
        familyNumber1.addProperty("name", _b.etName1.text.toString())
        familyNumber1.addProperty("phone", phone1)
        familyNumber1.addProperty("sortPhone", _b.etSortPhone1.text.toString())

        familyNumbers.add(familyNumber1)//添加第一条

        val familyNumber2 = JsonObject()
        familyNumber2.addProperty("name", _b.etName2.text.toString())
        familyNumber2.addProperty("phone", phone2)
        familyNumber2.addProperty("sortPhone", _b.etSortPhone2.text.toString())

        familyNumbers.add(familyNumber2)//添加第二条

        val familyNumber3 = JsonObject()
        familyNumber3.addProperty("name", _b.etName3.text.toString())
        familyNumber3.addProperty("phone", phone3)
        familyNumber3.addProperty("sortPhone", _b.etSortPhone3.text.toString())

        familyNumbers.add(familyNumber3)//添加第三条


        json.add("familyNumbers", familyNumbers)




        // isEmpty stays true only if every row is blank; isSortPhone stays true only if no row has
        // a short number. Either one skips the short-number dialog below.
        var isEmpty = true//是不是都为空
        var isSortPhone = true//是不是短号都为空
        familyNumbers.forEachIndexed { index, jsonElement ->
            val _json = jsonElement?.asJsonObject ?: JsonObject()
            viewError("", false, index)

            val name = _json.get("name")?.asString ?: ""
            val phone = _json.get("phone")?.asString ?: ""
            val sortPhone = _json.get("sortPhone")?.asString ?: ""
            // SIM mode needs name and phone to be both filled or both blank and ignores the short
            // number, so isSortPhone is never cleared here.
            if(isSim){
                //名字没有就要提示
                if(name.isEmpty() && phone.isNotEmpty()){
                    viewError("请输入姓名/称呼", true, index)
                    return
                }
                //名字有但是手机是空的才提示
                else if(name.isNotEmpty() && phone.isEmpty()){
                    viewError("*请输入11位手机号码", true, index)
                    return
                }
                //都为空则跳过该循环
                else if(name.isEmpty() && phone.isEmpty()){
                    return@forEachIndexed
                }
                else{
                    isEmpty = false
                }
                // Ends only this row's check, like continue, so the non-SIM rules below are not
                // applied.
                return@forEachIndexed//相当于continue
            }

            //名字没有就要提示
            if(name.isEmpty() && (phone.isNotEmpty() || sortPhone.isNotEmpty())){
                viewError("请输入姓名/称呼", true, index)
                return
            }
            //名字有但是手机是空的才提示
            else if(phone.isEmpty() && (name.isNotEmpty() || sortPhone.isNotEmpty())){
                viewError("*请输入11位手机号码", true, index)
                return
            }

            else if(sortPhone.isEmpty() && (name.isNotEmpty() || phone.isNotEmpty())){
                //短号为空时不校验长度
            }
            //短号长度为2-6位
            else if(sortPhone.isNotEmpty() && (sortPhone.length < 2 || sortPhone.length > 6)){
                viewError("*请输入2-6位正确的短号码", true, index)
                return
            }

            // Only rows that passed every check reach this point, so a row counts as filled here
            // only when it is also valid.
            if(name.isNotEmpty() || phone.isNotEmpty() || sortPhone.isNotEmpty()){
                isEmpty = false
            }
            if(sortPhone.isNotEmpty()){
                isSortPhone = false
            }
        }
        viewError("", false, 0)
        // Stops the submit if any row still shows an error message.
        if(_b.tvFormat1.visibility == View.VISIBLE || _b.tvFormat2.visibility == View.VISIBLE || _b.tvFormat3.visibility == View.VISIBLE){//判断是否有错误提示
            return
        }

        //短号询问弹框
        json.addProperty("isSub", 1)
        // With no short numbers to ask about, the body is sent straight away; otherwise the dialog
        // decides whether they are kept.
        if(isSim || isEmpty || isSortPhone){
            familyNumber(json)
        }else{
            val alert = MyAlertDialog(this)
            alert.shortNumberNoteTipShow()
            alert.mListener = object: MyAlertDialog.Listener(){
                override fun onConfirm() {
                    familyNumber(json)
                }
                // The row objects are the same ones already held in json's familyNumbers array, so
                // blanking sortPhone here changes the body before it is sent.
                override fun onClose() {
                    familyNumbers.forEach {
                        val _json = it?.asJsonObject ?: JsonObject()
                        _json.addProperty("sortPhone", "")
                    }
                    familyNumber(json)
                }
            }
        }
    }

    /**
     * isShow2 lives in the companion object, so the short-number tip is shown at most once per
     * process, across all instances of this page; after that the body is sent directly. Closing
     * the tip sends nothing.
     */
    fun showAlert(json: JsonObject){
        if(isShow2) {
            isShow2 = false
            val alert = MyAlertDialog(this)
            alert.shortNumberTipShow()
            alert.mListener = object : MyAlertDialog.Listener(){
                override fun onConfirm() {
                    familyNumber(json)
                }

                override fun onClose() {
                }
            }
        }else{
            familyNumber(json)
        }
    }
    /**
     * Index 0, 1 or 2 picks a row; any other index does nothing. Showing sets the message and the
     * error background and scrolls to the row; hiding clears the message and restores the default
     * background for the current mode.
     */
    fun viewError(tip: String, isShow: Boolean, index: Int){
        val _b = binding ?: return
        if(index < 0) return
        when(index){
            0->{
                if(isShow) {
                    _b.tvFormat1.visibility = View.VISIBLE
                    _b.tvFormat1.text = tip
                    if(isSim){
                        _b.ivImage1.setImageResource(R.mipmap.dhm_bg_2)
                    }else{
                        _b.ivImage1.setImageResource(R.mipmap.dhm_bg_1)
                    }
                    // Posted so the scroll runs after the message's visibility change has been
                    // laid out, and the row's top position reflects it.
                    _b.llItem1.post {
                        _b.svList.smoothScrollTo(0, _b.llItem1.top)
                    }
                }
                else {
                    _b.tvFormat1.visibility = View.GONE
                    _b.tvFormat1.text = ""
                    if(isSim){
                        _b.ivImage1.setImageResource(R.mipmap.dhm_bg_3)
                    }else{
                        _b.ivImage1.setImageResource(R.mipmap.dhm_bg)
                    }
                }
            }
            1->{
                if(isShow) {
                    _b.tvFormat2.visibility = View.VISIBLE
                    _b.tvFormat2.text = tip
                    if(isSim){
                        _b.ivImage2.setImageResource(R.mipmap.dhm_bg_2)
                    }else{
                        _b.ivImage2.setImageResource(R.mipmap.dhm_bg_1)
                    }
                    _b.llItem2.post {
                        _b.svList.smoothScrollTo(0, _b.llItem2.top)
                    }
                }
                else {
                    _b.tvFormat2.visibility = View.GONE
                    _b.tvFormat2.text = ""
                    if(isSim){
                        _b.ivImage2.setImageResource(R.mipmap.dhm_bg_3)
                    }else{
                        _b.ivImage2.setImageResource(R.mipmap.dhm_bg)
                    }
                }
            }
            2->{
                if(isShow) {
                    _b.tvFormat3.visibility = View.VISIBLE
                    _b.tvFormat3.text = tip
                    if(isSim){
                        _b.ivImage3.setImageResource(R.mipmap.dhm_bg_2)
                    }else{
                        _b.ivImage3.setImageResource(R.mipmap.dhm_bg_1)
                    }
                    _b.llItem3.post {
                        _b.svList.smoothScrollTo(0, _b.llItem3.top)
                    }
                }
                else {
                    _b.tvFormat3.visibility = View.GONE
                    _b.tvFormat3.text = ""
                    if(isSim){
                        _b.ivImage3.setImageResource(R.mipmap.dhm_bg_3)
                    }else{
                        _b.ivImage3.setImageResource(R.mipmap.dhm_bg)
                    }
                }
            }
        }
    }

    /**
     * Sends the family numbers. On success it posts SchoolFragmentEvent on the default EventBus,
     * shows the saved toast and finishes the page, so after a save-on-back prompt the page closes
     * only after the server accepts the data.
     */
    fun familyNumber(json: JsonObject){
        CommandIssuingAction.familyNumber(json, object: HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnError(msg: String) {
                // The error message "stop" is handled by calling
                // HomePageTabAction.timerStopCommandRevoke instead of being shown as a toast.
                if (msg == "stop"){
                    HomePageTabAction.timerStopCommandRevoke()
                }else {
                    ToastUtils.showShort(msg)
                }
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
                finish()
            }
        }.onStartLoad(this, true, true))
    }
}
