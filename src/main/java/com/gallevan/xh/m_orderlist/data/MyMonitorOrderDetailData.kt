/*
 * Groups one monitor order's details: advertiser company, order ids, start and end times, price,
 * state code, reject list and wall details.
 */
package com.gallevan.xh.m_orderlist.data

data class MyMonitorOrderDetailData(
    val adsCompanyInfo: String,
    val adsCompanyName: String,
    val buildOrderId: Int,
    val monitorOrderEndTime: String,
    val monitorOrderId: Int,
    val monitorOrderStartTime: String,
    val monitorPrice: String,
    val monitorState: Int,
    val rejectList: List<RejectListData>,
    val wallDetailInfo: WallDetailInfo
)
