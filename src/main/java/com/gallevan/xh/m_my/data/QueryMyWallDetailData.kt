/*
 * Holds one wall record as an immutable value; every field is non-null, so each must be supplied
 * on construction.
 */
package com.gallevan.xh.m_my.data

/**
 * Sizes, coordinates, distance and price stay strings, so callers must parse them before any
 * arithmetic or map use.
 */
data class QueryMyWallDetailData(
        val customerId: Int,
        val customerName: String,
        val monitorTel: String,
        val monitorUser: String,
        val sceneNames: String,
        val scenes: String,
        val shopSignsType: Int,
        val wallId: Int,
        val wallAddTime: String,
        val wallAddress: String,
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
        val wallTrueUserName: String,
        val wallTrueUserPhone: String,
        val wallWidth: String,
        val wallsTypeId: Int,
        val wallsTypeName: String
)
