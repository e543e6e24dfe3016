/*
 * Suspends while forwarding the bank id, Double amount and password to apiMyNet.postWithdrawals,
 * then returns its BaseResultQly<Boolean> directly.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postWithdrawalsRequest(
    bankId: Int,
    money: Double,
    password: String,
): BaseResultQly<Boolean> =
    apiMyNet.postWithdrawals(bankId, money, password)
