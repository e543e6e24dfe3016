/*
 * Wall record whose coordinates are strings; being Serializable, Java serialization can write it
 * whole.
 */
package com.gallevan.xh.m_orderlist.data

import java.io.Serializable

data class WallDetailInfo(
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallId: Int,
    val wallLatitude: String,
    val wallLongitude: String,
    val wallNumber: String
):Serializable
