package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：根据城市标识获取首页统计数据
 */
 suspend fun getStatsByCityId(cityId: Long) =
    apiHomeNet.getStatsByCityId(cityId)
