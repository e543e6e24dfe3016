/*
 * Immutable bind-login result that gives roles as integers in roleList, alongside the token and
 * userId.
 */
package com.gallevan.xh.m_login.data

data class BindLoginNewData(
    val mobile: String,
    val roleList: List<Int>,
    val token: String,
    val userId: Int,
    val level: Int,
    val showMobileStatus: Int
)
