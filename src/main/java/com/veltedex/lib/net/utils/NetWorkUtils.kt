/*
 * Pairs event names from NetworkTraceListener into six phases and subtracts their times, adding
 * rows in a fixed order.
 */
package com.veltedex.lib.net.utils

import com.veltedex.lib.net.data.NetworkTraceListener

/**
 * Turns a call's event times into the trace screen's rows: its phases and how long each took
 * (ms). A phase whose events did not both happen is left out.
 */
object NetWorkUtils {
    @JvmStatic
    fun transformToTraceDetail(networkEventsMap: Map<String, Long>): LinkedHashMap<String, Long> {
        val detail = LinkedHashMap<String, Long>()
        fun phase(name: String, start: String, end: String) {
            // The local function returns early when either event is absent. For example, a call on
            // a reused OkHttp connection has no DNS or connect events, so those rows are missing.
            val s = networkEventsMap[start] ?: return
            val e = networkEventsMap[end] ?: return
            detail[name] = e - s
        }
        phase("DNS", NetworkTraceListener.DNS_START, NetworkTraceListener.DNS_END)
        phase("连接", NetworkTraceListener.CONNECT_START, NetworkTraceListener.CONNECT_END)
        phase("发送请求", NetworkTraceListener.REQUEST_START, NetworkTraceListener.REQUEST_END)
        // Waiting runs from REQUEST_END to RESPONSE_START: times 1200 and 1450 give 250 ms.
        phase("等待响应", NetworkTraceListener.REQUEST_END, NetworkTraceListener.RESPONSE_START)
        phase("接收响应", NetworkTraceListener.RESPONSE_START, NetworkTraceListener.RESPONSE_END)
        phase("总耗时", NetworkTraceListener.CALL_START, NetworkTraceListener.CALL_END)
        return detail
    }
}
