/*
 * Fetches a wall count for an area, where -1 in any argument stands for a filter that is not sent.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.AreaWallCountData
import com.gallevan.xh.m_home.net.apiHomeNet

suspend fun getAreaWallCount(
    areaId: Long,
    level: Int,
    wallsTypeId: Int,
    classifyId: Int
): BaseResultQly<AreaWallCountData> {
    // The Long areaId is compared with -1L and the Int fields with -1.
    return apiHomeNet.getAreaWallCount(
        areaId = if (areaId == -1L) null else areaId,
        level = if (level == -1) null else level,
        wallsTypeId = if (wallsTypeId == -1) null else wallsTypeId,
        classifyId = if (classifyId == -1) null else classifyId,
    )
}
