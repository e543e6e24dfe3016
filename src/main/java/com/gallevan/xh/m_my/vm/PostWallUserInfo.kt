package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

//写信墙_更新个人中心
suspend fun postWallUserInfoRequest(
    detailCompany: String,
    detailName: String,
    detailPhone: String,
    detailTel: String,
    detailZhizhaoOss: String,
    detailPhone1: String?,
    detailWechat: String?,
    wechatPicOss: String?,
): BaseResultQly<Boolean> =
    apiMyNet.postWallUserInfo(
        detailCompany,
        detailName,
        detailPhone,
        detailTel,
        detailZhizhaoOss,
        // optional fields left empty are sent as null
        detailPhone1?.ifEmpty { null },
        detailWechat?.ifEmpty { null },
        wechatPicOss?.ifEmpty { null }
    )
