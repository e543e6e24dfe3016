/*
 * Immutable record of one wall order's detail: order, payment and build-time fields, with the
 * times held as unparsed strings and a nested list of WallDetailInfoDs entries.
 */
package com.gallevan.xh.m_home.data

data class MyWallOrderDetailData (
    val adsCompanyInfo: String,
    val adsCompanyName: String,
    val buildEndTime: String,
    val buildStartTime: String,
    val demandOrderId: Long,
    val orderId: Int,
    val orderPrice: Int,
    val orderState: Int,
    val payState: Int,
    val useTime: Int,
    val wallAttachFileOss: String,
    val wallDetailInfoList: List<WallDetailInfoDs>,
    val wallForests: Int,
    val wallId: Int

)
