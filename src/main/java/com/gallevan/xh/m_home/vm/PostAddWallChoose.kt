/*
 * Submits one wall ID to apiHomeNet.postAddWallChoose and returns its Boolean result wrapper
 * unchanged.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.net.apiHomeNet

suspend fun postAddWallChoose(wallId: Int): BaseResultQly<Boolean> {
    return apiHomeNet.postAddWallChoose(wallId)
}
