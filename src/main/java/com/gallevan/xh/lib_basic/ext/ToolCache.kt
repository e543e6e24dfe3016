/*
 * Exposes persisted app settings and session values as properties backed by MMKV key-value stores.
 * Each getter and setter opens its store by ID on every access, so the object holds no state
 * itself and a write is seen by the next read anywhere in the process. Most values live in the
 * "app" store; area and media fields use "fragment", and the role list and two status values use
 * their own stores. MMKV must be initialized before any property is touched.
 */
package com.gallevan.xh.lib_basic.ext

import com.tencent.mmkv.MMKV

object ToolCache {

    /**
     * decodeBool without a default returns false when the key was never written.
     */
    var privacy: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("privacy")
        set(value) = MMKV.mmkvWithID("app").encode("privacy", value)

    var firstLogin: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("firstLogin")
        set(value) = MMKV.mmkvWithID("app").encode("firstLogin", value)

    /**
     * A missing key reads as an empty string here, while account and the other String? properties
     * can read as null.
     */
    var login: String?
        get() = MMKV.mmkvWithID("app").decodeString("login", "")
        set(value) = MMKV.mmkvWithID("app").encode("login", value)

    var isLocation: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("isLocation", false)
        set(value) = MMKV.mmkvWithID("app").encode("isLocation", value)

    /**
     * Defaults differ per key: role reads 1, classifyId and wallsTypeId -1, and the build, dept
     * and status values 0 when unset.
     */
    var role: Int
        get() = MMKV.mmkvWithID("app").decodeInt("role", 1)
        set(value) = MMKV.mmkvWithID("app").encode("role", value)

    var classifyId: Int
        get() = MMKV.mmkvWithID("app").decodeInt("classifyId", -1)
        set(value) = MMKV.mmkvWithID("app").encode("classifyId", value)

    var wallsTypeId: Int
        get() = MMKV.mmkvWithID("app").decodeInt("wallsTypeId", -1)
        set(value) {
            MMKV.mmkvWithID("app").encode("wallsTypeId", value)
            MMKV.defaultMMKV()
        }

    var buildBusiness: Int
        get() = MMKV.mmkvWithID("app").decodeInt("buildBusiness",0)
        set(value) = MMKV.mmkvWithID("app").encode("buildBusiness", value)

    var buildIscheck: Int
        get() =  MMKV.mmkvWithID("app").decodeInt("buildIscheck",0)
        set(value) = MMKV.mmkvWithID("app").encode("buildIscheck", value)

    var account: String?
        get() = MMKV.mmkvWithID("app").decodeString("account")
        set(value) = MMKV.mmkvWithID("app").encode("account", value)

    /**
     * Stored under the key "level", not "levelId"; unset reads as 666.
     */
    var levelId: Int
        get() = MMKV.mmkvWithID("app").decodeInt("level", 666)
        set(value) = MMKV.mmkvWithID("app").encode("level", value)

    var deptId: Int
        get() = MMKV.mmkvWithID("app").decodeInt("deptId",  0)
        set(value) = MMKV.mmkvWithID("app").encode("deptId", value)

    var typeName: String?
        get() = MMKV.mmkvWithID("app").decodeString("typeName")
        set(value) = MMKV.mmkvWithID("app").encode("typeName", value)


    var typeNameR: String?
        get() = MMKV.mmkvWithID("app").decodeString("typeNameR")
        set(value) = MMKV.mmkvWithID("app").encode("typeNameR", value)


    var latitude: String?
        get() = MMKV.mmkvWithID("app").decodeString("latitude")
        set(value) = MMKV.mmkvWithID("app").encode("latitude", value)

    var longitude: String?
        get() = MMKV.mmkvWithID("app").decodeString("longitude")
        set(value) = MMKV.mmkvWithID("app").encode("longitude", value)

    var addrStr: String?
        get() = MMKV.mmkvWithID("app").decodeString("addrStr")
        set(value) = MMKV.mmkvWithID("app").encode("addrStr", value)

    /**
     * The "fragment" store keeps its own keys, so "areaId" here cannot collide with any key in
     * "app".
     */
    var fragmentAreaId: Long
        get() = MMKV.mmkvWithID("fragment").decodeLong("areaId", -1L)
        set(value) = MMKV.mmkvWithID("fragment").encode("areaId", value)

    var fragmentAreaName: String?
        get() = MMKV.mmkvWithID("fragment").decodeString("areaName")
        set(value) = MMKV.mmkvWithID("fragment").encode("areaName", value)

    var fragmentAreaCount: Int
        get() = MMKV.mmkvWithID("fragment").decodeInt("areaCount", -1)
        set(value) = MMKV.mmkvWithID("fragment").encode("areaCount", value)

    var fragmentMediaTypes: String?
        get() = MMKV.mmkvWithID("fragment").decodeString("mediaTypes")
        set(value) = MMKV.mmkvWithID("fragment").encode("mediaTypes", value)

    var fragmentType: String?
        get() = MMKV.mmkvWithID("fragment").decodeString("type")
        set(value) = MMKV.mmkvWithID("fragment").encode("type", value)

    /**
     * Holds the role list as one string in its own "role" store; this object does no parsing of
     * it.
     */
    var roleList: String?
        get() = MMKV.mmkvWithID("role").decodeString("roleList")
        set(value) = MMKV.mmkvWithID("role").encode("roleList", value)

    var showMobileStatus: Int
        get() = MMKV.mmkvWithID("showMobileStatus").decodeInt("showMobileStatus",0)
        set(value) = MMKV.mmkvWithID("showMobileStatus").encode("showMobileStatus", value)

    var userAuthCompanyStatus: Int
        get() = MMKV.mmkvWithID("userAuthCompanyStatus").decodeInt("userAuthCompanyStatus",0)
        /**
         * Java callers see this setter as setUerAuthCompanyStatus rather than the default
         * generated name.
         */
        @JvmName("setUerAuthCompanyStatus")
        set(value) = MMKV.mmkvWithID("userAuthCompanyStatus").encode("userAuthCompanyStatus", value)

    /**
     * Unset reads as false, the same as the other boolean keys.
     */
    var versionType: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("versionType", false)
        set(value) = MMKV.mmkvWithID("app").encode("versionType", value)


    /**
     * Unset mobile reads as null since no default is passed.
     */
    var mobile : String?
        get() = MMKV.mmkvWithID("app").decodeString("mobile")
        set(value) = MMKV.mmkvWithID("app").encode("mobile", value)
}
