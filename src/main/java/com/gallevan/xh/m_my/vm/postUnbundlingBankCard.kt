/*
 * Hands bankId to apiMyNet.getUnbundlingBankCard and returns its BaseResultQly<Boolean> unchanged.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postUnbundlingBankCardRequest(bankId: Int): BaseResultQly<Boolean> {
    return apiMyNet.getUnbundlingBankCard(bankId)
}
