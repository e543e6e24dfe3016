/*
 * Looks up one build order's detail through apiTaskNet.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.BuildOrderDetailData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getBuildOrderDetailRequest(buildOrderId: String?, demandOrderId: Long?):BaseResultQly<BuildOrderDetailData>{
    // An empty buildOrderId or a zero demandOrderId is sent as null, and a null demandOrderId also
    // reaches the API as null.
    return      apiTaskNet.getBuildOrderDetail(if (buildOrderId.isNullOrEmpty()) null else buildOrderId,if (demandOrderId==0.toLong()) null else demandOrderId) }
