// Stand-in for the Baidu map SDK (not served by the registry): the coordinate system names.
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
