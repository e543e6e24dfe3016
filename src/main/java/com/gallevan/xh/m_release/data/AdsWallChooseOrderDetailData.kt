package com.gallevan.xh.m_release.data

/**
 * 订单信息
 */
data class AdsWallChooseOrderDetailData(
    val addTime: String,
    val countyCount: Int,
    val orderId: Int,
    val orderNo: String,
    val typeCount: Int,
    val wallCount: Int,
    val wallDetailList: List<WallDetail>
)
