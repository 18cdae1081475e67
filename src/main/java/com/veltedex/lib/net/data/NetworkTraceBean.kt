/*
 * Event names map to epoch-ms times; a repeated name overwrites its time but keeps its first
 * position.
 */
package com.veltedex.lib.net.data

/**
 * One HTTP call's trace: when it started (epoch ms) and the time of each network event
 * by name, in the order they happened.
 */
class NetworkTraceBean(val id: String, val time: Long) {
    val networkEventsMap: MutableMap<String, Long> = LinkedHashMap()
}
