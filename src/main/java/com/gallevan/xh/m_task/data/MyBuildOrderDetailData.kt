/*
 * Immutable value holder for one build order's detail, with its wall entries kept as a list of
 * WallDetailInfoWork.
 */
package com.gallevan.xh.m_task.data

/**
 * Equality, hashing and copy cover every field, including the wall list.
 */
data class MyBuildOrderDetailData(
    val adsCompanyInfo: String,
    val adsCompanyName: String,
    val buildEndTime: String,
    val buildOrderId: Int,
    val buildStartTime: String,
    val buildState: Int,
    val buildStatus: Int,
    val buildTotal: Int,
    val demandOrderId: Long,
    val pipi: Int,
    val rejectFlex: Int,
    val useTime: Int,
    val wallDetailInfoList: List<WallDetailInfoWork>,
    val wallTotalForests: Int
)
