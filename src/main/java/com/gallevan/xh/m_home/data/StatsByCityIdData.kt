/*
 * Holds four read-only integer counts: counties, population, towns and villages.
 */
package com.gallevan.xh.m_home.data

data class StatsByCityIdData(
    val countyCount: Int,
    val populationCount: Int,
    val townCount: Int,
    val villageCount: Int
)
