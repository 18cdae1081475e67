/*
 * A process-wide singleton keeping traces in a ConcurrentHashMap keyed by id;
 * NetworkTraceListener's factory fills it.
 */
package com.veltedex.lib.net.data

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the traces of the app's HTTP calls (by call id) for the trace screen; the newest
 * MAX_TRACES are kept.
 */
class IDataPoolHandleImpl private constructor() {

    val traceModelMap: MutableMap<String, NetworkTraceBean> = ConcurrentHashMap()

    fun addTrace(bean: NetworkTraceBean) {
        traceModelMap[bean.id] = bean
        // Past 100 entries, the trace with the smallest start time is removed, one per add.
        if (traceModelMap.size > MAX_TRACES) {
            traceModelMap.values.minByOrNull { it.time }?.let { traceModelMap.remove(it.id) }
        }
    }

    companion object {
        private const val MAX_TRACES = 100
        private val instance = IDataPoolHandleImpl()

        @JvmStatic
        fun getInstance(): IDataPoolHandleImpl = instance
    }
}
