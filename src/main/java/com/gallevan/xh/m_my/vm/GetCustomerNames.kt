/*
 * Fetches MyUserBasicInfoData through apiMyNet.getCustomerNames, using ToolCache.deptId read at
 * call time rather than an argument from the caller.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.MyUserBasicInfoData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getCustomerNamesRequest(): BaseResultQly<List<MyUserBasicInfoData>> = apiMyNet.getCustomerNames(ToolCache.deptId)
