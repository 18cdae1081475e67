/*
 * Shows the members who share the current device and lets the user unbind the device or remove a
 * shared member, each after a confirmation dialog. The device comes from
 * HomePageTabAction.devModel(): its "id" is sent with every request, and its "deviceNumber" feeds
 * the QR code and the label. initView builds the adapter, loads the member list through
 * requestData and registers the adapter callbacks. Each callback opens the same dialog layout with
 * different text. A successful confirm clears HomePageTabAction's data, posts LocFragmentEvent and
 * SchoolFragmentEvent to EventBus, and finishes the host activity. Pull-to-refresh reloads the
 * list through requestData.
 */
package com.veltedex.dxl.shstar.page.my.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.king.zxing.util.CodeUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.databinding.FragmentMemberManagementBinding
import com.veltedex.dxl.shstar.event.LocFragmentEvent
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.home.DevQrCodeActivity
import com.veltedex.dxl.shstar.page.my.adapter.MemberManagementAdapter
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

import org.greenrobot.eventbus.EventBus

class MemberManagementFragment : BaseFragment<FragmentMemberManagementBinding>(),
    View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean = true
    override fun getContentLayoutId(): Int = R.layout.fragment_member_management

    /**
     * Assigned only in initView; requestData's result callback writes to it, so requestData must
     * not run before initView has set it.
     */
    lateinit var adapter: MemberManagementAdapter
    override fun initView(rootView: View?) {
        // With no binding, the method returns before anything is set up, and the adapter stays
        // uninitialized.
        val b = binding ?: return
        // Starts with an empty array until the first response replaces it; context!! throws if the
        // fragment is not attached.
        adapter = MemberManagementAdapter(context!!, JsonArray())
        b.swiperefreshlayout.layoutManager = LinearLayoutManager(context)
        b.swiperefreshlayout.setAdapter(adapter)
        b.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        // Pull-to-refresh reloads without a loading dialog, while the first load below asks for
        // one.
        b.refreshLayout.setOnRefreshListener { p0 -> requestData(false) }
        requestData(true)
        adapter.mListener = object : MemberManagementAdapter.Listener {
            // Row taps have no effect.
            override fun onItemClick(model: JsonObject, position: Int) {
            }

            // Unbinds the whole device: the confirm request carries only the deviceId, not the
            // tapped row's user.
            override fun onllUnbindClick(model: JsonObject, position: Int) {
                val builder = AlertDialog.Builder(requireContext())
                val alertDialog = builder.create()
                val v: View = layoutInflater.inflate(R.layout.dialog_unbinding_prompt, null)
                alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
                alertDialog.setView(v)
                // Back and outside taps cannot close the dialog, so only cancel or a successful
                // request dismisses it; on error it stays open and confirm can be pressed again.
                alertDialog.setCancelable(false)
                alertDialog.show()
                val attributes = alertDialog.getWindow()?.attributes
                // The width is applied after show() and replaces the layout's own width with 305
                // dp converted to pixels.
                attributes?.width = DensityUtils.dp2px(context, 305)
                alertDialog.getWindow()?.attributes = attributes
                val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = "确定解绑？"
                val tvContent = v.findViewById<TextView>(R.id.tvContent)
                tvContent.text = "解绑后，其他成员也将一并解绑设备，都将无法查看设备"
                val cancel = v.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener { p0: View? -> alertDialog.dismiss() }
                val confirm = v.findViewById<TextView>(R.id.confirm)
                confirm.setOnClickListener {
                    val param = JsonObject()
                    // If there is no device model or it has no "id", an empty string is sent
                    // instead of omitting the property.
                    param.addProperty("deviceId", HomePageTabAction.devModel()?.get("id")?.asString ?: "")
                    UserModelRepository.unbindDevice(param,
                        object : HttpResponseListenerImpl<JsonObject>(this@MemberManagementFragment.lifecycle) {
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            // Success clears the cached device state, notifies the EventBus
                            // subscribers of both event types and closes the host activity,
                            // because the device is no longer bound.
                            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                alertDialog.dismiss()
                                HomePageTabAction.clearData()
                                EventBus.getDefault().post(LocFragmentEvent())
                                EventBus.getDefault().post(SchoolFragmentEvent())
                                ToastUtils.showShort("解绑成功")
                                activity?.finish()
                            }
                        }.onStartLoad(context, true))
                }
            }

            // Removes one shared user from the device, identified by the tapped row's "userId",
            // with the same dialog layout and different prompt text.
            override fun onSignOutClick(model: JsonObject, position: Int) {
                val builder = AlertDialog.Builder(requireContext())
                val alertDialog = builder.create()
                val v: View = layoutInflater.inflate(R.layout.dialog_unbinding_prompt, null)
                alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
                alertDialog.setView(v)
                alertDialog.setCancelable(false)
                alertDialog.show()
                val attributes = alertDialog.getWindow()?.attributes
                attributes?.width = DensityUtils.dp2px(requireContext(), 305)
                alertDialog.getWindow()?.attributes = attributes
                val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = "确定解绑该设备？"
                val tvContent = v.findViewById<TextView>(R.id.tvContent)
                tvContent.text = "解绑后，您将无法对该设备进行实时查看和控制"
                val cancel = v.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener { p0: View? -> alertDialog.dismiss() }
                val confirm = v.findViewById<TextView>(R.id.confirm)
                confirm.setOnClickListener {
                    val param = JsonObject()
                    param.addProperty(
                        "deviceId",
                        HomePageTabAction.devModel()?.get("id")?.asString ?: ""
                    )
                    // Read from the row model passed to the callback, not from HomePageTabAction;
                    // a row without "userId" sends an empty string.
                    param.addProperty(
                        "sharedUserId",
                        model.get("userId")?.asString ?: ""
                    )
                    UserModelRepository.removeSharedUser(param,
                        object : HttpResponseListenerImpl<JsonObject>(this@MemberManagementFragment.lifecycle) {
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            // Runs the same steps as the device unbind, except that the dialog is
                            // dismissed after the activity finish is requested.
                            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                HomePageTabAction.clearData()
                                EventBus.getDefault().post(LocFragmentEvent())
                                EventBus.getDefault().post(SchoolFragmentEvent())
                                ToastUtils.showShort("解绑成功")
                                activity?.finish()
                                alertDialog.dismiss()
                            }
                        }.onStartLoad(context, true))
                }
            }

            // Sends the same removeSharedUser request as onSignOutClick with different prompt
            // text; on success it shows no toast.
            override fun onDelClick(model: JsonObject, position: Int) {
                val builder = AlertDialog.Builder(requireContext())
                val alertDialog = builder.create()
                val v: View = layoutInflater.inflate(R.layout.dialog_unbinding_prompt, null)
                alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
                alertDialog.setView(v)
                alertDialog.setCancelable(false)
                alertDialog.show()
                val attributes = alertDialog.getWindow()?.attributes
                attributes?.width = DensityUtils.dp2px(requireContext(), 305)
                alertDialog.getWindow()?.attributes = attributes
                val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = "确定解绑该成员？"
                val tvContent = v.findViewById<TextView>(R.id.tvContent)
                tvContent.text = "解绑后，该成员将无法查看设备"
                val cancel = v.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener { p0: View? -> alertDialog.dismiss() }
                val confirm = v.findViewById<TextView>(R.id.confirm)
                confirm.setOnClickListener {
                    val param = JsonObject()
                    param.addProperty(
                        "deviceId",
                        HomePageTabAction.devModel()?.get("id")?.asString ?: ""
                    )
                    param.addProperty(
                        "sharedUserId",
                        model.get("userId")?.asString ?: ""
                    )
                    UserModelRepository.removeSharedUser(param,
                        object : HttpResponseListenerImpl<JsonObject>(this@MemberManagementFragment.lifecycle) {
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                HomePageTabAction.clearData()
                                EventBus.getDefault().post(LocFragmentEvent())
                                EventBus.getDefault().post(SchoolFragmentEvent())
                                activity?.finish()
                                alertDialog.dismiss()
                            }
                        }.onStartLoad(context, true))
                }
            }

        }
        // Builds a 600-pixel QR bitmap from a fixed prefix followed by the device number; a
        // missing number leaves only the prefix.
        var qrCode = CodeUtils.createQRCode(
            "http://static.vendor.example/yuntu-online/yuntuUrl.html?shstar?" + (HomePageTabAction.devModel()?.get("deviceNumber")?.asString ?: ""),
            600
        )
        b.ivQrCode.setImageBitmap(qrCode)
        // Concatenating a null deviceNumber in Kotlin produces the text "null" in the label.
        b.tvDeviceNumber.setText("SN/设备编号：" + HomePageTabAction.devModel()?.get("deviceNumber")?.asString)
    }

    override fun onStart() {
        super.onStart()
        // Only checks the binding; nothing else happens on start.
        binding ?: return
    }

    /**
     * Only the llItem id is handled, and it opens DevQrCodeActivity; clicks on any other view are
     * ignored.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.llItem -> {
                startActivity(Intent(context, DevQrCodeActivity::class.java))
            }
        }
    }

    /**
     * Does nothing beyond the binding check.
     */
    override fun showPage() {
        val b = binding ?: return
    }

    /**
     * Fetches the family member list for the current device; show is passed to onStartLoad as the
     * loading-dialog flag, true for the first load and false for pull-to-refresh.
     */
    fun requestData(show: Boolean) {
        val b = binding ?: return
        val param = JsonObject()
        param.addProperty("deviceId", HomePageTabAction.devModel()?.get("id")?.asString ?: "")
        UserModelRepository.listFamilyMember(param,
            object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                // These empty overrides replace the base listener's start and finish hooks for
                // this request.
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    // Both the refresh and the load-more indicators are ended on failure, so the
                    // pull header does not stay spinning; false marks load-more as unsuccessful.
                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore(false)
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // A null payload becomes an empty object and a missing "data" key an empty
                    // array, so the adapter always gets a non-null list. For example, a "data"
                    // array of 3 members hides noData and shows 3 rows, while an absent "data"
                    // shows noData.
                    val result = responseData.getmObject() ?: JsonObject()
                    val data = result.getAsJsonArray("data") ?: JsonArray()
                    adapter.data = data
                    if (adapter.data.size() == 0) {
                        b.noData.visibility = View.VISIBLE
                    } else {
                        b.noData.visibility = View.GONE
                    }
                    // The whole list is replaced, so a full dataset notification is used rather
                    // than per-item updates.
                    adapter.notifyDataSetChanged()
                    b.refreshLayout.finishRefresh()
                    // Load-more is finished with a 500 ms delay, while refresh finishes
                    // immediately.
                    b.refreshLayout.finishLoadMore(500)
                }
            }.onStartLoad(context, show)
        )
    }
}
