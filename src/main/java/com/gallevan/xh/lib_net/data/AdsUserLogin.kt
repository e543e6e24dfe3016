/*
 * Holds nine read-only login fields; all are non-null, so each must be supplied at construction.
 */
package com.gallevan.xh.lib_net.data

data class AdsUserLogin(
    val adsAccount: String,
    val adsCustomer: String,
    val adsId: Int,
    val adsStop: Int,
    val level: Int,
    val myRecommendCode: String,
    val recommendCode: String,
    val role: Int,
    val xingheStaff: Int
)
