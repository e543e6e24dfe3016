package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.RegionOfferPriceReferenceValueData
import com.gallevan.xh.m_task.net.getApiTaskNet

/**
 * Unlike getAreaPriceList, this provinceId is an Int, and a 0 is sent as is.
 */
suspend fun  getRegionOfferPriceReferenceValue(provinceId: Int):BaseResultQly<RegionOfferPriceReferenceValueData>{
    return      getApiTaskNet().getRegionOfferPriceReferenceValue(provinceId) }
