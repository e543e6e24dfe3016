/*
 * Immutable wall detail that groups wall, build and monitor fields with a nested BuildReject;
 * every property is non-null, so each value must be supplied.
 */
package com.gallevan.xh.m_release.data

/**
 * Latitudes and longitudes are kept as String values, not numbers.
 */
data class WallDetailInfo(
    val buildNumber: String,
    val buildPicture1Oss: String,
    val buildPictureOss: String,
    val buildReject: BuildReject,
    val buildVideoOss: String,
    val createTime: String,
    val monitorAddress: String,
    val monitorLatitude: String,
    val monitorLongitude: String,
    val monitorStatus: Int,
    val rejectStatus: Int,
    val state: Int,
    val wallAccount: String,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallId: Int,
    val wallLatitude: String,
    val wallLongitude: String,
    val wallNumber: String
)
