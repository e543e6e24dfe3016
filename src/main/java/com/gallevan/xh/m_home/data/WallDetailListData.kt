/*
 * Immutable value holding one wall record with ids, add time, address, number and file.
 */
package com.gallevan.xh.m_home.data

data class WallDetailListData(
    val selectStatus: Int,
    val customerId: Int,
    val id: Int,
    val wallAddTime: String,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallIdcard: Int,
    val wallNumber: String
)
