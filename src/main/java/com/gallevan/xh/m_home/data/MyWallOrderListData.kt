/*
 * Immutable row for a wall order list; equality and copy() cover every constructor field.
 */
package com.gallevan.xh.m_home.data

data class MyWallOrderListData (
    val buildEndTime: String,
    val buildStartTime: String,
    val demandOrderId: Long,
    val orderId: Int,
    val orderPrice: Int,
    val orderState: Int,
    val payState: Int,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallId: Int
)
