/*
 * Has the same eight fields as AllMediaAddressData and is the element type of AreaWallCountData's
 * count-sorted list.
 */
package com.gallevan.xh.m_home.data

/**
 * Because it is a separate type, an instance never equals an AllMediaAddressData even when every
 * value matches.
 */
data class AreaCountListSortByCountData(
    val abbreviateName: String,
    val areaId: Long,
    val areaName: String,
    val cityPlate: String,
    val count: Int,
    val digits8Count: String,
    val digits8PopulationCount: String,
    val populationCount: Int
)
