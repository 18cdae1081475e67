/*
 * Holds one ticker line as mutable fields. The companion builds the ticker's fallback list fresh
 * on every call, so callers may change it freely.
 */
package com.veltedex.dxl.shstar.page.home.model

/**
 * One line of the home page's message ticker. type "1" is a plain notice, "2" an alarm with its
 * time and read state.
 */
class DataMsgBean(
    var title: String,
    var content: String,
    var type: String,
    var time: Long,
    var isRead: Boolean
) {
    companion object {
        /** What the ticker shows while the watch has no alarm. */
        @JvmStatic
        fun getMsgData(): MutableList<DataMsgBean> =
            mutableListOf(DataMsgBean("告警消息", "暂无告警消息", "1", 0L, true))
    }
}
