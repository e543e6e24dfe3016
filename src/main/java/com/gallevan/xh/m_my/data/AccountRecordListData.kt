package com.gallevan.xh.m_my.data

/**
 * One account record; type codes become labels in TradingRecordListAdapter.
 */
data class AccountRecordListData(
    val accId: Int,
    val code: String,
    val createTime: String,
    val total: Double,
    //1提现 2收入 3充值 4媒体查看分佣  6 宗申购车分成
    val type: Int
)
