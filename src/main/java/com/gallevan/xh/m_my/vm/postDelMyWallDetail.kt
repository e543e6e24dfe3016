/*
 * Passes wallId to apiMyNet.postDelMyWallDetail and returns that call's result unchanged.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postDelMyWallDetailRequest(wallId: Int): BaseResultQly<Boolean> {
    return apiMyNet.postDelMyWallDetail(wallId)
}
