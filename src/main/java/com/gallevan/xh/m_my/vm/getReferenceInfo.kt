/*
 * Takes no arguments, awaits apiMyNet.getReferenceInfo and returns its BaseResultQly of
 * ReferenceInfoData as is.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.ReferenceInfoData
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 企业引新-引新名单
 */
suspend fun getReferenceInfoRequest(): BaseResultQly<ReferenceInfoData> {
    return apiMyNet.getReferenceInfo()
}
