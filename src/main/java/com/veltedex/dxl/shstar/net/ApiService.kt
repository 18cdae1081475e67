/*
 * Declares the HTTP endpoints of one backend as a Retrofit service interface, so the app obtains
 * an implementation from a Retrofit instance instead of building requests by hand. Every method is
 * a POST. A leading "/" in each path makes Retrofit resolve it against the root of the base URL's
 * host, so any path segment in the base URL is dropped. Most methods take a query map plus a
 * prebuilt RequestBody. The body is passed through unchanged, so callers choose its content type
 * and encoding. Each call returns an unstarted Call that runs only when the caller invokes
 * execute() or enqueue().
 */
package com.veltedex.dxl.shstar.net

import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Each method's query map entries become URL query parameters, and an empty map adds none.
 * Retrofit throws IllegalArgumentException for a null key or value. Every method except
 * getCurrentConsumerUserInfo returns Call<JsonObject>, which needs a converter that can build a
 * Gson JsonObject, so the Gson converter must be registered. getCurrentConsumerUserInfo returns a
 * raw ResponseBody, which the caller must close. login, loginCus, oneClickLogin and
 * getCurrentConsumerUserInfo send only a body. Some paths have two methods that send identical
 * requests. A HashMap argument binds to the HashMap overload. A Call can run only once; use
 * clone() to retry.
 */
interface ApiService {

