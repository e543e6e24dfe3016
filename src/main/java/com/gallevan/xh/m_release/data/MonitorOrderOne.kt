/*
 * Monitor record held as monitorOrderOne in LookWallInfoData: number, time, address, string
 * coordinates, near and distant pictures, video.
 */
package com.gallevan.xh.m_release.data

data class MonitorOrderOne(
    val createTime: String,
    val monitorAddress: String,
    val monitorLatitude: String,
    val monitorLongitude: String,
    val monitorNumber: String,
    val monitorPictureDistantOss: String,
    val monitorPictureNearOss: String,
    val monitorVideoOss: String
)
