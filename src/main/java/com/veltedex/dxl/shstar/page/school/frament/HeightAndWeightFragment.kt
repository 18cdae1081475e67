/*
 * Shows a paged list of height and weight records for the current device and lets the user add a
 * new record through a dialog. initView wires the add button, the list adapter and the refresh and
 * load-more handlers, which reset or advance the shared page counter and then call requestData.
 * requestData posts the deviceId, the page and a page size of 20. On success it reads the page and
 * the total from the response, then appends the rows when page is above 0 or replaces them
 * otherwise. A successful add resets page to 0 and reloads the list.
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
import com.veltedex.dxl.shstar.databinding.FragmentHeightAndWeightBinding
import com.veltedex.dxl.shstar.page.msg.MsgListDetailsActivity
import com.veltedex.dxl.shstar.school.adapter.HeightAndWeightAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class HeightAndWeightFragment : BaseFragment<FragmentHeightAndWeightBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_height_and_weight

    override fun initView(rootView: View?) {

        val binding = getBinding() ?: return
        listOf(
            binding.ivAdd
        ).forEach {
            it.setOnClickListener(this)
        }

        adapter = HeightAndWeightAdapter(requireContext(), JsonArray())
        binding.swiperefreshlayout.layoutManager = LinearLayoutManager(context)
        binding.swiperefreshlayout.adapter = adapter

        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts from the first page, so the response replaces the adapter's
            // data instead of appending to it.
            page = 0
            requestData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; doOnError rolls it back if the request
            // fails.
            page++
            requestData()
        }

        // Tapping a row opens the details screen with the row serialized as a JSON string in the
        // "model" extra; onNavClick does nothing.
        adapter.mListener = object : HeightAndWeightAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
                startActivity(Intent(context, MsgListDetailsActivity::class.java).apply {
                    putExtra("model", model.toString())
                })
            }

            override fun onNavClick(model: JsonObject, position: Int) {

            }
        }
    }

    override fun showPage() {

    }

    lateinit var adapter: HeightAndWeightAdapter
    /**
     * Zero-based page index sent to the server and overwritten by the page the server echoes back.
     */
    var page = 0
    /**
     * totalElements from the last response, used to stop load-more once every row is loaded.
     */
    var total = 0

    /**
     * 获取数据
     * */
    fun requestData() {
        val binding = getBinding() ?: return
        // Only load-more requests check the total. For example, with a total of 45 and 45 rows
        // loaded after page 2, the next load-more ends the spinner and sends no request.
        if (page != 0) {
            if (adapter.data.size() >= total) {
                binding.refreshLayout.finishLoadMore(500)
                return
            }
        }

        val devModel = HomePageTabAction.devModel()
        val model = JsonObject().apply {
            addProperty("deviceId", devModel.get("id")?.asString ?: "")
            addProperty("page", page)
            addProperty("pageSize", 20)
        }
        SchoolModelAction.pagingHeightWeightData(model, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}

            override fun doOnFinishLoad() {}

            override fun doOnError(msg: String) {
                // Undoes the load-more increment so the next attempt asks for the same page again.
                if (page > 0) page--
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(false)
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val model = responseData.getmObject()
                val data = model?.getAsJsonObject("data") ?: JsonObject()
                // A missing paging.page falls back to 0, which makes the branch below replace the
                // list rather than append to it.
                page = data.get("paging")?.asJsonObject?.get("page")?.asInt ?: 0
                total = data.get("totalElements")?.asInt ?: 0
                val list: JsonArray = data.getAsJsonArray("content") ?: JsonArray()
                // Later pages are appended to the existing rows; page 0 replaces them with the new
                // list.
                if (page > 0) {
                    adapter.data.addAll(list)
                } else {
                    adapter.data = list
                }

                // The empty-state view is shown only when no rows are held after the merge.
                if (adapter.data.size() == 0) {
                    binding.noData.visibility = View.VISIBLE
                } else {
                    binding.noData.visibility = View.GONE
                }

                adapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh()
                // Both indicators are closed on every success; the 500 ms delay applies to the
                // load-more footer.
                binding.refreshLayout.finishLoadMore(500)
            }

        }.onStartLoad(context, false))
    }

    /**
     * Builds a non-cancelable dialog with height and weight inputs; only the cancel button or a
     * successful add closes it.
     */
    fun alertDialog() {
        val alertDialog = AlertDialog.Builder(context).create()
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_height_weight, null)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        alertDialog.show()
        val params = alertDialog.window?.attributes

        alertDialog.window?.attributes = params

        val etContent1: EditText = dialogView.findViewById(R.id.etContent1)
        val etContent2: EditText = dialogView.findViewById(R.id.etContent2)

        val confirm = dialogView.findViewById<TextView>(R.id.confirm)
        confirm.setOnClickListener {

            val content1 = etContent1.text.toString()
            val content2 = etContent2.text.toString()

            // Input is rejected only when both fields are blank, so a single value is sent with
            // the other as an empty string.
            if (content1.isEmpty() && content2.isEmpty()) {
                Toast.makeText(context, "请输入身高/体重", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val devModel = HomePageTabAction.devModel()

            val model = JsonObject().apply {
                addProperty("deviceId", devModel.get("id")?.asString ?: "")
                // Height and weight are sent as the raw entered text, without any numeric parsing.
                addProperty("height", content1)
                addProperty("weight", content2)
            }
            SchoolModelAction.addHeightWeightData(model, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {

                    ToastUtils.showShort("添加成功")
                    alertDialog.dismiss()
                    // Resetting to page 0 makes requestData skip the total check and replace the
                    // list, so the new record appears.
                    page = 0
                    requestData()
                }
            }.onStartLoad(context, true))
        }

        val cancel = dialogView.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    override fun onClick(v: View?) {
        // Only ivAdd is registered with this listener in initView.
        when (v?.id) {
            R.id.ivAdd -> {
                alertDialog()
            }
        }
    }
}
