/*
 * Holds one advertising case record, with image fields typed as Int and the total as Double.
 */
package com.gallevan.xh.m_release.data

data class AdvertiseCaseListData(
    val buildImg: Int,
    val buildName: String,
    val buildOrderId: Long,
    val buildState: Int,
    val buildTotal: Double,
    val buildUserId: Int,
    val monitorImgA: Int,
    val monitorImgB: Int
)
