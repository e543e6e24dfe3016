/*
 * Flattens a MediaUploadDataAdd into a string-keyed parameter map and posts it through
 * apiHomeNet.postAddWallTradition, returning the Boolean result wrapper unchanged.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.MediaUploadDataAdd
import com.gallevan.xh.m_home.net.apiHomeNet

import java.util.HashMap

suspend fun postAddWallTradition(bean: MediaUploadDataAdd): BaseResultQly<Boolean> {
    // Each key matches the name of the bean property it is read from, so renaming a key changes
    // the request that is sent; values go in as the bean holds them, with no checks or conversion
    // here.
    val map = HashMap<String, Any>().also {
        it["classifyId"] = bean.classifyId
        it["segmentId"] = bean.segmentId
        // deptId is the only value not read from the bean; it comes from ToolCache, so whatever
        // ToolCache holds when this runs is what gets sent.
        it["deptId"] = ToolCache.deptId
        it["wallAddress"] = bean.wallAddress
        it["wallAttachFile1Oss"] = bean.wallAttachFile1Oss
        it["wallAttachFileOss"] = bean.wallAttachFileOss
        it["wallHeight"] = bean.wallHeight
        it["wallLatitude"] = bean.wallLatitude
        it["wallLongitude"] = bean.wallLongitude
        it["wallProveOss"] = bean.wallProveOss
        it["wallsTypeId"] = bean.wallsTypeId
        it["wallWidth"] = bean.wallWidth
        it["payVideoOss"] = bean.payVideoOss
        it["customerId"] = bean.customerId
        it["poi"] = bean.poi
        it["scenes"] = bean.scenes
        it["monitorUser"] = bean.monitorUser
        it["monitorTel"] = bean.monitorTel
        it["shopSignsType"] = bean.shopSignsType
        it["wallDistance"] = bean.wallDistance
        it["wallNumber"] = bean.wallNumber
        it["wallPrice"] = bean.wallPrice
        it["wallTrueUserName"] = bean.wallTrueUserName
        it["wallTrueUserPhone"] = bean.wallTrueUserPhone
        it["wallVideoOss"] = bean.wallVideoOss
        it["province"] = bean.province
        it["city"] = bean.city
        it["county"] = bean.county
        it["town"] = bean.town
    }
    return apiHomeNet.postAddWallTradition(map)
}
