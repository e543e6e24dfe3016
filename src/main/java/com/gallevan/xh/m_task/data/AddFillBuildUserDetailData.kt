package com.gallevan.xh.m_task.data

import java.io.Serializable

/**
 * Form state for registering a construction party. It is Serializable so it can be carried between
 * screens in a Bundle.
 */
class AddFillBuildUserDetailData :Serializable{
    /**
     * 施工方类型
     */
    var buildType=0
    /**
     * 姓名
     */
    var buildName=""
    //性别
    var buildSex=0
    //身份证号码
    var buildIdNumber=""
    //电子邮箱
    var buildEmail=""
    //生日
    var buildBirthday=""

    //经营范围
    var buildBusiness=0
    //发票类型
    var buildInvoiceType=2
    //施工团队营业执照地址
    var buildCompanyLicenseOss=""
    //施工团队名称
    var buildCompanyName=""
    //施工团队网址
    var buildCompanyWeb=""
    //联系人
    var buildCompanyContacts=""
    //简介
    var buildCompanySynopsis=""

    /**
     * 身份证正面照片
     */
    var buildIdImageFrontOss=""
    /**
     * 身份证背面照片
     */
    var buildIdImageBackOss=""


    /**
     * 省份
     */
    var provinceName=""
    /**
     * Starts at 0 until a province is chosen, and is kept next to provinceName.
     */
    var provinceId=0L
    /**
     * 城市
     */
    var cityName=""
    /**
     * Starts at 0 until a city is chosen, and is kept next to cityName.
     */
    var cityId=0L

    //膜的类型
    var buildMembraneType=1

    /**
     * 名（字）片刷墙/喷绘 单价
     */
    var buildSameOffer=""
    /**
     * 灯箱单价
     */
    var buildLightcaseOffer=""
    /**
     * 布单价
     */
    var buildClothOffer=""
    /**
     * 店招单价
     */
    var buildShopsignsOffer=""
    /**
     * 膜单价
     */
    var buildMembraneOffer=""
    /**
     * 喷绘单价
     */
    var buildPrintOffer=""
    /**
     * 大牌单价
     */
    var buildBigbrandOffer=""



}
