/*
 * Read-only record of one wall in a latest-wall detail list, with times kept as text.
 */
package com.gallevan.xh.m_home.data

data class LatestWallDetailListData(
    val customerId: Int,
    val id: Int,
    val wallAddTime: String,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallIdcard: Int,
    val wallNumber: String
)
