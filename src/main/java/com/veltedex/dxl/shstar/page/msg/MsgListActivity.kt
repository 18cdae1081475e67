/*
 * Shows a paged list of messages for the current device and for the "type" extra, loaded through
 * MsgPageAction.pagingPrticle with 20 items per page. Pull-to-refresh sets page to 0 and load-more
 * increments it, and both then call requestData. Each response either replaces or extends the
 * adapter's JsonArray, and it also updates page and total, which decide whether load-more sends
 * another request. Tapping a row passes that row's JSON, serialized to a string, to
 * MsgListDetailsActivity.
 */
package com.veltedex.dxl.shstar.page.msg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.MsgPageAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityMsgListBinding
import com.veltedex.dxl.shstar.page.msg.adapter.MsgAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class MsgListActivity : BaseActivity<ActivityMsgListBinding>() {
    /**
     * Zero-based page index sent to the server, and overwritten by the server's paging.page on
     * every successful response.
     */
    var page: Int =0
    /**
     * totalElements from the last response, compared with the loaded item count to stop load-more.
     */
    var total=0
    lateinit var adapter: MsgAdapter
    override fun getContentLayoutId(): Int {
        return R.layout.activity_msg_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView(){
        val binding=getBinding()?:return
        binding.header.navTitleTv.text=intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        adapter= MsgAdapter(this, JsonArray())
        binding.swiperefreshlayout.layoutManager=LinearLayoutManager(this)
        binding.swiperefreshlayout.adapter=adapter
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setOnRefreshListener {
            page=0
            requestData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            requestData()
        }
        adapter.mListener = object : MsgAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
                val intent=Intent(this@MsgListActivity, MsgListDetailsActivity::class.java)
                // The details screen parses this string back into a JsonObject.
                intent.putExtra("model",model.toString())
                startActivity(intent)
            }

            override fun onNavClick(model: JsonObject, position: Int) {

            }

        }
    }

    fun requestData(){
        val binding=getBinding()?:return
        // Page 0 always requests, and later pages request only while fewer items are loaded than
        // total. For example, with total 45, load-more goes ahead at 40 items but stops at 45.
        if (page==0){}else if (adapter.data.size()>=total){
            binding.refreshLayout.finishLoadMore(500)
            return
        }
        val json=JsonObject()
        // The device id comes from HomePageTabAction.devModel(), and is sent as an empty string
        // when it has no "id".
        json.addProperty("deviceId",HomePageTabAction.devModel().get("id")?.asString.orEmpty())
        json.addProperty("type",intent.getStringExtra("type"))
        json.addProperty("page",page)
        json.addProperty("pageSize",20)
        MsgPageAction.pagingPrticle(json,object :HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(false)
                // Undoes the load-more increment so the next attempt asks for the same page, and
                // page 0 stays at 0.
                if (page>0) page--
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data=responseData.getmObject()?.getAsJsonObject("data")?:JsonObject()
                // When the response has no paging.page, page falls back to 0, so the content below
                // replaces the list instead of being appended.
                page=data.get("paging")?.asJsonObject?.get("page")?.asInt ?:0
                total=data.get("totalElements")?.asInt?:0
                val content=data.getAsJsonArray("content")?:JsonArray()
                // Later pages are appended, while page 0 replaces everything, so a refresh
                // discards previously loaded items.
                if (page>0){
                    adapter.data.addAll(content)
                }else {
                    adapter.data=content
                }

                // Shows the empty placeholder only when nothing at all is loaded after this
                // response.
                if (adapter.data.size()==0){
                    binding.noData.visibility=View.VISIBLE
                }else{
                    binding.noData.visibility=View.GONE
                }
                adapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(500)
            }

        }.onStartLoad(this,false))
    }
}
