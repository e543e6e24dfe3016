/*
 * Immutable record of one nested login: role, codes, salesman, shop and account strings, plus two
 * integer fields.
 */
package com.gallevan.xh.m_login.data

data class WallUserLogin (
	val myRecommendCode: String,
	val recommendCode: String,
	val role: Int,
	val salesman: String,
	val shopId: String,
	val wallAccount: String,
	val wallIscheck: String,
	val wallUserId: Int,
	val xingheStaff: Int
)
