/*
 * Holds WallDetailInfo's fields plus a leading Int state; the two are unrelated types, both
 * Serializable.
 */
package com.gallevan.xh.m_orderlist.data

import java.io.Serializable

data class WallDetailInfoS(
    val state:Int,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallId: Int,
    val wallLatitude: String,
    val wallLongitude: String,
    val wallNumber: String

):Serializable
