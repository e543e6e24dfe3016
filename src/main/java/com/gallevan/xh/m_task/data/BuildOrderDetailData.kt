/*
 * Immutable record of one build order in full, with its timing, state and status codes, totals and
 * the list of wall details it covers.
 */
package com.gallevan.xh.m_task.data

data class BuildOrderDetailData(
    val adsCompanyInfo: String,
    val adsCompanyName: String,
    val buildEndTime: String,
    val buildOrderId: Int,
    val buildStartTime: String,
    val buildState: Int,
    val buildStatus: Int,
    val buildTotal: Int,
    val demandOrderId: Long,
    val useTime: Int,
    val wallDetailInfoList: List<WallDetailInfo>,
    val wallTotalForests: Int
)
