/*
 * Fetches one page of wall detail records, turning sentinel filter values into nulls before
 * calling apiHomeNet.getWallDetailList.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.WallDetailListData
import com.gallevan.xh.m_home.net.apiHomeNet

// A value of -1 (or a null/empty keyword) means the filter is not applied.
suspend fun requestWallDetailList(
    keyWords: String?,
    provinceId: Long,
    cityId: Long,
    countyId: Long,
    townId: Long,
    classifyId: Int,
    wallsTypeId: Int,
    skip: Int,
): BaseResultQly<List<WallDetailListData>> {
    // Each ID equal to -1 and an empty keyword become null, while skip is passed through
    // unchanged; for example provinceId 12 with cityId -1 sends provinceId 12 and cityId null.
    return apiHomeNet.getWallDetailList(
        keyWords = keyWords?.ifEmpty { null },
        provinceId = provinceId.takeIf { it != -1L },
        cityId = cityId.takeIf { it != -1L },
        countyId = countyId.takeIf { it != -1L },
        townId = townId.takeIf { it != -1L },
        classifyId = classifyId.takeIf { it != -1 },
        wallsTypeId = wallsTypeId.takeIf { it != -1 },
        skip = skip
    )
}
