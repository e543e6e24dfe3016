/*
 * Immutable holder of one login result: mobile, role ids, token, two status codes, user id and
 * level.
 */
package com.gallevan.xh.m_login.data

data class NewLoginData(
        val mobile: String,
        val roleList: List<Int>,
        val token: String,
        val showMobileStatus: Int,
        val userAuthCompanyStatus: Int,
        val userId: Int,
        val level :Int
        )
