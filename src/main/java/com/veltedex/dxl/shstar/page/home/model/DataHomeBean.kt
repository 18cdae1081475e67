/*
 * Holds one home banner's three fields as mutable nullable strings, each null until something sets
 * it.
 */
package com.veltedex.dxl.shstar.page.home.model

/**
 * One home-page marketing banner as the backend sends it: picture, link, and the link's kind
 * ("APP", "浏览器网址", "微信小程序", ...).
 */
class DataHomeBean {
    var picture_url: String? = null
    var jump_link: String? = null
    var text: String? = null
}
