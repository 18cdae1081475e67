/*
 * Shows a screen with three rows. One opens MoreClockActivity, and the other two open a
 * confirmation dialog that sends a device command through MyPageAction.setCommonDown. The request
 * body holds the device id from HomePageTabAction.devModel() and a content string chosen from the
 * row's label. Results come back through an HttpResponseListenerImpl bound to this activity's
 * lifecycle and are shown as toasts.
 */
package com.veltedex.dxl.shstar.page.my

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.IMapManager
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.MyPageAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityMoreBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class MoreActivity : BaseActivity<ActivityMoreBinding>(), View.OnClickListener {

    private var bmapManager: IMapManager? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_more
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // With no binding the method returns before any listener is set, so the rows do nothing
        // when tapped.
        val b = binding ?: return
        with(b) {
            header.navTitleTv.setText(R.string.activity_more)
            header.navBackBtn.setOnClickListener { finish() }
            header.more.visibility = View.GONE

            // All three rows share this activity as their listener, and onClick tells them apart
            // by view id.
            listOf(itemNzLayout, itemYcgjLayout, itemYccqLayout).forEach { tvView ->
                tvView.setOnClickListener(this@MoreActivity)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.item_nz_layout -> {
                val intent = Intent(this, MoreClockActivity::class.java)
                startActivity(intent)
            }
            // Both dialog rows pass a label from string resources as the content flag, and
            // alertDialog matches it against literal text to pick the command.
            R.id.item_ycgj_layout -> {
                val title = getString(R.string.dialog_ycgj_title)
                val contentHint = getString(R.string.dialog_ycgj_content)
                val contentFlag = getString(R.string.item_ycgj)
                alertDialog(title, contentHint, contentFlag)
            }
            R.id.item_yccq_layout -> {
                val title = getString(R.string.dialog_yccq_title)
                val contentHint = getString(R.string.dialog_yccq_content)
                val contentFlag = getString(R.string.item_yccq)
                alertDialog(title, contentHint, contentFlag)
            }
        }
    }

    var dateLong: Long = 0

    /**
     * @param title //弹框标题
     * @param contentHint //弹框提示
     * @param content //内容标识
     */
    fun alertDialog(title: String, contentHint: String, content: String) {
        // The dialog is built first and then given the inflated custom view. Because
        // setCancelable(false) is set, back presses and outside touches do not close it, only the
        // two buttons.
        val builder = AlertDialog.Builder(this)
        val alertDialog = builder.create()
        val view = layoutInflater.inflate(R.layout.dialog_more_reboot, null)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()
        val dialogTitle = view.findViewById<TextView>(R.id.dialog_yccq_title)
        dialogTitle.text = title
        val dialogContent = view.findViewById<TextView>(R.id.dialog_yccq_content)
        dialogContent.text = contentHint
        val confirm = view.findViewById<TextView>(R.id.confirm)
        confirm.setOnClickListener {
            // A device JSON with no id still sends a one-element deviceIds array holding an empty
            // string.
            val dev = HomePageTabAction.devModel()
            val json = JsonObject().apply {
                add("deviceIds", JsonArray().apply { add(dev.get("id")?.asString ?: "") })
                // Matching is on exact text. A flag equal to neither literal leaves the body with
                // only deviceIds and no content property.
                when (content) {
                    "远程关机" -> {
                        addProperty("content", "POWEROFF#")
                    }

                    "远程重启" -> {
                        addProperty("content", "RESET#")
                    }
                }
            }
            // On success the toast shows the flag text with a fixed suffix appended. On failure it
            // shows the message passed to doOnError.
            MyPageAction.setCommonDown(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    ToastUtils.showShort(content + "成功")
                    alertDialog.dismiss()
                }
            }.onStartLoad(this@MoreActivity, true))
            // The dialog closes as soon as the request is issued, so it is already gone when
            // doOnResult dismisses it again.
            alertDialog.dismiss()
        }
        val cancel = view.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener { alertDialog.dismiss() }
    }
}
