/*
 * Shows a card's service-center name and the ICCID passed in through intent extras, with an image
 * banner chosen by the card merchant, and lets the user copy either text to the clipboard.
 * onCreate calls initView after super.onCreate, because initView returns early if binding is still
 * null. initView reads the extras, picks the banner list, configures the banner and wires both
 * copy buttons, and both buttons go through copy.
 */
package com.veltedex.dxl.shstar.page.my

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityQueryNumberBinding
import com.veltedex.dxl.shstar.page.home.model.DataBean
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class QueryNumberActivity : BaseActivity<ActivityQueryNumberBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_query_number
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // If binding is null nothing is set up: no title, no back handler, no banner and no copy
        // buttons.
        val b = binding ?: return
        b.header.navTitleTv.text = "查看号码"
        b.header.navBackBtn.setOnClickListener {
            finish()
        }
        HomePageTabAction.devModel()
        // A missing iccid extra shows an empty string, so copy2 then puts empty text on the
        // clipboard.
        b.tvContent2.text = intent.getStringExtra("iccid")?:""
        val card = intent.getStringExtra("cardMerchant") ?: ""
        var dataList = mutableListOf<DataBean>()
        // The merchant is matched by substring, and the branches are checked in this order, so the
        // first match wins. If none matches, dataList stays empty and tvContent1 keeps its layout
        // text, so the banner has no pages.
        if (card.indexOf("侠君") >= 0) {
            dataList = DataBean.xjk
            b.tvContent1.text = "示例远航物联卡客户中心"
        } else if (card.indexOf("中亿") >= 0) {
            dataList = DataBean.zyk
            b.tvContent1.text = "示例远航物联卡服务中心"
        } else if (card.indexOf("量讯") >= 0) {
            dataList = DataBean.lxk
            b.tvContent1.text = "物联卡远航客户中心"
        }
        // Each page loads its DataBean.imageRes through Glide with 30px rounded corners. Data is
        // only null-guarded with ?., so a null item passes null to load.
        b.banner.setAdapter(object : BannerImageAdapter<DataBean>(dataList) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: DataBean?,
                position: Int,
                size: Int
            ) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                    .load(data?.imageRes)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(holder.imageView)
            }
        })
            .setBannerRound(20f)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this),false)
        // Copies whatever tvContent1 shows at click time, including the layout text when no
        // merchant matched.
        b.copy1.setOnClickListener {
            copy(b.tvContent1.text.toString())
        }
        b.copy2.setOnClickListener {
            copy(b.tvContent2.text.toString())
        }
    }


    override fun onClick(v: View?) {
    }

    /**
     * Puts the string on the system clipboard as plain text labelled "copy", replacing the current
     * primary clip, then confirms with a short toast.
     */
    private fun copy(data: String) {
        //获取剪贴板管理器：
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val clipData = ClipData.newPlainText("copy", data)
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(clipData)
        ToastUtils.showShort(getString(R.string.already_copy))
    }
}
