/*
 * Turns numeric and string codes from device, order, alarm and menu data into display text,
 * Android resource ids and menu entry lists, all held in one shared object. Most methods are plain
 * lookups that fall back to an empty string, -1 or a default image for codes they do not list. The
 * home menu builders homeModule1 to homeModule4 fill the object's own HashMap fields and return
 * lists that hold those same map instances. Some of those entries are added only when
 * moduleHideDisplay holds 0 for their key. hideDisplay writes one value under eight keys of
 * moduleHideDisplay and then posts a HideDisplayEvent on the default EventBus. Until it runs,
 * those keys are absent and every conditional menu entry is left out.
 */
package com.veltedex.dxl.shstar.data

import android.Manifest
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.event.HideDisplayEvent
import org.greenrobot.eventbus.EventBus

object MapData {

    /**
     * Both are var fields on a singleton, so any code can reassign them and every later reader
     * sees the new value.
     */
    var typeVip1 = "basic"
    var typeVip3 = "advanced"

    /**
     * Each mapA field is one entry of the first home menu group. homeModule1 overwrites its
     * modularIcon and modularText keys on every call and adds the same instance to the new list,
     * so lists from separate calls share these maps.
     */
    var mapA_1 = HashMap<String, String>()
    var mapA_2 = HashMap<String, String>()
    var mapA_3 = HashMap<String, String>()
    var mapA_4 = HashMap<String, String>()
    var mapA_5 = HashMap<String, String>()

    /**
     * Entries for homeModule2, filled and reused in the same way as the mapA maps.
     */
    var mapB_1 = HashMap<String, String>()
    var mapB_2 = HashMap<String, String>()

    /**
     * Entries for homeModule3, filled and reused in the same way as the mapA maps.
     */
    var mapC_1 = HashMap<String, String>()
    var mapC_2 = HashMap<String, String>()
    var mapC_3 = HashMap<String, String>()
    var mapC_4 = HashMap<String, String>()
    var mapC_5 = HashMap<String, String>()
    var mapC_6 = HashMap<String, String>()
    var mapC_7 = HashMap<String, String>()

    /**
     * Entries for homeModule4, filled and reused in the same way. mapD_1 to mapD_3 and mapD_8 are
     * added on every call, while mapD_4 to mapD_7 are added only when their flag is 0.
     */
    var mapD_1 = HashMap<String, String>()
    var mapD_2 = HashMap<String, String>()
    var mapD_3 = HashMap<String, String>()
    var mapD_4 = HashMap<String, String>()
    var mapD_5 = HashMap<String, String>()
    var mapD_6 = HashMap<String, String>()
    var mapD_7 = HashMap<String, String>()
    var mapD_8 = HashMap<String, String>()

    //模块显示状态，0 为显示
    var moduleHideDisplay = HashMap<String, Int>()

    //系统权限名称转换
    fun permissionsName(permission: String): String {
        // Matches the full Android permission string exactly. Any other permission gives an empty
        // string, including the notification string that permissionsNames accepts.
        return when (permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION -> "获取粗略位置"
            Manifest.permission.ACCESS_FINE_LOCATION -> "获取精确位置"
            Manifest.permission.CAMERA -> "相机权限"
            Manifest.permission.RECORD_AUDIO -> "麦克风权限"
            Manifest.permission.READ_EXTERNAL_STORAGE -> "存储权限"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "写入外部存储"
            else -> ""
        }
    }

