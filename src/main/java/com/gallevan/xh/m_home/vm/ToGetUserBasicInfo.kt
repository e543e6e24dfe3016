package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.ToUserBasicInfoData
import com.gallevan.xh.m_home.net.apiHomeNet

//获取用户基本信息
internal suspend fun toGetUserBasicInfo(
): BaseResultQly<ToUserBasicInfoData> = apiHomeNet.toGetUserBasicInfo()
