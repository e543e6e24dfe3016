/*
 * Fetches the wall types for one classification ID from apiHomeNet.getWallsTypeList and returns
 * the result wrapper unchanged.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.WallsTypeListData
import com.gallevan.xh.m_home.net.apiHomeNet

suspend fun requestWallsTypeList(classifyId: Int): BaseResultQly<List<WallsTypeListData>> {
    return apiHomeNet.getWallsTypeList(classifyId)
}
