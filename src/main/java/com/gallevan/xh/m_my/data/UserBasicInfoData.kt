package com.gallevan.xh.m_my.data

/**
 * 用户信息
 */
data class UserBasicInfoData(
    val account: String,//用户账号
    val headerImgurl: String,//用户头像
    val myRecommendCode: String,//个人推荐码
    val nickname: String,//用户昵称
    val recommendAccount: String,//推荐人账号
    val recommendMobile: String,//推荐人手机号
    val mobile: String,//手机号
     val level:Int,//会员等级
     val deptId:Int,//用户所属部门id
     val showMobileStatus:Int,//是否支持显示完整手机号
     val userAuthCompanyStatus:Int,//用户是否提交公司信息
     val roleList:List<Int>
)
