/*
 * Suspends on apiHomeNet.postAdsWallChooseOrderCreate, passing no arguments, and returns its
 * Boolean BaseResultQly unchanged.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.net.apiHomeNet

internal suspend fun postAdsWallChooseOrderCreate(): BaseResultQly<Boolean> {
    return apiHomeNet.postAdsWallChooseOrderCreate()
}
