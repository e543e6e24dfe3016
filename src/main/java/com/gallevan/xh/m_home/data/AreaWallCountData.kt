/*
 * Groups one total count with three area lists; nothing in this class enforces any ordering on
 * those lists.
 */
package com.gallevan.xh.m_home.data

data class AreaWallCountData(
    val areaCountList: List<AllMediaAddressData>,
    val areaCountListSortByCount: List<AreaCountListSortByCountData>,
    val areaCountListSortByPopulation: List<AreaCountListSortByPopulationData>,
    val count: Int
)
