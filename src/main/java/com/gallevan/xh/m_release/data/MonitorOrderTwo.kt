/*
 * Carries one monitor record entirely as strings: creation time, address, latitude and longitude,
 * number, and the distant picture, near picture and video Oss fields.
 */
package com.gallevan.xh.m_release.data

data class MonitorOrderTwo(
    val createTime: String,
    val monitorAddress: String,
    val monitorLatitude: String,
    val monitorLongitude: String,
    val monitorNumber: String,
    val monitorPictureDistantOss: String,
    val monitorPictureNearOss: String,
    val monitorVideoOss: String
)