    fun permissionsNames(permissions: List<String>): String {
        // Builds the result by appending one bracketed label with a trailing space for each
        // recognised permission, in list order. Unknown entries add nothing and duplicates are
        // repeated. Example: [CAMERA, X, RECORD_AUDIO] gives 【相机权限】 【麦克风权限】 with a trailing space,
        // and an empty list gives an empty string.
        var permissionName = ""
        for (permission in permissions) {
            // The notification case is matched against a plain string literal rather than a
            // Manifest constant, so only that exact text gets its label.
            permissionName += when (permission) {
                Manifest.permission.ACCESS_COARSE_LOCATION -> "【模糊模糊】 "
                Manifest.permission.ACCESS_FINE_LOCATION -> "【精确定位】 "
                Manifest.permission.CAMERA -> "【相机权限】 "
                Manifest.permission.RECORD_AUDIO -> "【麦克风权限】 "
                Manifest.permission.READ_EXTERNAL_STORAGE -> "【存储权限】 "
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> "【写入外部存储】 "
                "android.permission.NOTIFICATION_SERVICE" -> "【通知栏权限】 "
                else -> ""
            }
        }
        return permissionName
    }

    /**
     * 设备状态  1 在线 2 离线 0 或 其它
     */
    fun networkStatus(networkStatus: Int): String {
        // Only 1 and 2 have labels. 0 and every other value give an empty string, so the text
        // alone cannot tell 0 apart from an unknown code.
        return when (networkStatus) {
            1 -> "在线"
            2 -> "离线"
            else -> ""
        }
    }

    /**
     * 定位方式  GPS WIFI 基站
     */
    fun positionType(networkStatus: Int): String {
        // Takes the positioning code 1 to 3; any other value gives an empty string.
        return when (networkStatus) {
            1 -> "GPS"
            2 -> "WIFI"
            3 -> "基站"
            else -> ""
        }
    }

    /**
     * 定位方式  GPS WIFI 基站
     */
    fun positionTypeImg(networkStatus: Int): Int {
        // Uses the same codes as positionType, but an unknown code falls back to the GPS image
        // instead of an empty value. The result is therefore always one of the three images.
        return when (networkStatus) {
            1 -> R.mipmap.shx2q_dw_gps
            2 -> R.mipmap.shx2q_dw_wifi
            3 -> R.mipmap.shx2q_dw_jizhan
            else -> R.mipmap.shx2q_dw_gps
        }
    }

    fun commandStatus(commandStatus: Int): String {
        // Remaps the input to a different string code rather than returning it as text: 1 gives
        // "1", 2 gives "0", 3 gives "2", and anything else gives an empty string.
        return when (commandStatus) {
            1 -> "1"
            2 -> "0"
            3 -> "2"
            else -> ""
        }
    }

    fun commandStatusName(commandStatus: Int): String {
        // Labels 0 to 10 one to one. Codes outside that range, including negative ones, give an
        // empty string.
        return when (commandStatus) {
            0 -> "已受理"
            1 -> "待发送"
            2 -> "已发送"
            3 -> "已送达"
            4 -> "失败"
            5 -> "过期"
            6 -> "响应失败"
            7 -> "重试待发送"
            8 -> "重试已送达"
            9 -> "手动撤销"
            10 -> "自动撤销"
            else -> ""
        }
    }

    /**
     * 0: 订单生成
     * 1: 支付中
     * 2: 成功
     * 3: 失败
     * 4: 已撤销
     * 5: 已退款
     * 6: 订单关闭
     */
    fun orderState(orderState: Int): String {
        // Follows the table in the doc comment above exactly; any other value gives an empty
        // string.
        return when (orderState) {
            0 -> "订单生成"
            1 -> "支付中"
            2 -> "成功"
            3 -> "失败"
            4 -> "已撤销"
            5 -> "已退款"
            6 -> "订单关闭"
            else -> ""
        }
    }

    /**
     * 下单方式
     */
    fun wayCode(wayCode: String): String {
        // Matching is exact and case-sensitive. The three WX_ codes all give one label and the two
        // ALI_ codes give another. Anything else, such as lower-case wx_app, gives an empty
        // string.
        return when (wayCode) {
            "WX_LITE" -> "微信"
            "WX_APP" -> "微信"
            "ALI_APP" -> "支付宝"
            "WX_NATIVE" -> "微信"
            "ALI_QR" -> "支付宝"
            else -> ""
        }
    }

