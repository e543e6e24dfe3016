/*
 * Immutable pair of a photo type id and that photo's URL string.
 */
package com.gallevan.xh.m_orderlist.data

data class PhotoListJsonData(
    val photoTypeId: Int,
    val photoUrl: String
)
