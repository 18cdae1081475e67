/*
 * Holds one recorded voice message as mutable properties with defaults, so an instance can be
 * created empty and filled in later; voiceUrl and checkBox are nullable.
 */
package com.veltedex.dxl.shstar.page.sound.audio

data class Recorder(var contentType: Int = 0,
                    var createTime: Long = 0,
                    var synthesisTime: Long = 0,
                    var deviceId: String = "",
                    var deviceName: String = "",
                    var duration: Int = 0,
                    var id: String = "",
                    var messageType: String = "",
                    var status: Int = 0,
                    var voiceUrl: String? = null,
                    var checkBox: Boolean? = false)
