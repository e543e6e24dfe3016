/*
 * Groups the WeChat Pay request fields, all kept as plain strings.
 */
package com.gallevan.xh.m_home.data

data class WxPay(
    val appid: String,
    val noncestr: String,
    val partnerid: String,
    val paySign: String,//微信签名
    val prepayid: String, //微信支付订单编号
    val timestamp: String,//时间戳
    val wxPackage: String
)
