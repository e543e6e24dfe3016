package com.gallevan.xh.m_orderlist.data

/**
 *监播点位的类型
 */
data class MonitorTypeListData(
    val monitorTypeId: Int,
    val monitorTypeName: String,
    var itTrue: Boolean = false
)
