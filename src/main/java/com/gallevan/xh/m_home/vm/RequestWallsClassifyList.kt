/*
 * Fetches the full list of wall classifications from apiHomeNet.getWallsClassifyList, with no
 * parameters and no extra processing.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.WallsClassifyListData
import com.gallevan.xh.m_home.net.apiHomeNet

suspend fun requestWallsClassifyList(): BaseResultQly<List<WallsClassifyListData>> {
    return apiHomeNet.getWallsClassifyList()
}
