/*
 * Holds a user's account, nickname, header image URL, recommend codes and integer deptId.
 */
package com.gallevan.xh.m_home.data

data class ToUserBasicInfoData(
    val account: String,
    val headerImgurl: String,
    val myRecommendCode: String,
    val nickname: String,
    val recommendAccount: String,
    val deptId: Int
)
