// Stand-in for the Baidu map SDK (not served by the registry): start options of a MapView; the
// code sets none.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