    /**
     * 订单支付图标
     */
    fun orderStateImg(orderState: Int): Int {
        // States 0 and 1 and any unknown state return -1, so callers must check for -1 before
        // using the value as an image id. States 2, 3, 4, 5 and 6 each get their own image.
        return when (orderState) {
            2 -> R.mipmap.order5
            3 -> R.mipmap.order6//"失败"
            4 -> R.mipmap.order3//"已撤销"
            5 -> R.mipmap.order4
            6 -> R.mipmap.order1
            else -> -1
        }
    }

    fun orderStateImgNew(orderState: Int): Int {
        // States 3, 4 and 6 share one image, and state 1 gets an image here that orderStateImg
        // does not give it. State 0 and unknown states still return -1.
        return when (orderState) {
            1 -> R.mipmap.ytzx_fwcz_zhifuzhong//"支付中"
            2 -> R.mipmap.ytzx_fwcz_zhifuchengong//"支付成功"
            3 -> R.mipmap.ytzx_fwcz_dingdanquxiao//"失败，订单取消"
            4 -> R.mipmap.ytzx_fwcz_dingdanquxiao//"已撤销，订单取消"
            5 -> R.mipmap.sh_czjl_ytk//"已退款"
            6 -> R.mipmap.ytzx_fwcz_dingdanquxiao//"订单关闭，订单取消"
            else -> -1
        }
    }

    /**
     * 按设备型号选择编码，A30、A50 用 UTF-8，其它用 GBK
     */
    fun utf8Gbk(dev: JsonObject?): String {
        // If dev is null, or its "deviceModel" is missing or null, this falls back to an empty
        // object and the result is "GBK". Gson's asJsonObject throws if "deviceModel" holds some
        // other non-object value, so there is no fallback in that case.
        val deviceModel = dev?.get("deviceModel")?.takeIf { !it.isJsonNull }?.asJsonObject ?: JsonObject()
        val info = deviceModel.get("name")?.asString ?: ""
        // indexOf >= 0 is a case-sensitive substring test, so a name containing A30 or A50
        // anywhere selects UTF-8. For example, "XA300" gives UTF-8, while "a30" gives GBK.
        return if(info.indexOf("A30") >= 0 || info.indexOf("A50") >= 0) {
            "UTF-8"
        }else{
            "GBK"
        }
    }

    /**
     * 设备报警消息图标
     */
    fun alarmIcon(id: String): Int {
        // Several codes share one image. T008 to T010, T012 to T016 and T018 use the same image as
        // the fallback. T017 is not listed, so like any unknown id it also gets the fallback.
        return when (id) {
            "SOS" -> R.mipmap.shx2q_gjxx_sos
            "T001" -> R.mipmap.sh_gjxx_tqyfylwx
            "T002" -> R.mipmap.sh_gjxx_tqyfylwx
            "T003" -> R.mipmap.sh_gjxx_tqyfylwx
            "T004" -> R.mipmap.sh_gjxx_tqyfylwx
            "T005" -> R.mipmap.sh_gjxx_tqyfylwx
            "T006" -> R.mipmap.sh_gjxx_tqyfylwx
            "T007" -> R.mipmap.sh_gjxx_tqyfylwx
            "T008" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "T009" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "T010" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "T011" -> R.mipmap.sh_gjxx_tqyfylwx
            "T012" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "T013" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "T014" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "T015" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "T016" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "T018" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "SIM_CARD_REPLACE" -> R.mipmap.shx2q_gjxx_sim
            "IN_HOME" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "IN_SCHOOL" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "EXIT_NO_DISTURB" -> R.mipmap.sh_gjxx_jjjkdwtyl
            "IN_FENCE" -> R.mipmap.shx2q_gjxx_jcwlgj
            "OUT_FENCE" -> R.mipmap.shx2q_gjxx_cwlgj
            "TEMPERATURE_ABNORMAL" -> R.mipmap.shx2q_gjxx_twyc
            "DEVICE_OFFLINE" -> R.mipmap.shx2q_gjxx_sbyll
            "UNDER_VOLTAGE" -> R.mipmap.shx2q_gjxx_ddlgj
            else -> R.mipmap.sh_gjxx_jjjkdwtyl
        }
    }

