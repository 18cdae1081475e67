/*
 * OkHttp creates one listener per call through FACTORY, which first registers a new bean with the
 * next id in IDataPoolHandleImpl. Each callback then stores the current time under an event name,
 * so the pool's entry fills in while the call runs.
 */
package com.veltedex.lib.net.data

import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong

/**
 * Records the time of each network event of one call into a NetworkTraceBean in the data pool.
 */
class NetworkTraceListener private constructor(private val bean: NetworkTraceBean) : EventListener() {

    /**
     * Overwrites any earlier time for the name, so the last event mapped to a name wins.
     */
    private fun mark(name: String) {
        bean.networkEventsMap[name] = System.currentTimeMillis()
    }

    override fun callStart(call: Call) = mark(CALL_START)
    override fun dnsStart(call: Call, domainName: String) = mark(DNS_START)
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) = mark(DNS_END)
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) = mark(CONNECT_START)
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: okhttp3.Protocol?) = mark(CONNECT_END)
    override fun requestHeadersStart(call: Call) = mark(REQUEST_START)
    override fun requestBodyEnd(call: Call, byteCount: Long) = mark(REQUEST_END)
    /**
     * requestHeadersEnd and requestBodyEnd both write REQUEST_END. OkHttp fires the body end after
     * the headers end, so when a body is sent the stored time is the end of the body.
     */
    override fun requestHeadersEnd(call: Call, request: okhttp3.Request) = mark(REQUEST_END)
    override fun responseHeadersStart(call: Call) = mark(RESPONSE_START)
    override fun responseBodyEnd(call: Call, byteCount: Long) = mark(RESPONSE_END)
    override fun callEnd(call: Call) = mark(CALL_END)
    /**
     * A failed call also records CALL_END, so failures get a total time too.
     */
    override fun callFailed(call: Call, ioe: IOException) = mark(CALL_END)

    companion object {
        const val CALL_START = "callStart"
        const val DNS_START = "dnsStart"
        const val DNS_END = "dnsEnd"
        const val CONNECT_START = "connectStart"
        const val CONNECT_END = "connectEnd"
        const val REQUEST_START = "requestStart"
        const val REQUEST_END = "requestEnd"
        const val RESPONSE_START = "responseStart"
        const val RESPONSE_END = "responseEnd"
        const val CALL_END = "callEnd"

        // Shared by all calls; incrementAndGet gives each bean a distinct id from 1 upward.
        private val ids = AtomicLong()

        @JvmField
        val FACTORY = EventListener.Factory { call ->
            val bean = NetworkTraceBean(ids.incrementAndGet().toString(), System.currentTimeMillis())
            IDataPoolHandleImpl.getInstance().addTrace(bean)
            NetworkTraceListener(bean)
        }
    }
}
