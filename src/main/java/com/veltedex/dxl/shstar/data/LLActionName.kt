package com.veltedex.dxl.shstar.data

/**
 * 行为日志记录的行为名称
 */
object LLActionName {
    //首页点击顶部铂金版按钮
    val LLActionNameHomeBojin = "首页点击顶部铂金版"

    //首页点击设备详情
    val LLActionNameHomeDetl = "首页点击设备详情"

    //首页点击添加设备
    val LLActionNameHomeAdd = "首页点击添加设备"

    //首页点击切换设备
    val LLActionNameHomeSwitch = "首页点击切换设备"

    //首页点击定位
    val LLActionNameHomeLoc = "首页点击定位"

    //首页点击提醒通知查看
    val LLActionNameHomeNotify = "首页点击提醒通知查看"

    //首页点击电子围栏
    val LLActionNameHomeFence = "首页点击电子围栏"

    //首页点击监护人
    val LLActionNameHomeGuardian = "首页点击监护人"

    //首页点击高级服务充值续费
    val LLActionNameHomeChongzhi = "首页点击高级服务充值续费"

    //首页点击开关机管理
    val LLActionNameHomeOnoff = "首页点击开关机管理"

    //首页点击设备二维码
    val LLActionNameHomeQrcode = "首页点击设备二维码"

    //首页点击提醒号码设置
    val LLActionNameHomeTxNo = "首页点击提醒号码设置"

    //首页点击解除绑定
    val LLActionNameHomeUnbind = "首页点击解除绑定"

    //首页点击导航栏的主页
    val LLActionNameHomeNaZhuye = "首页点击导航栏的主页"

    //首页点击导航栏的我的
    val LLActionNameHomeNavMine = "首页点击导航栏的我的"

    //首页点击导航栏的消息
    val LLActionNameHomeNavNews = "首页点击导航栏的消息"

    //首页点击微聊
    val LLActionNameHomeF002 = "首页点击微聊"

    //首页点击拨号
    val LLActionNameHomeF003 = "首页点击拨号"

    //首页点击通讯录
    val LLActionNameHomeF004 = "首页点击通讯录"

    //首页点击计步
    val LLActionNameHomeF005 = "首页点击计步"

    //首页点击体温
    val LLActionNameHomeF006 = "首页点击体温"

    //首页点击上学守护
    val LLActionNameHomeF007 = "首页点击上学守护"

    //首页点击电子围栏
    val LLActionNameHomeF008 = "首页点击电子围栏"

    //首页点击SOS/快捷键
    val LLActionNameHomeF009 = "首页点击SOS/快捷键"

    //首页点击监护人
    val LLActionNameHomeF010 = "首页点击监护人"

    //首页点击代收短信
    val LLActionNameHomeF011 = "首页点击代收短信"

    //首页点击拦截陌生来电
    val LLActionNameHomeF012 = "首页点击拦截陌生来电"

    //首页点击群聊好友
    val LLActionNameHomeF013 = "首页点击群聊好友"

    //首页点击上课禁用
    val LLActionNameHomeF014 = "首页点击上课禁用"

    //首页点击闹钟
    val LLActionNameHomeF015 = "首页点击闹钟"

    //首页点击留言提醒
    val LLActionNameHomeF016 = "首页点击留言提醒"

    //首页点击开关机管理
    val LLActionNameHomeF017 = "首页点击开关机管理"

    //首页点击自动接听
    val LLActionNameHomeF018 = "首页点击自动接听"

    //首页点击找设备
    val LLActionNameHomeF019 = "首页点击找设备"

    //首页点击设备二维码
    val LLActionNameHomeF020 = "首页点击设备二维码"

    //首页点击固件升级
    val LLActionNameHomeF021 = "首页点击固件升级"

    //首页点击守护听
    val LLActionNameHomeF022 = "首页点击守护听"

    //首页点击SOS号码
    val LLActionNameHomeF023 = "首页点击SOS号码"

    //首页点击夜间省电模式
    val LLActionNameHomeF024 = "首页点击夜间省电模式"

    //首页点击常用地址
    val LLActionNameHomeF025 = "首页点击常用地址"

    //首页点击远程录音
    val LLActionNameHomeF026 = "首页点击远程录音"

    //首页点击寻人防丢设置
    val LLActionNameHomeF027 = "首页点击寻人防丢设置"

    //首页点击服务充值
    val LLActionNameHomeF028 = "首页点击服务充值"

    //首页点击身份卡
    val LLActionNameHomeF029 = "首页点击身份卡"

    //首页点击设置敏感地点提醒
    val LLActionNameHomeF030 = "首页点击设置敏感地点提醒"

    //首页点击水库湖泊提醒
    val LLActionNameHomeF031 = "首页点击水库湖泊提醒"

    //首页点击KTV酒吧提醒
    val LLActionNameHomeF032 = "首页点击KTV酒吧提醒"

    //首页点击网吧游戏厅提醒
    val LLActionNameHomeF033 = "首页点击网吧游戏厅提醒"

    //首页点击公安派出所提醒
    val LLActionNameHomeF034 = "首页点击公安派出所提醒"

    //首页点击机场火车站提醒
    val LLActionNameHomeF035 = "首页点击机场火车站提醒"

    //首页点击医院卫生院提醒
    val LLActionNameHomeF036 = "首页点击医院卫生院提醒"

    //首页点击事故灾害卫生事件提醒
    val LLActionNameHomeF037 = "首页点击事故灾害卫生事件提醒"

