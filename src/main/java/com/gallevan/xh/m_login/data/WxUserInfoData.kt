/*
 * Mutable, Java-serializable profile holder, filled by assigning each property after construction
 * with no arguments.
 */
package com.gallevan.xh.m_login.data

import java.io.Serializable

class WxUserInfoData : Serializable{

    /**
     * Reading any of the nine lateinit properties before it is assigned throws, so toString fails
     * until all are set.
     */
    lateinit var city: String
    lateinit var country: String
    lateinit var headimgurl: String
    lateinit var language: String
    lateinit var nickname: String
    lateinit var openid: String
    lateinit var privilege: List<Any>
    lateinit var province: String
    var sex: Int = 0
    lateinit var unionid: String
    override fun toString(): String {
        return "WxUserInfo(city='$city', country='$country', headimgurl='$headimgurl', language='$language', nickname='$nickname', openid='$openid', privilege=$privilege, province='$province', sex=$sex, unionid='$unionid')"
    }
}
