/*
 * One saved bank card; both card adapters mask cardNum for display.
 */
package com.gallevan.xh.m_my.data

data class BankCardListData(
    //银行id
    val bankId: Int,
    //银行名称
    val bankName: String,
    //银行卡号
    val cardNum: String
)
