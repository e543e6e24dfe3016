/*
 * Immutable holder for contact and company detail strings, plus two OSS file references.
 */
package com.gallevan.xh.m_my.data

data class WallUserInfoData(
    val detailCompany: String,
    val detailName: String,
    val detailPhone: String,
    val detailPhone1: String,
    val detailTel: String,
    val detailWechat: String,
    val detailZhizhaoOss: String,
    val wechatPicOss: String
)
