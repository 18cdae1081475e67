/*
 * A Gson type token that captures ArrayList<DataHomeBean> at runtime for generic deserialization.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.page.home.model.DataHomeBean
import java.util.ArrayList

class MarketingListType : TypeToken<ArrayList<DataHomeBean>>() {
}