    /**
     * 主页菜单项图标
     */
    fun gridItemId(id: String): Int {
        // Each F code maps to one menu icon. F053 is not listed, so like any unknown code it gets
        // the generic icon. Some codes share an image, such as F007 with F025 and F016 with F054.
        return when (id) {
            "F001" -> R.mipmap.shx2q_zy_dw1
            "F002" -> R.mipmap.shx2q_zy_wl1
            "F003" -> R.mipmap.shx2q_zy_bh1
            "F004" -> R.mipmap.shx2q_zy_txl1
            "F005" -> R.mipmap.shx2q_zy_jibu
            "F006" -> R.mipmap.shx2q_zy_tiwen
            "F007" -> R.mipmap.shx2q_zy_sxsh
            "F008" -> R.mipmap.shx2q_zy_dzwl
            "F009" -> R.mipmap.shx2q_zy_sosqqh
            "F010" -> R.mipmap.shx2q_zy_jhr
            "F011" -> R.mipmap.shx2q_zy_dsdx
            "F012" -> R.mipmap.shx2q_zy_ljmsld
            "F013" -> R.mipmap.shx2q_zy_qlhy1
            "F014" -> R.mipmap.shx2q_zy_skjy
            "F015" -> R.mipmap.shx2q_zy_naozhong1
            "F016" -> R.mipmap.shx2q_zy_rctx
            "F017" -> R.mipmap.shx2q_zy_kjgl
            "F018" -> R.mipmap.shx2q_zy_jdjt1
            "F019" -> R.mipmap.shx2q_zy_zsb1
            "F020" -> R.mipmap.shx2q_zy_sbewm
            "F021" -> R.mipmap.shx2q_zy_gjsji
            "F022" -> R.mipmap.shx2q_zy_shting
            "F023" -> R.mipmap.shx2q_zy_sos
            "F024" -> R.mipmap.shx2q_zy_yjsdms
            "F025" -> R.mipmap.shx2q_zy_sxsh
            "F026" -> R.mipmap.shx2q_zy_luyin_0
            "F027" -> R.mipmap.shx2q_zy_xrfd
            "F028" -> R.mipmap.ytzx_zy_fwcz
            "F029" -> R.mipmap.shx2q_zy_sfk
            "F030" -> R.mipmap.sh_icon_zdygzddtx
            "F031" -> R.mipmap.shx2q_zy_yfwx_skhp
            "F032" -> R.mipmap.shx2q_zy_yfwx_ktvjb
            "F033" -> R.mipmap.shx2q_zy_yfwx_wbyxt
            "F034" -> R.mipmap.shx2q_zy_yfwx_gajpcs
            "F035" -> R.mipmap.shx2q_zy_yfwx_jchcz
            "F036" -> R.mipmap.shx2q_zy_yfwx_yywsy
            "F037" -> R.mipmap.shx2q_zy_yfwx_sgzhwssj
            "F038" -> R.mipmap.shx2q_zy_wtyl_zhhschd
            "F039" -> R.mipmap.shx2q_zy_wtyl_tysswyyc
            "F040" -> R.mipmap.shx2q_zy_wtyl_tsgmskjg
            "F041" -> R.mipmap.shx2q_zy_yfwx_gkmt
            "F042" -> R.mipmap.shx2q_zy_wtyl_zqlqc
            "F043" -> R.mipmap.shx2q_zy_wtyl_lbhxc
            "F044" -> R.mipmap.shx2q_zy_wtyl_yyghbyc
            "F045" -> R.mipmap.shx2q_zy_wtyl_tqppq
            "F046" -> R.mipmap.shx2q_zy_wtyl_wqymqg
            "F047" -> R.mipmap.sh_icon_sztltxtj
            "F048" -> R.mipmap.shx2q_zy_aqsh_txhmsz
            "F049" -> R.mipmap.sh_zy_icon_t049
            "F050" -> R.mipmap.sh_zy_icon_f050
            "F051" -> R.mipmap.sh_zy_icon_f051
            "F052" -> R.mipmap.sh_zy_icon_f052
            "F054" -> R.mipmap.shx2q_zy_rctx
            "F055" -> R.mipmap.sh_zy_icon_czxf
            "F056" -> R.mipmap.sh_zy_icon_douliutongji
            "F057" -> R.mipmap.sh_zy_icon_yyxwfxyj
            "F058" -> R.mipmap.sh_zy_icon_duihuanbojin
            "F059" -> R.mipmap.sh_zy_icon_f059
            "F060" -> R.mipmap.sh_zy_icon_f060
            "F061" -> R.mipmap.sh_zy_icon_f061
            "F062" -> R.mipmap.sh_zy_icon_f062
            "F063" -> R.mipmap.sh_zy_icon_f063
            "F064" -> R.mipmap.sh_zy_icon_f064
            "F065" -> R.mipmap.sh_zy_icon_f065
            "F066" -> R.mipmap.sh_zy_icon_f066
            "F067" -> R.mipmap.sh_zy_icon_f067
            else -> R.mipmap.shx2q_zy_tongyong
        }
    }

