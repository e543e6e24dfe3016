package com.gallevan.xh.m_release.data

/**
 * 媒体信息详情列表返回数据
 */
data class AdsWallChooseListData(
    val customerId: Int,
    val id: Int,
    val selectStatus: Int,
    val wallAddTime: String,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallIdcard: Int,
    val wallNumber: String
)
