/*
 * TypeToken subclass whose type makes Gson produce a JsonObject.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class FamilyNumberJsonObjType : TypeToken<JsonObject?>(){}
