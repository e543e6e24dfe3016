package com.gallevan.xh.m_task.data

import java.io.Serializable

/**
 * Every field has a default of "" or 0, so an instance can be built empty and filled field by
 * field.
 */
class PersonalSettingWorkData : Serializable{
    var buildBirthday = ""  //建设者生日
    var buildBusiness = 0   //是否有营业执照
    var buildCompanyContacts = ""   //建设者公司联系人
    var buildCompanyLicenseOss = ""    //建设者公司营业执照地址
    var buildCompanyName = ""   //公司名称
    var buildCompanySynopsis = ""   //建设者公司简介
    var buildCompanyWeb = ""    //建设者公司官网
    var buildEmail = ""     //建设者邮箱
    var buildIdImageBackOss = ""    //建设者身份证反面地址
    var buildIdImageFrontOss = ""   //建设者身份证正面地址
    var buildIdNumber = ""  //建设者身份证号码
    var buildInvoiceType = 0    //建设者发票类型
    var buildName = ""  //建设者姓名
    var buildSex = 0    //建设者性别
    var buildType = 0   //建设者类型
}
