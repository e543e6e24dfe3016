/*
 * Fetches a paged area price list for a city or province through apiTaskNet.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.AreaPriceListData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getAreaPriceListRequest(cityId: Long, provinceId: Long, skip: Int):BaseResultQly<List<AreaPriceListData>>{
    // A zero cityId or provinceId is sent as null, and skip is passed unchanged.
    return      apiTaskNet.getAreaPriceList(if (cityId==0.toLong()) null else cityId,if (provinceId==0.toLong()) null else provinceId,skip) }
