/*
 * Fetches the wonderful classified wall list from apiHomeNet.getWonderfulClassifyWalls, with no
 * parameters, and returns it unchanged.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.WonderfulClassifyWallsBean
import com.gallevan.xh.m_home.net.apiHomeNet

suspend fun requestWonderfulClassifyWalls(): BaseResultQly<List<WonderfulClassifyWallsBean>> {
    return apiHomeNet.getWonderfulClassifyWalls()
}
