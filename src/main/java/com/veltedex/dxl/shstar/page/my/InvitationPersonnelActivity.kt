/*
 * Collects guardian entries (name plus phone number) and submits them together for a device. The
 * users JsonArray is the single source of truth. Each row built by initViewAdd writes its EditText
 * changes straight into its own JsonObject. Adding a row, or getting a rejected submission, clears
 * llItem and rebuilds every row from users. Both buttons first validate every entry and stop at
 * the first failure. A rejected submission stores the server's per-phone errors in dataError, and
 * the rebuild shows them under the matching rows.
 */
package com.veltedex.dxl.shstar.page.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityInvitationPersonnelBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class InvitationPersonnelActivity: BaseActivity<ActivityInvitationPersonnelBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_invitation_personnel
    }

    /**
     * One JsonObject per row, each created with both "name" and "phoneNo" keys. The non-null reads
     * in initViewAdd depend on that, and this same array is sent as the request's "users" field.
     */
    var users = JsonArray()
    /**
     * Error entries with "phoneNo" and "msg" from the last rejected submission. They stay until
     * the next rejected response replaces them, so later rebuilds still mark matching rows.
     */
    var dataError = JsonArray()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    override fun onClick(v: View?) {
        val binding = binding?:return
        when(v?.id){
            // Per entry the checks run in this order: both fields empty, phone empty, phone length
            // not 11, name empty. For example, phone "1380013800" with a name filled in fails the
            // length check and shows the format toast; only length is checked, not the characters.
            R.id.llAdd->{
                for (data in users){
                    val user = data.asJsonObject
                    val name = user["name"]?.asString?:""
                    val phoneNo = user["phoneNo"]?.asString?:""
                    if (name.isEmpty()&&phoneNo.isEmpty()){
                        ToastUtils.showShort("请输入邀请监护人信息")
                        return
                    }
                    if (phoneNo.isEmpty()){
                        ToastUtils.showShort("请输入监护人手机号")
                        return
                    }
                    if (phoneNo.length!=11){
                        ToastUtils.showShort("手机号格式不正确")
                        return
                    }
                    if (name.isEmpty()){
                        ToastUtils.showShort("请输入${phoneNo}监护人名称")
                        return
                    }
                }

                val user = JsonObject()

                val inflate = layoutInflater.inflate(R.layout.item_invitation_personnel, null)
                val title: TextView = inflate.findViewById(R.id.title)
                title.text = "成员${users.size()+1}"
                val et1: EditText = inflate.findViewById(R.id.et1)
                et1.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        user.addProperty("name", s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })
                val et2: EditText = inflate.findViewById(R.id.et2)
                et2.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        user.addProperty("phoneNo", s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                val tvStatus: TextView = inflate.findViewById(R.id.tvStatus)
                tvStatus.setOnClickListener {
                    users.remove(user)
                    binding.llItem.removeAllViews()
                    initViewAdd()
                }
                // Both keys are seeded empty so the new entry survives the non-null reads in
                // initViewAdd but fails validation until it is filled in.
                user.addProperty("phoneNo", "")
                user.addProperty("name", "")
                users.add(user)
                binding.llItem.addView(inflate)

                // Clearing and rebuilding through initViewAdd renumbers every title and recomputes
                // delete-button visibility, which depends on users.size(). Going from one entry to
                // two makes the first row's delete button appear.
                binding.llItem.removeAllViews()
                initViewAdd()
            }
            R.id.llSubmit->{
                for (data in users){
                    val user = data.asJsonObject
                    val name = user["name"]?.asString?:""
                    val phoneNo = user["phoneNo"]?.asString?:""
                    if (name.isEmpty()&&phoneNo.isEmpty()){
                        ToastUtils.showShort("请输入监护人信息")
                        return
                    }
                    if (phoneNo.isEmpty()){
                        ToastUtils.showShort("请输入监护人手机号")
                        return
                    }
                    if (phoneNo.length!=11){
                        ToastUtils.showShort("手机号格式不正确")
                        return
                    }
                    if (name.isEmpty()){
                        ToastUtils.showShort("请输入${phoneNo}监护人名称")
                        return
                    }
                }
                val dev = HomePageTabAction.devModel()
                val jsonData = JsonObject()

                // A missing device id is sent as an empty string.
                val jsonDevId = dev["id"]?.asString
                jsonData.addProperty("deviceId", jsonDevId ?: "")
                jsonData.add("users",users)
                UserModelRepository.addSharedUser(jsonData, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
                    override fun doOnFinishLoad() {}
                    override fun doOnError(msg: String) { ToastUtils.showShort(msg)}
                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        val jsonResponseObj = responseData.getmObject()
                        val jsonCode = jsonResponseObj?.get("code")?.asString ?: ""

                        // The code is compared as a string, so a JSON number 0 also matches
                        // through asString. A missing body or code falls into the else branch.
                        if (jsonCode == "0") {
                            ToastUtils.showShort("添加监护人成功")
                            val intent = Intent()
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }else{
                            // When "data" is absent no row gets a message. The rebuild still
                            // re-renders every row with its current text.
                            dataError = jsonResponseObj?.get("data")?.asJsonArray?:JsonArray()
                            binding.llItem.removeAllViews()
                            initViewAdd()
                        }
                    }
                }.onStartLoad(this, true))
            }
        }
    }
    /**
     * Seeds one empty entry so the screen opens with a single row whose delete button is hidden.
     */
    fun initView() {
        val binding = binding?:return
        binding.header.navTitleTv.text = "添加监护人"
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }
        val list = listOf(binding.llAdd,binding.llSubmit)
        list.forEach {
            it.setOnClickListener(this)
        }

        val user = JsonObject()
        user.addProperty("name", "")
        user.addProperty("phoneNo", "")
        users.add(user)
        initViewAdd()
    }

    /**
     * Appends one row per entry to llItem without clearing it, so a rebuild must clear llItem
     * first. Titles number rows from 1 by position.
     */
    fun initViewAdd() {
        val binding = binding?:return
        var i = 0
        val iterator = users.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            val user = data.asJsonObject
            val inflate = layoutInflater.inflate(R.layout.item_invitation_personnel, null)
            val title: TextView = inflate.findViewById(R.id.title)
            title.text = "成员${i+1}"
            val et1: EditText = inflate.findViewById(R.id.et1)
            et1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    user.addProperty("name", s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            val tvError: TextView = inflate.findViewById(R.id.tvError)
            tvError.visibility = View.GONE
            // Captured by the phone watcher below. After the scan it holds the matched error
            // entry's phone, or the last scanned entry's phone when none matched; it stays empty
            // when dataError is empty.
            var phoneNo =""
            // Show the server's error message for the first entry matching this user's phone number
            for (errorData in dataError) {
                val jsonObject = errorData?.asJsonObject?: JsonObject()
                phoneNo = jsonObject["phoneNo"]?.asString?:""
                val s1 = user["phoneNo"].asString?:""
                if (phoneNo!=s1) continue
                tvError.visibility = View.VISIBLE
                tvError.text = jsonObject["msg"]?.asString?:""
                break
            }
            val et2: EditText = inflate.findViewById(R.id.et2)
            et2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // While a stored error phone exists, the message shows only while the typed number
                // equals it. With error phone "13800138000", changing one digit hides it and
                // typing it back shows it again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (phoneNo.isNotEmpty()){
                        if (phoneNo == s.toString()){
                            tvError.visibility = View.VISIBLE
                        }else{
                            tvError.visibility = View.GONE
                        }
                    }
                    user.addProperty("phoneNo", s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // The watchers are attached before setText, so filling the fields fires them and
            // writes the same values back into user. For the phone field this also runs the
            // visibility check, which keeps a matched error visible.
            val name = user["name"].asString?:""
            et1.setText(name)
            val phone = user["phoneNo"].asString?:""
            et2.setText(phone)
            val tvStatus: TextView = inflate.findViewById(R.id.tvStatus)
            if (users.size() ==1){
                tvStatus.visibility = View.GONE
            }else{
                tvStatus.visibility = View.VISIBLE
            }
            // Removes only this row's view without a rebuild, so other rows keep their titles and
            // delete-button visibility. JsonArray.remove matches by JsonObject content, so when
            // two entries have identical fields the first one is removed.
            tvStatus.setOnClickListener {
                users.remove(user)
                binding.llItem.removeView(inflate)
            }
            binding.llItem.addView(inflate)
            i++

        }
    }
}
