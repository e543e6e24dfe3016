/*
 * Immutable Serializable work record for a wall, joining wall fields with build media, reject and
 * monitor data; all properties are required.
 */
package com.gallevan.xh.m_task.data

import java.io.Serializable

/**
 * Serializing an instance also needs BuildReject to be Serializable, because it is a non-transient
 * field.
 */
data class WallDetailInfoWork(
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
):Serializable
