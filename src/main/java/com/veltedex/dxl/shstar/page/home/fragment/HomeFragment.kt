/*
 * Drives the home screen for the selected tracking device, with EventBus events as its control
 * loop. A SchoolFragmentEvent starts a device-list query; it is posted from onCreate,
 * pull-to-refresh, showPage, unbinding and device switching. When a SchoolActivityEvent arrives,
 * the header is redrawn from HomePageTabAction.devModel(), and a batch of per-device queries is
 * fired if the device list is not empty. Every request reads the shared device model at call time,
 * so switching devices only needs HomePageTabAction updated before the next SchoolFragmentEvent.
 * Tracking status is built from two separate command queries that meet in the createTime1,
 * createTime2 and commandData fields.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.SensitiveLocationAction
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.MarketingAdvertisingAction
import com.veltedex.dxl.shstar.action.MsgPageAction
import com.veltedex.dxl.shstar.action.RemindAction
import com.veltedex.dxl.shstar.action.SoundRecordingRepository
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.components.AlertDialogDontoDisturb
import com.veltedex.dxl.shstar.components.AlertDialogNightModel
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.FragmentHomeBinding
import com.veltedex.dxl.shstar.event.HideDisplayEvent
import com.veltedex.dxl.shstar.event.RechargeServiceNewEvent
import com.veltedex.dxl.shstar.event.SchoolActivityEvent
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.page.home.DevInfoActivity
import com.veltedex.dxl.shstar.page.home.adapter.HomeNewMsgAdapter
import com.veltedex.dxl.shstar.page.home.manager.HomeData
import com.veltedex.dxl.shstar.page.home.model.DataHomeBean
import com.veltedex.dxl.shstar.page.home.model.DataMsgBean
import com.veltedex.dxl.shstar.page.my.adapter.DialogSwitchDeviceAdapter
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.LoadingDialogBuilder
import com.veltedex.lib.net.ResponseData
import java.util.ArrayList
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onClick only reads the view id; all click handling is attached as lambdas in initView, the
 * device-switch dialog and the SchoolActivityEvent handler.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {

    /**
     * Created in initView from DataMsgBean.getMsgData() and handed to HomeData. It stays null
     * until initView runs.
     */
    var homeNewMsgAdapter: HomeNewMsgAdapter? = null
    /**
     * Built in initView. queryMarketing writes its list through a safe call, so a result that
     * arrives before initView is dropped.
     */
    var homeData: HomeData? = null
    /**
     * Shown in onCreate before the first device-list load. This class dismisses it when
     * SchoolActivityEvent finds an empty device list or when queryDeviceModel fails.
     */
    var loadingDialog: Dialog? = null
    /**
     * True while the device-switch dialog is open. alertDialog() returns early while it is set, so
     * repeated taps on tvSwitch open only one dialog. Both confirm and cancel reset it.
     */
    var isAlertDialog = false
    /**
     * Shown in tvExpirationReminder when HomePageTabAction.tvOnline reports status 3 for an
     * offline device. The trailing spaces are part of the displayed text.
     */
    val noSimCardTipText = "请先将电话卡插入定位器中,开机联网成功后就可以使用啦!    "

    /**
     * Creation time of the latest tracking-mode command, in milliseconds, because trackingEndTime
     * adds minutes converted with *1000*60. A value of -1 means no answer yet, and 0 means
     * answered with no matching command. createTime2 follows the same rule for the custom-mode
     * command.
     */
    var createTime1 = -1L
    var createTime2 = -1L
    /**
     * Holds the commandData of the latest tracking-mode command; its "minute" value gives the
     * tracking duration. While it is empty, trackingEndTime does nothing.
     */
    var commandData = JsonObject()
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Cleared before the first device-list load, so devModel() is not read from earlier data
        // before the list query answers.
        HomePageTabAction.clearData()

        // Resolves to an empty string when the activity, its intent or the extra is missing. In
        // that case the event keeps its own default deviceNumber.
        val deviceNumber = activity?.intent?.getStringExtra("deviceNumber") ?: ""
        val sfe = SchoolFragmentEvent()
        if (deviceNumber.isNotEmpty()) {
            sfe.deviceNumber = deviceNumber
        }
        // onEvent(SchoolFragmentEvent) forwards this flag to onStartLoad as its second argument.
        // Meanwhile the fragment shows its own loadingDialog.
        sfe.isShow = false
        loadingDialog = LoadingDialogBuilder(context).build()
        loadingDialog?.show()
        // Posted after registration so this fragment's own onEvent(SchoolFragmentEvent) receives
        // it on the main thread and starts the load chain.
        EventBus.getDefault().post(sfe)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onCreate, not when the view is created. Events posted after this
        // point no longer reach handlers that write to the binding.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView(rootView: View?) {
        // Without a binding, the refresh, adapter, HomeData and unbind setup are all skipped.
        val b = binding ?: return
        MapData.hideDisplay(View.GONE)
        // Uses the same query properties as requestDevList but passes no device number and has its
        // own listener. The spinner stops on both outcomes, and success posts a plain
        // SchoolFragmentEvent so the usual chain reloads and redraws.
        b.swipeLayout.setOnRefreshListener {
            val param = JsonObject()
            // These three properties match requestDevList; keep the two in step.
            param.addProperty("sortName", "createTime")
            param.addProperty("sortType", 1)
            param.addProperty("includeShared", true)

            HomePageTabAction.requestQueryDevices(
                param,
                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        b.swipeLayout.isRefreshing = false
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        b.swipeLayout.isRefreshing = false
                        EventBus.getDefault().post(SchoolFragmentEvent())
                    }

                }.onStartLoad(context, true)
            )


        }
        homeNewMsgAdapter = HomeNewMsgAdapter(requireContext(), DataMsgBean.getMsgData())

        // The adapter is non-null here because it was assigned on the line above.
        homeData = HomeData(activity, homeNewMsgAdapter!!, lifecycle, b)
        // The cached device-model object is keyed by device number. HomeData only receives the
        // current device's array when that array exists and is not empty.
        val jsonObject = LoginData.getDeviceModel()
        if (jsonObject.size() > 0) {
            val jsonArray = jsonObject[LoginData.getDeviceNumber()]?.asJsonArray ?: JsonArray()
            if (jsonArray.size() > 0) {
                homeData?.deviceModel(jsonArray)
            }
        }


        // Branches on whether the logged-in user is the device's binder. The binder gets
        // unbindDevice, and the dialog text warns that other members lose the device too. Any
        // other user gets removeSharedUser, which names this user as sharedUserId.
        b.llDevUnbind.setOnClickListener {
            // A missing binders object or userId yields an empty userId for the comparison.
            val asJsonObject = HomePageTabAction.devModel()["binders"]?.asJsonObject ?: JsonObject()
            val userId = asJsonObject["userId"]?.asString ?: ""
            if (userId == LoginData.userId) {
                val alertDialog = AlertDialog.Builder(context)
                alertDialog.apply {
                    // Inside apply, create() is the Builder's own; the local alertDialog shadows
                    // the outer builder variable.
                    val alertDialog = create()

                    val layoutInflater = layoutInflater

                    val itemView = layoutInflater.inflate(R.layout.dialog_unbinding_prompt, null)

                    alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
                    alertDialog.setView(itemView)
                    // Not cancelable, so only the cancel and confirm buttons close the dialog.
                    alertDialog.setCancelable(false)
                    // Window attributes are read after show() and written back below, with the
                    // width set to 305 dp converted to pixels.
                    alertDialog.show()
                    val layoutParams = alertDialog.window?.attributes
                    layoutParams?.let {
                        it.width = DensityUtils.dp2px(this@HomeFragment.context, 305)//这里是给宽度设置
                    }

                    alertDialog.window?.attributes = layoutParams
                    val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
                    tvTitle.text = "确定解绑？"
                    val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
                    tvContent.text = "解绑后，其他成员也将一并解绑设备，都将无法查看设备"
                    val tvCancel = itemView.findViewById<TextView>(R.id.cancel)

                    tvCancel.setOnClickListener { alertDialog.dismiss() }
                    val tvConfirm = itemView.findViewById<TextView>(R.id.confirm)

                    tvConfirm.setOnClickListener {
                        val param = JsonObject()
                        param.addProperty(
                            "deviceId",
                            HomePageTabAction.devModel()["id"]?.asString ?: ""
                        )
                        // The device id comes from devModel() at the moment confirm is tapped, not
                        // when the dialog opened.
                        UserModelRepository.unbindDevice(
                            param, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                                override fun doOnError(msg: String) {
                                    ToastUtils.showShort(msg)
                                }

                                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                    // On success, cached data is cleared, the list is reloaded
                                    // through SchoolFragmentEvent, and the dialog closes. On error
                                    // only a toast appears and the dialog stays open.
                                    HomePageTabAction.clearData()
                                    EventBus.getDefault().post(SchoolFragmentEvent())
                                    ToastUtils.showShort("解绑成功")
                                    alertDialog.dismiss()

                                }

                            }.onStartLoad(this@HomeFragment.context, true)
                        )

                    }


                }

            } else {
                val alertDialog = AlertDialog.Builder(context)
                alertDialog.apply {
                    val alertDialog = create()

                    val layoutInflater = layoutInflater

                    val itemView = layoutInflater.inflate(R.layout.dialog_unbinding_prompt, null)

                    alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
                    alertDialog.setView(itemView)
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                    val layoutParams = alertDialog.window?.attributes
                    layoutParams?.let {
                        it.width = DensityUtils.dp2px(this@HomeFragment.context, 305)//这里是给宽度设置
                    }

                    alertDialog.window?.attributes = layoutParams
                    val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
                    tvTitle.text = "确定解绑该设备？"
                    val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
                    tvContent.text = "解绑后，您将无法实时查看和控制该设备"
                    val tvCancel = itemView.findViewById<TextView>(R.id.cancel)

                    tvCancel.setOnClickListener { alertDialog.dismiss() }
                    val tvConfirm = itemView.findViewById<TextView>(R.id.confirm)

                    tvConfirm.setOnClickListener {
                        val param = JsonObject()
                        param.addProperty(
                            "deviceId",
                            HomePageTabAction.devModel()["id"]?.asString ?: ""
                        )
                        // Only the current user's share is removed, identified by
                        // LoginData.userId.
                        param.addProperty("sharedUserId", LoginData.userId)
                        UserModelRepository.removeSharedUser(
                            param, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                                override fun doOnError(msg: String) {
                                    ToastUtils.showShort(msg)
                                }

                                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                    HomePageTabAction.clearData()
                                    EventBus.getDefault().post(SchoolFragmentEvent())
                                    ToastUtils.showShort("解绑成功")
                                    alertDialog.dismiss()
                                }

                            }.onStartLoad(this@HomeFragment.context, true)
                        )
                    }
                }

            }
        }

    }

    override fun showPage() {
        // Returns early without a binding; otherwise it ends by posting a SchoolFragmentEvent so
        // the device list reloads.
        if (binding == null) {
            return
        }
        val dev = HomePageTabAction.devModel()
        val deviceNumber = dev["deviceNumber"]?.asString ?: ""
        if (deviceNumber.isNotEmpty()) {
            val modelLabels = dev["modelLabels"]?.asJsonObject ?: JsonObject()
            val deviceModel = dev["deviceModel"]?.takeIf { !it.isJsonNull }?.asJsonObject
            val deviceModelStr = deviceModel?.get("name")?.asString ?: ""

            val deviceName = dev["deviceName"]?.asString ?: ""
            val deviceNumberStr = deviceNumber.substring(deviceNumber.length - 6)
        }

        // A default SchoolFragmentEvent reaches onEvent, which falls back to "" and false for null
        // fields.
        EventBus.getDefault().post(SchoolFragmentEvent())
    }

    override fun onClick(view: View?) {
        view?.id
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The device number goes both to HomePageTabAction and to DevListListener, which also gets
     * this fragment and its lifecycle. isShow is passed to onStartLoad.
     */
    fun requestDevList(deviceNumber: String, isShow: Boolean) {
        val param = JsonObject()
        param.addProperty("sortName", "createTime")
        param.addProperty("sortType", 1)
        param.addProperty("includeShared", true)
        HomePageTabAction.requestQueryDevices(
            param, deviceNumber, DevListListener(deviceNumber, this, lifecycle).onStartLoad(context, isShow)
        )
    }

    /**
     * Queries SIM information by the device's iccid, or "" when the field is missing.
     */
    fun querySimCard() {
        val dev = HomePageTabAction.devModel()

        // The binding is read only as a guard, so nothing is requested once the view is gone.
        val b = binding ?: return
        val param = JsonObject()
        param.addProperty("iccid", dev["iccid"]?.asString ?: "")
        DevMoreRepository.querySimCard(
            param,
            SimCardListener(lifecycle).onStartLoad(context, false)
        )
    }

    fun queryDeviceModel(isZhongyiCard: Boolean) {
        val dev = HomePageTabAction.devModel()
        val b = binding ?: return
        // A JSON-null or missing deviceModel is treated as an empty object, which gives an empty
        // deviceModelId.
        val asJsonObject = dev["deviceModel"]?.takeIf { !it.isJsonNull }?.asJsonObject ?: JsonObject()
        val param = JsonObject()
        param.addProperty("deviceModelId", asJsonObject["id"]?.asString ?: "")

        HomePageTabAction.queryDeviceModel(
            param, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                // On error, a toast is shown and loadingDialog is dismissed.
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                    loadingDialog?.dismiss()
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // kotlin.concurrent.thread starts a new background thread at once and runs the
                    // DeviceModelResult block on it, so the result is handled off the main thread.
                    thread(block = DeviceModelResult(this@HomeFragment, responseData, b))
                }
            }.onStartLoad(context, false)
        )
    }

    fun requestAlarm() {
        val dev = HomePageTabAction.devModel()

        val b = binding ?: return
        // Alarm types are queried with empty parameters. The listener gets the device snapshot
        // taken above, this fragment, and DataMsgBean.getMsgData().
        MsgPageAction.queryAlarmTypeInfo(
            JsonObject(),
            AlarmRequestListener(dev, this, DataMsgBean.getMsgData())
        )

    }

    /**
     * Asks for the voice-recording status of the current device id. VoiceStatusListener receives
     * the binding.
     */
    fun getVoiceStatus() {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel()
        val param = JsonObject()
        param.addProperty("deviceId", dev["id"]?.asString ?: "")
        SoundRecordingRepository.getVoiceStatus(
            param,
            VoiceStatusListener(b, lifecycle).onStartLoad(context, false)
        )
    }

    /**
     * Sends two command queries that can answer in either order. Each callback records its own
     * creation time and then calls trackingEndTime, which acts only after both have answered.
     */
    fun requestTracking() {
        val asJsonObject = HomePageTabAction.devModel()
        val params = JsonObject()
        // Page 0 with size 1 and commandStatus [3] asks for a single command with status 3.
        params.addProperty("page", 0)
        params.addProperty("pageSize", 1)
        val commandStatus = JsonArray()
        commandStatus.add(3)
        params.add("commandStatus", commandStatus)
        params.addProperty("commandName", "追踪模式")
        params.addProperty("deviceId", asJsonObject["id"]?.asString ?: "")
        UserModelRepository.pagingQueryDeviceCmds(
            params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {

                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // Reset to 0 before parsing, so an empty result still counts as answered and
                    // no longer blocks trackingEndTime.
                    createTime1 = 0L
                    val list =
                        responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    val content = list.getAsJsonArray("content") ?: JsonArray()
                    if (content.size() > 0) {
                        val index = content[0]?.asJsonObject ?: JsonObject()
                        // commandData is only overwritten when a command is found; otherwise the
                        // previous value remains.
                        commandData = index.getAsJsonObject("commandData") ?: JsonObject()
                        createTime1 = index["createTime"]?.asLong ?: 0L
                    }
                    // Whichever response arrives first finds the other time still -1, if it was
                    // -1, and returns without effect.
                    trackingEndTime()
                }
            }.onStartLoad(context, false)
        )
        // The same params object is reused: commandName is overwritten and dataContent is added,
        // while deviceId, paging and commandStatus carry over.
        params.addProperty("commandName", "下发自定义模式")
        params.addProperty("dataContent", "FREQ,")
        UserModelRepository.pagingQueryDeviceCmds(
            params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {

                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    createTime2 = 0L
                    val list =
                        responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    val content = list.getAsJsonArray("content") ?: JsonArray()
                    if (content.size() > 0) {
                        val index = content[0]?.asJsonObject ?: JsonObject()
                        createTime2 = index["createTime"]?.asLong ?: 0L
                    }
                    trackingEndTime()

                }
            }.onStartLoad(context, false)
        )

    }

    /**
     * Requests the first fence of the device: page 0, size 1.
     */
    fun fenceRequestList() {
        val dev = HomePageTabAction.devModel()
        val param = JsonObject()
        param.addProperty("deviceId", dev["id"]?.asString ?: "")
        param.addProperty("page", 0)
        param.addProperty("pageSize", 1)
        UserModelRepository.fenceRequestList(
            param, FenceRequestListener(lifecycle).onStartLoad(context, false)
        )
    }

    fun trackingEndTime() {
        val b = binding ?: return
        // Needs commandData from the tracking query and an answer from both queries (neither time
        // is -1).
        if (commandData.size() > 0) {
            if (createTime1 != -1L && createTime2 != -1L) {
                // Tracking is shown only when the tracking command is newer than the latest
                // custom-mode command.
                if (createTime1 > createTime2) {
                    //比较 追踪到期
                    val pursueTime = commandData["minute"]?.asLong ?: 0L
                    // Example: createTime1 = 1,000,000 and minute = 30 give endTime = 1,000,000 +
                    // 30*1000*60 = 2,800,000.
                    val endTime = createTime1 + pursueTime * 1000 * 60
                    TimeUtil.getTimeString(endTime, "MM-dd HH:mm")
                    // This only ever sets the tracking status. The SchoolActivityEvent handler
                    // clears tvStatus at the start of each redraw.
                    if (endTime > TimeUtil.getTimeLong()) {
                        b.tvStatus.text = "追踪中"
                        b.flStatus.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Queries the location of the current device as a one-element deviceIds array. It is called
     * from the device-switch confirm.
     */
    private fun requestLoction() {
        val dev = HomePageTabAction.devModel()
        val param = JsonObject()
        val deviceIds = JsonArray()
        deviceIds.add(dev["id"]?.asString ?: "")
        param.add("deviceIds", deviceIds)
        HomePageTabAction.queryLocation(
            param, LocationResponseListener(dev, lifecycle).onStartLoad(context, false)
        )
    }

    /**
     * Asks for the first DEVICE_OFFLINE alarm of the current device (page 0, size 1). The listener
     * gets the device snapshot and the binding.
     */
    fun requestSwitchOnOff() {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel()
        val param = JsonObject()
        val deviceIdList = JsonArray()
        deviceIdList.add(dev["id"]?.asString ?: "")
        param.add("deviceIdList", deviceIdList)
        val alarmTypeCodeList = JsonArray()
        alarmTypeCodeList.add("DEVICE_OFFLINE")
        param.add("alarmTypeCodeList", alarmTypeCodeList)
        param.addProperty("page", 0)
        param.addProperty("pageSize", 1)
        MsgPageAction.pagingDeviceAlarms(
            param, SwitchOnOffResponseListener(dev, b, lifecycle).onStartLoad(context, false)
        )
    }

    fun querySensitiveLocation() {
        val b = binding ?: return
        // The elvis operator supplies an empty object, so the request goes out with an empty
        // deviceId when there is no model.
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val param = JsonObject()
        param.addProperty("deviceId", dev["id"]?.asString ?: "")
        SensitiveLocationAction.querySensitiveLocation(
            param, SensitiveLocationListener(lifecycle).onStartLoad(context, false)
        )
    }

    fun listOverSchoolReminder() {
        val dev = HomePageTabAction.devModel()

        val b = binding ?: return
        val param = JsonObject()
        param.addProperty("deviceId", dev["id"]?.asString ?: "")
        RemindAction.listOverSchoolReminder(
            param, OverSchoolReminderListener(lifecycle).onStartLoad(context, false)
        )
    }

    fun listGoToSchoolReminder() {
        val dev = HomePageTabAction.devModel()

        val b = binding ?: return
        val param = JsonObject()
        param.addProperty("deviceId", dev["id"]?.asString ?: "")
        RemindAction.listGoToSchoolReminder(
            param, GoToSchoolReminderListener(lifecycle).onStartLoad(context, false)
        )
    }

    /**
     * The three reminder requests share one param object that holds only deviceId; none of them is
     * changed here.
     */
    fun homeSchoolRequest() {
        val dev = HomePageTabAction.devModel()

        val b = binding ?: return
        val param = JsonObject()
        param.addProperty("deviceId", dev["id"]?.asString ?: "")
        RemindAction.listArrivalSchoolReminder(
            param, ArrivalSchoolRequestListener(lifecycle).onStartLoad(context, false)
        )
        RemindAction.listArrivalHomeReminder(
            param, ArrivalHomeRequestListener(lifecycle).onStartLoad(context, false)
        )


        RemindAction.queryResidencyModel(
            param, ResidencyModelRequestListener(lifecycle).onStartLoad(context, false)
        )

    }

    fun queryMarketing() {
        val params = JsonObject()
        MarketingAdvertisingAction.queryMarketing(params, object :
            HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            // Scans the marketing entries for the tag "APP首页广告". The break means the first match
            // wins, and an entry without a tag is compared as "".
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val list =
                    responseData.getmObject()?.getAsJsonArray("data") ?: JsonArray()
                for (data in list) {
                    val json2 = data.asJsonObject ?: JsonObject()
                    val tag = json2["tag"]?.asString ?: ""
                    //  首页top轮播
                    if (tag == "APP首页广告") {
                        val jsonArray = json2.getAsJsonArray("contents") ?: JsonArray()
                        // Serializing to JSON and parsing back converts the JsonArray into an
                        // ArrayList<DataHomeBean>, using the type from MarketingListType.
                        val contentsCarouselArr: ArrayList<DataHomeBean> = GsonUtils.fromJson(
                            GsonUtils.toJson(jsonArray),
                            MarketingListType().type
                        )
                        // When homeData is null, this assignment is skipped.
                        homeData?.list = contentsCarouselArr
                        break
                    }

                }
            }
        }.onStartLoad(context, false))

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HideDisplayEvent) {

    }

    fun alertDialog() {
        // Returns at once while a switch dialog is already open; the flag is set right after
        // show().
        if (isAlertDialog) {
            return
        }
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.apply {
            val alertDialog = create()

            val layoutInflater = layoutInflater

            val itemView = layoutInflater.inflate(R.layout.dialog_switch_device, null)

            alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
            alertDialog.setView(itemView)
            alertDialog.setCancelable(false)
            alertDialog.show()
            isAlertDialog = true
            val layoutParams = alertDialog.window?.attributes
            layoutParams?.let {
                it.width = DensityUtils.dp2px(this@HomeFragment.context, 350)//这里是给宽度设置
            }
            layoutParams?.let {
                it.height = DensityUtils.dp2px(this@HomeFragment.context, 440)//这里是给高度设置
            }
            alertDialog.window?.attributes = layoutParams
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.swiperefreshlayout)
            recyclerView.layoutManager = LinearLayoutManager(this@HomeFragment.context)
            // The list is serialized and parsed again, so the adapter gets its own JsonArray
            // rather than HomePageTabAction.list itself.
            val deviceSwitch = DialogSwitchDeviceAdapter(
                this@HomeFragment.context!!,
                GsonUtils.fromJson(
                    GsonUtils.toJson(HomePageTabAction.list),
                    JsonArray::class.java
                ),
                lifecycle
            )
            recyclerView.adapter = deviceSwitch

            // The start position comes from the current model's "position" field, or 0 if it is
            // missing. The scroll to it is posted at the end.
            var selectIndex = 0
            val object1 = HomePageTabAction.devModel()
            selectIndex = object1["position"]?.asInt ?: 0
            var modelItem = JsonObject()
            // A tap only records the selection and marks it through devId. Switching waits until
            // confirm.
            deviceSwitch.mListener = object : DialogSwitchDeviceAdapter.Listener {
                override fun onItemClick(jsonObject: JsonObject, position: Int) {
                    modelItem = jsonObject
                    deviceSwitch.devId = jsonObject["id"]?.asString ?: ""
                }

            }
            // 获取具体 EditText 控件
            val etUser = itemView.findViewById<EditText>(R.id.etUser)
            etUser.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // 输入前的监听

                }

                // An empty text is filtered with "" and any other text with itself, so clearing
                // the field filters with an empty query.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


                    if (s.toString().isEmpty()) {
                        deviceSwitch.filter.filter("")
                    } else {
                        deviceSwitch.filter.filter(s.toString())

                    }
                    // 输入后的监听

                }

                override fun afterTextChanged(s: Editable) {
                    // 输入结束的监听
                }
            })

            val tvConfirm = itemView.findViewById<TextView>(R.id.confirm)
            tvConfirm.setOnClickListener {
                Api.setShowLBS(false)
                isAlertDialog = false
                // Without a tapped item, confirm just closes the dialog and nothing changes.
                if (modelItem.size() <= 0) {
                    alertDialog.dismiss()
                } else {
                    // The new device is made current in HomePageTabAction and saved with its id
                    // and number before the reload.
                    HomePageTabAction.devIdToModel(modelItem["id"]?.asString ?: "")
                    LoginData.setDevId(
                        modelItem["id"]?.asString ?: "",
                        modelItem["deviceNumber"]?.asString ?: ""
                    )
                    // createTime1 is set to 0 and createTime2 to -1, so trackingEndTime waits
                    // until the next custom-mode response for the new device.
                    createTime1 = 0
                    createTime2 = -1L
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    alertDialog.dismiss()
                    // These flags let the night-mode and no-disturb dialogs show once more, on the
                    // next SchoolActivityEvent for the new device.
                    AlertDialogDontoDisturb.loginBool = true
                    AlertDialogNightModel.loginBool = true
                    // Api.isListJson() is looked up by device id, and the location is requested
                    // only when the entry is missing or empty.
                    val isListJsonArray = Api.isListJson()
                    val deviceId = isListJsonArray[modelItem["id"]?.asString ?: ""]?.asString ?: ""
                    if (deviceId.isEmpty()) {
                        requestLoction()
                    }
                }
            }
            val tvCancel = itemView.findViewById<TextView>(R.id.cancel)

            tvCancel.setOnClickListener {
                isAlertDialog = false
                alertDialog.dismiss()
            }
            // The scroll is posted so it runs after the RecyclerView has been laid out with its
            // adapter.
            recyclerView.post {
                recyclerView.scrollToPosition(selectIndex)
            }

        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RechargeServiceNewEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SchoolActivityEvent) {
        val b = binding ?: return

        val dev = HomePageTabAction.devModel()
        // The listener is rebuilt on each event and captures this redraw's device, so
        // DevInfoActivity opens with that device's id.
        b.llDevDetail.setOnClickListener {
            val intent = Intent(
                activity,
                DevInfoActivity::class.java
            )
            intent.putExtra("deviceId", dev["id"]?.asString ?: "")

            startActivity(intent)
        }

        // The flag is cleared right after showing, so the night-mode dialog appears once per
        // arming, on login or device switch.
        if (AlertDialogNightModel.loginBool) {
            Log.i("ztzy", AlertDialogNightModel.loginBool.toString())
            AlertDialogNightModel.showDialog(context)
            AlertDialogNightModel.loginBool = false
        }
        // A missing enableNoDisturbs counts as enabled.
        val enableNoDisturbs = dev["enableNoDisturbs"]?.asBoolean ?: true
        if (enableNoDisturbs) {
            // The no-disturb dialog shows only when networkStatus is 1 and the flag is set; the
            // flag is cleared first.
            if (dev["networkStatus"]?.asInt == 1 && AlertDialogDontoDisturb.loginBool) {
                AlertDialogDontoDisturb.loginBool = false
                AlertDialogDontoDisturb().showDialog(context)
            }
        } else {
            // LoginData.getSosAelrt() is a JsonObject keyed by device number. A missing entry or
            // isShow counts as true, and isShow=false is saved before the notice shows, so it
            // appears once per device.
            val jsonArray = LoginData.getSosAelrt()
            val deviceNumber = dev["deviceNumber"]?.asString ?: ""
            val jsonObject =
                jsonArray[deviceNumber]?.asJsonObject ?: JsonObject()
            val bool = jsonObject["isShow"]?.asBoolean ?: true
            if (bool) {
                jsonObject.addProperty("isShow", false)
                jsonArray.add(deviceNumber, jsonObject)
                LoginData.setSosAelrt(jsonArray)
                val builder = MyAlertDialog(requireContext())
                builder.show(
                    "需注意", "设备通过触发SOS，已退出上课禁用。如需重新开启上课禁用，则请前往“上课禁用”重新下发指令。"
                )
            }
        }
        //切换设备
        b.tvSwitch.setOnClickListener {
            alertDialog()
        }

        //设备名
        b.tvDeviceName.text = dev["deviceName"]?.asString ?: ""
        // A missing gender or age becomes -1 before MapData.headPortrait picks the avatar.
        val gender = dev["gender"]?.asInt ?: -1

        val age = dev["age"]?.asInt ?: -1

        b.tvImage.setImageResource(MapData.headPortrait(gender, age))

        // Cleared here so the status blocks below start from empty on every redraw.
        b.tvStatus.text = ""
        val status = HomePageTabAction.tvOnline(context, dev, null)
        b.flBatteryView.visibility = View.VISIBLE
        // The threshold is strict: 19 shows the red low icon and 20 the white one. A missing
        // battery counts as 0 and shows "0%" in red.
        if ((dev["battery"]?.asInt ?: 0) < 20) {
            b.ivBatteryView.setImageResource(R.mipmap.sh_zy_dc20)
            b.tvBatteryView.setTextColor(Color.parseColor("#FF0000"))
            b.tvBatteryView.text = "${dev["battery"]?.asInt ?: 0}%"
        } else {
            b.ivBatteryView.setImageResource(R.mipmap.sh_zy_dc80)
            b.tvBatteryView.setTextColor(Color.parseColor("#FFFFFF"))
            b.tvBatteryView.text = "${dev["battery"]?.asInt ?: 0}%"
        }
        b.tvExpirationReminder.visibility = View.GONE
        // networkStatus 2 means offline. Status 3 or 5 from tvOnline replaces the generic text and
        // hides the battery view, and flStatus is visible for every offline case.
        if (dev["networkStatus"]?.asInt == 2) {
            b.tvStatus.text = "设备离线"
            when (status) {
                3 -> {
                    b.tvStatus.text = "设备未联网"
                    //   电量
                    b.flBatteryView.visibility = View.GONE
                    b.tvExpirationReminder.text = noSimCardTipText
                    b.tvExpirationReminder.visibility = View.VISIBLE
                    b.tvExpirationReminder.requestFocus()
                    b.tvExpirationReminder.setOnClickListener {}
                }

                5 -> {
                    b.tvStatus.text = "激活未上线"
                    b.flBatteryView.visibility = View.GONE
                }

            }
            b.flStatus.visibility = View.VISIBLE
        } else {
            // Online devices show the no-disturb text while it is active; otherwise the status bar
            // is hidden.
            if (AlertDialogDontoDisturb.isNoDisturbs()) {
                b.tvStatus.text = "上课禁用中"
                b.flStatus.visibility = View.VISIBLE
            } else {
                b.flStatus.visibility = View.GONE
            }
        }
        // This check runs last, so night mode within the time range overrides any earlier status
        // text and makes the bar visible.
        val nightModel = dev["nightModel"]?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        if (nightModel) {
            val withinTheTimeRange = TimeUtil.isWithinTheTimeRange()
            if (withinTheTimeRange) {
                b.tvStatus.text = "夜间省电"
                b.flStatus.visibility = View.VISIBLE
            }
        }


        // The six per-device queries run only when the device list is not empty. Otherwise nothing
        // else will load, so the loading dialog is closed here.
        if (HomePageTabAction.list.size() > 0) {
            querySimCard()
            queryDeviceModel(false)
            requestAlarm()
            getVoiceStatus()
            requestTracking()
            requestSwitchOnOff()
        } else {
            loadingDialog?.dismiss()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SchoolFragmentEvent?) {
        requestDevList(event?.deviceNumber ?: "", event?.isShow ?: false)
    }


}
