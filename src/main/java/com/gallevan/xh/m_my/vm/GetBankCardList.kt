/*
 * Suspends on apiMyNet.getBankCardList and returns its BaseResultQly list of BankCardListData
 * without further processing.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.BankCardListData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getBankCardListRequest(): BaseResultQly<List<BankCardListData>> = apiMyNet.getBankCardList()
