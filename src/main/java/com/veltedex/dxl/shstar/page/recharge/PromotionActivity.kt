/*
 * Displays the parent referral reward screen and fetches the referral code for the current device.
 * initView sets up the header and two tap targets, then calls request. The query response fills
 * recommendCode, the on-screen label, url and shareUrl. The tap handlers read those fields only
 * when tapped, so a tap before the response arrives, or after a failed query, copies or shares
 * empty text. isPro is set before the query and selects which share link the response builds.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RechargeServiceAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.databinding.ActivityPromotionBinding
import com.veltedex.dxl.shstar.utils.NativeShareTool
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class PromotionActivity : BaseActivity<ActivityPromotionBinding>() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_promotion
    }

    /**
     * True only when LoginData.getIp() returns 0L; it is assigned in initView before request()
     * runs, so the response handler sees the final value.
     */
    var isPro = false
    var url =
        "http://h5-staging.example/shh5.html?deviceId=XXX&recommendCode=XXX&isPro=false"
    /**
     * Stays empty until the referral code query succeeds.
     */
    var shareUrl = ""

    var recommendCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = "家长推荐奖励"
        b.header.navBackBtn.setOnClickListener { finish() }

        isPro = LoginData.getIp() == 0L
        // Shares shareUrl to WeChat friends and also copies it to the clipboard.
        b.llItem1.setOnClickListener {
            val share: NativeShareTool = NativeShareTool.getInstance(this)
            val bitmap: Bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.dzxsz)
            share.shareWechatFriend(shareUrl)
            copy(shareUrl)
        }
        b.llItem2.setOnClickListener {
            copy(recommendCode)
            ToastUtils.showShort("推荐码已经复制")
        }

        b.ivImage.setOnClickListener {
        }
        request()
    }

    /**
     * Sends the device id from HomePageTabAction.devModel(), or an empty string when the model or
     * its id is missing; the listener is tied to the activity lifecycle.
     */
    fun request() {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel()
        val obj = JsonObject()
        obj.addProperty("deviceId", dev?.get("id")?.asString ?: "")
        RechargeServiceAction.queryRecommendCode(
            obj,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnResult(res: ResponseData<JsonObject>) {
                    val responseObj = res.getmObject()
                    val data = responseObj?.getAsJsonObject("data")
                    // A missing data object or field gives "", so the label shows only the prefix
                    // and both links end with an empty code.
                    recommendCode = data?.get("recommend_code")?.asString ?: ""
                    b.tvNumber.text = "推荐码：" + recommendCode
                    url =
                        "http://h5-staging.example/shh5.html?deviceId=" + (dev?.get("id")?.asString
                            ?: "") + "&recommendCode=" + recommendCode + "&isPro=" + isPro


                    // When isPro is true the link uses t.html, otherwise t-test.html; both append
                    // recommendCode as rc.
                    if (isPro) {
                        shareUrl =
                            "【定位电话学生证】AI智能定位、双向通话、可远程监听孩子聊天；上学放学自动跟踪、进校和到家自动提醒、住校生自动省电；危险敏感地点逗留自动提醒。点击了解更多：http://share.example/h5/s/t.html?rc=" + recommendCode

                    } else {
                        shareUrl =
                            "【定位电话学生证】AI智能定位、双向通话、可远程监听孩子聊天；上学放学自动跟踪、进校和到家自动提醒、住校生自动省电；危险敏感地点逗留自动提醒。点击了解更多：http://share.example/h5/s/t-test.html?rc=" + recommendCode

                    }
                }

                // On failure the fields keep their previous values, which are the empty defaults
                // on first load.
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            }.onStartLoad(this, true)
        )
    }


    /**
     * Replaces the primary clip with a plain-text clip labelled "copy".
     */
    private fun copy(data: String) {
        val manager =
            this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copy", data)
        manager.setPrimaryClip(clip)
    }


}
