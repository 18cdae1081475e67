// Stand-in for the Baidu map SDK (not served by the registry): the engine start call; the
// stand-in has no engine, so it does nothing.
package com.baidu.mapapi;

public class BMapManager {
    public static void init() {
    }
}
