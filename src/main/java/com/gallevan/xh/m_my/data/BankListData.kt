/*
 * A selectable bank, pairing its display name with a type id.
 */
package com.gallevan.xh.m_my.data

data class BankListData(
    //银行名称
    val bankName: String,
    //银行类型id
    val typeId: Int
)
