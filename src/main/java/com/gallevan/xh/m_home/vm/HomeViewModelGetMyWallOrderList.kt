package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：获取订单列表
 */
suspend fun getMyWallOrderList(skip: Int) = apiHomeNet.getMyWallOrderList(skip)
