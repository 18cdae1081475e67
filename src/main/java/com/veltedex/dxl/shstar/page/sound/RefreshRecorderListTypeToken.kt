package com.veltedex.dxl.shstar.page.sound

import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.page.sound.audio.Recorder

//加TypeToken的作用是，Gson在拿到json字符串后，根据泛型信息得到类型，在通过反射得到对象的实例
class RefreshRecorderListTypeToken : TypeToken<List<Recorder>>() {}
