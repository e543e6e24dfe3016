/*
 * Holds one wall detail record as an immutable value with no behavior of its own; fields like
 * wallLatitude, wallHeight and wallPrice are strings, so any arithmetic on them needs parsing
 * first.
 */
package com.gallevan.xh.m_my.data

/**
 * All 30 properties are non-null with no defaults, so every one must be given when constructing,
 * and the generated equals, hashCode and copy cover all of them.
 */
data class QueryMyNewWallDetailData (
val payVideoOss: String,
val wallAddTime: String,
val wallAddress: String,
val wallAttachFile1Oss: String,
val wallAttachFileOss: String,
val wallDistance: String,
val wallForests: String,
val wallHeight: String,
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
