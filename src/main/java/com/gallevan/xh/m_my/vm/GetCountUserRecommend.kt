/*
 * Suspends on apiMyNet.getCountUserRecommend and returns its BaseResultQly of
 * CountUserRecommendData exactly as received.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.CountUserRecommendData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getCountUserRecommendRequest(): BaseResultQly<CountUserRecommendData> = apiMyNet.getCountUserRecommend()
