/*
 * Fetches the details of one wall by its ID from apiHomeNet.getWallDetails and returns the result
 * wrapper unchanged.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.WallDetailData
import com.gallevan.xh.m_home.net.apiHomeNet

suspend fun requestWallDetails(wallId: Int): BaseResultQly<WallDetailData> {
    return apiHomeNet.getWallDetails(wallId)
}
