/*
 * Shows a refreshable list loaded from the server, plus one tappable row that flips its own label
 * and background. initView wires the header, the row click, an empty list adapter and the
 * pull-to-refresh header. Every refresh, whether pulled by the user or started from onStart, calls
 * requestData. The response then replaces the adapter's whole list and shows or hides the empty
 * view.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityCollectionSettingSmsBinding
import com.veltedex.dxl.shstar.page.home.adapter.CollectionSettingSmsAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class CollectionSettingSMSAnctivity : BaseActivity<ActivityCollectionSettingSmsBinding>(), View.OnClickListener {

    /**
     * Assigned only inside initView's binding block, and the response callback in requestData
     * reads it, so initView must have run with a non-null binding first.
     */
    lateinit var adapter: CollectionSettingSmsAdapter

    override fun getContentLayoutId(): Int {
        return R.layout.activity_collection_setting_sms
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        binding?.let {
            // If the launching intent has no "title" extra, the title text is set to null.
            it.header.navTitleTv.text = intent.getStringExtra("title")
            it.header.navBackBtn.setOnClickListener { finish() }

            // Each view in this list sends its clicks to onClick, where they are told apart by
            // view id.
            val btnList = arrayListOf<View>(it.llItem)
            btnList.forEach { btn -> btn.setOnClickListener(this) }

            // Starts with an empty JsonArray, so the list shows nothing until the first response
            // arrives.
            adapter = CollectionSettingSmsAdapter(this, JsonArray())
            it.swiperefreshlayout.layoutManager = LinearLayoutManager(this)
            it.swiperefreshlayout.adapter = adapter

            it.refreshLayout.setRefreshHeader(ClassicsHeader(this))
            it.refreshLayout.setOnRefreshListener { requestData() }
            adapter.mListener = object : CollectionSettingSmsAdapter.Listener {
                override fun onItemClick(model: JsonObject, position: Int) {

                }

                override fun onllUnbindClick(model: JsonObject, position: Int) {
                }

                override fun onSignOutClick(model: JsonObject, position: Int) {
                }

                override fun onDelClick(model: JsonObject, position: Int) {
                }

            }

        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible, so the list reloads on each
        // return, not only on creation.
        binding?.refreshLayout?.autoRefresh()
    }


    override fun onClick(p0: View?) {
        binding?.let {
            when (p0?.id) {
                R.id.llItem -> {
                    // Toggle the label and background between the on and off states
                    val boClose = it.tvSbumit.text == "关闭代收短信"
                    it.tvSbumit.text = if (boClose)  "开启代收短信" else "关闭代收短信"
                    it.llItem.setBackgroundResource( if (boClose) R.drawable.radio_button_mid else R.drawable.radio_button_mid26)

                }
            }
        }
    }

    fun requestData() {

        binding?.let {
            val dev = HomePageTabAction.devModel()
            val json = JsonObject()
            // A device model with no "id" key sends an empty string as deviceId.
            json.addProperty("deviceId", dev.get("id")?.asString ?: "")

            UserModelRepository.listFamilyMember(
                json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                    }

                    override fun doOnFinishLoad() {

                    }


                    override fun doOnError(msg: String) {
                        // Both refresh and load-more are ended so the header stops spinning before
                        // the message is shown.
                        it.refreshLayout.finishRefresh()
                        it.refreshLayout.finishLoadMore(false)
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // A missing body or a missing "data" key both become an empty array, which
                        // makes the empty view visible.
                        val ret = responseData.getmObject() ?: JsonObject()
                        val data = ret.getAsJsonArray("data") ?: JsonArray()
                        // Replaces the list instead of appending to it, so each refresh shows only
                        // the latest response.
                        adapter.data = data
                        if (adapter.data.size() == 0) {
                            it.noData.visibility = View.VISIBLE
                        } else {
                            it.noData.visibility = View.GONE
                        }
                        adapter.notifyDataSetChanged()
                        it.refreshLayout.finishRefresh()
                        // The load-more state is closed after a 500 ms delay.
                        it.refreshLayout.finishLoadMore(500)

                    }
                }.onStartLoad(
                    this, false
                )
            )
        }

    }

}
