/*
 * Fetches the build order list for one orderState through apiTaskNet, passing orderState and skip
 * through unchanged.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.MyBuildOrderListData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getMyBuildOrderListRequest(orderState: Int, skip: Int):BaseResultQly<List<MyBuildOrderListData>>{
    return      apiTaskNet.getMyBuildOrderList(orderState,skip) }
