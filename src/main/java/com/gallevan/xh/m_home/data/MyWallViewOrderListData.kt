/*
 * Immutable row for a wall view order list; countDown is a Long, while openTime and endTime stay
 * strings.
 */
package com.gallevan.xh.m_home.data

data class MyWallViewOrderListData (
    val countDown: Long,
    val endTime: String,
    val openTime: String,
    val orderId: Int,
    val payOrderId: String,
    val payOrderNo: String,
    val price: Int,
    val status: Int,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallId: Int,
    val wallIdcard: Int
)
