package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：获取首页最新详情列表
 */
suspend fun getLatestWallDetailList() = apiHomeNet.getLatestWallDetailList()
