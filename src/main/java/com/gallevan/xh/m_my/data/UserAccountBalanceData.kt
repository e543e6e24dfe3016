/*
 * Holds two balance amounts as doubles, a cash-out balance and a user balance.
 */
package com.gallevan.xh.m_my.data

data class UserAccountBalanceData(
    val cashOutBalance: Double,
    val userBalance: Double
)
