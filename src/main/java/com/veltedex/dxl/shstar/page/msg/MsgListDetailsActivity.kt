/*
 * Displays a single message from the JSON string in the "model" extra, filling in its title, its
 * creator name with formatted createTime, and its content. It then adds one image view per URL in
 * the message's images array, one below another, in array order.
 */
package com.veltedex.dxl.shstar.page.msg

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityMsgListDetailsBinding
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.TimeUtil

class MsgListDetailsActivity : BaseActivity<ActivityMsgListDetailsBinding>() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_msg_list_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView(){
        val binding=getBinding()?:return
        binding.header.navTitleTv.text="消息详情"
        binding.header.navBackBtn.setOnClickListener { finish() }
        // asJsonObject throws if the extra does not parse to a JSON object.
        val returnData= JsonParser.parseString(intent.getStringExtra("model")).asJsonObject
        binding.title.setText(returnData.get("title")?.asString?:"")
        // A missing createTime is passed to TimeUtil as 0L instead of being skipped.
        binding.content1.setText("${returnData.get("creatorName")?.asString?:""}   ${TimeUtil.getTimeString(returnData.get("createTime")?.asLong?:0L)}")
        binding.content2.setText(returnData.get("content")?.asString?:"")

        // With no images array, the loop adds no views.
        val images=returnData.get("images")?.asJsonArray?:JsonArray()
        for (i in images){
            // A null array entry becomes an empty URL that is still handed to Glide.
            val imgUrl=i?.asString?:""
            val img=ImageView(this)
            img.scaleType=ImageView.ScaleType.CENTER_INSIDE
            val lp=LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            img.setBackgroundColor(resources.getColor(R.color.red))
            img.adjustViewBounds=true
            // A 10dp top margin, converted to pixels, separates each image from the view above it.
            lp.setMargins(0,DensityUtils.dp2px(this,10),0,0)
            img.layoutParams=lp
            Glide.with(this).load(imgUrl).into(img)
            binding.imgAddView.addView(img)
        }
    }
}
