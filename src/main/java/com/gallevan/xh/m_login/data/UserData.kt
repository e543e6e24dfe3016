/*
 * Immutable login result grouping an account, token and user id with four nested login records.
 */
package com.gallevan.xh.m_login.data

data class UserData(
	val account: String,
	val adsUserLogin: AdsUserLogin,
	val buildUserLogin: BuildUserLogin,
	val monitorUserLogin: MonitorUserLogin,
	val token: String,
	val userId: Int,
	val wallUserLogin: WallUserLogin
)
