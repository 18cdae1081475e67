/*
 * Shows a device's family phone numbers as editable rows, checks the edits and sends them,
 * together with the call interception flag, to the server. onCreate calls initView, which reads
 * the interception flag and then calls initData. initData picks the row count from the SIM card
 * merchant, builds the rows and fills them from the device's whiteList. Saving comes from the
 * submit button or from the save prompt on back. submit validates the rows, may show a
 * short-number dialog, and then calls whiteListV2, which closes the screen on success. The methods
 * share num, listView, enable and isEdit, and num must be final before the rows are built.
 */
package com.veltedex.dxl.shstar.page.my

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.AlertMaskDialog
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityAddressListBinding
import com.veltedex.dxl.shstar.databinding.ItemAddressNewList1Binding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class AddressListActivity : BaseActivity<ActivityAddressListBinding>(), View.OnClickListener {
    /**
     * Row bindings in display order. An index here matches both a whiteList entry index and the
     * index passed to viewError.
     */
    var listView = mutableListOf<ItemAddressNewList1Binding>()
    /**
     * Sent as "enable". It starts from the device's interceptCalls, is forced true for matched
     * merchants and is flipped by the llInterceptStrange row.
     */
    var enable = false
    /**
     * Set when a row field gains focus, when agreement1 changes or when interception is toggled.
     * onBack reads it to decide whether to offer saving.
     */
    var isEdit = false

    override fun getContentLayoutId(): Int = R.layout.activity_address_list

    /**
     * Highest row index. With 9 there are ten rows that include a short-number field. initData
     * lowers it to 4 for five rows without short numbers, and several methods branch on num == 4.
     */
    var num = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().post(SchoolFragmentEvent())
        initView()
    }

    /**
     * Consumes the back key so that onBack's save prompt runs instead of the default finish.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    fun onBack() {
        val dev = HomePageTabAction.devModel()
        if (isEdit) {
            // The prompt appears only when networkStatus is 1. Any other value, or a missing key,
            // exits without saving even after edits.
            val networkStatus = dev.get("networkStatus")?.asInt
            if (networkStatus == 1) {
                val alert = MyAlertDialog(this)
                alert.show("提示", "检测到内容已修改，是否保存？", "保存", "不保存")
                alert.mListener = object : MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        // submit finishes the screen only after a successful request, so a
                        // validation failure leaves the user on this screen.
                        submit(enable)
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
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener { onBack() }
        // These three views route their clicks to onClick.
        listOf(b.llSubmit, b.tvHelp, b.llInterceptStrange).forEach { it.setOnClickListener(this) }

        val interceptCalls = HomePageTabAction.devModel().get("interceptCalls")?.asBoolean ?: false
        b.checkBox1.isChecked = interceptCalls
        enable = interceptCalls
        b.agreement1.setOnCheckedChangeListener { _, isChecked ->
            isEdit = true
            for (it in listView) {
                if (isChecked) {
                    it.etPhone1.filters = arrayOf(InputFilter.LengthFilter(11))
                    val text = it.etPhone1.text.toString()
                    if (text.length > 11) it.etPhone1.setText(text.substring(0, 11))
                } else {
                    it.etPhone1.filters = arrayOf(InputFilter.LengthFilter(11))
                }
            }
        }

        b.llTip.setOnClickListener {
            MyAlertDialog(this).shortNumbersShow()
        }

        // A missing cardMerchant becomes an empty string, which matches none of the substrings and
        // so takes the ordinary-card branch.
        val cardMerchant = DevMoreRepository.simCardData.get("cardMerchant")?.asString ?: ""
        initData(cardMerchant)
    }

    /**
     * Shows or clears the error text on one row and swaps its background to the variant for the
     * current mode. A negative index is ignored.
     */
    fun viewError(tip: String, isShow: Boolean, index: Int) {
        val b = binding ?: return
        if (index < 0) return

        val it = listView[index]
        if (isShow) {
            it.tvFormat1.visibility = View.VISIBLE
            it.tvFormat1.text = tip
            if (num == 4) {
                it.ivImage.setImageResource(R.mipmap.dhm_bg_2)
            } else {
                it.ivImage.setImageResource(R.mipmap.dhm_bg_1)
            }
            // Posting waits until the row has been laid out, so root.top is current when the list
            // scrolls to it.
            it.llItem1.post {
                b.svList.smoothScrollTo(0, it.root.top)
            }
        } else {
            it.tvFormat1.visibility = View.GONE
            it.tvFormat1.text = ""
            if (num == 4) {
                it.ivImage.setImageResource(R.mipmap.dhm_bg_3)
            } else {
                it.ivImage.setImageResource(R.mipmap.dhm_bg)
            }
        }
    }

    fun initData(cardMerchant: String) {
        val dev = HomePageTabAction.devModel()
        val b = binding ?: return
        val whiteList = dev.get("whiteList")?.asJsonArray ?: JsonArray()
        b.ivShxLjdhBanner2.setOnClickListener {
            val intent = Intent(this, QueryNumberActivity::class.java)
            intent.putExtra("cardMerchant", cardMerchant)
            intent.putExtra("iccid", dev.get("iccid")?.asString ?: "")
            startActivity(intent)
        }
        // If none of the three merchant substrings occurs, the card is ordinary: num stays 9, a
        // mask hint is shown after 200 ms and llAddress5 is revealed. Otherwise num becomes 4, the
        // tip is hidden and interception is forced on.
        if (cardMerchant.indexOf("侠君") < 0 && cardMerchant.indexOf("中亿") < 0 && cardMerchant.indexOf(
                "量讯"
            ) < 0
        ) {
            b.llItem1.postDelayed({
                // The mask is placed at llItem1.top plus 45 dp converted to pixels.
                val top = DensityUtils.dp2px(this, 45)
                val alertMaskDialog = AlertMaskDialog()
                alertMaskDialog.show("通讯录-普通卡", this, b.llItem1.top + top)
            }, 200)
            b.llAddress5.visibility = View.VISIBLE
        } else {
            num = 4
            b.llTip.visibility = View.GONE
            b.checkBox1.isChecked = true
            enable = true
            b.ivShxLjdhBanner2.visibility = View.VISIBLE
        }

        // The range is inclusive, so num 9 builds ten rows and num 4 builds five. The rows are
        // labelled from 1.
        for (i in 0..num) {
            val view = DataBindingUtil.inflate<ItemAddressNewList1Binding>(
                layoutInflater, R.layout.item_address_new_list1, null, false
            )
            view.tvName.text = "能打电话给孩子的第${i + 1}位家长："
            view.etName1.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) isEdit = true
            }
            view.etPhone1.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) isEdit = true
            }
            if (num == 4) {
                view.llItem3.visibility = View.GONE
                view.ivImage.setImageResource(R.mipmap.dhm_bg_3)
            } else {
                view.llItem3.visibility = View.VISIBLE
                view.ivImage.setImageResource(R.mipmap.dhm_bg)
            }
            b.llItemAdd.addView(view.root)
            listView.add(view)
        }

        if (whiteList.size() > 0) {
            // Entries are paired with rows by index. A JSON null entry fills an empty row. An
            // entry past the last row throws IndexOutOfBoundsException, which the catch swallows,
            // so such extra entries are not shown.
            for ((k, element) in whiteList.withIndex()) {
                val n = element?.takeIf { !it.isJsonNull }?.asJsonObject ?: JsonObject()
                val name = n.get("name")?.asString ?: ""
                val phone = n.get("phone")?.asString ?: ""
                val sortPhone = n.get("sortPhone")?.asString ?: ""
                try {
                    val it = listView[k]
                    it.etName1.setText(name)
                    it.etPhone1.setText(phone)
                    if (num != 4) {
                        it.etSortPhone.setText(sortPhone)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the request with one device id and every row, blank rows included, then checks the
     * rows in order. At the first invalid row it shows that row's error and returns without
     * sending.
     */
    fun submit(enable: Boolean) {
        binding ?: return
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        val deviceIds = JsonArray()
        // A missing device id is sent as an empty string.
        deviceIds.add(dev.get("id")?.asString ?: "")
        json.add("deviceIds", deviceIds)
        val familyNumbers = JsonArray()
        var isReturn = false
        var isEmpty = true
        var isSortPhone = true

        loop@ for ((index, it) in listView.withIndex()) {
            val familyNumber1 = JsonObject()
            val name = it.etName1.text.toString()
            val phone = it.etPhone1.text.toString()
            val sortPhone = it.etSortPhone.text.toString()
            familyNumber1.addProperty("name", name)
            familyNumber1.addProperty("phone", phone)
            familyNumber1.addProperty("sortPhone", sortPhone)
            familyNumbers.add(familyNumber1)

            // Clears the old error of this row before checking it. Rows after a failing row keep
            // whatever error state they had.
            viewError("", false, index)
            // isReturn records whether at least one row has both a name and a phone while
            // interception is on.
            if (enable && name.isNotEmpty() && phone.isNotEmpty()) {
                isReturn = true
            }
            // In five-row mode, name and phone must both be filled or both be empty. For example,
            // a name with no phone triggers the phone error, and a fully blank row is skipped.
            if (num == 4) {
                if (name.isEmpty() && phone.isNotEmpty()) {
                    viewError("请输入姓名/称呼", true, index)
                    return
                } else if (name.isNotEmpty() && phone.isEmpty()) {
                    viewError("*请输入11位手机号码", true, index)
                    return
                } else if (name.isEmpty() && phone.isEmpty()) {
                    continue@loop
                }
                isEmpty = false
            } else {
                // In ten-row mode, a short number alone also counts as content, so it requires
                // both a name and a phone.
                if (name.isEmpty() && (phone.isNotEmpty() || sortPhone.isNotEmpty())) {
                    viewError("请输入姓名/称呼", true, index)
                    return
                } else if (phone.isEmpty() && (name.isNotEmpty() || sortPhone.isNotEmpty())) {
                    viewError("*请输入11位手机号码", true, index)
                    return
                }
                // Lengths from 2 to 6 are accepted: "12" passes, while "1" and "1234567" fail.
                if (sortPhone.isNotEmpty() && (sortPhone.length < 2 || sortPhone.length > 6)) {
                    viewError("*请输入2-6位正确的短号码", true, index)
                    return
                }
                // isEmpty stays true only when every row is blank. isSortPhone stays true only
                // when no row has a short number.
                if (name.isNotEmpty() || phone.isNotEmpty() || sortPhone.isNotEmpty()) {
                    isEmpty = false
                }
                if (sortPhone.isNotEmpty()) {
                    isSortPhone = false
                }
            }
        }

        // With interception on, at least one complete row is required before saving.
        if (enable && !isReturn) {
            ToastUtils.showShort("您已开启拦截陌生来电，需至少设置一个号码")
            return
        }

        json.add("whiteList", familyNumbers)
        json.addProperty("enable", enable)
        // The short-number note dialog appears only in ten-row mode when some row has a short
        // number and the list is not empty.
        if (num == 4 || isEmpty || isSortPhone) {
            whiteListV2(json)
        } else {
            val myAlertDialog = MyAlertDialog(this)
            myAlertDialog.shortNumberNoteTipShow()
            myAlertDialog.mListener = object : MyAlertDialog.Listener() {
                override fun onConfirm() {
                    whiteListV2(json)
                }

                // Blanks sortPhone in each object held in familyNumbers before sending json.
                override fun onClose() {
                    for (appNumber in familyNumbers) {
                        val familyNumber11 = appNumber?.asJsonObject ?: JsonObject()
                        familyNumber11.addProperty("sortPhone", "")
                    }
                    whiteListV2(json)
                }
            }
        }
    }


    /**
     * Shows the short-number tip once per process, because isShow2 is a companion flag cleared on
     * first use. Later calls send directly.
     */
    fun showAlert(json: JsonObject) {
        if (isShow2) {
            isShow2 = false
            val myAlertDialog = MyAlertDialog(this)
            myAlertDialog.shortNumberTipShow()
            myAlertDialog.mListener = object : MyAlertDialog.Listener() {
                override fun onConfirm() {
                    whiteListV2(json)
                }

                override fun onClose() {

                }
            }
        } else {
            whiteListV2(json)
        }
    }


    override fun onClick(p0: View?) {
        val b = binding ?: return
        when (p0?.id) {
            R.id.llSubmit -> {
                submit(enable)
            }

            // Flips the checkbox and enable together, so that submit sends the state shown on
            // screen, and marks the screen as edited.
            R.id.llInterceptStrange -> {
                if (b.checkBox1.isChecked) {
                    b.checkBox1.isChecked = false
                    enable = false
                } else {
                    b.checkBox1.isChecked = true
                    enable = true
                }
                isEdit = true
            }

            R.id.tvHelp -> {
                MyAlertDialog(this).show(
                    "功能说明",
                    "●开启拦截后，只有通讯录中的亲情号码才能打通设备电话；其他号码，设备将一律拒接；\n" +
                            "●关闭拦截后，任意电话号码都可以打给设备；\n" +
                            "●请确保插入设备的电话卡已开通【来电显示】功能。"
                )
            }
        }
    }

    companion object {
        /**
         * Companion fields live as long as the process and are shared by every instance of this
         * activity.
         */
        var isShow = true
        var isShow2 = true
    }

    //http
    fun whiteListV2(json: JsonObject) {
        // The listener is tied to this activity's lifecycle. onStartLoad receives the activity and
        // two true flags.
        CommandIssuingAction.whiteListV2(
            json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    // The error message "stop" calls timerStopCommandRevoke instead of showing a
                    // toast. Any other message is shown as a toast.
                    if (msg == "stop") {
                        HomePageTabAction.timerStopCommandRevoke()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // On success it posts the same event as onCreate, shows the saved toast and
                    // closes the screen.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                    finish()
                }
            }.onStartLoad(this, true, true)
        )
    }
}
