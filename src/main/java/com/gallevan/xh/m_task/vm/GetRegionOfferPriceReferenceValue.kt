/*
 * Fetches region offer price reference values for a province through apiTaskNet, and unlike the
 * list calls it never turns a zero provinceId into null.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.RegionOfferPriceReferenceValueData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getRegionOfferPriceReferenceValueRequest(provinceId: Int):BaseResultQly<RegionOfferPriceReferenceValueData>{
    return      apiTaskNet.getRegionOfferPriceReferenceValue(provinceId) }
