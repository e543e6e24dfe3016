package com.gallevan.xh.m_orderlist.data

/**
 * Every field is a constructor val, so equality and copy cover all of them, including
 * photoTypeList. Coordinates and dates stay as strings and must be parsed before use.
 */
data class MonitorPointDetailData(
    val cityName: String,//市
    val countyName: String,//区
    val firstMonitorDate: String,//首次监测日期
    val installLocation: String,//安装门店
    val latitude: String,//纬度
    val launchMonth: String,//上刊年月
    val launchPicture: String,//刊播照
    val longitude: String,//经度
    val mediaName: String,//媒介名称
    val monitorPointId: Int,
    val monitorTypeId: Int,//监测类型ID
    val monitorTypeName: String,
    val orderDate: String,//下单时间
    val photoTypeList: List<PhotoType>,//图片标题和其类型值
    val pointAddress: String,//点位地址
    val pointCode: String,//点位编码
    val pointName: String,
    val segmentId: String,//巡点线路段id
    val provinceName: String,
    val releaseCount: Int,//累计投放
    val logoUrl: String,//广告主logo
    val remark: String,//铺点地址描述
    val pointStatus: Int,//点位有效状态
    val secondMonitorDate: String//第二次监测日期

)
