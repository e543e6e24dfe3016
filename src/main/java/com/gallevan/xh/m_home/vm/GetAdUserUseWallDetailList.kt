package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.WallDetailListData
import com.gallevan.xh.m_home.net.apiHomeNet

suspend fun getAdUserUseWallDetailList(
    keyWords: String?,
    provinceId: Long,
    cityId: Long,
    countyId: Long,
    townId: Long,
    classifyId: Int,
    wallsTypeId: Int,
    skip: Int,
): BaseResultQly<List<WallDetailListData>> {
    // Null or empty keyWords and any -1 id are sent as null. skip has no sentinel and is always
    // sent.
    return apiHomeNet.getAdUserUseWallDetailList(
        keyWords = if (keyWords.isNullOrEmpty()) null else keyWords,
        provinceId = if (provinceId == -1L) null else provinceId,
        cityId = if (cityId == -1L) null else cityId,
        countyId = if (countyId == -1L) null else countyId,
        townId = if (townId == -1L) null else townId,
        classifyId = if (classifyId == -1) null else classifyId,
        wallsTypeId = if (wallsTypeId == -1) null else wallsTypeId,
        skip = skip
    )

}
