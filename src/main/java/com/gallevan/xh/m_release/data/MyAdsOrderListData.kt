/*
 * One row of an ads order list; orderId is a Long, while adsId is an Int.
 */
package com.gallevan.xh.m_release.data

data class MyAdsOrderListData(
    val adsId: Int,
    val buildEndTime: String,
    val buildStartTime: String,
    val buildType: Int,
    val orderId: Long,
    val orderState: Int,
    val orderTotal: Double
)
