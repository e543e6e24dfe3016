/*
 * Holds sixteen read-only login fields, none nullable, compared by value through data class
 * equality.
 */
package com.gallevan.xh.lib_net.data

/**
 * Shares the myRecommendCode, recommendCode and role names and types with AdsUserLogin; every
 * other field carries the build prefix.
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
    val recommendCode: String,
    val role: Int
)
