/*
 * Holds two non-null integer counts that nothing here checks, as an immutable value.
 */
package com.gallevan.xh.m_my.data

data class CountUserRecommendData(
    val countAll: Int,
    val countToday: Int
)
