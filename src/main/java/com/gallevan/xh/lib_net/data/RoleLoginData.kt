/*
 * Bundles one login result: account, token and user id, plus four per-role login records that
 * Kotlin types as non-null.
 */
package com.gallevan.xh.lib_net.data

data class RoleLoginData(
    val account: String,
    val adsUserLogin: AdsUserLogin,
    val buildUserLogin: BuildUserLogin,
    val monitorUserLogin: MonitorUserLogin,
    val token: String,
    val userId: Int,
    val wallUserLogin: WallUserLogin
)
