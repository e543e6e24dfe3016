package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：获取订单详情
 */
suspend fun getMyWallOrderDetail(orderId: Int) = apiHomeNet.getMyWallOrderDetail(orderId)
