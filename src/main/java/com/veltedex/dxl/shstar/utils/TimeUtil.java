package com.veltedex.dxl.shstar.utils;

/**
 * The app's date and time helpers: the HTTP library's TimeUtil, one class under both names.
 */
public class TimeUtil extends com.veltedex.lib.net.TimeUtil {
}
