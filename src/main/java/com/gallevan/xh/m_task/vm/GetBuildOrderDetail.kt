package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.BuildOrderDetailData
import com.gallevan.xh.m_task.net.getApiTaskNet

/**
 * An empty or null buildOrderId and a demandOrderId of 0 both go on as null.
 */
suspend fun  getBuildOrderDetail(buildOrderId: String?, demandOrderId: Long?):BaseResultQly<BuildOrderDetailData>{
    return      getApiTaskNet().getBuildOrderDetail(if (buildOrderId.isNullOrEmpty()) null else buildOrderId,if (demandOrderId==0.toLong()) null else demandOrderId) }
