/*
 * Holds one company authentication application with its company details plus audit status, id and
 * description.
 */
package com.gallevan.xh.m_my.data

data class ApplyCompanyAuthData(
    //审核描述
    val auditDesc: String,
    //审核id
    val authId: Int,
    //审核状态
    val checkStatus: Int,
    val companyContacts: String,
    val companyLicenseOss: String,
    val companyName: String,
    val companyPhone: String,
    val taxIdcard: String
)
