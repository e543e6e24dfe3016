/*
 * Immutable monitor order record; its price is kept as text and its state as an Int code.
 */
package com.gallevan.xh.m_orderlist.data

data class MyMonitorOrderListData(
    val buildOrderId: Int,
    val cityName: String,
    val monitorOrderId: Int,
    val monitorPrice: String,
    val monitorState: Int,
    val wallDetailId: Int
)
