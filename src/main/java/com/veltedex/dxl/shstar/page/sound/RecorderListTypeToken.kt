/*
 * Keeps the List<Recorder> generic type for Gson, which RequestDataCallback uses to parse pages.
 */
package com.veltedex.dxl.shstar.page.sound

import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.page.sound.audio.Recorder

class RecorderListTypeToken : TypeToken<List<Recorder>>() {}
