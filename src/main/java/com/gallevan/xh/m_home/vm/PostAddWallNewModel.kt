/*
 * Passes a caller-built parameter map to apiHomeNet.postAddWallNewModel as is, adding no keys, and
 * returns its Boolean result unchanged.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.net.apiHomeNet

import java.util.HashMap

suspend fun postAddWallNewModel(map: HashMap<String, Any>): BaseResultQly<Boolean> {
    return apiHomeNet.postAddWallNewModel(map)
}
