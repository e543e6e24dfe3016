/*
 * Immutable five-value record; data-class equality compares every field.
 */
package com.gallevan.xh.m_login.data

data class MonitorUserLogin(
    val monitorAccount: String,
    val monitorId: Int,
    val myRecommendCode: String,
    val recommendCode: String,
    val role: Int
)
