/*
 * Suspending pass-through that sends wallId to apiHomeNet.postCreatOrder and returns its String
 * BaseResultQly.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.net.apiHomeNet

internal suspend fun postCreatOrder(wallId: Int): BaseResultQly<String> {
    return apiHomeNet.postCreatOrder(wallId)
}
