/*
 * Immutable pair of an Int id and a non-null String name.
 */
package com.gallevan.xh.m_my.data

data class MyUserBasicInfoData(
    val customerId: Int,
    val customerName: String
)
