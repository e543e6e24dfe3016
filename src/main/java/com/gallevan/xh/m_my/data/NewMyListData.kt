/*
 * Immutable record of two Ints and one String, compared by value.
 */
package com.gallevan.xh.m_my.data

data class NewMyListData(
    val myImg: Int,
    val myId: Int,
    val myName: String
)
