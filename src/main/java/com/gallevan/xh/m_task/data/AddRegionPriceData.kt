/*
 * Carries one region's quote: business scope, membrane type, province and city ids, and seven unit
 * prices kept as strings. It is Serializable, so it can travel in an Intent or Bundle.
 */
package com.gallevan.xh.m_task.data

import java.io.Serializable

class AddRegionPriceData:Serializable {
    //经营范围
    var buildBusiness = 0

    //膜的类型
    var buildMembraneType = 1

    /**
     * 省份
     */
    var provinceId = 0L

    /**
     * 城市
     */
    var cityId = 0L

    /**
     * 名（字）片刷墙/喷绘 单价
     */
    var buildSameOffer = ""

    /**
     * 灯箱单价
     */
    var buildLightcaseOffer = ""

    /**
     * 布单价
     */
    var buildClothOffer = ""

    /**
     * 店招单价
     */
    var buildShopsignsOffer = ""

    /**
     * 膜单价
     */
    var buildMembraneOffer = ""

    /**
     * 喷绘单价
     */
    var buildPrintOffer = ""

    /**
     * 大牌单价
     */
    var buildBigbrandOffer = ""
}
