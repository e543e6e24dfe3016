/*
 * Gathers the fields of a media board submission as mutable properties that a form fills in one by
 * one; being Serializable, the object can then be passed on whole. Almost every field is a string
 * starting empty; infoCompleteStatus is an Int starting at 1, and wallsLighting and
 * wallsIntelligence start at "2" and "1". No checks happen here, so callers decide what is
 * required.
 */
package com.gallevan.xh.m_home.data

import java.io.Serializable

/**
 * No constructor parameters: create the instance, then assign fields one at a time.
 */
class MediaUploadDataAdd : Serializable {

    /**
     * 是否信息完整 1完整 2 不完整
     */
    var infoCompleteStatus = 1
    /**
     * 看板尺寸类型id
     */
    var segmentId: String = ""
    /**
     * Held as text like segmentId, with an empty string until a value is set.
     */
    var classifyId: String = ""
/**
 * 看板地址
 */
var wallAddress: String = ""
/**
 * 上传投放壁的视频oss的URL，可以为空
 */
var wallAttachFile1Oss: String = ""
/**
 * 上传壁的实景照片oss的URL
 */
var wallAttachFileOss: String = ""
/**
 * 壁纵向尺寸高度
 */
var wallHeight: String = ""
/**
 * 看板所在地纬度
 */
var wallLatitude: String = ""
/**
 * 看板所在地经度
 */
var wallLongitude: String = ""
/**
 * 营业执照oss的URL
 */
var wallProveOss: String = ""
/**
 * 付费融媒视频oss的URL
 */
var payVideoOss: String = ""

/**
 * Two image fields without documentation; both start empty and are kept only as text.
 */
var  wallAttachFileZwImg: String = ""
var  wallAttachFilePmImg: String = ""

/**
 * 属于哪个业务类型壁
 */
var wallsTypeId: String = ""
/**
 * 壁横向尺寸寸宽度
 */
var wallWidth: String = ""
/**
 * 用户信息
 */
var customerId: String = ""
/**
 * 场景
 */
var scenes: String = ""
/**
 * POI
 */
var poi: String = ""
/**
 * 门楣类型
 */
var shopSignsType: String = ""
/**
 * 看板距离 误差
 */
var wallDistance: String = ""
/**
 * 看板编号
 */
var wallNumber: String = ""
/**
 * 看板月价格
 */
var wallPrice: String = ""
/**
 * 真实接单户名称
 */
var wallTrueUserName: String = ""
/**
 * 真实接单户手机号码
 */
var wallTrueUserPhone: String = ""
/**
 * 投放融媒视频oss的URL
 */
var wallVideoOss: String = ""
/**
 * 正负视频
 */
var wallVideoZw: String = ""
/**
 * 正负屏幕亮度
 */
var wallsLightingZw: String = ""

    /**
     * 正负门店名称
     */
    var wallZwMarketName: String = ""
    /**
     * These wallZw fields are all plain text with empty defaults, so any numeric value among them
     * must be parsed by the caller.
     */
    var wallZwName: String = ""
    var wallZwUserPhone: String = ""
    var wallZwNumb: String = ""
    var wallZwAddress: String = ""
    var wallZwFlow: String = ""
    var wallZwJrFlow: String = ""
    var wallZwTime: String = ""
    var wallZwAcreage: String = ""
    var wallZwJrMoney: String = ""

/**
 * 监控录像负责人
 */
var monitorUser: String = ""
/**
 * 监控负责人电话
 */
var monitorTel: String = ""
/**
 * 详细地址
 */
var wallsAddressDescribe: String = ""
/**
 * 屏幕亮度
 */
var wallsLighting: String = "2"
/**
 * 周均亮屏时长
 */
var wallsLightingTime: String = ""
/**
 * 归属营销名称
 */
var wallsAffiliation: String = ""
/**
 * 更新频率
 */
var wallsFrequency: String = ""
/**
 * 看板类型 1 智慧媒体 2 普通媒体
 */
var wallsIntelligence: String = "1"
/**
 * 看板像素
 */
var wallsPixel: String = ""
/**
 * 看板底价
 */
var wallsPrice: String = ""
/**
 * 看板备注
 */
var wallsRemarks: String = ""
/**
 * 日均人流量
 */
var wallsTraffic: String = ""
/**
 * 看板所在小区
 */
var wallsVillage: String = ""

/**
 * Region names stored apart from wallAddress and the coordinates; nothing here keeps them
 * consistent.
 */
var province: String = ""
var city: String = ""
var county: String = ""
var town: String = ""
}