    fun gridItemJgId(id: String): Int {
        // Only F001 to F004, F009, F022 and F023 get their own images. Every other code, listed or
        // not, yields the same generic image as the fallback.
        return when (id) {
            "F001" -> R.mipmap.shx2q_zy_dw1_gj
            "F002" -> R.mipmap.shx2q_zy_wl1_gj
            "F003" -> R.mipmap.shx2q_zy_bh1_gj
            "F004" -> R.mipmap.shx2q_zy_txl1_gj
            "F005" -> R.mipmap.shx2q_zy_tongyong_jg
            "F006" -> R.mipmap.shx2q_zy_tongyong_jg
            "F007" -> R.mipmap.shx2q_zy_tongyong_jg
            "F008" -> R.mipmap.shx2q_zy_tongyong_jg
            "F009" -> R.mipmap.shx2q_zy_sosqqh_gj
            "F010" -> R.mipmap.shx2q_zy_tongyong_jg
            "F011" -> R.mipmap.shx2q_zy_tongyong_jg
            "F012" -> R.mipmap.shx2q_zy_tongyong_jg
            "F013" -> R.mipmap.shx2q_zy_tongyong_jg
            "F014" -> R.mipmap.shx2q_zy_tongyong_jg
            "F015" -> R.mipmap.shx2q_zy_tongyong_jg
            "F016" -> R.mipmap.shx2q_zy_tongyong_jg
            "F017" -> R.mipmap.shx2q_zy_tongyong_jg
            "F018" -> R.mipmap.shx2q_zy_tongyong_jg
            "F019" -> R.mipmap.shx2q_zy_tongyong_jg
            "F020" -> R.mipmap.shx2q_zy_tongyong_jg
            "F021" -> R.mipmap.shx2q_zy_tongyong_jg
            "F022" -> R.mipmap.shx2q_zy_sht_gj
            "F023" -> R.mipmap.shx_zy_sos_gj
            "F024" -> R.mipmap.shx2q_zy_tongyong_jg
            "F025" -> R.mipmap.shx2q_zy_tongyong_jg
            "F028" -> R.mipmap.shx2q_zy_tongyong_jg
            else -> R.mipmap.shx2q_zy_tongyong_jg
        }
    }

