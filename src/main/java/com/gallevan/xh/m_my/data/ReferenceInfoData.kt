/*
 * Has the same five fields and types as RecommendUserListData but is a separate type, so values of
 * one can't be passed as the other.
 */
package com.gallevan.xh.m_my.data

data class ReferenceInfoData (
        val account: String,
        val createTime: String,
        val headerimgurl: String,
        val role: Int,
        val userId: Int
)
