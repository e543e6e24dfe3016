/*
 * Immutable wall login record of ids, account, recommend codes and Int-coded values, none
 * range-checked here.
 */
package com.gallevan.xh.lib_net.data

data class WallUserLogin(
    val myRecommendCode: String,
    val recommendCode: String,
    val role: Int,
    val salesman: Int,
    val shopId: Int,
    val wallAccount: String,
    val wallIscheck: Int,
    val wallUserId: Int,
    val xingheStaff: Int
)
