/*
 * Lets the user redeem a recommendation code for a platinum membership and shows the new expiry
 * time on success. Setup runs once from onCreate, after super.onCreate, and wires three click
 * handlers onto the view binding. The redeem handler reads the code, adds the device id and posts
 * both through RechargeServiceAction. The response then either opens a tip dialog or shows a
 * toast. A second handler opens PromotionActivity.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RechargeServiceAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityExchangeBinding
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class ExchangeActivity : BaseActivity<ActivityExchangeBinding>(){

    override fun getContentLayoutId(): Int {
        return R.layout.activity_exchange
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // If the binding is null, no listeners are attached and the screen does nothing.
        val binding = this.binding ?: return
        binding.header?.navTitleTv?.text="兑换铂金会员"
        binding.header?.navBackBtn?.setOnClickListener {
            finish()
        }

        binding.ivBut.setOnClickListener {
            val number=binding.etRecommendedCode.text.toString()
            // Only an empty field is rejected here, so whitespace-only input is still sent.
            if (number.isEmpty()){
                ToastUtils.showShort("请输入推荐码")
                return@setOnClickListener
            }
            val dev = HomePageTabAction.devModel()
            val jsonObject= JsonObject()
            // A device model without an "id" sends an empty string instead of skipping the
            // request.
            jsonObject.addProperty("deviceId",dev.get("id")?.asString ?: "")
            jsonObject.addProperty("recommended_code",number)
            RechargeServiceAction.recommendedGifts(jsonObject,object : HttpResponseListenerImpl<JsonObject>(lifecycle){
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // A missing "data" object becomes an empty one, so the expiry lookup below
                    // falls back to its default.
                    val jsonObject=responseData.getmObject()?.getAsJsonObject("data")?:JsonObject()
                    // An absent expiry becomes 0, and that 0 is still passed to the formatter.
                    val advancedMemberExpiredTime: Long=jsonObject.get("platinumMemberExpiredTime")?.asLong?:0L
                    MyAlertDialog(this@ExchangeActivity).showTip("兑换成功啦",
                        "","铂金有效期至："+TimeUtil.getTimeString(advancedMemberExpiredTime,"yyyy-MM-dd HH:mm"))
                    // The field is cleared only on success, so after an error the user can retry
                    // the same code.
                    binding.etRecommendedCode.setText("")
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

            }.onStartLoad(this@ExchangeActivity, true))
        }

        binding.tvItem.setOnClickListener {
            // The "title" extra carries the heading text for PromotionActivity.
            var intent= Intent(this,PromotionActivity::class.java)
            intent.putExtra("title","推荐好友送免费铂金版")
            startActivity(intent)
        }
    }

    /**
     * Puts the string on the clipboard as a plain-text clip labelled "copy", replacing the current
     * primary clip.
     */
    private fun copy(data: String) {
        //创建一个ClipboardManager，并给他实例化
        val myClipboard= this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //然后再创建一个存放复制内容的ClipData容器
        var myClip= ClipData.newPlainText("copy",data)
        //ok，现在把ClipData放到剪贴板中
        myClipboard.setPrimaryClip(myClip)
    }
}
