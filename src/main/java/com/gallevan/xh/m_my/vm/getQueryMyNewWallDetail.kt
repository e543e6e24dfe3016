/*
 * Forwards a wallet id to apiMyNet.getQueryMyNewWallDetail and hands back its BaseResultQly of
 * UpdateNewWalData untouched.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.UpdateNewWalData
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 我的引新-查我的引新详情钱包金额
 */
suspend fun getQueryMyNewWallDetailRequest(wallId: Int): BaseResultQly<UpdateNewWalData> {
    return apiMyNet.getQueryMyNewWallDetail(wallId)
}
