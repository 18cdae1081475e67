/*
 * Loads a device's step records from the server page by page into a StepRecordAdapter, with
 * pull-to-refresh and load-more. A refresh resets page to 0 and a load-more increments it; both
 * then call requestData. requestData stops early when the list already holds total items.
 * Otherwise it sends the device id, the page and a page size of 20. On success, the response's own
 * page and totalElements overwrite the fields: page 0 replaces the adapter's array and later pages
 * are appended. On error a load-more increment is undone. Tapping a row opens
 * MsgListDetailsActivity with that row's JSON.
 */
package com.veltedex.dxl.shstar.school.frament

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SchoolModelAction
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.databinding.FragmentStepRecordBinding
import com.veltedex.dxl.shstar.page.msg.MsgListDetailsActivity
import com.veltedex.dxl.shstar.school.adapter.StepRecordAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class StepRecordFragment : BaseFragment<FragmentStepRecordBinding>() {

    lateinit var adapter: StepRecordAdapter

    /**
     * Zero-based index of the page most recently requested or returned.
     */
    var page = 0
    /**
     * totalElements from the last successful response; requestData compares it with the loaded row
     * count to stop paging.
     */
    var total = 0

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_step_record
    }

    override fun initView(rootView: View?) {
        (binding ?: return).run {
            // The adapter starts empty and is filled only by requestData results.
            adapter = StepRecordAdapter(requireContext(), JsonArray())
            swiperefreshlayout.layoutManager = LinearLayoutManager(context)
            swiperefreshlayout.adapter = adapter
            refreshLayout.autoRefresh()
            refreshLayout.setRefreshHeader(ClassicsHeader(context))
            refreshLayout.setOnRefreshListener {
                // Going back to page 0 makes the next result replace the list rather than append
                // to it.
                page = 0
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                // The page is advanced before the request; doOnError rolls it back if the request
                // fails.
                page++
                requestData()
            }
        }
        adapter.mListener = object : StepRecordAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
                val intent =
                    Intent(context, MsgListDetailsActivity::class.java)
                // The row is passed as its JSON string under "model".
                intent.putExtra("model", model.toString())
                startActivity(intent)
            }

            override fun onNavClick(model: JsonObject, position: Int) {}
        }
    }

    override fun showPage(){}

    fun requestData() {
        binding?.let { bind ->
            if (page != 0) {
                if (adapter.data.size() >= total) {
                    bind.refreshLayout.finishLoadMore(500)
                    return
                }
            }
            JsonObject().also { requestParams ->
                requestParams.addProperty("deviceId", HomePageTabAction.devModel().get("id")?.asString ?: "")
                requestParams.addProperty("page", page)
                // The page size is fixed at 20 rows per request.
                requestParams.addProperty("pageSize", 20)
                SchoolModelAction.pagingStepsData(requestParams,
                    object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                        override fun doOnError(msg: String) {
                            // Undoes the load-more increment so the next attempt asks for the same
                            // page; a refresh keeps page at 0.
                            if (page > 0) page--
                            bind.run {
                                refreshLayout.finishRefresh()
                                // Passing false tells the footer that the load failed.
                                refreshLayout.finishLoadMore(false)
                            }
                            ToastUtils.showShort(msg)
                        }

                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            val data = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                            // The page echoed by the server becomes the current page, and it
                            // decides below whether rows are appended or replace the list.
                            page = data.get("paging")?.asJsonObject?.get("page")?.asInt ?: 0
                            total = data.get("totalElements")?.asInt ?: 0
                            val content =
                                data.getAsJsonArray("content") ?: JsonArray()
                            // Page 0 swaps in the new array, which drops all old rows; any later
                            // page adds its rows to the end.
                            if (page > 0) {
                                adapter.data.addAll(content)
                            } else {
                                adapter.data = content
                            }
                            // The empty-state view is shown only when no rows remain after
                            // merging.
                            if (adapter.data.size() == 0) {
                                bind.noData.visibility = View.VISIBLE
                            } else {
                                bind.noData.visibility = View.GONE
                            }
                            // A full rebind covers both the replace and the append cases.
                            adapter.run { notifyDataSetChanged() }
                            bind.run {
                                refreshLayout.finishRefresh()
                                refreshLayout.finishLoadMore(500)
                            }
                        }

                        override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                        }

                        override fun doOnFinishLoad() {
                        }
                    }.onStartLoad(context, false))
            }
        }
    }
}
