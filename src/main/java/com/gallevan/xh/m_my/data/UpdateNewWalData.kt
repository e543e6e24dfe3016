/*
 * Holds one immutable wall record of text fields, integer fields and an untyped payVideoOss, with
 * only the equals, hashCode, toString and copy behaviour Kotlin generates.
 */
package com.gallevan.xh.m_my.data

/**
 * All 34 properties are non-null vals with no defaults, so each must be passed at construction and
 * changes need copy(). Sizes and coordinates such as wallHeight and wallLatitude are Strings and
 * need parsing before arithmetic.
 */
data class UpdateNewWalData(
    val monitorTel: String,
    val monitorUser: String,
    val payVideoOss: Any,
    val wallAddTime: String,
    val wallAddress: String,
    val wallAttachFile1Oss: String,
    val wallAttachFileOss: String,
    val wallDistance: String,
    val wallForests: String,
    val wallHeight: String,
    val wallId: Int,
    val wallIdcard: Int,
    val wallIsCheck: Int,
    val wallIsuse: Int,
    val wallLatitude: String,
    val wallLongitude: String,
    val wallNumber: String,
    val wallPrice: String,
    val wallProveOss: String,
    val wallVideoOss: String,
    val wallWidth: String,
    val wallsRemarks: String,
    val wallsAddressDescribe: String,
    val wallsAffiliation: String,
    val wallsFrequency: String,
    val wallsIntelligence: Int,
    val wallsLighting: Int,
    val wallsLightingTime: String,
    val wallsPixel: String,
    val wallsPrice: String,
    val wallsTraffic: String,
    val wallsTypeId: Int,
    val wallsTypeName: String,
    val wallsVillage: String
)
