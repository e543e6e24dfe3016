/*
 * Immutable wall summary with coordinates as strings; being Serializable lets Java serialization
 * write its seven fields.
 */
package com.gallevan.xh.m_release.data

import java.io.Serializable

data class WallDetailInfoGG(
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallForests: Int,
    val wallId: Int,
    val wallLatitude: String,
    val wallLongitude: String,
    val wallNumber: String
) : Serializable
