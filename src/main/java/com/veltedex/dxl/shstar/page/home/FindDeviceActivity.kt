/*
 * Sends a find-device command for the currently selected device and, on success, opens the
 * searching screen for a result. Pressing Save first checks the class-time disable state; while it
 * is on, a notice is shown and nothing is sent. The command goes out through
 * CommandIssuingAction.commonDown. A successful response launches DeviceSearchingActivity through
 * the result launcher.
 */
package com.veltedex.dxl.shstar.page.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.AlertDialogDontoDisturb
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityFindDeviceBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

@SuppressLint("NonConstantResourceId")
class FindDeviceActivity : BaseActivity<ActivityFindDeviceBinding>(), View.OnClickListener {
    var b: ActivityFindDeviceBinding? = null
    /**
     * The launcher is registered as a field initializer because AndroidX requires result launchers
     * to be registered before the activity is started. DeviceSearchingActivity returns RESULT_OK
     * only from its end dialog. Leaving it by Save or back gives RESULT_CANCELED, and the else
     * branch then finishes this activity as well.
     */
    val register: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            RESULT_OK -> {

            }

            else -> finish()
        }

    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_find_device
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun  initView(){
        b = getBinding() ?: return
        b?.header?.navTitleTv?.text = intent.getStringExtra("title")
        b?.header?.navBackBtn?.setOnClickListener { finish() }
        b?.header?.more?.visibility = View.GONE

        // Only llSave is wired here; its id ll_save is the one that onClick matches.
        val btnList = listOf(b?.llSave)
        btnList.forEach {
            it?.setOnClickListener(this)
        }
    }

    override
    fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_save -> {
                // 设备是否有禁用期， 是否上课禁用
                if (!AlertDialogDontoDisturb.isNoDisturbs()) requestSubmit()
                else MyAlertDialog(this).show("提示", "设备上课禁用期间无法找设备，请前往关闭上课禁用后再使用此功能")
            }
        }
    }

    fun alertDialog() {
        val builder = AlertDialog.Builder(this)
        val alertDialog = builder.create()

        val layoutInflater = layoutInflater
        val inflate = layoutInflater.inflate(R.layout.dialog_find_device, null)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        alertDialog.setView(inflate)
        alertDialog.setCancelable(false)
        alertDialog.show()

        val params = alertDialog.window?.attributes
        alertDialog.window?.attributes = params
        inflate.findViewById<TextView>(R.id.confirm).setOnClickListener {
            val intent = Intent(this, DeviceSearchingActivity::class.java)
            startActivity(intent)
            alertDialog.dismiss()
        }
        inflate.findViewById<TextView>(R.id.cancel).setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * 找设备
     */
    fun requestSubmit() {
        // The request body is {"content": "FINDMYDEV,30", "deviceIds": [id]}, where id comes from
        // the model returned by HomePageTabAction.devModel().
        val devModel = HomePageTabAction.devModel()
        val jobj = JsonObject()
        jobj.addProperty("content", "FINDMYDEV,30")
        //上传devid数据
        val idarr = JsonArray()
        idarr.add(devModel.get("id")?.asString ?: "")
        jobj.add("deviceIds", idarr)

        CommandIssuingAction.commonDown(jobj, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    // An error message of exactly "stop" goes to
                    // HomePageTabAction.timerStopCommandRevoke() instead of a toast; any other
                    // message is shown to the user.
                    if (msg == "stop") HomePageTabAction.timerStopCommandRevoke()
                    else ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // The searching screen starts only after the request succeeds, so a failed
                    // request never shows the countdown.
                    register.launch(Intent(this@FindDeviceActivity, DeviceSearchingActivity::class.java))
                }
            }.onStartLoad(this, true, true))
    }
}
