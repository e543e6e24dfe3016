/*
 * Passes the media user's wall classify list from apiHomeNet straight through, taking no arguments
 * and changing nothing.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.UseNewWallsClassifyListData
import com.gallevan.xh.m_home.net.apiHomeNet

//媒体找刊墙获取 （分类）
suspend fun getAdUserUseNewWallsClassifyList(): BaseResultQly<List<UseNewWallsClassifyListData>> {
    return apiHomeNet.getAdUserUseNewWallsClassifyList()
}
