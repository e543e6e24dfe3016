/*
 * Fetches one build order's detail through apiTaskNet, with a keyword filter and a skip offset.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.MyBuildOrderDetailData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getMyBuildOrderDetailRequest(buildOrderId: Int, keywords: String?, skip: Int):BaseResultQly<MyBuildOrderDetailData>{
    // An empty keywords string is sent as null, while buildOrderId is passed unchanged.
    return      apiTaskNet.getMyBuildOrderDetail(buildOrderId, if (keywords.isNullOrEmpty()) null else keywords,skip) }
