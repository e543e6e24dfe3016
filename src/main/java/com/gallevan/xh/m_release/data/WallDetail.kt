/*
 * Immutable wall record; equality, hashCode and copy come from all eight non-null properties.
 */
package com.gallevan.xh.m_release.data

data class WallDetail(
    val customerId: Int,
    val id: Int,
    val selectStatus: Int,
    val wallAddTime: String,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallIdcard: Int,
    val wallNumber: String
)
