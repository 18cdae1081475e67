/*
 * Lists the geofences of the current device in a paged, pull-to-refresh list and opens the
 * circular or polygon fence editor to add or edit one. requestData, driven by the shared page and
 * total fields, loads one page of 20 fences and either replaces or extends the adapter's
 * JsonArray. Item callbacks from SecurityGuardAdapter open an editor, send an enable toggle
 * through tryUpdate, or delete a fence after a confirmation dialog. Returning from an editor with
 * RESULT_OK, pull-to-refresh and every onStart all reset page to 0 and reload the first page.
 */
package com.veltedex.dxl.shstar.page.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hjq.permissions.XXPermissions
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivitySecurityGuardBinding
import com.veltedex.dxl.shstar.school.adapter.SecurityGuardAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class SecurityGuardActivity : BaseActivity<ActivitySecurityGuardBinding>() {

    var dateLong: Long = 0
    /**
     * Total number of fences reported by the server in the last successful response; requestData
     * compares it with the loaded count to stop paging.
     */
    var total = 0
    /**
     * Zero-based index of the page being requested; load-more increments it before calling
     * requestData, which rolls it back if the request is skipped or fails.
     */
    var page = 0
    /**
     * Created in initView, so requestData and the callbacks must not run before onCreate has
     * called it.
     */
    lateinit var  adapter:SecurityGuardAdapter

    override fun getContentLayoutId(): Int {
        return R.layout.activity_security_guard
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run here, not in onStart, because registerForActivityResult inside it has
        // to be called before the activity reaches STARTED.
        initView()

    }

    /**
     * Runs on every return to the foreground, so coming back from the add-fence screens (started
     * without the result launcher) still reloads the first page.
     */
    override fun onStart() {
        super.onStart()
        binding?.let { binding ->
            page = 0
            requestData()
            // The banner image and its click handler depend on this permission check; when it is
            // not granted, tapping the banner opens the permission screen, and the next onStart
            // re-checks it.
            val isGranted = XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")
            if (!isGranted) {
                binding.ivShxAqshBanner11.setImageResource(R.mipmap.shx2q_aqsh_banner11);
                binding.ivShxAqshBanner11.setOnClickListener {
                    XXPermissions.startPermissionActivity(
                        this,
                        "android.permission.NOTIFICATION_SERVICE",
                    )
                }
            } else {
                binding.ivShxAqshBanner11.setImageResource(R.mipmap.shx_aqsh_banner11);
            }
        } ?: return

    }

    fun initView() {
        binding?.let { binding ->
            binding.header.navTitleTv.text = intent.getStringExtra("title")
            binding.header.navBackBtn.setOnClickListener {
                finish()
            }

            binding.header.more.visibility = View.GONE
            binding.tvPolygonFence.setOnClickListener {
                val intent = Intent(this, AddPolygonFenceActivity::class.java)
                // The device id comes from the shared device model and falls back to an empty
                // string when the model has no id.
                intent.putExtra("deviceId", (HomePageTabAction.devModel().get("id")?.asString?:""))
                startActivity(intent)
            }
            binding.tvCircularFence.setOnClickListener {
                val intent = Intent(this, AddFenceActivity::class.java)
                intent.putExtra("deviceId", (HomePageTabAction.devModel().get("id")?.asString?:""))
                startActivity(intent)
            }
            adapter = SecurityGuardAdapter(this, JsonArray())
            binding.swiperefreshlayout.layoutManager = LinearLayoutManager(this)
            binding.swiperefreshlayout.adapter = adapter
            binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
            binding.refreshLayout.setOnRefreshListener {
                page = 0
                requestData()
            }
            binding.refreshLayout.setOnLoadMoreListener {
                page += 1
                requestData()
            }
            // Editors opened from a list item are started through this launcher, so a RESULT_OK
            // from them reloads the list from page 0.
            val launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    page = 0
                    requestData()
                }
            }
            adapter.mListener = object :SecurityGuardAdapter.Listener{
                override fun onItemClick(model: JsonObject, position: Int) {
                    // A missing fenceType counts as 0 (circular); values other than 0 and 1 open
                    // nothing.
                    when(model.get("fenceType")?.asInt?:0){
                        0 -> {
                            //圆形
                            val intent = Intent(this@SecurityGuardActivity, AddFenceActivity::class.java)
                            intent.putExtra("deviceId", (HomePageTabAction.devModel().get("id")?.asString?:""))
                            intent.putExtra("fenceId", (model.get("fenceId")?.asString?:""))
                            // The whole item is passed as a JSON string so the editor can prefill
                            // its fields.
                            intent.putExtra("model", model.toString())
                            launcher.launch(intent)

                        }
                        1->{
                            val intent = Intent(this@SecurityGuardActivity, AddPolygonFenceActivity::class.java)
                            intent.putExtra("deviceId", (HomePageTabAction.devModel().get("id")?.asString?:""))
                            intent.putExtra("fenceId", (model.get("fenceId")?.asString?:""))
                            intent.putExtra("model", model.toString())
                            launcher.launch(intent)

                        }
                    }
                }

                override fun onSwitchClick(model: JsonObject, position: Int, isChecked: Boolean) {
                    // The switch state becomes the isEnable value of a full update request; the
                    // list is not reloaded afterwards.
                    tryUpdate(model, isChecked)
                }

                override fun onNavClick(model: JsonObject, position: Int) {

                    AlertDialog.Builder(this@SecurityGuardActivity).setMessage("您确定要删除吗？")
                        .setPositiveButton("确定") { dialog, which ->
                            val json = JsonObject()
                            json.addProperty("fenceId", (model.get("fenceId")?.asString?:""))
                            // The item is removed locally only after the server confirms the
                            // delete; errors show a toast and leave the list unchanged.
                            UserModelRepository.fenceDelete(json, object:HttpResponseListenerImpl<JsonObject>(lifecycle){
                                override fun doOnError(msg: String) {
                                    ToastUtils.showShort(msg)
                                }

                                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                    // position is the index given with the click, and
                                    // JsonArray.remove(int) removes by that index.
                                    adapter.data.remove(position)
                                    adapter.notifyDataSetChanged()
                                    // Shows the server's msg field when present, otherwise a fixed
                                    // success text.
                                    ToastUtils.showShort(responseData.getmObject()?.get("msg")?.asString?:"围栏删除成功")
                                }

                            }.onStartLoad(this@SecurityGuardActivity, false))
                        }.setNegativeButton(
                            "取消"
                        ) { dialog, which -> // 执行取消操作的代码
                            dialog?.dismiss()
                        }.show()
                }

            }
        } ?: return

    }


    /**
     * Rebuilds a complete fence payload from the list item, copying its stored fields and
     * replacing only isEnable with the switch state. The fenceArea shape depends on fenceType:
     * type 0 sends lat, lng and radius, type 1 sends the points array. Any other type sends
     * nothing. Missing fields default to empty strings, false or 0.
     */
    private fun tryUpdate(model: JsonObject, isChecked: Boolean) {
        binding?.let {
            val data = JsonObject()
            data.addProperty("fenceName", model.get("fenceName")?.asString?:"")
            data.addProperty("fenceRemark", model.get("fenceRemark")?.asString?:"")
            data.addProperty("flag", model.get("flag")?.asString?:"")
            data.addProperty("isEnable", isChecked)
            data.addProperty("inAlarm", model.get("inAlarm")?.asBoolean?:false)
            data.addProperty("outAlarm", model.get("outAlarm")?.asBoolean?:false)
            data.addProperty("fenceId", model.get("fenceId")?.asString ?: "")
            val fenceArea = JsonObject()
            when(model.get("fenceType")?.asInt ?: 0){
                0 -> {
                    //圆形
                    val circle: JsonObject = model.get("circleFence")?.asJsonObject?:JsonObject()
                    // A circle without a coordinate object yields an empty one, so lat and lng are
                    // sent as 0.0.
                    val coordinate :JsonObject = circle.get("coordinate")?.asJsonObject?: JsonObject()
                    fenceArea.addProperty("lat", coordinate.get("lat")?.asDouble?:0.0)
                    fenceArea.addProperty("lng", coordinate.get("lng")?.asDouble?:0.0)
                    fenceArea.addProperty("radius", circle.get("radius")?.asLong?:0.0)
                    data.add("fenceArea", fenceArea)

                    UserModelRepository.requestUpdateToCircleFence(
                        data,
                        object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                            }

                            override fun doOnFinishLoad() {
                            }

                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            // A successful update changes nothing on screen; the switch already
                            // shows the new state.
                            override fun doOnResult(responseData: ResponseData<JsonObject>) {

                            }
                        }.onStartLoad(this, true)
                    )
                }
                1->{
                    //多边形
                val polygon = model.get("polygonFence")?.asJsonObject?:JsonObject()
                    // The points array is forwarded as-is from the item's polygonFence; a missing
                    // one is sent as an empty array.
                    fenceArea.add("points", polygon.get("points")?.asJsonArray?:JsonArray())
                    data.add("fenceArea", fenceArea)
                    UserModelRepository.updateToPolygonFence(data, object :HttpResponseListenerImpl<JsonObject>(lifecycle){
                        override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                        }

                        override fun doOnFinishLoad() {
                        }

                        override fun doOnError(msg: String) {
                            ToastUtils.showShort(msg)
                        }

                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        }

                    }.onStartLoad(this, true))
                }
            }
        } ?: return
    }

    /**
     * Fetches one page for the current device and the type extra given by the caller, then merges
     * it into the adapter. For example, with total 35 and 35 items already loaded, a load-more
     * raises page from 1 to 2; the guard sees 35 >= 35, sets page back to 1, ends the load-more
     * animation and sends no request.
     */
    fun requestData() {
        binding?.let { binding ->
            if (page != 0 && adapter.data.size() >= total) {
                page--
                binding.refreshLayout.finishLoadMore(500)
                return
            }
            val dev = HomePageTabAction.devModel()
            val json = JsonObject()
            json.addProperty("deviceId", dev.get("id")?.asString?:"")
            json.addProperty("type", intent.getStringExtra("type"))
            json.addProperty("page", page)
            json.addProperty("pageSize", 20)

            UserModelRepository.fenceRequestList(
                json,
                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    }

                    override fun doOnFinishLoad() {
                    }

                    override fun doOnError(msg: String) {
                        // Rolls back the increment from load-more so the same page is asked for
                        // again on the next attempt; page 0 stays 0.
                        if (page > 0) page -= 1
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore(false)
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        var obj = responseData.getmObject()?.getAsJsonObject("data")?:JsonObject()
                        // page is taken from the server's paging data rather than kept from the
                        // request. When paging is missing it becomes 0, so the response replaces
                        // the list instead of being appended.
                        page = obj.get("paging")?.asJsonObject?.get("page")?.asInt?:0
                        total = obj.get("totalElements")?.asInt?:0

                        val jsonArray: JsonArray = obj.getAsJsonArray("content")?: JsonArray()

                        // Page 0 replaces the adapter data; later pages are appended. For example,
                        // page 1 adds up to 20 more items after the first 20.
                        if (page > 0) {
                            adapter.data.addAll(jsonArray)
                        }else{
                            adapter.data =jsonArray
                        }
                        // The empty-state view is driven by the merged list, so it only appears
                        // when the first page comes back empty.
                        if (adapter.data.size() == 0) {
                            binding.noData.visibility = View.VISIBLE
                        } else {
                            binding.noData.visibility = View.GONE
                        }
                        adapter.notifyDataSetChanged()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore(500)
                    }
                }.onStartLoad(this, false)
            )
        } ?: return

    }

    /**
     * Only forwards to the superclass; results from the fence editors arrive through the launcher
     * registered in initView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
