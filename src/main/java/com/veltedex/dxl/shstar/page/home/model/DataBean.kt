/*
 * Builds fixed lists of picture-only banner pages from image resources. Each list is created once
 * in the companion object and shared by every caller. Because the lists are mutable and shared, a
 * change made through one caller is seen by all.
 */
package com.veltedex.dxl.shstar.page.home.model

import com.veltedex.dxl.shstar.R

/**
 * One banner page: the picture it shows. The lists are the first-run guide pages and the
 * SIM-card number guides of the three card merchants.
 */
class DataBean(val imageRes: Int) {
    companion object {
        val testDataVideo: MutableList<DataBean> = pages(R.mipmap.sh_ydy_yd1_bg, R.mipmap.sh_ydy_yd2_bg)
        val xjk: MutableList<DataBean> =
            pages(R.mipmap.shx_ckhm_xjk_1, R.mipmap.shx_ckhm_xjk_2, R.mipmap.shx_ckhm_xjk_3, R.mipmap.shx_ckhm_xjk_4)
        val zyk: MutableList<DataBean> =
            pages(R.mipmap.shx_ckhm_zyk_1, R.mipmap.shx_ckhm_zyk_2, R.mipmap.shx_ckhm_zyk_3, R.mipmap.shx_ckhm_zyk_4)
        val lxk: MutableList<DataBean> =
            pages(R.mipmap.shx_ckhm_lxk_1, R.mipmap.shx_ckhm_lxk_2, R.mipmap.shx_ckhm_lxk_3, R.mipmap.shx_ckhm_lxk_4)

        /**
         * Keeps the argument order, so the first resource becomes the first page of the list.
         */
        private fun pages(vararg res: Int) = res.map { DataBean(it) }.toMutableList()
    }
}
