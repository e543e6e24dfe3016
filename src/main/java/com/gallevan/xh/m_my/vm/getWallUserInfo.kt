/*
 * Delegates straight to apiMyNet.getWallUserInfo, adding no checks or mapping around its
 * WallUserInfoData result.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.WallUserInfoData
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 我的钱包 - 钱包用户信息
 */
suspend fun getWallUserInfoRequest(): BaseResultQly<WallUserInfoData> {
    return apiMyNet.getWallUserInfo()
}
