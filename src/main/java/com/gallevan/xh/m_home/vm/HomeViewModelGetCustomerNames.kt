package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：根据部门标识，获取客户名称列表
 */
 suspend fun getCustomerNames() =
    apiHomeNet.getCustomerNames(ToolCache.deptId)
