package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：获取首页信息列表
 */
 suspend fun getHomeMsgList() = apiHomeNet.getHomeMsgList()
