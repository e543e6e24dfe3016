/*
 * Immutable record for one area that pairs Int counts with String-typed counterparts.
 */
package com.gallevan.xh.m_home.data

data class AllMediaAddressData(
    val abbreviateName: String,
    val areaId: Long,
    val areaName: String,
    val cityPlate: String,
    val count: Int,
    val digits8Count: String,
    val digits8PopulationCount: String,
    val populationCount: Int
)