    //首页点击展会或商场活动提醒
    val LLActionNameHomeF038 = "首页点击展会或商场活动提醒"

    //首页点击体育赛事文艺演出提醒
    val LLActionNameHomeF039 = "首页点击体育赛事文艺演出提醒"

    //首页点击图书馆美术科技馆提醒
    val LLActionNameHomeF040 = "首页点击图书馆美术科技馆提醒"

    //首页点击港口码头提醒
    val LLActionNameHomeF041 = "首页点击港口码头提醒"

    //首页点击足球场篮球场提醒
    val LLActionNameHomeF042 = "首页点击足球场篮球场提醒"

    //首页点击滑雪场溜冰场提醒
    val LLActionNameHomeF043 = "首页点击滑雪场溜冰场提醒"

    //首页点击游泳馆海滨浴场提醒
    val LLActionNameHomeF044 = "首页点击游泳馆海滨浴场提醒"

    //首页点击台球乒乓球馆提醒
    val LLActionNameHomeF045 = "首页点击台球乒乓球馆提醒"

    //首页点击网球场羽毛球场提醒
    val LLActionNameHomeF046 = "首页点击网球场羽毛球场提醒"

    //首页点击设置停留提醒条件
    val LLActionNameHomeF047 = "首页点击设置停留提醒条件"

    //首页点击提醒号码设置
    val LLActionNameHomeF048 = "首页点击提醒号码设置"

    //首页点击酒店宾馆提醒
    val LLActionNameHomeF049 = "首页点击酒店宾馆提醒"

    //首页点击推荐好友送铂金版
    val LLActionNameHomeF050 = "首页点击推荐好友送铂金版"

    //首页点击到家作业提醒
    val LLActionNameHomeF051 = "首页点击到家作业提醒"

    //首页点击放学自动跟踪
    val LLActionNameHomeF052 = "首页点击放学自动跟踪"

    //首页点击广告位
    val LLActionNameHomeF053 = "首页点击广告位"

    //首页点击留言提醒
    val LLActionNameHomeF054 = "首页点击留言提醒"

    //首页点击充值续费
    val LLActionNameHomeF055 = "首页点击充值续费"

    //首页点击逗留统计
    val LLActionNameHomeF056 = "首页点击逗留统计"

    //首页点击语言行为分析预警
    val LLActionNameHomeF057 = "首页点击语言行为分析预警"

    //首页点击兑换铂金
    val LLActionNameHomeF058 = "首页点击兑换铂金"

    //首页点击上学自动跟踪
    val LLActionNameHomeF059 = "上学自动跟踪"

    //首页点击首页点击到校提醒
    val LLActionNameHomeF060 = "首页点击首页点击到校提醒"

    //首页点击到家提醒
    val LLActionNameHomeF061 = "首页点击到家提醒"

    //首页点击设置住校省电模式
    val LLActionNameHomeF062 = "首页点击设置住校省电模式"

    //首页点击设置商场购物逗留
    val LLActionNameHomeF063 = "首页点击设置商场购物逗留"

    //首页点击设置水域河边玩耍
    val LLActionNameHomeF064 = "首页点击设置水域河边玩耍"

    //首页点击设置球类体育运动
    val LLActionNameHomeF065 = "首页点击设置球类体育运动"

    //首页点击设置游泳溜冰运动
    val LLActionNameHomeF066 = "首页点击设置游泳溜冰运动"

    //首页点击设置大型赛事演出聚集
    val LLActionNameHomeF067 = "首页点击设置大型赛事演出聚集"

    //首页点击广告：台灯
    val LLActionNameHomeAdvertLamp = "首页点击广告：台灯"

    //首页点击广告：闹钟
    val LLActionNameHomeAdvertClock = "首页点击广告：闹钟"

    //开关机管理页允许设备按键关机
    val LLActionNameOnOffAllow = "开关机管理页允许设备按键关机"

    //开关机管理页不允许设备按键关机
    val LLActionNameOnOffNotAllow = "开关机管理页不允许设备按键关机"

    //提醒号码设置页保存手机号码按钮
    val LLActionNameTxNumSave = "提醒号码设置页保存手机号码按钮"

    //会员服务充值页点击立即支付按钮
    val LLActionNameSbfwPay = "会员服务充值页点击立即支付按钮"

    //定位页点击定位频率按钮
    val LLActionNameMapClickPinlv = "定位页点击定位频率按钮"

    //定位页点击实时追踪按钮
    val LLActionNameMapClickZhuizong = "定位页点击实时追踪按钮"

    //定位页点击导航按钮
    val LLActionNameMapClickNav = "定位页点击导航按钮"

    //定位页点击电子围栏按钮
    val LLActionNameMapClickFence = "定位页点击电子围栏按钮"

    //定位页点击刷新位置按钮
    val LLActionNameMapClickRefs = "定位页点击刷新位置按钮"

    //定位页点击足迹按钮
    val LLActionNameMapClickGuiji = "定位页点击足迹按钮"

    //定位页的足迹页点击播放轨迹按钮
    val LLActionNameMapClickGuijiPlay = "定位页的足迹页点击播放轨迹按钮"

    //定位页的足迹页点击足迹记录按钮
    val LLActionNameMapClickGuijiList = "定位页的足迹页点击足迹记录按钮"

    //定位页的足迹页点击前一天按钮
    val LLActionNameMapClickGuijiLast = "定位页的足迹页点击前一天按钮"

    //定位页的足迹页点击后一天按钮
    val LLActionNameMapClickGuijiNext = "定位页的足迹页点击后一天按钮"

}
