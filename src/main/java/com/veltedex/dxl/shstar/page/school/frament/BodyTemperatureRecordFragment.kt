/*
 * Shows a paged, pull-to-refresh list of the current device's temperature records and lets the
 * user add a reading from a dialog. Refresh sets page to 0 and load-more increments it, and both
 * call requestData. requestData posts deviceId, page and pageSize, then replaces or appends the
 * adapter's data depending on the page the server returns. page and total are shared state: the
 * response overwrites both, total stops load-more once enough rows are held, and a failed
 * load-more steps page back. A successful add closes the dialog and reloads from page 0.
 */
package com.veltedex.dxl.shstar.page.school.frament

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SchoolModelAction
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.databinding.FragmentBodyTemperatureRecordBinding
import com.veltedex.dxl.shstar.page.msg.MsgListDetailsActivity
import com.veltedex.dxl.shstar.page.school.adapter.BodyTemperatureRecordAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class BodyTemperatureRecordFragment : BaseFragment<FragmentBodyTemperatureRecordBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode()  = true

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_body_temperature_record
    }

    /**
     * Set to 0 by refresh and incremented by load-more before the request, then overwritten with
     * the server's paging.page on success.
     */
    private var page = 0
    /**
     * totalElements from the last response; compared with the rows held to decide whether
     * load-more should request anything.
     */
    private var total = 0
    /**
     * Assigned in initView, which must run before requestData or any click touches it.
     */
    private lateinit var adapter : BodyTemperatureRecordAdapter

    override fun initView(rootView: View?) {
        // Without a binding, no list, listener or refresh handling is set up.
        val b= binding ?: return
        adapter = BodyTemperatureRecordAdapter(requireContext(), JsonArray())
        // The view named swiperefreshlayout receives the layout manager and adapter, so it is the
        // list itself.
        b.swiperefreshlayout.layoutManager = LinearLayoutManager(context)
        b.swiperefreshlayout.adapter = adapter

        listOf(b.ivAdd).forEach {
            it.setOnClickListener(this)
        }
        b.refreshLayout.autoRefresh()
        b.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        b.refreshLayout.setOnRefreshListener {
            page = 0
            requestData()
        }
        b.refreshLayout.setOnLoadMoreListener {
            page ++
            requestData()
        }

        // Clicking a row opens MsgListDetailsActivity and passes the row as a JSON string under
        // "model".
        adapter.mListener = object :BodyTemperatureRecordAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
                //点击进入详情
                val intent = Intent(context,MsgListDetailsActivity::class.java)
                intent.putExtra("model",model.toString())
                startActivity(intent)
            }

            override fun onNavClick(model: JsonObject, position: Int) {

            }
        }
    }

    override fun showPage() {
    }


    fun requestData(){
        binding?.apply body@{
            // Only load-more is capped. For example, with total 40 and pageSize 20, two pages give
            // 40 rows, so a third load-more just ends the indicator after 500 ms and sends
            // nothing.
            if (page != 0){
                if (adapter.data.size() >= total){
                    refreshLayout.finishLoadMore(500)
                    return@body
                }
            }
            val devModel = HomePageTabAction.devModel()
            val json = JsonObject()
            // A device model without an id sends an empty deviceId.
            json.addProperty("deviceId", devModel["id"]?.asString ?: "")
            json.addProperty("page", page)
            json.addProperty("pageSize", 20)

            SchoolModelAction.pagingTemperatureData(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle){
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
                override fun doOnFinishLoad() {}

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val dataJson = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    // The page comes from the response, so the next load-more continues from the
                    // server's page. If it is missing, page falls back to 0, and the result
                    // replaces the list instead of appending.
                    page = dataJson["paging"]?.asJsonObject?.get("page")?.asInt ?: 0
                    total = dataJson["totalElements"]?.asInt ?: 0
                    val records = dataJson.getAsJsonArray("content") ?: JsonArray()
                    // Page 0 replaces the list; any later page appends. For example, page 1 with
                    // 20 records on top of 20 existing rows gives 40.
                    if (page > 0 ){
                        adapter.data.addAll(records)
                    }else {
                        adapter.data = records
                    }
                    // The empty-state view reflects the list after merging, not just this
                    // response.
                    if (adapter.data.size() == 0){
                        noData.visibility = View.VISIBLE//无数据
                    }else{
                        noData.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()

                    // Both indicators are finished because the same callback serves refresh and
                    // load-more.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore(500)
                }

                override fun doOnError(msg: String) {
                    // A failed load-more returns to the last loaded page so a retry requests it again.
                    if (page > 0) page--
                    refreshLayout.finishRefresh()
                    // Passing false marks the load-more as failed instead of successful.
                    refreshLayout.finishLoadMore(false)
                    ToastUtils.showShort(msg)
                }
            }.onStartLoad(context, false))
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // The add button is the only view routed here.
            R.id.ivAdd -> {
                alertDialog()
            }
        }
    }

    /**
     * Builds a non-cancelable dialog, so only the cancel button or a successful add closes it.
     */
    fun alertDialog() {
        val builder= AlertDialog.Builder(
            context
        )
        val alertDialog = builder.create()
        val view: View = layoutInflater.inflate(R.layout.dialog_body_temperature_record, null)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()
        val lp = alertDialog.window?.attributes
        alertDialog.window?.attributes = lp
        val etContent1 = view.findViewById<EditText>(R.id.etContent1)

        view.findViewById<TextView>(R.id.confirm).setOnClickListener {
            val temperature = etContent1.text.toString()
            // Only emptiness is checked; any other text is sent as entered.
            if (temperature.isEmpty()){
                Toast.makeText(context, "请输入体温数据", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val devModel = HomePageTabAction.devModel()
            val json = JsonObject()
            json.addProperty("deviceId", devModel["id"]?.asString ?: "")
            json.addProperty("temperature", temperature)

            SchoolModelAction.addTemperatureData(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle){
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    ToastUtils.showShort("体温数据添加成功")
                    // On success the dialog closes and the list reloads from page 0. On error it
                    // stays open so the user can retry.
                    alertDialog.dismiss()
                    page = 0
                    requestData()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            }.onStartLoad(context, true))

        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
