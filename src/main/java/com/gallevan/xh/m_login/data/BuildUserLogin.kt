/*
 * Immutable record of sixteen non-null values; equality, hashing and copy use all of them.
 */
package com.gallevan.xh.m_login.data

/**
 * recommendCode is typed Any, so it accepts any non-null value.
 */
data class BuildUserLogin(
    val buildBirthday: String,
    val buildBusiness: Int,
    val buildEmail: String,
    val buildId: Int,
    val buildIdNumber: String,
    val buildInvoiceType: Int,
    val buildIscheck: Int,
    val buildLoginAccount: String,
    val buildName: String,
    val buildSex: Int,
    val buildType: Int,
    val buildUserId: Int,
    val buildUserLogo: String,
    val myRecommendCode: String,
    val recommendCode: Any,
    val role: Int
)
