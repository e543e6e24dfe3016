/*
 * Build record nested in LookWallInfoData: time, address, string coordinates, and picture and
 * video Oss values.
 */
package com.gallevan.xh.m_release.data

data class BuildMonitor(
    val buildNumber: String,
    val buildPicture1Oss: String,
    val buildPictureOss: String,
    val buildVideoOss: String,
    val createTime: String,
    val monitorAddress: String,
    val monitorLatitude: String,
    val monitorLongitude: String
)
