/*
 * Mutable, Serializable holder for region offer prices kept as strings, with an offer id and
 * membrane type.
 */
package com.gallevan.xh.m_task.data

import java.io.Serializable

class UpdateRegionPriceData : Serializable {

    var offerPriceId:Int = 0;
    var buildSameOffer :String = "";// 街巷单价
    var buildShopsignsOffer :String = "";// 门头店招
    var buildClothOffer :String = ""; // 广告布
    var buildPrintOffer :String = "";// 写真喷绘
    var buildMembraneOffer :String = "";// 贴膜写真
    var buildLightcaseOffer :String = "";// 灯箱
    var buildBigbrandOffer :String = ""; // 大牌位
    /**
     * Only non-string option here; defaults to 1 rather than 0.
     */
    var buildMembraneType :Int =  1 ; // 默认膜的类型

}
