/*
 * Suspending pass-through that forwards the caller's key-value map, unchecked, to
 * apiTaskNet.postRegionPrice and returns its Boolean result.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.net.apiTaskNet

import java.util.HashMap

internal suspend fun postRegionPriceRequest(
    map: HashMap<String, Any>
): BaseResultQly<Boolean> {
    return apiTaskNet.postRegionPrice(map)
}
