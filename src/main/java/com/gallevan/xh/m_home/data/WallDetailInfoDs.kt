package com.gallevan.xh.m_home.data

/**
 * 墙面详情
 */
data class WallDetailInfoDs(
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallId: Int,
    val wallLatitude: String,
    val wallLongitude: String,
    val wallNumber: String
)
