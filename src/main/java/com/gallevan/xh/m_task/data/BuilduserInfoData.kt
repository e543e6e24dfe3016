/*
 * Holds one record of eighteen read-only, non-null values as an immutable value object with no
 * logic of its own.
 */
package com.gallevan.xh.m_task.data

/**
 * Being a data class, its equals, hashCode, toString and copy cover all eighteen constructor
 * properties.
 */
data class BuilduserInfoData(
    val buildBirthday: String,
    val buildBusiness: Int,
    val buildCompanyContacts: String,
    val buildCompanyLicenseOss: String,
    val buildCompanyName: String,
    val buildCompanySynopsis: String,
    val buildCompanyWeb: String,
    val buildEmail: String,
    val buildId: Int,
    val buildIdImage: String,
    val buildIdImageBackOss: String,
    val buildIdImageFrontOss: String,
    val buildIdNumber: String,
    val buildInvoiceType: Int,
    val buildName: String,
    val buildSex: Int,
    val buildType: Int,
    val buildUserLogoOss: String
)
