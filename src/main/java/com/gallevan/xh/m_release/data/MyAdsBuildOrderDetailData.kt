/*
 * Holds the detail of one build order: builder account, contact and schedule, the linked demand
 * order, the offered money, the order state, monitor and wall counts, and a list of wall entries.
 */
package com.gallevan.xh.m_release.data

data class MyAdsBuildOrderDetailData(
    val address: String,
    val buildCompanySynopsis: String,
    val buildEmail: String,
    val buildEndTime: String,
    val buildLoginAccount: String,
    val buildName: String,
    val buildOrderId: Int,
    val buildStartTime: String,
    val demandOrderId: Int,
    val monitorNum: Int,
    val offerMoney: Double,
    val orderState: Int,
    val useTime: Int,
    val wallDetailInfoList: List<WallDetailInfoGG>,
    val wallTotalForests: Int
)
