/*
 * Forwards skip and an optional keyword to apiMyNet.getMyWallDetailList and returns its result
 * unchanged.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.MyWallDetailListData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getMyWallDetailListRequest(keyWords: String?, skip: Int): BaseResultQly<List<MyWallDetailListData>> =
    apiMyNet.getMyWallDetailList(
        if (keyWords.isNullOrEmpty()) null
        else keyWords,
        skip
    )
