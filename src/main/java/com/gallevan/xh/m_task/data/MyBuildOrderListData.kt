/*
 * Immutable value holder for one build-order list entry; unlike the detail class, buildTotal here
 * is a String rather than an Int.
 */
package com.gallevan.xh.m_task.data

data class MyBuildOrderListData(
    val buildEndTime: String,
    val buildOrderId: Int,
    val buildStartTime: String,
    val buildStatus: Int,
    val buildTotal: String,
    val buildType: Int,
    val demandOrderId: Long,
    val useTime: Int,
    val wallAttachFileOss: String,
    val wallDetailIds: String,
    val wallTotalForests: Int
)