    fun homeModule1(): ArrayList<HashMap<String, String>> {
        // Entries are added in a fixed order, and 微聊 appears second only when moduleHideDisplay
        // holds 0 for it. A missing key reads as null, which is not equal to 0, so that entry is
        // left out until hideDisplay has run. The result has 4 or 5 entries.
        val meumList = ArrayList<HashMap<String, String>>()
        // The icon value is stored as a decimal string, exactly as written, not as an Int.
        mapA_1["modularIcon"] = "2131689986"
        mapA_1["modularText"] = "定位"
        meumList.add(mapA_1)
        if (moduleHideDisplay["微聊"] == 0) {
            mapA_2["modularIcon"] = "2131690009"
            mapA_2["modularText"] = "微聊"
            meumList.add(mapA_2)
        }
        mapA_3["modularIcon"] = "2131689983"
        mapA_3["modularText"] = "拨号"
        meumList.add(mapA_3)
        mapA_4["modularIcon"] = "2131690006"
        mapA_4["modularText"] = "通讯录"
        meumList.add(mapA_4)
        mapA_5["modularIcon"] = "2131689885"
        mapA_5["modularText"] = "SOS/亲情号"
        meumList.add(mapA_5)
        return meumList
    }

    fun homeModule2(): ArrayList<HashMap<String, String>> {
        // No flags are read here, so the result always holds the same two entries in the same
        // order.
        val meumList = ArrayList<HashMap<String, String>>()
        mapB_1["modularIcon"] = "2131689993"
        mapB_1["modularText"] = "计步"
        meumList.add(mapB_1)
        mapB_2["modularIcon"] = "2131690004"
        mapB_2["modularText"] = "体温"
        meumList.add(mapB_2)
        return meumList
    }

    fun homeModule3(): ArrayList<HashMap<String, String>> {
        val meumList = ArrayList<HashMap<String, String>>()
        // Each flag check compares a nullable Int with 0, so an absent key hides the entry just as
        // any non-zero value does.
        if (moduleHideDisplay["上学守护"] == 0) {
            mapC_1["modularIcon"] = "2131690003"
            mapC_1["modularText"] = "上学守护"
            meumList.add(mapC_1)
        }
        mapC_2["modularIcon"] = "2131689987"
        mapC_2["modularText"] = "电子围栏"
        meumList.add(mapC_2)
        // mapC_2, mapC_4 and mapC_6 are added on every call. With all three flags at 0 the list
        // has six entries, and with none at 0 it has three.
        mapC_4["modularIcon"] = "2131689992"
        mapC_4["modularText"] = "监护人"
        meumList.add(mapC_4)
        if (moduleHideDisplay["代收短信"] == 0) {
            mapC_5["modularIcon"] = "2131689985"
            mapC_5["modularText"] = "代收短信"
            meumList.add(mapC_5)
        }
        mapC_6["modularIcon"] = "2131689995"
        mapC_6["modularText"] = "拦截陌生来电"
        meumList.add(mapC_6)
        // Reads the same 微聊 flag as homeModule1, so both menus show or hide their chat entries
        // together.
        if (moduleHideDisplay["微聊"] == 0) {
            mapC_7["modularIcon"] = "2131689997"
            mapC_7["modularText"] = "微聊好友"
            meumList.add(mapC_7)
        }
        return meumList
    }

