/*
 * Fetches the count of walls an advertiser can order, sending each -1 argument to apiHomeNet as
 * null.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.AreaWallCountData
import com.gallevan.xh.m_home.net.apiHomeNet

suspend fun getAdsWallChooseCanOrderCount(
    areaId: Long,
    level: Int,
    wallsTypeId: Int,
    classifyId: Int
): BaseResultQly<AreaWallCountData> {
    // Each field is checked on its own, so areaId -1 with classifyId 3 sends only classifyId 3.
    return apiHomeNet.getAdsWallChooseCanOrderCount(
        areaId = if (areaId == -1L) null else areaId,
        level = if (level == -1) null else level,
        wallsTypeId = if (wallsTypeId == -1) null else wallsTypeId,
        classifyId = if (classifyId == -1) null else classifyId,
    )
}
