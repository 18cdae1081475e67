// Stand-in for the Baidu map SDK (not served by the registry): the description of an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
