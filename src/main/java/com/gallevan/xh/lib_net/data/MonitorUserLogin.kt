/*
 * Immutable monitor login record whose equality and copy are generated from all five fields.
 */
package com.gallevan.xh.lib_net.data

data class MonitorUserLogin(
    val monitorAccount: String,
    val monitorId: Int,
    val myRecommendCode: String,
    val recommendCode: String,
    val role: Int
)
