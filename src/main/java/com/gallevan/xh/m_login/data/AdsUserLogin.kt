/*
 * Immutable login-profile record; recommendCode is typed Any, so its runtime type must be checked
 * before use.
 */
package com.gallevan.xh.m_login.data

data class AdsUserLogin(
    val adsAccount: String,
    val adsCustomer: String,
    val adsId: Int,
    val adsStop: Int,
    val level: Int,
    val myRecommendCode: String,
    val recommendCode: Any,
    val role: Int,
    val xingheStaff: Int
)
