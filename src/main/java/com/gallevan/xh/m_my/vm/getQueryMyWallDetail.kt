/*
 * Forwards a wallet id to apiMyNet.getQueryMyWallDetail and returns its BaseResultQly of
 * QueryMyWallDetailData without changes.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.QueryMyWallDetailData
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 我的钱包-查我的钱包详情
 */
suspend fun getQueryMyWallDetailRequest(wallId: Int): BaseResultQly<QueryMyWallDetailData> {
    return apiMyNet.getQueryMyWallDetail(wallId)
}
