/*
 * Suspends on apiMyNet.getApplyCompanyAuth and returns its BaseResultQly of ApplyCompanyAuthData
 * as it is.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.ApplyCompanyAuthData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getApplyCompanyAuthRequest(): BaseResultQly<ApplyCompanyAuthData> = apiMyNet.getApplyCompanyAuth()
