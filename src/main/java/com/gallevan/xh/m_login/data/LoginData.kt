/*
 * Groups an account, token and userId with four nested records into one immutable value.
 */
package com.gallevan.xh.m_login.data

data class LoginData(
    val account: String,
    val adsUserLogin: AdsUserLogin,
    val buildUserLogin: BuildUserLogin,
    val monitorUserLogin: MonitorUserLogin,
    val token: String,
    val userId: Int,
    val wallUserLogin: WallUserLogin
)
