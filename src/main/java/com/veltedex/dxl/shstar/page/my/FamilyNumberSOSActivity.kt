/*
 * Lets the user edit up to three family contacts for the current device and sends them as one
 * command. Each contact has a name, a phone number and a short number. On start, initView uses the
 * SIM card merchant to decide whether the page runs in SIM mode, which hides the llItemDhm views
 * and the tip and changes validation and row images. It then asks for the device's saved list,
 * which FamilyNumberSosRequestListener writes into the fields. submit reads the rows, marks errors
 * through viewError, may ask about short numbers, and passes the payload to familyNumber, which
 * closes the page on success.
 */
package com.veltedex.dxl.shstar.page.my

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityFamilyNumberSosBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class FamilyNumberSOSActivity : BaseActivity<ActivityFamilyNumberSosBinding>(), View.OnClickListener,
    View.OnFocusChangeListener {
    /**
     * Set when a name or phone field gains focus or agreement1 is toggled, even if no text
     * changes. Short-number fields do not set it. onBack reads it to decide whether to offer
     * saving.
     */
    var isEdit = false
    /**
     * Decided once in initView from the card merchant. True selects the looser validation in
     * submit and the dhm_bg_2/dhm_bg_3 images in viewError.
     */
    var isSim = false

    companion object {
        var isShow = true
        var isShow2 = true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_family_number_sos
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llSubmit -> submit()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            isEdit = true
        }
    }

    /**
     * Returning true consumes the back key, so the system does not close the page before onBack
     * can ask about unsaved edits.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Asks only when there are edits and the device's networkStatus is 1: the dialog saves through
     * submit or leaves without saving. With edits but any other status, or with no device model,
     * the page closes without asking.
     */
    fun onBack() {
        val dev = HomePageTabAction.devModel()
        if (isEdit) {
            val networkStatus = dev?.get("networkStatus")
            if (networkStatus != null && networkStatus.asInt == 1) {
                val alert = MyAlertDialog(this)
                alert.show(
                    "提示",
                    "检测到内容已修改，是否保存？",
                    "保存",
                    "不保存"
                )
                alert.mListener = object :
                    MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        // submit may stop on a validation error, in which case the page stays open
                        // with the failing row marked.
                        submit()
                    }

                    override fun onClose() {
                        finish()
                    }
                }
                return
            }
        }
        finish()
    }

    fun initView() {
        val b = binding ?: return

        // 初始化标题栏
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener {
            onBack()
        }

        val btnList = listOf(b.llSubmit)
        btnList.forEach {
            it.setOnClickListener(this)
        }

        val etList = listOf(b.etName1, b.etPhone1, b.etName2, b.etPhone2, b.etName3, b.etPhone3)
        etList.forEach {
            it.onFocusChangeListener = this
        }

        // A merchant containing any of the three names turns on SIM mode. The banner then opens
        // QueryNumberActivity with the merchant and the device iccid, which is empty when absent,
        // and the short-number views and tip are hidden.
        val dev = HomePageTabAction.devModel()
        val cardMerchant =
            DevMoreRepository.simCardData["cardMerchant"]?.asString ?: ""
        if (cardMerchant.contains("侠君") || cardMerchant.contains("中亿") || cardMerchant.contains("量讯")) {
            b.ivShx2qSosBanner.setImageResource(R.mipmap.shx2q_sos_banner2)
            b.ivShx2qSosBanner.setOnClickListener {
                val intent = Intent(this, QueryNumberActivity::class.java)
                intent.putExtra("cardMerchant", cardMerchant)
                val iccid = dev?.get("iccid")?.asString
                intent.putExtra("iccid", iccid ?: "")
                startActivity(intent)
            }

            isSim = true

            // Rows start on the SIM-mode normal image, the same one viewError restores when it
            // clears a SIM-mode error.
            b.ivImage1.setImageResource(R.mipmap.dhm_bg_3)
            b.llItemDhm1.visibility = View.GONE
            b.ivImage2.setImageResource(R.mipmap.dhm_bg_3)
            b.llItemDhm2.visibility = View.GONE
            b.ivImage3.setImageResource(R.mipmap.dhm_bg_3)
            b.llItemDhm3.visibility = View.GONE
            b.llTip.visibility = View.GONE
        } else {
            b.ivShx2qSosBanner.setImageResource(R.mipmap.shx2q_sos_banner1)

            isSim = false
        }

        //获取最新的家长号码指令
        val json = JsonObject()
        // Queries page 0 with one item, which is the newest family-number command with status 3
        // for this device. A missing device id is sent as an empty string.
        // FamilyNumberSosInitViewListener handles the reply.
        json.addProperty("page", 0)
        json.addProperty("pageSize", 1)
        val commandStatus = JsonArray()
        commandStatus.add(3)
        json.add("commandStatus", commandStatus)
        json.addProperty("commandName", "亲情号")
        val deviceId = dev?.get("id")?.asString
        json.addProperty("deviceId", deviceId ?: "")
        UserModelRepository.pagingQueryDeviceCmds(
            json,
            FamilyNumberSosInitViewListener(lifecycle).onStartLoad(this, true)
        )

        // Checking limits each phone field to 11 characters and cuts longer existing text, so a
        // 13-character entry keeps its first 11. Unchecking widens the limit to 30. Either way the
        // page counts as edited.
        b.agreement1.setOnCheckedChangeListener { _, checked ->
            isEdit = true

            if (checked) {
                // A LengthFilter only limits new input, so text already longer than 11 is cut by
                // hand below.
                b.etPhone1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                b.etPhone2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                b.etPhone3.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                var etPhone1 = b.etPhone1.text.toString()
                if (etPhone1.length > 11) {
                    etPhone1 = etPhone1.substring(0, 11)
                    b.etPhone1.setText(etPhone1)
                }
                var etPhone2 = b.etPhone2.text.toString()
                if (etPhone2.length > 11) {
                    etPhone2 = etPhone2.substring(0, 11)
                    b.etPhone2.setText(etPhone2)
                }
                var etPhone3 = b.etPhone3.text.toString()
                if (etPhone3.length > 11) {
                    etPhone3 = etPhone3.substring(0, 11)
                    b.etPhone3.setText(etPhone3)
                }
            } else {
                b.etPhone1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                b.etPhone2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                b.etPhone3.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
            }
        }

        b.llTip.setOnClickListener {
            MyAlertDialog(this).shortNumbersShow()
        }

        request()
    }

    /**
     * Fetches the device record by id. The listener receives the binding directly and fills the
     * three rows from it. No request is made when the binding is gone.
     */
    fun request() {
        val dev = HomePageTabAction.devModel()
        val b = binding ?: return

        val json = JsonObject()
        val deviceId = dev?.get("id")?.asString
        json.addProperty("deviceId", deviceId ?: "")
        DevModelRepository.requestDevice(
            json,
            FamilyNumberSosRequestListener(b, lifecycle).onStartLoad(this, true)
        )
    }

    /**
     * Builds a payload with one device id and three row objects, checks the rows in order, then
     * sends it through familyNumber, sometimes after a short-number dialog. A row error ends the
     * whole method, because a bare return inside the inline forEachIndexed leaves submit and not
     * just the lambda.
     */
    fun submit() {
        val b = binding ?: return

        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        val deviceIds = JsonArray()
        val deviceId = dev?.get("id")?.asString
        // A missing device id is still sent, as an empty string inside deviceIds.
        deviceIds.add(deviceId ?: "")
        json.add("deviceIds", deviceIds)
        val familyNumbers = JsonArray()

        val familyNumber1 = JsonObject()
        val etPhone1 = b.etPhone1.text.toString()
        val etPhone2 = b.etPhone2.text.toString()
        val etPhone3 = b.etPhone3.text.toString()
        familyNumber1.addProperty("name", b.etName1.text.toString())
        familyNumber1.addProperty("phone", etPhone1)
        familyNumber1.addProperty("sortPhone", b.etSortPhone1.text.toString())
        familyNumbers.add(familyNumber1)
        val familyNumber2 = JsonObject()
        familyNumber2.addProperty("name", b.etName2.text.toString())
        familyNumber2.addProperty("phone", etPhone2)
        familyNumber2.addProperty("sortPhone", b.etSortPhone2.text.toString())
        familyNumbers.add(familyNumber2)
        val familyNumber3 = JsonObject()
        familyNumber3.addProperty("name", b.etName3.text.toString())
        familyNumber3.addProperty("phone", etPhone3)
        familyNumber3.addProperty("sortPhone", b.etSortPhone3.text.toString())
        familyNumbers.add(familyNumber3)
        json.add("familyNumbers", familyNumbers)

        // isEmpty stays true only if every row is blank, and isSortPhone stays true only if no row
        // has a short number. Both are read only outside SIM mode, at the dialog check below.
        var isEmpty = true
        var isSortPhone = true
        familyNumbers.forEachIndexed { i: Int, familyNumber: JsonElement? ->
            val jsonObj: JsonObject = familyNumber?.asJsonObject ?: JsonObject()

            // Each row's previous error is cleared before it is checked, so earlier valid rows end
            // up cleared and only the first failing row is marked.
            viewError("", false, i)

            val name = jsonObj.get("name")?.asString ?: ""
            val phone = jsonObj.get("phone")?.asString ?: ""
            val sortPhone = jsonObj.get("sortPhone")?.asString ?: ""

            // SIM mode ignores the short number, and a row needs both name and phone or neither.
            // For example, name "A" with an empty phone shows the phone message on that row and
            // stops.
            if (isSim) {
                if (name.isEmpty() && phone.isNotEmpty()) {
                    viewError("请输入姓名/称呼", true, i)
                    return
                }

                if (name.isNotEmpty() && phone.isEmpty()) {
                    viewError("*请输入11位手机号码", true, i)
                    return
                }

                if (name.isEmpty() && phone.isEmpty()) {
                    // A blank row is skipped: return@forEachIndexed only moves on to the next row.
                    return@forEachIndexed
                }

                isEmpty = false
            } else {
                // Outside SIM mode, any filled field requires both a name and a phone. A short
                // number, when given, must be 2 to 6 characters, so "5" fails and "123456" passes.
                if (name.isEmpty() && (phone.isNotEmpty() || sortPhone.isNotEmpty())) {
                    viewError("请输入姓名/称呼", true, i)
                    return
                }

                if (phone.isEmpty() && (name.isNotEmpty() || sortPhone.isNotEmpty())) {
                    viewError("*请输入11位手机号码", true, i)
                    return
                }

                if (sortPhone.isNotEmpty() && (sortPhone.length < 2 || sortPhone.length > 6)) {
                    viewError("*请输入2-6位正确的短号码", true, i)
                    return
                }

                if (name.isNotEmpty() || phone.isNotEmpty() || sortPhone.isNotEmpty()) {
                    isEmpty = false
                }

                if (sortPhone.isNotEmpty()) {
                    isSortPhone = false
                }
            }
        }

        viewError("", false, 0)

        if (b.tvFormat1.visibility == View.VISIBLE ||
            b.tvFormat2.visibility == View.VISIBLE ||
            b.tvFormat3.visibility == View.VISIBLE
        ) {
            return
        }

        json.addProperty("isSub", 1)

        // The short-number note appears only outside SIM mode, when some row has content and at
        // least one short number was entered. Confirming sends the payload unchanged, while
        // closing blanks every sortPhone first. familyNumbers is the same Gson array held in json,
        // so blanking it changes what is sent.
        if (!isSim && !isEmpty && !isSortPhone) {
            val myAlertDialog = MyAlertDialog(this)
            myAlertDialog.shortNumberNoteTipShow()
            myAlertDialog.mListener = object :
                MyAlertDialog.Listener() {
                override fun onConfirm() {
                    familyNumber(json)
                }

                override fun onClose() {
                    familyNumbers.forEachIndexed { index: Int, familyNumber: JsonElement? ->
                        val jsonObj: JsonObject = familyNumber?.asJsonObject ?: JsonObject()
                        jsonObj.addProperty("sortPhone", "")
                    }
                    familyNumber(json)
                }
            }
        } else {
            familyNumber(json)
        }
    }

    fun showAlert(json: JsonObject) {
        if (isShow2) {
            isShow2 = false

            val myAlertDialog = MyAlertDialog(this)
            myAlertDialog.shortNumberTipShow()
            myAlertDialog.mListener = object :
                MyAlertDialog.Listener() {
                override fun onConfirm() {
                    familyNumber(json)
                }

                override fun onClose() {}
            }
        } else {
            familyNumber(json)
        }
    }

    /**
     * Shows or clears the error for row 0, 1 or 2. A negative index returns early, and an index
     * above 2 matches no branch. Showing sets the text, switches the row to dhm_bg_2 in SIM mode
     * or dhm_bg_1 otherwise, and scrolls to the row. Clearing empties the text and restores
     * dhm_bg_3 or dhm_bg.
     */
    fun viewError(tip: String, isShow: Boolean, index: Int) {
        val b = binding ?: return

        if (index < 0) {
            return
        }

        when (index) {
            0 -> {
                if (isShow) {
                    b.tvFormat1.visibility = View.VISIBLE
                    b.tvFormat1.text = tip

                    if (isSim) {
                        b.ivImage1.setImageResource(R.mipmap.dhm_bg_2)
                    } else {
                        b.ivImage1.setImageResource(R.mipmap.dhm_bg_1)
                    }

                    // Posting runs the scroll after the pending layout, so llItem1.top reflects
                    // the error line that was just made visible.
                    b.llItem1.post {
                        // 滚动到当前控件的位置
                        b.svList.smoothScrollTo(0, b.llItem1.top)
                    }
                } else {
                    b.tvFormat1.visibility = View.GONE
                    b.tvFormat1.text = ""

                    if (isSim) {
                        b.ivImage1.setImageResource(R.mipmap.dhm_bg_3)
                    } else {
                        b.ivImage1.setImageResource(R.mipmap.dhm_bg)
                    }
                }
            }

            1 -> {
                if (isShow) {
                    b.tvFormat2.visibility = View.VISIBLE
                    b.tvFormat2.text = tip

                    if (isSim) {
                        b.ivImage2.setImageResource(R.mipmap.dhm_bg_2)
                    } else {
                        b.ivImage2.setImageResource(R.mipmap.dhm_bg_1)
                    }

                    b.llItem2.post {
                        // 滚动到当前控件的位置
                        b.svList.smoothScrollTo(0, b.llItem2.top)
                    }
                } else {
                    b.tvFormat2.visibility = View.GONE
                    b.tvFormat2.text = ""
                    if (isSim) {
                        b.ivImage2.setImageResource(R.mipmap.dhm_bg_3)
                    } else {
                        b.ivImage2.setImageResource(R.mipmap.dhm_bg)
                    }
                }
            }

            2 -> {
                if (isShow) {
                    b.tvFormat3.visibility = View.VISIBLE
                    b.tvFormat3.text = tip
                    if (isSim) {
                        b.ivImage3.setImageResource(R.mipmap.dhm_bg_2)
                    } else {
                        b.ivImage3.setImageResource(R.mipmap.dhm_bg_1)
                    }

                    b.llItem3.post {
                        // 滚动到当前控件的位置
                        b.svList.smoothScrollTo(0, b.llItem3.top)
                    }
                } else {
                    b.tvFormat3.visibility = View.GONE
                    b.tvFormat3.text = ""
                    if (isSim) {
                        b.ivImage3.setImageResource(R.mipmap.dhm_bg_3)
                    } else {
                        b.ivImage3.setImageResource(R.mipmap.dhm_bg)
                    }
                }
            }
        }
    }

    /**
     * Sends the payload as the family-number command. An error message of exactly "stop" calls
     * HomePageTabAction.timerStopCommandRevoke instead of showing a toast, and any other message
     * is shown. On success it posts a SchoolFragmentEvent, shows a saved toast and closes the
     * page.
     */
    fun familyNumber(json: JsonObject) {
        CommandIssuingAction.familyNumber(
            json,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    if (msg == "stop") {
                        HomePageTabAction.timerStopCommandRevoke()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    EventBus.getDefault().post(SchoolFragmentEvent())

                    ToastUtils.showShort("保存成功")

                    finish()
                }
            }.onStartLoad(this, true, true)
        )
    }
}
