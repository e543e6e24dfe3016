/*
 * Fetches a region offer price detail by offerPriceId through apiTaskNet and sends the id
 * unchanged, so a zero id is sent as is.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.RegionOfferPriceDetailData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getRegionOfferPriceDetailRequest(offerPriceId: Int):BaseResultQly<RegionOfferPriceDetailData>{
    return      apiTaskNet.getRegionOfferPriceDetail(offerPriceId) }
