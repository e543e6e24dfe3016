/*
 * Immutable per-order summary; price stays a String, so arithmetic needs parsing first.
 */
package com.gallevan.xh.m_orderlist.data

data class MonitorOrderListData(
    val buildOrderId: Int,
    val cityName: String,
    val monitorNum: Int,
    val monitorPrice: String
)
