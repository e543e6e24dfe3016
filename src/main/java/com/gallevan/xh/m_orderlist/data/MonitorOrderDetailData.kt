/*
 * Immutable detail record for one monitor order; as a data class, its equality, hashing and copy
 * cover every constructor field.
 */
package com.gallevan.xh.m_orderlist.data

data class MonitorOrderDetailData(
    val adsCompanyInfo: String,
    val adsCompanyName: String,
    val buildEndTime: String,
    val buildOrderId: Int,
    val buildStartTime: String,
    val demandOrderId: Int,
    val monitorNum: Int,
    val monitorPrice: String,
    val wallDetailInfoList: List<WallDetailInfoS>
)
