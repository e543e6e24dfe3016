/*
 * Immutable bind-login result; adsUserLogin and buildUserLogin are typed Any, unlike the typed
 * monitor and wall logins.
 */
package com.gallevan.xh.m_login.data

data class BindLoginData(
    val account: String,
    val adsUserLogin: Any,
    val buildUserLogin: Any,
    val monitorUserLogin: MonitorUserLogin,
    val token: String,
    val userId: Int,
    val wallUserLogin: WallUserLogin,
    val showMobileStatus: Int,
)
