/*
 * Fetches an area wall count from apiHomeNet for the media user, with -1 in any argument meaning
 * that filter is left out.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.AreaWallCountData
import com.gallevan.xh.m_home.net.apiHomeNet

//媒体找刊墙获取 （分类） 查寻内容
suspend fun getAdUserQueryAreaWallCount(
    areaId: Long,
    level: Int,
    wallsTypeId: Int,
    classifyId: Int
): BaseResultQly<AreaWallCountData> {
    // Only exactly -1 maps to null: a level of -1 is sent as null, while a level of 0 is sent as
    // 0.
    return apiHomeNet.getAdUserQueryAreaWallCount(
        areaId = if (areaId == -1L) null else areaId,
        level = if (level == -1) null else level,
        wallsTypeId = if (wallsTypeId == -1) null else wallsTypeId,
        classifyId = if (classifyId == -1) null else classifyId,
    )
}
