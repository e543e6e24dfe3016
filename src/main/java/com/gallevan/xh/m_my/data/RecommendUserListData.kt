/*
 * Immutable user entry with five required fields, whose data-class equality compares all five.
 */
package com.gallevan.xh.m_my.data

data class RecommendUserListData(
        val account: String,
        val createTime: String,
        val headerimgurl: String,
        val role: Int,
        val userId: Int
)
