package com.gallevan.xh.m_orderlist.data

/**
 * Distance is a String, so sorting by it compares text: "10" comes before "9".
 */
data class MonitorPointListData(
    val distance: String,//巡点距离
    val latitude: String,//纬度
    val longitude: String,//经度
    val monitorPointId: Int,//监测点位id
    val monitorTypeId: Int,//监测类型ID
    val monitorTypeName: String,//监测类型Name
    val pointAddress: String,//点位地址
    val pointName: String//门店名称
)
