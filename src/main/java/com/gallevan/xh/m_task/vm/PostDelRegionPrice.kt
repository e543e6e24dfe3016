/*
 * Suspending call that forwards one offerPriceId to apiTaskNet.postDelRegionPrice and returns its
 * Boolean result.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.net.apiTaskNet

internal suspend fun postDelRegionPriceRequest(offerPriceId: Int): BaseResultQly<Boolean> {
    return apiTaskNet.postDelRegionPrice(offerPriceId)
}
