/*
 * Immutable holder for access-token fields; the data class generates equality, hashing and copy
 * from the constructor values.
 */
package com.gallevan.xh.m_login.data

data class AccessTokenData(
    val access_token: String,
    val expires_in: Int,
    val openid: String,
    val refresh_token: String,
    val scope: String,
    val unionid: String
) {
    /**
     * Replaces the generated toString, printing every field under the label AccessTokenBean.
     */
    override fun toString(): String {
        return "AccessTokenBean(access_token='$access_token', expires_in=$expires_in, openid='$openid', refresh_token='$refresh_token', scope='$scope', unionid='$unionid')"
    }
}
