/*
 * Shows a paged, pull-to-refresh list of device share requests and lets the user re-send a request
 * or answer one with agree or reject. initView builds the adapter with the state argument and sets
 * up the refresh layout. Refresh resets page to 0 and load-more raises it, and both then call
 * requestData, which fetches 20 items per page and replaces or extends the adapter's data. Every
 * successful action resets page to 0 and reloads. The page counter and the adapter are shared by
 * all callbacks, so adapter must be created in initView before any result arrives.
 */
package com.veltedex.dxl.shstar.page.my.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.databinding.FragmentShareApplicationBinding
import com.veltedex.dxl.shstar.page.my.adapter.ShareApplicactionAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class ShareApplicationFragment : BaseFragment<FragmentShareApplicationBinding>(), View.OnClickListener {

    override fun getContentLayoutId() = R.layout.fragment_share_application

    override fun setStatusBarLightMode() = true

    override fun initView(rootView: View?) {
        val binding = this.binding ?: return
        // Falls back to 1 both when the fragment has no arguments and when the "state" key is
        // absent.
        state = arguments?.getInt("state", 1) ?: 1
        adapter = ShareApplicactionAdapter(context!!, JsonArray(), state)
        binding.swiperefreshlayout.layoutManager = LinearLayoutManager(context)
        binding.swiperefreshlayout.adapter = adapter
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setOnRefreshListener {
            // Page 0 makes requestData's result replace the whole list instead of appending to it.
            page = 0
            requestData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // If this request fails, doOnError steps page back so the next load-more asks for the
            // same page again.
            page += 1
            requestData()
        }
        HomePageTabAction.devModel()
        adapter.mListener = object :ShareApplicactionAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {

                val param = JsonObject().apply {
                    // An item without an "id" sends an empty requestId.
                    addProperty("requestId", model["id"]?.asString.orEmpty())

                }

                UserModelRepository.requestDeviceShareAgain(param, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // Reloading from page 0 replaces the list, so the item's new server state
                        // is shown instead of stale rows.
                        page = 0
                        requestData()
                        ToastUtils.showShort("申请成功")
                    }

                }.onStartLoad(context, true))
            }

            // Same item id as the re-send path, plus the agree flag, so one callback serves both
            // accept and reject.
            override fun onItemClick(model: JsonObject, position: Int, agree: Boolean) {
                val param = JsonObject().apply {
                    addProperty("deviceShareId", model["id"]?.asString.orEmpty())
                    addProperty("agree", agree)
                }
                UserModelRepository.approveDeviceShareApply(param, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        page = 0
                        requestData()
                        ToastUtils.showShort("请求成功")
                    }

                }.onStartLoad(context, true))
            }

        }


        request()


    }

    private lateinit var adapter: ShareApplicactionAdapter
    private var page = 0
    private var total = 0
    /**
     * Read from the fragment arguments and handed to the adapter; it is not sent with any request
     * here.
     */
    var state = 1

    /**
     * The refresh this starts goes through the refresh listener, so it also resets page to 0.
     */
    override fun showPage() {
        binding?.apply {
            refreshLayout.autoRefresh()
        }
    }



    override fun onClick(v: View) {

    }

    fun requestData(){
        val binding = this.binding ?: return
        HomePageTabAction.devModel()
        val data = JsonObject()
        data.addProperty("page", page)
        data.addProperty("pageSize", 20)
        UserModelRepository.pagingDeviceShareRequest(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                // Undoes the load-more increment; page 0 is left as it is.
                if (page > 0) page -= 1
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(false)
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val object_ = (responseData.getmObject() ?: JsonObject())

                val jsonObject = ( object_.getAsJsonObject("data") ?: JsonObject())
                // The server's paging.page overrides the local counter, and a missing value
                // becomes 0. For example, a load-more from 1 to 2 answered with page 2 appends; an
                // answer without paging replaces the list.
                page = jsonObject["paging"]?.asJsonObject?.get("page")?.asInt ?: 0
                total = jsonObject["totalElements"]?.asInt ?: 0
                var content = jsonObject.getAsJsonArray("content") ?: JsonArray()
                // Page 0 means a fresh list, so content replaces the data; any later page is
                // appended after the rows already loaded.
                if (page > 0) {
                    adapter.data.addAll(content)

                } else {
                    adapter.data = (content)
                }
                // Checks the adapter's accumulated size, so an empty later page does not show the
                // no-data view while earlier rows exist.
                if(adapter.data.size()==0){
                    binding.noData.visibility = View.VISIBLE
                }else{
                    binding.noData.visibility = View.GONE
                }
                adapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh()
                // In SmartRefreshLayout, the argument is a delay in milliseconds before the
                // load-more footer finishes.
                binding.refreshLayout.finishLoadMore(500)

            }
        }.onStartLoad(context, false))
    }




    /**
     * Posts an empty body once, from initView; only failures reach the user, as a toast.
     */
    fun request(){
        UserModelRepository.readDeviceShareRequestResult(JsonObject(), object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
               ToastUtils.showShort(msg)

            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {

            }
        }.onStartLoad(context, false))

    }



}
