/*
 * Returns apiMyNet.getUserBasicInfo's result directly, and since it suspends it must run inside a
 * coroutine.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.UserBasicInfoData
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 个人用户 - 基础信息查询-查用户基础信息
 */
suspend fun getUserBasicInfoRequest(): BaseResultQly<UserBasicInfoData> {
    return apiMyNet.getUserBasicInfo()
}
