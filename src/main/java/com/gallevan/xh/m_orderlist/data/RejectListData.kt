/*
 * Immutable rejection entry holding the time and reason as text, plus near and distant picture
 * strings.
 */
package com.gallevan.xh.m_orderlist.data

data class RejectListData(
    val createTime: String,
    val monitorPictureDistantOss: String,
    val monitorPictureNearOss: String,
    val rejectInfo: String
)
