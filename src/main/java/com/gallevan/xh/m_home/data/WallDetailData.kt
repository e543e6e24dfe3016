package com.gallevan.xh.m_home.data

//获取墙详情信息
data class WallDetailData(
    val cityNo: String,
    val countDown: Long,
    val countyPeople: String,
    val endTime: Long,
    val wallIdcard: String,
    val wallDistance: String,
    val isLook: Int,
    val selectStatus: Int,
    val isLook1: Int,
    val needPay: Int,
    val townPeople: String,
    val wallAddTime: String,
    val wallAddress: String,
    val wallAttachFile1Oss: String,
    val wallAttachFileOss: String,
    val wallForests: String,
    val wallHeight: String,
    val wallLatitude: String,
    val wallLongitude: String,
    val wallNumber: String,
    val wallProveOss: String,
    val wallTrueUserName: String,
    val wallTrueUserPhone: String,
    val wallTrueUserWechat: String,
    val wallVideoOss: String,
    val wallWidth: String,
    val wallsTypeName: String
)
