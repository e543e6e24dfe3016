package com.gallevan.xh.m_orderlist.data

/**
监播点位数据
 */
data class MonitorPointLocationOrderListData(
    val latitude: String,
    val longitude: String,
    val monitorPointId: Int,
    val monitorTypeId: Int,
    val monitorTypeName: String,
    val pointAddress: String,
    val pointName: String,
    val pointStatus: Int
)
