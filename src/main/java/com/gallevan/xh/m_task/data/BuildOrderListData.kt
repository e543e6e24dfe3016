/*
 * Summary of one build order for a list, where the wall details are given only as an id string,
 * and buildStatus is the only field that can change.
 */
package com.gallevan.xh.m_task.data

data class BuildOrderListData(
    val buildEndTime: String,
    val buildOrderId: Int,
    val buildStartTime: String,
    var buildStatus: Int,
    val buildTotal: String,
    val buildType: Int,
    val demandOrderId: Long,
    val wallAttachFileOss: String,
    val wallDetailIds: String,
    val wallTotalForests: Int
)
