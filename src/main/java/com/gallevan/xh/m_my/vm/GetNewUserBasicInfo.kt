/*
 * Suspends on apiMyNet.getNewUserBasicInfo and returns its BaseResultQly of UserBasicInfoData
 * without any transformation.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.UserBasicInfoData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getNewUserBasicInfoRequest(): BaseResultQly<UserBasicInfoData> = apiMyNet.getNewUserBasicInfo()
