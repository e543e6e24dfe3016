/*
 * Pairs an integer infoCompleteStatus with a string segmentId, both non-null and read-only.
 */
package com.gallevan.xh.m_home.data

data class SegmentIdAndCompleteCompanyData(
    val infoCompleteStatus: Int,
    val segmentId: String
)
