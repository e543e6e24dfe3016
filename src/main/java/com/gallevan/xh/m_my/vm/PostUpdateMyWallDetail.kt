package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

import java.util.HashMap

//写信墙_更新我的
suspend fun postUpdateMyWallDetailRequest(
    map: HashMap<String, Any>,
): BaseResultQly<Boolean> =
    apiMyNet.postUpdateMyWallDetail(map)
