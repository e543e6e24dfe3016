/*
 * Immutable record holding a user's role, account string and numeric id.
 */
package com.gallevan.xh.lib_basic.data

data class UserInfoData(
    val role: Int,
    val account: String,
    val userId: Int
)
