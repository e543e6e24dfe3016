/*
 * Immutable seven-value record; roleList carries a list of Int, the rest single values.
 */
package com.gallevan.xh.m_login.data

data class LoginNewData(
    val mobile: String,
    val roleList: List<Int>,
    val token: String,
    val userId: Int,
    val showMobileStatus: Int,
    val userAuthCompanyStatus: Int,
    val level: Int,
)
