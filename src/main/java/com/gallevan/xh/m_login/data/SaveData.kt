/*
 * Immutable record pairing one role number with an account string and a user id.
 */
package com.gallevan.xh.m_login.data

data class SaveData(
        val role:Int,
        val account:String,
        val userId:Int
)