    /**
     * 查询引导页
     */
    @POST("/query_guide_page")
    fun queryGuidePage(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询推荐码
     */
    @POST("/query_recommend_code")
    fun queryRecommendCode(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>



    /**
     * 绑定设备
     */
    @POST("/bind_device")
    fun bindDevice(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备绑定围栏
     */
    @POST("/devices_bind_fence")
    fun devicesBindFence(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 定位
     */
    @POST("/queryLocation")
    fun queryLocation(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 创建账号
     */
    @POST("/register_consumer_user")
    fun register_consumer_user(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备详情
     */
    @POST("/get_device_detail")
    fun requestDevice(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 取消账号
     */
    @POST("/cancellation_consumer_user")
    fun cancellation_consumer_user(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 取消账号
     */
    @POST("/cancellation_consumer_user")
    fun cancellationConsumerUser(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 追踪
     */
    @POST("/track")
    fun track(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置上课提醒日期
     */
    @POST("/set_go_to_school_reminder")
    fun setGoToSchoolReminder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取上课提醒日期
     */
    @POST("/list_go_to_school_reminder")
    fun listGoToSchoolReminder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置放学提醒日期
     */
    @POST("/set_over_school_reminder")
    fun setOverSchoolReminder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取放学提醒日期
     */
    @POST("/list_over_school_reminder")
    fun listOverSchoolReminder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置到家提醒日期
     */
    @POST("/set_arrival_home_reminder")
    fun setArrivalHomeReminder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取到家提醒日期
     */
    @POST("/list_arrival_home_reminder")
    fun listArrivalHomeReminder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置到校提醒日期
     */
    @POST("/set_arrival_school_reminder")
    fun setArrivalSchoolReminder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取到校提醒日期
     */
    @POST("/list_arrival_school_reminder")
    fun listArrivalSchoolReminder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询到校提醒模板
     */
    @POST("/query_school_assignment_remind_template")
    fun querySchoolAssignmentRemindTemplate(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 开启/关闭语音报警
     */
    @POST("/turn_on_off_voice_alarm")
    fun turnOnOffVoiceAlarm(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 创建多边形围栏
     */
    @POST("/create_polygon_fence")
    fun createPolygonFence(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 创建圆形围栏
     */
    @POST("/create_circle_fence")
    fun createCircleFence(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 删除围栏
     */
    @POST("/delete_fence")
    fun fenceDelete(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 修改圆形围栏
     */
    @POST("/update_to_circle_fence")
    fun updateToCircleFence (@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 修改多边形围栏
     */
    @POST("/update_to_polygon_fence")
    fun UpdateToPolygonFence(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 围栏列表
     */
    @POST("/paging_fences")
    fun fenceRequestList(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 修改行政区围栏
     */
    @POST("/update_to_district_fence")
    fun updateToDistrictFence(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 按设备和日期统计睡眠
     */
    @POST("/stat_sleep_by_device_and_date")
    fun statSleepByDeviceAndDate(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询围栏设备
     */
    @POST("/query_fence_devices")
    fun getDeviceGroup(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>


    /**
     * 历史轨迹
     */
    @POST("/query_device_tracks")
    fun requestDeviceLocation(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 删除待办
     */
    @POST("/del_toDoList")
    fun delToDoList(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置待办
     */
    @POST("/set_toDoList")
    fun setToDoList(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备分页列表
     */
    @POST("/paging_devices")
    fun requestDevicesList(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备分页列表（模糊查询）
     */
    @POST("/paging_devices")
    fun requestDevicesByLike(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询设备
     */
    @POST("/query_devices")
    fun requestQueryDevices(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备最新坐标
     */
    @POST("/get_device_last_coordinate")
    fun requestDeviceCurrentLocation(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取视图可见性
     */
    @POST("/get_view_visibilities")
    fun getViewVisibilities(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 消息列表
     */
    @POST("/paging_system_messages")
    fun pagingSystemMessages(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备更新
     */
    @POST("/update_device")
    fun updateDevice(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置短信通知
     */
    @POST("/set_sensitive_location_notice")
    fun updatePhoneSmsNotifyNumber(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置白名单
     */
    @POST("/set_whiteList")
    fun setWhiteList(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>


    /**
     * 获取设备的回复记录（设备指令）
     */
    @POST("/paging_query_device_cmds")
    fun pagingQueryDeviceCmds(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询设备指令
     */
    @POST("/query_device_cmd")
    fun queryDeviceCmd(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 报警信息
     */
    @POST("/get_alarm_info")
    fun getAlarmInfo(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备报警列表
     */
    @POST("/paging_device_alarms")
    fun requestDevicesWarning(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备报警分页
     */
    @POST("/paging_device_alarms")
    fun pagingDeviceAlarms(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>


    /**
     * 查询报警类型信息
     */
    @POST("/query_alarm_type_info")
    fun queryAlarmTypeInfo(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 通用下发
     */
    @POST("/commonDown")
    fun commonDown(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 亲情号码
     */
    @POST("/familyNumber")
    fun familyNumber(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 家庭成员列表
     */
    @POST("/list_family_member")
    fun listFamilyMember(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 语音列表
     */
    @POST("/page_voice")
    fun pageVoice(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 已读语音
     */
    @POST("/read_voice")
    fun readVoice(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 敏感位置查询
     */
    @POST("/query_sensitive_location")
    fun querySensitiveLocation(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 敏感位置设置
     */
    @POST("/set_sensitive_location")
    fun setSensitiveLocation(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 敏感位置配置设置
     */
    @POST("/set_sensitive_location_config")
    fun setSensitiveLocationConfig(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 白名单
     */
    @POST("/whiteList")
    fun whiteList(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 白名单V2
     */
    @POST("/whiteListV2")
    fun whiteListV2(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 学生信息设置
     */
    @POST("/set_student_info")
    fun setStudentInfo(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 添加结束语音记录
     */
    @POST("/add_end_voice_record")
    fun addEndVoiceRecord(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 创建设备绑定WiFi
     */
    @POST("/create_device_bind_wifi")
    fun createDeviceBindWifi(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 删除设备绑定WiFi
     */
    @POST("/delete_device_bind_wifi")
    fun deleteDeviceBindWifi(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备绑定WiFi列表
     */
    @POST("/list_device_bind_wifi")
    fun list_device_bind_wifi(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备绑定WiFi列表
     */
    @POST("/list_device_bind_wifi")
    fun listDeviceBindWifi(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>
    /**
     * 开始录音
     */
    @POST("/start_voice_recording")
    fun createVoice(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>
    /**
     * 结束录音
     */
    @POST("/end_voice_recording")
    fun stopVoice(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>
    /**
     * 删除语音
     */
    @POST("/delete_voice")
    fun deleteVoice(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>
    /**
     * 最近一条报警
     */
    @POST("/get_recent_one_alarm")
    fun getRecentOneAlarm(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 文章分页列表
     */
    @POST("/paging_article")
    fun pagingPrticle(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 最近一篇文章
     */
    @POST("/get_recent_one_article")
    fun getRecentOneArticle(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 聆听号码
     */
    @POST("/listenNumber")
    fun listenNumber(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 聆听号码设置
     */
    @POST("/set_listenNumber")
    fun setListenNumber(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>
    /**
     * 设备里程统计分页
     */
    @POST("/paging_device_mileage_statistics")
    fun pagingDeviceMileageStatistics(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置常驻模式
     */
    @POST("/set_residency_model")
    fun setResidencyModel(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询常驻模式
     */
    @POST("/query_residency_model")
    fun queryResidencyModel(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设置体温阈值
     */
    @POST("/set_temperature_threshold")
    fun setTemperatureThreshold(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 工作模式
     */
    @POST("/workModel")
    fun workModel(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取今日步数
     */
    @POST("/get_today_steps_data")
    fun getTodayStepsData(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 发送验证码
     */
    @POST("/send_phone_auth_code")
    fun send_phone_auth_code(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 分页查询身高体重数据
     */
    @POST("/paging_height_weight_data")
    fun pagingHeightWeightData(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 添加身高体重数据
     */
    @POST("/add_height_weight_data")
    fun addHeightWeightData(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 创建设备订单
     */
    @POST("/create_device_order")
    fun createDeviceOrder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 创建设备订单
     */
    @POST("/create_device_order")
    fun createDeviceOrder(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取设备订单
     */
    @POST("/get_device_order")
    fun getDeviceOrder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 放弃订单
     */
    @POST("/abandon_device_order")
    fun abandonDeviceOrder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 放弃订单
     */
    @POST("/abandon_device_order")
    fun abandonDeviceOrder(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 消费者用户登录-手机号和密码
     */
    @POST("/create_token")
    fun login(@Body requestBody: RequestBody): Call<JsonObject>


    /**
     * 推荐礼品
     */
    @POST("/recommended_gifts")
    fun recommendedGifts(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 修改手机号
     */
    @POST("/update_current_consumer_phone")
    fun updateCurrentConsumerPhone(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 验证手机号是否可用
     */
    @POST("/verify_phone")
    fun verifyPhone(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 消费者用户登录-手机号和验证码
     */
    @POST("/get_cus_token")
    fun loginCus(@Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 当前消费者用户信息
     */
    @POST("/get_current_consumer_user_info")
    fun getCurrentConsumerUserInfo(@Body requestBody: RequestBody): Call<ResponseBody>

    /**
     * 分页查询消费者用户
     */
    @POST("/paging_query_consumer_users")
    fun pagingQueryConsumerUsers(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 申请分享设备
     */
    @POST("/request_device_share")
    fun requestDeviceShare(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 指令列表
     */
    @POST("/list_device_command_templates")
    fun listDeviceCommandTemplates(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询设备型号
     */
    @POST("/query_device_model")
    fun queryDeviceModel(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询消息模板
     */
    @POST("/query_message_template")
    fun queryMessageTemplate(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>



    /**
     * 获取语音状态
     */
    @POST("/get_voice_status")
    fun getVoiceStatus(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取设备SIM卡号
     */
    @POST("/custom_command/fetch_device_sim_card_no")
    fun fetchDeviceSimCardNo(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查看已申请设备列表
     */
    @POST("/paging_query_device_order")
    fun pagingQueryDeviceOrder(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查看已申请设备列表
     */
    @POST("/paging_query_device_order")
    fun pagingQueryDeviceOrder(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询业务用户
     */
    @POST("/query_business_users")
    fun queryBusinessUsers(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 移除共享用户
     */
    @POST("/remove_shared_user")
    fun removeSharedUser(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 添加共享用户
     */
    @POST("/add_shared_user")
    fun addSharedUser(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 闹钟
     */
    @POST("/alarmClock")
    fun alarmClock(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取设备订单
     */
    @POST("/get_device_order")
    fun getDeviceOrder(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 支付通知
     */
    @POST("/pay_notify")
    fun payNotify(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 搜索业务用户
     */
    @POST("/search_business_users")
    fun searchBusinessUsers(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询营销活动
     */
    @POST("/query_marketing")
    fun queryMarketing(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 我的-会员中心
     */
    @POST("/page_platformFee")
    fun pagePlatformFee(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 使用会员码开通
     */
    @POST("/use_membership_code")
    fun useMembershipCode(@QueryMap map: HashMap<String, String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 免扰模式
     */
    @POST("/noDisturb")
    fun noDisturb(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>


    /**
     * 命令撤销
     */
    @POST("/command_revoke")
    fun commandRevoke(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取业务用户信息
     */
    @POST("/get_business_user_info")
    fun getBusinessUserInfo(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 上传埋点
     */
    @POST("/log/burying_point")
    fun buryingPoint(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 设备解绑
     */
    @POST("/unbind_device")
    fun unbindDevice(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 清空语音
     */
    @POST("/empty_voice")
    fun emptyVoice(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查看购买外透卡信息
     */
    @POST("/get_sim_card_info_XiaJun")
    fun getSimCardInfoXiaJun(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查看外透卡当月流量使用情况
     */
    @POST("/get_sim_card_flow_by_month")
    fun getSimCardFlowByMonth(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取购买外透卡套餐价格
     */
    @POST("/get_sim_card_package")
    fun getSimCardPackage(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 查询SIM卡
     */
    @POST("/query_sim_card")
    fun querySimCard(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 重置消费者用户密码
     */
    @POST("/reset_consumer_user_password")
    fun changeUserPwd(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 获取SIM卡信息
     */
    @POST("/get_sim_card_info")
    fun getSimCardInfo(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 一键登录
     */
    @POST("/one_click_login")
    fun oneClickLogin(@Body requestBody: RequestBody):Call<JsonObject>

    /**
     * 验证消费者用户密码
     */
    @POST("/verify_current_consumer_password")
    fun verifyCurrentConsumerPassword(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>

    /**
     * 验证当前消费者手机号
     */
    @POST("/verify_current_consumer_phone")
    fun verifyCurrentConsumerPhone(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>

    /**
     * 获取最新一次考勤记录
     */
    @POST("/get_last_attendance_record")
    fun getLastAttendanceRecord(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>

    /**
     * 按日期分页查询考勤记录
     */
    @POST("/paging_attendance_record_in_date")
    fun pagingAttendanceRecordInDate(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>

    /**
     * 审批设备分享申请
     */
    @POST("/approve_device_share_apply")
    fun approveDeviceShareApply(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>

    /**
     * 设备申请- 申请结果
     */
    @POST("/read_device_share_request_result")
    fun readDeviceShareRequestResult(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>
    /**
     * 已读报警
     */
    @POST("/read_alarms")
    fun readAlarms(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>
    /**
     * 设备申请-再次申请
     */
    @POST("/request_device_share_again")
    fun requestDeviceShareAgain(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>

    /**
     * 分页查询睡眠和起床记录
     */
    @POST("/paging_sleep_and_get_up_record")
    fun pagingSleepAndGetUpRecord(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody):Call<JsonObject>

    /**
     * 分页查询步数数据
     */
    @POST("/paging_steps_data")
    fun pagingStepsData(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 添加体温数据
     */
    @POST("/add_temperature_data")
    fun addTemperatureData(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 分页查询所有的体温数据
     */
    @POST("/paging_temperature_data")
    fun pagingTemperatureData(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>

    /**
     * 分页查询设备分享申请
     */
    @POST("/paging_device_share_request")
    fun pagingDeviceShareRequest(@QueryMap map: Map<String,String>, @Body requestBody: RequestBody): Call<JsonObject>
}
