/*
 * Fetches a paged build order list through apiTaskNet, filtered by city or province.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.BuildOrderListData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getBuildOrderListRequest(cityId:Long?, cityName:String?, provinceId:Long?, skip: Int):BaseResultQly<List<BuildOrderListData>>{
    // Zero ids and an empty cityName are sent as null, and null ids also stay null.
    return      apiTaskNet.getBuildOrderList(if (cityId==0.toLong()) null else cityId, if (cityName.isNullOrEmpty()) null else cityName,if (provinceId==0.toLong()) null else provinceId,skip) }