    fun homeModule4(): ArrayList<HashMap<String, String>> {
        val meumList = ArrayList<HashMap<String, String>>()
        // The first three entries and the last one are unconditional. With all four flags at 0 the
        // list has eight entries; with none at 0 it has four.
        mapD_1["modularIcon"] = "2131690001"
        mapD_1["modularText"] = "上课禁用"
        meumList.add(mapD_1)
        mapD_2["modularIcon"] = "2131689996"
        mapD_2["modularText"] = "闹钟"
        meumList.add(mapD_2)
        mapD_3["modularIcon"] = "2131689998"
        mapD_3["modularText"] = "留言提醒"
        meumList.add(mapD_3)
        if (moduleHideDisplay["固件升级"] == 0) {
            mapD_4["modularIcon"] = "2131689990"
            mapD_4["modularText"] = "固件升级"
            meumList.add(mapD_4)
        }
        if (moduleHideDisplay["找设备"] == 0) {
            mapD_5["modularIcon"] = "2131690015"
            mapD_5["modularText"] = "找设备"
            meumList.add(mapD_5)
        }
        if (moduleHideDisplay["开机管理"] == 0) {
            mapD_6["modularIcon"] = "2131689994"
            mapD_6["modularText"] = "开机管理"
            meumList.add(mapD_6)
        }
        if (moduleHideDisplay["自动接听"] == 0) {
            mapD_7["modularIcon"] = "2131689991"
            mapD_7["modularText"] = "自动接听"
            meumList.add(mapD_7)
        }
        // 设备二维码 is always added last, after whichever conditional entries passed their flag
        // checks.
        mapD_8["modularIcon"] = "2131689999"
        mapD_8["modularText"] = "设备二维码"
        meumList.add(mapD_8)

        return meumList
    }

    fun hideDisplay(hd: Int): HashMap<String, Int> {
        // One value is written under all eight keys, so every module flag changes together.
        // Passing 0 shows the conditional menu entries, and any other value hides them.
        moduleHideDisplay["微聊"] = hd
        moduleHideDisplay["上学守护"] = hd
        moduleHideDisplay["代收短信"] = hd
        moduleHideDisplay["群聊好友"] = hd
        moduleHideDisplay["开机管理"] = hd
        moduleHideDisplay["自动接听"] = hd
        moduleHideDisplay["找设备"] = hd
        moduleHideDisplay["固件升级"] = hd
        // All keys are written before the event is posted, so subscribers that read
        // moduleHideDisplay see the new values.
        EventBus.getDefault().post(HideDisplayEvent())
        // Returns the shared map itself, not a copy, so changes made through the result affect the
        // menu builders.
        return moduleHideDisplay
    }

    /**
     * 获取头像
     * gender: 0 女
     * gender: 1 男
     */
    fun headPortrait(gender: Int, age: Int): Int {
        // Age 60 or more gives the elderly image, 1 to 59 gives the young one, and 0 or a negative
        // age gives the default. An unknown gender also gets the default. Example: gender 1 with
        // age 60 gives shx2q_zy_laotou, and with age 59 gives shx2q_zy_nanhai.
        return when (gender) {
            0 -> {
                when {
                    age >= 60 -> R.mipmap.shx2q_zy_laotai//老年女性
                    age > 0 -> R.mipmap.shx2q_zy_nvhai// 未满60岁女孩
                    else -> R.mipmap.shx2q_zy_moren// 默认图片
                }
            }
            1 -> {
                when {
                    age >= 60 -> R.mipmap.shx2q_zy_laotou//老年男性
                    age > 0 -> R.mipmap.shx2q_zy_nanhai//未满60岁男孩
                    else -> R.mipmap.shx2q_zy_moren// 默认图片
                }
            }
            else -> R.mipmap.shx2q_zy_moren // 默认图片
        }
    }

    fun headPortrait2(gender: Int, age: Int): Int {
        // Applies the same gender and age rules as headPortrait(gender, age) but picks from the dw
        // image set.
        return when (gender) {
            0 -> {
                when {
                    age >= 60 -> R.mipmap.shx2q_dw_laotai//老年女性
                    age > 0 -> R.mipmap.shx2q_dw_nvhai// 未满60岁女孩
                    else -> R.mipmap.shx2q_dw_moren// 默认图片
                }
            }
            1 -> {
                when {
                    age >= 60 -> R.mipmap.shx2q_dw_laotou//老年男性
                    age > 0 -> R.mipmap.shx2q_dw_nanhai//未满60岁男孩
                    else -> R.mipmap.shx2q_dw_moren// 默认图片
                }
            }
            else -> R.mipmap.shx2q_dw_moren // 默认图片
        }
    }

