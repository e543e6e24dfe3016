package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：获取 segmentId 及公司信息是否完善
 */
 suspend fun getSegmentIdAndCompleteCompany() =
    apiHomeNet.getSegmentIdAndCompleteCompany()
