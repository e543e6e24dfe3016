package com.gallevan.xh.m_release.data

/**
 * 媒体信息列表返回数据
 */
data class AdsWallChooseOrderListData(
    val addTime: String,
    val orderId: Long,
    val orderNo: String,
    val wallAttachFileOss: String,
    val wallCount: Int
)
