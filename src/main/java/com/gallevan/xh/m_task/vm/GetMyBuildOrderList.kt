package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.MyBuildOrderListData
import com.gallevan.xh.m_task.net.getApiTaskNet

/**
 * orderState and skip reach the API unchanged, and a zero is never turned into null.
 */
suspend fun  getMyBuildOrderList(orderState: Int, skip: Int):BaseResultQly<List<MyBuildOrderListData>>{
    return      getApiTaskNet().getMyBuildOrderList(orderState,skip) }
