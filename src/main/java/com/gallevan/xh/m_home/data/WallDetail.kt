/*
 * Holds one wall record's integer ids and string fields; implements java.io.Serializable so
 * instances can go through Java serialization.
 */
package com.gallevan.xh.m_home.data

import java.io.Serializable

data class WallDetail(
    val customerId: Int,
    val id: Int,
    val wallAddTime: String,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallIdcard: Int,
    val wallNumber: String
): Serializable
