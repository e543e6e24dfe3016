/*
 * Suspends on apiMyNet.getBankList and passes its BankListData list result straight through.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.BankListData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getBankListRequest(): BaseResultQly<List<BankListData>> = apiMyNet.getBankList()
