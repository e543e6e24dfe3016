/*
 * Holds one advertiser profile: company text fields, name, birthday, and integer-coded sex and
 * invoice flags.
 */
package com.gallevan.xh.m_release.data

data class AdsuserInfoData(
    val adsCompanyInfo: String,
    val adsCompanyInter: String,
    val adsCompanyName: String,
    val adsCompanyUser: String,
    val adsIsInvoice: Int,
    val adsUserBirthday: String,
    val adsUserName: String,
    val adsUserSex: Int
)
