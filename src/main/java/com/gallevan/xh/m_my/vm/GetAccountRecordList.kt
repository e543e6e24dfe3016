/*
 * Forwards skip to apiMyNet.getAccountRecordList and returns its BaseResultQly of
 * AccountRecordListData unchanged; it must be called from a coroutine.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.AccountRecordListData
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getAccountRecordListRequest(skip: Int): BaseResultQly<List<AccountRecordListData>> = apiMyNet.getAccountRecordList(skip)
