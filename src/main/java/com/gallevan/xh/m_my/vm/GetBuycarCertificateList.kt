/*
 * Suspends on apiMyNet.getBuycarCertificateList and returns its BaseResultQly list of
 * BuycarCertificateListData with no further handling.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.BuycarCertificateListData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getBuycarCertificateListRequest(): BaseResultQly<List<BuycarCertificateListData>> = apiMyNet.getBuycarCertificateList()
