/*
 * Holds one wall's id, number, address, coordinates as strings, forest count and attachment
 * reference in one record.
 */
package com.gallevan.xh.m_home.data

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java object serialization.
 */
data class WallDetailInfoData(
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallForests: Int,
    val wallId: Int,
    val wallLatitude: String,
    val wallLongitude: String,
    val wallNumber: String
) : Serializable
