/*
 * Holds a monitor user's birthday, ID card number and photos, nickname and sex code.
 */
package com.gallevan.xh.m_orderlist.data

data class MonitorUserInfoData(
    val monitorBirthday: String,
    val monitorIdcard: String,
    val monitorIdcardPicBackOss: String,
    val monitorIdcardPicFrontOss: String,
    val monitorNickname: String,
    val monitorSex: Int
)
