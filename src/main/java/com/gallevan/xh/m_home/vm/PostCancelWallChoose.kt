/*
 * Forwards wallId to apiHomeNet.postCancelWallChoose inside a coroutine and returns its Boolean
 * result as is.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.net.apiHomeNet

internal suspend fun postCancelWallChoose(wallId: Int): BaseResultQly<Boolean> {
    return apiHomeNet.postCancelWallChoose(wallId)
}