    fun headPortrait(networkStatus: Int, gender: Int, age: Int): Int {
        // First selects an image set by network status 0, 1 or 2, then applies the same gender and
        // age rules as headPortrait2 within that set. Example: status 2, gender 0, age 65 gives
        // shx2q_dw_lnn_lx, and status 1 with gender 5 gives shx2q_dw_mr_zx at any age.
        return when (networkStatus) {
            0 -> {
                when (gender) {
                    0 -> {
                        when {
                            age >= 60 -> R.mipmap.shx2q_dw_lnn_jz // 老人女性
                            age > 0 -> R.mipmap.shx2q_dw_nv_jz //未满60岁女孩
                            else -> R.mipmap.shx2q_dw_mr_jz// 默认图片
                        }
                    }
                    1 -> {
                        when {
                            age >= 60 -> R.mipmap.shx2q_dw_lt_jz // 老人男性
                            age > 0 -> R.mipmap.shx2q_dw_nh_jz //未满60岁男孩
                            else -> R.mipmap.shx2q_dw_mr_jz// 默认图片
                        }
                    }
                    else -> R.mipmap.shx2q_dw_mr_jz// 默认图片
                }
            }
            1 -> {
                when (gender) {
                    0 -> {
                        when {
                            age >= 60 -> R.mipmap.shx2q_dw_lnn_zx //老人女性
                            age > 0 -> R.mipmap.shx2q_dw_nv_zx // 未满60岁女孩
                            else -> R.mipmap.shx2q_dw_mr_zx// 默认图片
                        }
                    }
                    1 -> {
                        when {
                            age >= 60 -> R.mipmap.shx2q_dw_lt_zx //老人男性
                            age > 0 -> R.mipmap.shx2q_dw_nh_zx //未满60岁男孩
                            else -> R.mipmap.shx2q_dw_mr_zx// 默认图片
                        }
                    }
                    else -> R.mipmap.shx2q_dw_mr_zx// 默认图片
                }
            } // 在线图片
            2 -> {
                when (gender) {
                    0 -> {
                        when {
                            age >= 60 -> R.mipmap.shx2q_dw_lnn_lx //老人女性
                            age > 0 -> R.mipmap.shx2q_dw_nv_lx // 未满60岁女孩
                            else -> R.mipmap.shx2q_dw_mr_lx// 默认图片
                        }
                    }
                    1 -> {
                        when {
                            age >= 60 -> R.mipmap.shx2q_dw_lt_lx //老人男性
                            age > 0 -> R.mipmap.shx2q_dw_nh_lx //未满60岁男孩
                            else -> R.mipmap.shx2q_dw_mr_lx// 默认图片
                        }
                    }
                    else -> R.mipmap.shx2q_dw_mr_lx// 默认图片
                }
            } // 离线图片
            else -> {
                // Any other network status ignores gender and age and returns the default image of
                // the status 2 set.
                R.mipmap.shx2q_dw_mr_lx// 默认图片
            }
        }
    }

    /**
     * 地图标注
     */
    fun typeMapIcon(type: String): Int {
        // T001 to T016 take their images from the com.veltedex.del.map resources, while T017, T018
        // and the fallback use this module's R. T017 maps to the t049 image. Any type not listed
        // gets t099.
        return when (type) {
            "T001" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t001
            "T002" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t002
            "T003" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t003
            "T004" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t004
            "T005" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t005
            "T006" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t006
            "T007" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t007
            "T008" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t008
            "T009" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t009
            "T010" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t010
            "T011" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t011
            "T012" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t012
            "T013" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t013
            "T014" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t014
            "T015" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t015
            "T016" -> com.veltedex.del.map.R.mipmap.sh_txqipao_t016
            "T017" -> R.mipmap.sh_txqipao_t049
            "T018" -> R.mipmap.sh_txqipao_t018
            else -> R.mipmap.sh_txqipao_t099
        }
    }
}
