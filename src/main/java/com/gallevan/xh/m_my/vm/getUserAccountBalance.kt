/*
 * Argument-free suspending call that returns apiMyNet.getUserAccountBalance's result with no
 * further processing or checks.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.UserAccountBalanceData
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 个人码商-我的钱包-查个人码商余额平台抽成
 */
suspend fun getUserAccountBalanceRequest(): BaseResultQly<UserAccountBalanceData> {
    return apiMyNet.getUserAccountBalance()
}
