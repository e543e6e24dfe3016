/*
 * Passes skip straight to apiMyNet.getRecommendUserList and returns its BaseResultQly list of
 * RecommendUserListData unchanged.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.RecommendUserListData
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 推荐人列表
 */
suspend fun getRecommendUserListRequest(skip: Int): BaseResultQly<List<RecommendUserListData>> {
    return apiMyNet.getRecommendUserList(skip)
}
