/*
 * Pairs a monitor count held as text with an Int wall detail number.
 */
package com.gallevan.xh.m_orderlist.data

data class OrderTakingData(
    val monitorNumCount: String,
    val wallDetailNumber: Int
)
