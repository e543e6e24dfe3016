package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：获取排期列表，关键字为空时不传
 */
suspend fun getMyWallViewOrderList(status: Int, keyWords: String?, skip: Int) =
    apiHomeNet.getMyWallViewOrderList(status, keyWords.takeIf { !it.isNullOrEmpty() }, skip)
